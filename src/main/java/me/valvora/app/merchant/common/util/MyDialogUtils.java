/*
 * Shows the app-update prompt and installs the downloaded package. showVersionDialog fills a
 * custom dialog from a CheckVersionBean. Confirming starts a DownloadUtil download whose listener
 * drives the progress bar and, on success, hands the file to installApk, which opens the system
 * installer. Closing or cancelling either finishes the activity for a forced update or, when
 * isMain is set, posts a CheckBean on EventBus.
 */
package me.valvora.app.merchant.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

import me.valvora.app.merchant.R;
import me.valvora.app.merchant.bean.CheckBean;
import me.valvora.app.merchant.bean.CheckVersionBean;
import me.valvora.app.merchant.common.util.download.DownloadUtil;
import me.valvora.app.merchant.common.util.download.MyDownloadListener;

import org.greenrobot.eventbus.EventBus;

public class MyDialogUtils {

    public static void showVersionDialog(Activity activity,CheckVersionBean versionBean,boolean isMain){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.version_update_dialog_layout,null);
        AlertDialog alertDialog = builder.setView(view).show();
        // Applied after show(); back press and outside touches no longer dismiss the dialog, so
        // only its own controls close it.
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        // A transparent window background lets the layout's own background show. requireNonNull
        // throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDes = view.findViewById(R.id.tv_des);
        tvTitle.setText("找到新版本"+versionBean.getVersion()+",是否立即更新？");
        tvDes.setText("本次更新版本大小为"+versionBean.getAndroid_package_size()+"M");
        // Lets a long description scroll inside the TextView.
        tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // The update counts as forced only when is_force equals "1" exactly; null or any
                // other value takes the optional path. Declining a forced update closes the
                // calling activity.
                if(TextUtils.equals(versionBean.getIs_force(), "1")){
                    activity.finish();
                }else {
                    if(isMain){
                        EventBus.getDefault().post(new CheckBean());
                    }
                }
            }
        });
        // Same handling as the close icon, so both ways out of the dialog behave alike.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if(TextUtils.equals(versionBean.getIs_force(), "1")){
                    activity.finish();
                }else {
                    if(isMain){
                        EventBus.getDefault().post(new CheckBean());
                    }
                }
            }
        });
        LinearLayoutCompat llBoutton = view.findViewById(R.id.ll_button);
        LinearLayoutCompat llProgress = view.findViewById(R.id.ll_progerss);
        ProgressBar progress = view.findViewById(R.id.progress);
        view.findViewById(R.id.tv_confirm).setOnClickListener((v1 -> {
            //开始更新
            progress.setProgress(0);
            // Together with the reset to zero above, this readies the progress view. onError
            // reverses the swap so the download can be tried again.
            llBoutton.setVisibility(View.GONE);
            llProgress.setVisibility(View.VISIBLE);
            new DownloadUtil().downloadFile(activity, versionBean.getAndroid_download_url(), new MyDownloadListener() {
                @Override
                public void onDownloadStart() {
                    Log.e("ssssssss","开始下载");
                }

                @Override
                public void onProgress(int i) {
                    progress.setProgress(i);
                    Log.e("ssssssss","i:"+i);
                }

                @Override
                public void onFinish(File file) {
                    Log.e("ssssssss","file:"+file.getAbsolutePath());
                    // Dismissing before installing leaves the activity open, because neither
                    // branch of the close handlers runs on this path.
                    alertDialog.dismiss();
                    MyDialogUtils.installApk(activity,file);

                }

                @Override
                public void onError() {
                    Log.e("ssssssss","下载失败");
                    // Restores the buttons so confirm can start a fresh download.
                    llBoutton.setVisibility(View.VISIBLE);
                    llProgress.setVisibility(View.GONE);
                    Toast.makeText(activity,"下载失败",Toast.LENGTH_SHORT).show();
                }
            });
        }));
    }

    /**
     * Opens the system installer for apkFile. The permission changes sit inside try/catch, so a
     * failure there is only printed and the install still starts; ownerOnly false grants read,
     * write and execute to all users.
     */
    public static void installApk(Activity context, File apkFile){
        try {
            //放开文件权限，供安装程序读取
            apkFile.setExecutable(true, false);
            apkFile.setReadable(true, false);
            apkFile.setWritable(true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        // Starts the installer as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        //兼容7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }else {
            // Older versions take the plain file path, which the installer reads directly thanks
            // to the readable flag set above.
            uri = Uri.fromFile(apkFile);
        }
        // This MIME type routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
