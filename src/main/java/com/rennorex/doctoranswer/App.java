/*
 * Application subclass that keeps itself in a static field for app-wide access. It starts
 * third-party SDKs only when a stored flag is true, and opens the database session lazily on first
 * request.
 */
package com.rennorex.doctoranswer;

import android.app.Application;
import android.content.Context;

import com.rennorex.doctoranswer.db.DaoMaster;
import com.rennorex.doctoranswer.db.DaoSession;
import com.rennorex.doctoranswer.utils.MySDK;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;

public class App extends Application {
    private static App instances;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before SDK initialization, so getInstances and getContext already return this
        // instance from here on.
        instances = this;
        // 用户同意隐私政策后才初始化第三方SDK
        if ((boolean) SharedPreferenceUtil.get(this, "sp_privacy", false)) {
            MySDK.initSdk(this);
        }
    }

    public static App getInstances() {
        return instances;
    }

    public static Context getContext() {
        return instances;
    }

    public DaoSession getDaoSession() {
        // Built on the first call and reused afterwards. The helper opens the file named here, so
        // renaming it points the app at a different database.
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "doctor_answer.db");
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
