/*
 * Uploads a list of local image files one at a time to the order-accessory endpoint, compressing
 * each with Luban before posting it with OkGo. A background thread takes the head of pathlist,
 * starts its compress-and-upload, then waits on itself. The compress and HTTP callbacks post a
 * message to handler, which records the returned server path, drops the head entry and notifies
 * the thread to go on. When the list empties, or on a compression, upload or status failure,
 * handler stops the loop and passes the paths gathered so far to the Callback.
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

public class UploadTiwenZhuiWenOrderAccessory {
    /**
     * Cleared by handler after the last success or on a failure; the worker reads it after each
     * wake-up to decide whether to exit.
     */
    private boolean isLoop;
    /**
     * Files still to upload, held as the caller's own list, so the caller sees it shrink; index 0
     * is the file in flight, removed by handler only after its upload succeeds.
     */
    private List<String> pathlist;
    /**
     * Server paths in upload order; after a failure it holds only the files that succeeded before
     * it.
     */
    private List<String> netPathlist;
    private UploadFileModel uploadFileModel;
    /**
     * Receives results from the compression and HTTP callbacks: what 0 carries a server path, what
     * 1 signals failure.
     */
    private Handler handler;
    private Thread workThread;

    public UploadTiwenZhuiWenOrderAccessory(ArrayList<String> paths, final int device, final String token,
                                            final String orderid,
                                            final Callback callback) {
        pathlist = paths;
        netPathlist = new ArrayList<>();
        isLoop = true;
        // new Handler() binds to the Looper of the thread running the constructor, so
        // handleMessage and the callback run on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // With three paths, the first success leaves one entry in netPathlist and two in
                // pathlist, so the worker is woken for the next file; after the third, pathlist is
                // empty and the callback gets all three paths.
                if (msg.what == 0) {
                    String netpath = (String) msg.obj;
                    netPathlist.add(netpath);
                    pathlist.remove(0);
                    if (pathlist.size() > 0) {
                        synchronized (workThread) {
                            try {
                                workThread.notify();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // The callback runs before isLoop is cleared; the notify that follows lets
                        // the worker see isLoop false and end.
                        callback.imageUpLoadedOk(netPathlist);
                        isLoop = false;
                        synchronized (workThread) {
                            try {
                                workThread.notify();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }else if(msg.what == 1){
                    isLoop = false;
                    synchronized (workThread) {
                        try {
                            workThread.notify();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    callback.imageUpLoadedOk(netPathlist);
                }

            }
        };
        uploadFileModel = new UploadFileModelImp();
        workThread = new Thread() {
            @Override
            public void run() {
                // Only the head file is read here; its removal happens on the handler side, so the
                // next pass picks up the next file.
                while (isLoop) {
                    if (pathlist.size() > 0) {
                        updataImagTask(pathlist.get(0),device,token,orderid);
                        // synchronized(this) locks the thread object, the same monitor handler
                        // locks through workThread, so handler's notify wakes this wait.
                        synchronized (this) {
                            try {
                                wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (!isLoop)
                        break;
                }
            }
        };
        // The thread starts at once, so uploading begins as soon as the object is built.
        workThread.start();
    }

    /**
     * Message.obtain targets handler, so results are handled on handler's thread, not on the
     * callback's thread.
     */
    private void sendMessage(int what, Object obj) {
        Message msg = Message.obtain(handler, what, obj);
        msg.sendToTarget();
    }

    public interface Callback {
        void imageUpLoadedOk(List<String> netpathList);
    }

    /**
     * Compresses imagePath with Luban using the app context; success hands the compressed file to
     * upload, and failure posts what 1.
     */
    void updataImagTask(String imagePath,final int device,final String token,final String orderid) {
        Luban.with(App.getContext())
                .load(new File(imagePath))
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        upload(file,device,token,orderid);
                    }
                    @Override
                    public void onError(Throwable e) {
                        sendMessage(1, "fail");
                    }
                }).launch();
    }

    private void upload(File imageFile, int device,  String token, String orderid) {
        // The base URL comes from the doctoranswer.server system property or the fallback, and the
        // endpoint is appended directly, so a base needs its trailing slash; device, token,
        // orderid and the compressed file go as form parameters.
        PostRequest post = OkGo.post(System.getProperty("doctoranswer.server", "https://upload.example/") + "me/uploadTiwenZhuiWenOrderAccessory")
                .tag(this)
                .params("device", device)
                .params("token", token)
                .params("file", imageFile)
                .params("orderid", orderid);

        post.execute(new AbsCallback<UploadFileEntity>() {
            @Override
            public UploadFileEntity convertSuccess(Response response) throws Exception {
                String jsonStr = response.body().string();
                Gson gson = new Gson();
                UploadFileEntity uploadFileEntity = gson.fromJson(jsonStr, UploadFileEntity.class);
                return uploadFileEntity;
            }

            @Override public void onSuccess(UploadFileEntity uploadFileEntity, Call call, Response response) {
                // Only the status string "6" counts as success; its data path is what handler
                // appends to netPathlist.
                if ("6".equals(uploadFileEntity.getStatus())) {
                    Log.i("uploadFile", uploadFileEntity.getMsg());
                    sendMessage(0, uploadFileEntity.getData().getPath());
                } else {
                    sendMessage(1, "fail");
                    Log.i("uploadFile", uploadFileEntity.getMsg());
                }
            }

            // Network or conversion errors end the batch the same way a bad status does.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                sendMessage(1, "fail");
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
            }
        });
    }

}
