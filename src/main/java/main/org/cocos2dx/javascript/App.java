/*
 * Saves the running Application in a static field for getApp and runs Umeng pre-initialization
 * when the process starts, leaving full initialization to initUmeng. initUmeng sets the remote
 * config mode and defaults, registers a listener that activates each fetched config, and then
 * initializes Umeng with the saved application. It must therefore be called after onCreate.
 */
package main.org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.ajian.hyy.R;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {

    /**
     * Null until onCreate runs.
     */
    private static Application application;

    /**
     * 初始化友盟 SDK 及远程配置
     */
    public static void initUmeng() {
        UMRemoteConfig.getInstance().setConfigSettings(new RemoteConfigSettings.Builder()
                .setAutoUpdateModeEnabled(true)
                .build());

        UMConfigure.setLogEnabled(true);

        //使用手动拉取模式
        UMRemoteConfig.getInstance().setConfigSettings(new RemoteConfigSettings.Builder()
                .setAutoUpdateModeEnabled(false)
                .build());
        //设置默认参数值
        UMRemoteConfig.getInstance().setDefaults(R.xml.cloud_config_parms);
        // Once a fetch completes, the new values are activated right away.
        UMRemoteConfig.getInstance().setOnNewConfigfecthed(new OnConfigStatusChangedListener() {
            @Override
            public void onFetchComplete() {
                UMRemoteConfig.getInstance().activeFetchConfig();
                Log.i("LJJ","激活配置");
            }

            @Override
            public void onActiveComplete() {

            }
        });
        UMConfigure.init(application, UmengConstants.APP_KEY, UmengConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;

        UMConfigure.preInit(this, UmengConstants.APP_KEY, "qq");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the extra dex files are available before onCreate and other
        // app code load classes from them.
        MultiDex.install(this);
    }

    /**
     * 获得全局 Application 对象
     *
     * @return 全局 Application
     */
    public static Application getApp() {
        return application;
    }

}
