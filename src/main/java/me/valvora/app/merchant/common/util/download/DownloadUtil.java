/*
 * Downloads a file from a URL into the app's cache directory and reports the outcome to a
 * MyDownloadListener. Each downloadFile overload builds the target path and stores it in the
 * mFilePath and mFile fields. It then enqueues the request on the service held in mApi. The
 * response is handed to writeFile2Disk on a new thread, which streams it to disk and drives the
 * listener's start, progress, finish and error callbacks. The APK overload requests the file on
 * every call, while the named overload reuses a file that is already present.
 */
package me.valvora.app.merchant.common.util.download;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hongyu.zorelib.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.valvora.app.merchant.common.http.IAppService;
import me.valvora.app.merchant.common.http.RetrofitFileTools;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：下载专用工具类
 */
public class DownloadUtil {

    private static final String TAG = "DownloadUtil";

    /**
     * Path of the current target file, rebuilt by each downloadFile call from the cache directory.
     */
    private String mFilePath;
    /**
     * Service taken from RetrofitFileTools in the constructor; downloadFile returns without a
     * request if it is null.
     */
    private IAppService mApi;
    /**
     * Target of the current download, read by the response callbacks when they run.
     */
    private File mFile;

    public DownloadUtil() {
        if (mApi == null) {
            mApi = RetrofitFileTools.getInstance().getService();
        }
    }


    /**
     * 下载文件
     *
     * @param url 下载的地址
     */
    public void downloadFile(Activity activity, final String url, final MyDownloadListener downloadListener) {

        // The path is set only when the cache directory exists or can be made, and the name is
        // fixed, so each call writes to the same merchant.apk.
        if (FileUtils.createOrExistsDir(activity.getCacheDir())) {
            mFilePath = activity.getCacheDir() + "/merchant" + ".apk";
        }

        if (TextUtils.isEmpty(mFilePath)) {
            Log.e(TAG, "downloadVideo: 存储路径为空了");
            return;
        }
        Log.e(TAG, "filePath:" + mFilePath);
        mFile = new File(mFilePath);


        if (mApi == null) {
            Log.e(TAG, "downloadVideo: 下载接口为空了");
            return;
        }
        Log.e(TAG, "url:" + url);
        // enqueue runs the request asynchronously; either onResponse gets the response or
        // onFailure gets the error.
        mApi.downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Retrofit on Android delivers onResponse on the main thread, so the body is read
                // and written on a new thread to keep that I/O off it.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        writeFile2Disk(response, mFile, downloadListener);
                    }
                }.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure such as no connection reaches the listener here without any response
                // object.
                downloadListener.onError();
            }
        });
    }

    /**
     * 下载文件
     *
     * @param url 下载的地址
     */
    public void downloadFile(Activity activity, final String url, String fileName, final MyDownloadListener downloadListener) {

        // Here the caller supplies the name, so fileName "a.pdf" gives the path cacheDir/a.pdf,
        // and that path also serves as the cache key checked below.
        if (FileUtils.createOrExistsDir(activity.getCacheDir())) {
            mFilePath = activity.getCacheDir() + "/" + fileName;
        }

        if (TextUtils.isEmpty(mFilePath)) {
            Log.e(TAG, "downloadVideo: 存储路径为空了");
            return;
        }

        mFile = new File(mFilePath);


        // A request is made only when isFileExists is false and createOrExistsFile succeeds in
        // making an empty file first.
        if (!FileUtils.isFileExists(mFile) && FileUtils.createOrExistsFile(mFile)) {


            if (mApi == null) {
                Log.e(TAG, "downloadVideo: 下载接口为空了");
                return;
            }
            Log.e(TAG, "222url:" + url);
            mApi.downloadFile(url).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            writeFile2Disk(response, mFile, downloadListener);
                        }
                    }.start();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The empty file made above must not pass for a finished download next time.
                    mFile.delete();
                    downloadListener.onError();
                }
            });


        } else {
            // Reached when the file was already there, or when createOrExistsFile returned false;
            // onFinish is called at once on the caller's thread, with no request.
            Log.e(TAG, "---" + mFile.getPath());
            downloadListener.onFinish(mFile);
        }

    }

    /**
     * Runs on the worker thread started in onResponse and copies the body to the file in 1024-byte
     * chunks; onDownloadStart, onProgress and onFinish run on that thread, while onError is posted
     * to the main looper.
     */
    private void writeFile2Disk(Response<ResponseBody> response, File file, MyDownloadListener downloadListener) {
        // A failed status such as 404 has no body to write. It fails as onFailure does, on the
        // main thread.
        if (!response.isSuccessful()) {
            file.delete();
            new Handler(Looper.getMainLooper()).post(downloadListener::onError);
            return;
        }
        downloadListener.onDownloadStart();
        long currentLength = 0;
        OutputStream os = null;

        InputStream is = response.body().byteStream();
        // contentLength is -1 when the server sends no length, which the checks below rely on.
        long totalLength = response.body().contentLength();
        try {
            // FileOutputStream replaces any earlier content, so a reused or empty file starts
            // over.
            os = new FileOutputStream(file);
            int len;
            byte[] buff = new byte[1024];
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
                currentLength += len;
                // With an unknown length (-1) or a length of 0 there is no progress to give.
                if (totalLength > 0) {
                    // The percent uses integer division: with totalLength 2048, reads of 1024 give
                    // 50 and then 100, and with 3000, 2990 bytes still give 99, so 100 comes only
                    // once currentLength reaches totalLength.
                    downloadListener.onProgress((int) (100 * currentLength / totalLength));
                    // onFinish fires inside the loop as soon as the percent reaches 100, before
                    // the streams are closed in finally.
                    if ((int) (100 * currentLength / totalLength) == 100) {
                        downloadListener.onFinish(file);
                    }
                }
            }
            // Then the end of the stream is the finish.
            if (totalLength <= 0) {
                downloadListener.onFinish(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("sssss", "e:" + e);
            // What was written is dropped, so it can't pass for a finished download.
            file.delete();
            new Handler(Looper.getMainLooper()).post(downloadListener::onError);
        } finally {
            // os is null if the FileOutputStream could not be opened; the input stream is closed
            // in every case.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
