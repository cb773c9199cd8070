package me.valvora.app.merchant.common.util.download;

import java.io.File;

/**
 * 描述：下载监听器
 */
public interface MyDownloadListener {

    /**
     * 下载成功
     */
    void onFinish(File file);

    /**
     * 下载进度
     *
     * @param progress
     */
    void onProgress(int progress);

    /**
     * 下载异常
     */
    void onError();

    /**
     * 开始下载
     */
    void onDownloadStart();

}
