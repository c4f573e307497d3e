/*
 * A bound service that downloads an audio file and a lyric file over HTTP GET with OkGo and
 * reports each saved file's absolute path. A client binds, takes the instance from
 * MusicBinder.getService, registers a getMusicPath listener, then calls startDownloadMusic or
 * startDownloadLrc. On success, those calls lead to musicPath and lrcPath respectively. The
 * listener must be registered before any download succeeds.
 */
package com.rennorex.doctoranswer.netapi;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class MusicService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns a fresh binder on each bind, but every binder hands back this same service
        // instance.
        return new MusicBinder();
    }

    //内部类
    public class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }

    }

    public void startDownloadMusic(String musicPath, Context context) {
        GetRequest request = OkGo.get(musicPath);
        // The context serves only as the OkGo request tag. Only onSuccess is overridden here, so a
        // failed download produces no listener call.
        request.tag(context).execute(new FileCallback() {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                getMusicPath.musicPath(file.getAbsolutePath());
            }
        });


    }

    public void startDownloadLrc(String musicPath, Context context) {
        GetRequest request = OkGo.get(musicPath);
        request.tag(context).execute(new FileCallback() {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                getMusicPath.lrcPath(file.getAbsolutePath());
            }
        });


    }


    /**
     * A single listener is shared by both download kinds; calling setGetMusicPath again replaces
     * it, including for downloads already in flight.
     */
    private getMusicPath getMusicPath;


    public void setGetMusicPath(com.rennorex.doctoranswer.netapi.MusicService.getMusicPath getMusicPath) {
        this.getMusicPath = getMusicPath;
    }

    public interface getMusicPath {
        void musicPath(String path);

        void lrcPath(String path);
    }
}
