package com.lanrorex.habity.biz.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lanrorex.bizlib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateManager {
    public Context context;
    public Activity activity;
    /* 下载包安装路径 */
    public String savePath;
    public String downloadUrl = "";
    /* 更新进度条 */
    public ProgressBar progressBar;
    public TextView progressText;
    public Dialog dialog;

    public boolean downloadDone = false;

    public int progress;
    public String fileName = "";

    public UpdateManager(Context context, Activity act, String downloadUrl) {
        this.context = context;
        activity = act;
        this.downloadUrl = downloadUrl;
        if(!downloadUrl.equals(""))
            this.fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);

        showProgressDialog();
    }

    //开始下载
    public final void startDownload() {
        new DownloadThread().start();
    }

    public class DownloadThread extends Thread{
        public void run() {
            HttpURLConnection conn = null;
            InputStream ins = null;
            FileOutputStream fos = null;
            try {
                /*判断SD卡是否已挂载 */
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    savePath = PathUtils.getCachePathExternalFirst() + "/download";

                    URL url = new URL(downloadUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    ins = conn.getInputStream();
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(savePath, fileName);
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    /* 缓存 */
                    byte[] buf = new byte[1024];
                    /* 写入到文件中 */
                    while (true) {
                        int numread = ins.read(buf);
                        count += numread;
                        /* 计算进度条的比例 */
                        if (length > 0)
                            progress = (int) (((float) count / length) * 100);
                        /* 更新进度条 */
                        handler.sendEmptyMessage(1);
                        if (numread <= 0) {
                            /*下载完成*/
                            handler.sendEmptyMessage(2);
                            break;
                        }
                        /* 写入文件*/
                        fos.write(buf, 0, numread);

                        if (downloadDone)
                            break;
                    }
                    fos.close();
                    ins.close();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (ins != null) ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) conn.disconnect();
            }
            dialog.dismiss();
        }

    }

    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    /* 更新进度条 */
                    progressBar.setProgress(progress);
                    progressText.setText("已完成 ： " + progress + "%");
                    break;

                case 2:
                    /* 下载完成安装 */
                    installApk();
                    break;
            }
        }
    };

    //安装APK
    public void installApk() {
        File apkfile = new File(savePath, fileName);
        if (!apkfile.exists()) {
            return;
        }

        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri contentUri = null;
        /* 获取apk文件Uri */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数二 说明上 authorities,要跟定义provider包名一致，
            //7.0及以上使用此方法
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".FileProvider", apkfile);
        } else {
            contentUri = Uri.fromFile(apkfile);
        }
        install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        context.startActivity(install);
        activity.finish();
        AppUtils.exitApp();
    }

    //进度条对话框
    public final void showProgressDialog() {
        dialog = new Dialog(activity, R.style.dialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = LayoutInflater.from(context).inflate(com.lanrorex.habity.R.layout.softupdate_progress, null);
        progressBar = (ProgressBar) v.findViewById(com.lanrorex.habity.R.id.update_progress);
        progressText = (TextView) v.findViewById(com.lanrorex.habity.R.id.xiazaijindu);
        builder.setView(v);
        dialog = builder.create();
        dialog.setCancelable(false);//返回键不能取消
        dialog.show();

        if(!downloadUrl.equals(""))
            startDownload();
    }

}
