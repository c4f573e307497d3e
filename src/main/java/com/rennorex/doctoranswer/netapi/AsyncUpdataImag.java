/*
 * Uploads a list of local images one at a time: each is compressed with Luban, posted with OkGo,
 * and the server path it returns is collected until all succeed or one fails. A background thread
 * starts the next upload and then waits on its own monitor. OkGo and Luban callbacks report back
 * through sendMessage to a Handler, which records the result and notifies that thread to continue
 * or to stop. The Handler and the worker share pathlist, netPathlist and isLoop, and the Callback
 * is called with every server path or with null.
 */
package com.rennorex.doctoranswer.netapi;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.rennorex.doctoranswer.App;
import com.rennorex.doctoranswer.bean.UploadFileEntity;
import com.rennorex.doctoranswer.module.my.model.UploadFileModel;
import com.rennorex.doctoranswer.module.my.model.UploadFileModelImp;
import com.rennorex.doctoranswer.utils.L;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AsyncUpdataImag {

    /**
     * The caller's list, held without copying. Its head is the image in flight and is removed once
     * its upload succeeds, so the caller sees the list shrink.
     */
    private List<String> pathlist;
    /**
     * Server paths in the order the uploads finished, which matches pathlist order because only
     * one upload runs at a time.
     */
    private List<String> netPathlist;
    /**
     * Cleared by the Handler on the last success or on any failure; the worker checks it after
     * each wake-up to leave its loop.
     */
    private boolean isLoop;
    private UploadFileModel uploadFileModel;
    private Handler handler;
    /**
     * Doubles as the monitor for both the worker's wait() and the Handler's notify().
     */
    private Thread workThread;

    /**
     * Starts work at once, and must run on a thread with a Looper, because the Handler below is
     * built without one and binds to the constructing thread's Looper. For two paths: upload the
     * first and wait; a what 0 message removes it and notifies; upload the second and wait; the
     * next what 0 empties pathlist, calls back with both server paths, clears isLoop and notifies,
     * so the worker exits.
     */
    public AsyncUpdataImag(final ArrayList<String> pathlist,
                           final int device, final String token,
                           final String servicetype, final int usertype, final Callback callback) {


        this.pathlist = pathlist;
        this.netPathlist = new ArrayList<>();
        isLoop = true;

        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what==0){
                    String netpath = (String) msg.obj;
                    netPathlist.add(netpath);
                    // Drops the just-uploaded head so the worker's get(0) picks the next image.
                    AsyncUpdataImag.this.pathlist.remove(0);
                    if (AsyncUpdataImag.this.pathlist.size()>0){
                        synchronized(workThread) {
                            try {
                                workThread.notify();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else {
                        // Reports before clearing isLoop, unlike the failure branch below.
                        callback.imageUpLoadedOk(AsyncUpdataImag.this.netPathlist);
                        isLoop =false;
                        synchronized(workThread) {
                            try {
                                workThread.notify();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }else if(msg.what==1) {
                    // Any compression or upload failure ends the whole batch, and paths collected
                    // so far are not passed on.
                    isLoop =false;
                    synchronized(workThread) {
                        try {
                            workThread.notify();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    callback.imageUpLoadedOk(null);
                }
            }
        };

        uploadFileModel = new UploadFileModelImp();

        workThread = new Thread() {
            @Override
            public void run() {
                do {
                    if (AsyncUpdataImag.this.pathlist.size() > 0) {
                        updataImagTask(AsyncUpdataImag.this.pathlist.get(0),device,token,servicetype,usertype);
                        // Here this is the worker thread itself, the same monitor the Handler
                        // locks through workThread.
                        synchronized (this) {
                            try {
                                wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (!AsyncUpdataImag.this.isLoop) {
                        break;
                    }
                } while (true);
            }
        };
        workThread.start();
    }


    private void sendMessage(int what,Object obj){
        Message msg=Message.obtain(handler,what,obj);
        msg.sendToTarget();
    }

    void updataImagTask(String path,final int device,final String token,final String servicetype,final int usertype) {
        Luban.with(App.getContext())
                .load(new File(path))                     //传人要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }
                    // servicetype must be a decimal integer string, or Integer.parseInt throws
                    // here.
                    @Override
                    public void onSuccess(File file) {
                        //  file：压缩后的图片
                        upload(file, device, token,
                                Integer.parseInt(servicetype),
                                usertype);
                    }
                    @Override
                    public void onError(Throwable e) {
                        sendMessage(1,"fail");
                    }
                }).launch();
    }

    /**
     * 此方法没有添加压缩
     * @param file
     * @param device
     * @param token
     * @param servicetype
     * @param usertype
     */
    private void upload(File file, int device, String token, int servicetype, int usertype) {
        // The base address comes from the doctoranswer.server system property and falls back to a
        // built-in host.
        OkGo.<UploadFileEntity>post(System.getProperty("doctoranswer.server", "https://www.upload-host.example/") + "bsmy-manager-web/upload")
                .tag(this)
                .params("device", device)
                .params("token", token)
                .params("file", file)
                .params("servicetype", servicetype)
                .params("usertype", usertype)
                .execute(new AbsCallback<UploadFileEntity>() {

                    @Override
                    public UploadFileEntity convertSuccess(Response response) throws Exception {
                        String jsonStr = response.body().string();
                        Gson gson = new Gson();
                        UploadFileEntity uploadFileEntity = gson.fromJson(jsonStr, UploadFileEntity.class);
                        return uploadFileEntity;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        L.e("----上传失败原因---"+e.toString());
                        sendMessage(1,"fail");
                    }

                    @Override
                    public void onSuccess(UploadFileEntity uploadFileEntity, Call call, Response response) {
                        // Status "6" sends the returned path as a what 0 success and "9" sends a
                        // what 1 failure; any other status sends no message.
                        if ("6".equals(uploadFileEntity.getStatus())) {
                            Log.i("uploadFile",uploadFileEntity.getMsg());
                            sendMessage(0,uploadFileEntity.getData().getPath());
                        } else if ("9".equals(uploadFileEntity.getStatus())){
                            sendMessage(1,"fail");
                            Log.i("uploadFile",uploadFileEntity.getMsg());
                        }
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        L.e("--当前上传的字节数:--"+currentSize
                                +"总共需要上传的字节数"+totalSize
                                +"当前上传的进度"+progress
                                +"当前上传的速度 字节/秒"+networkSpeed);

                    }
                });
    }


    /**
     * Receives every server path in upload order, or null if any image failed.
     */
    public static interface Callback{
        void imageUpLoadedOk(List<String> netPaths);
    }
}
