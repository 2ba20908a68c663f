/*
 * Connects a Cocos game running in this activity to Android and to the ad, analytics and
 * game-center SDKs it uses. Static methods show and hide banner, template, full-screen and
 * reward-video ads, open the privacy, terms and settings screens, send analytics events, vibrate,
 * and read package and display data. They reach the activity only through the static app and
 * sCocos2dxActivity references, so onCreate must run before any of them is called. Most ad methods
 * first read the remote config key "xmisAd" and act only when it equals "on". The back key either
 * asks the game center to confirm exit or hands control to a script stored by setBackPressedOff,
 * depending on isBack.
 */
package main.org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.ajian.hyy.R;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.service.SDKWrapper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.UMRemoteConfig;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.ads.TemplateAdController;
import app.ads.banner.BannerAdManager;
import app.ads.fullscreen.FullScreenAdManager;
import app.ads.reward.RewardVideoAdManager;
import app.ads.state.AdStateHolder;
import main.org.cocos2dx.javascript.privacy.PrivacyPolicyActivity;
import main.org.cocos2dx.javascript.privacy.TermsActivity;

public class AppActivity extends CocosActivity {

    private static final String TAG = AppActivity.class.getSimpleName()+"DEV1108";
    private static ImageView sSplashBgImageView = null;
    /**
     * Set to this activity in onCreate; showSplash, hideSplash and yuLoadVideo read it.
     */
    private static CocosActivity sCocos2dxActivity;
    /**
     * Assigned in onCreate. Every static helper that touches the UI, package data or system
     * services dereferences it, so none of them may run before onCreate.
     */
    private static AppActivity app = null;
    /**
     * Holds the flag last passed to loadVideo, alongside AppConfig.videoFlag.
     */
    public static String VIDEO_FLAG = "";
    /**
     * Holds the callback name passed to wuxingGood.
     */
    public static String wuxingCallFunc = "";
    /**
     * One banner manager serves banner2, BannerHide, HideBottomNativeAd and showBottomNativeAd, so
     * a banner shown by one of them can be removed by another.
     */
    private static BannerAdManager mBannerAdManager = new BannerAdManager();
    /**
     * Read by dispatchKeyEvent. When true, back opens the game-center exit flow. When false, back
     * runs AppConfig.backPressedScript instead.
     */
    public  static boolean isBack = true;
    public static boolean isShowTip = false;
    public static boolean isBannerHide = false;
    public static TemplateAdController mTemplateAdController = new TemplateAdController();
    private static FullScreenAdManager mFullScreenAdManager = new FullScreenAdManager();
    /**
     * Incremented once per loadCp call, whether or not an ad is then requested.
     */
    private static int num = 0;
    /**
     * Incremented once per banner2 call, including calls where the config gate blocks the banner.
     */
    static int banner_num;
    private static RewardVideoAdManager mRewardVideoAdManager = new RewardVideoAdManager();
    /**
     * Public and static, so all isTimeOut callers share one reference time.
     */
    public static List<Integer> timestamps = new ArrayList<>();
    public boolean isfloat = true;
    /**
     * Created last in onCreate, after the ad SDK init has been started.
     */
    private static AdStateHolder mAdStateHolder;

    /**
     * Returns the raw "xmisAd" remote value that the ad methods compare with "on".
     */
    public static String UMONLINE(){
        String xmisAd = UMRemoteConfig.getInstance().getConfigValue("xmisAd");
        Log.d(TAG, "xmisAd---" + xmisAd);
        return xmisAd;
    }


    /**
     * Can be called from any thread. The config check runs on the caller's thread, and only the
     * banner init is posted to the UI thread. posid is only logged.
     */
    public static void banner2(String posid) {
        banner_num++;
        Log.d(TAG,posid+"posid");

        String xmisAd = UMRemoteConfig.getInstance().getConfigValue("xmisAd");
        Log.d(TAG,"xmisAd:"+xmisAd);
        if(xmisAd.equals("on")) {
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //调用加载方法
                    mBannerAdManager.init(app);
                }
            });
        }

    }



    //更多设置
    public static void gengduoSeting() {
        Log.d("进入更多设置", "更多设置");
        // Starting the activity is posted to the UI thread, so the game may call this from its own
        // thread.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(app, PersonalizedActivity.class);
                app.startActivity(intent);
            }
        });
    }

    //获取应用名称
    public static String getAppName(Context pContext) {
        // Returns the application label, or the package name when the label is null. Returns null
        // only when the package lookup throws.
        try {
            PackageManager pm = pContext.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pContext.getPackageName(), 0);
            if (applicationInfo != null) {
                CharSequence appName = pm.getApplicationLabel(applicationInfo);
                return appName != null ? appName.toString() : pContext.getPackageName();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The float rate is truncated, not rounded. For example, 59.94 Hz gives "59" and 120.0 gives
     * "120".
     */
    public static String getRefreshRate(){
        Display display = app.getWindowManager().getDefaultDisplay();
        float refreshrate = display.getRefreshRate();
         String str = Integer.toString((int) refreshrate);
        Log.d(TAG, "str="+"------"+str);
        return str;
    }

    /**
     * Hashes the first signing certificate with the named MessageDigest algorithm and renders it
     * as uppercase hex pairs joined by colons. For example, digest bytes 0x0A and 0xFF give
     * "0A:FF". Returns null if the package lookup fails or the algorithm name is unknown.
     */
    private static String getSign(Context context, String hashType) {
        try{
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();
            MessageDigest messageDigest = MessageDigest.getInstance(hashType);
            byte[] digest = messageDigest.digest(cert);
            //转换为十六进制，然后拼装为字符串
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                String  appendString = Integer.toHexString(0xFF & digest[i])
                        .toUpperCase(Locale.US);
                // toHexString drops the leading zero, so 0x0A would give "A". The padding makes
                // every byte two characters.
                if (appendString.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(appendString);
                stringBuffer.append(":");
            }
            String result = stringBuffer.toString();
            // Drops the colon appended after the last byte.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;

    }
//    对外方法
    public static String getVersion(){

        // Falls back to "1" when the package lookup throws.
        PackageManager packageManager = app.getPackageManager();
        PackageInfo packageInfo;
        String versionName ="1";
        try {
            packageInfo = packageManager.getPackageInfo(app.getPackageName(),0);
            versionName = packageInfo.versionName;
            Log.d("AppVersion", "Version: "+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * "chang" gives a 100 ms vibration, and any other tag gives 50 ms.
     */
    public static void playVibrate(String tag){
        Log.d(TAG, tag);
        if (tag.equals("chang")){
            Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }else {
            Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50);
        }

    }

    /**
     * Returns 1 when the long side divided by the short side exceeds 1.9, and -1 otherwise.
     * Orientation does not matter. For example, 1080x2340 gives about 2.17, so 1; 1080x1920 gives
     * about 1.78, so -1.
     */
    public static int getXlarge() {
        // 获取窗口对象
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // 获取窗口宽高信息
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        int result =-1;
        Log.d(TAG, "isWideScreen: " + width+"height;;"+height);
        // 计算宽高比
        float ratio = width > height ? (float)width / height : (float)height / width;
        // 宽面屏的宽高比一般要大于 1.9f
        if(ratio > 1.9f){
            result =1;
        }
        return result;
    }

    /**
     * Posts loadCp to the UI thread. loadCp does its config check there and then posts its own ad
     * work again.
     */
    public static void showNativeAd(String posId) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadCp(posId);
            }
        });
    }


    public static void isShowOtherModules(){
        Log.d(TAG,"'他模块'");
    }

    /**
     * Requests the template ad and removes the banner in the same UI-thread step.
     * HideBottomNativeAd is the path that later brings a banner back.
     */
    public static void showBottomNativeAd(String posId) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG,"showBottomNativeAd");
                String xmisAd = UMRemoteConfig.getInstance().getConfigValue("xmisAd");
                Log.d(TAG,"xmisAd:" + xmisAd);
                if (xmisAd.equals("on")) {
                    mTemplateAdController.showTemplate(app, true);
                    mTemplateAdController.destroyAd();
                    mBannerAdManager.destroyBanner();
                }

            }
        });
    }

    /**
     * The template ad is destroyed before the full-screen manager is initialised, so the two are
     * not both active. This activity is passed as both arguments of init.
     */
    public static void loadCp(String posId) {
        num++;
        Log.d(TAG,"插屏来了");
        String xmisAd = UMRemoteConfig.getInstance().getConfigValue("xmisAd");
        Log.d(TAG,"xmisAd:"+xmisAd);
        if(xmisAd.equals("on")) {
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTemplateAdController.destroyAd();
                    mFullScreenAdManager.init(app, app);

                }
            });
        }
    }



    /**
     * Hides the bottom ad through HideBottomNativeAd, which also restores a banner one second
     * later.
     */
    public static void hideNativeAd(String posId) {
        HideBottomNativeAd();
    }


    /**
     * Adds a full-screen image over the Cocos content view. It stays there until hideSplash makes
     * it GONE. onCreate calls this only after sCocos2dxActivity is assigned.
     */
    private static void showSplash(){
        sSplashBgImageView = new ImageView(sCocos2dxActivity);

        sSplashBgImageView.setImageResource(R.mipmap.splash);
        sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        sCocos2dxActivity.addContentView(sSplashBgImageView, new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
        );
    }

    /**
     * The image is hidden, not removed from the view tree. The null check covers a call made
     * before showSplash has run.
     */
    public static void hideSplash(){
        sCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sSplashBgImageView != null) {
                    sSplashBgImageView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opens PrivacyPolicyActivity from the UI thread.
     */
    public static void showPrivacy(){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(app, PrivacyPolicyActivity.class);
                app.startActivity(intent);
            }

        });
    }

    /**
     * The subject line is built from the app label, getFlavor and getVersion. The user then picks
     * a mail app from a system chooser.
     */
    public static void sendEmail(String title) {
        final String address = "feedback@mail.example";
        Intent data=new Intent(Intent.ACTION_SENDTO,Uri.parse("feedback@mail.example"));
        data.setData(Uri.parse("mailto:"));
        // 要发送的邮件标题
        data.putExtra(Intent.EXTRA_SUBJECT, getAppName(app)+"--"+getFlavor()+"-"+getVersion()+"--bug");
        // 要发送的邮件内容
        data.putExtra(Intent.EXTRA_TEXT, "您有什么问题可以发送邮件到这个邮箱：\n\n长按可复制邮箱地址：\n\n" + address+"\n\n"+"问题描述：");
        Log.d(TAG, "sendEmail: ");
        try {
            // If no app can handle the chooser intent, a short toast is shown instead of letting
            // the exception escape.
            app.startActivity(Intent.createChooser(data, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(app, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens TermsActivity from the UI thread.
     */
    public static void showTerms(){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(app, TermsActivity.class);
                app.startActivity(intent);
            }
        });
    }

    /**
     * Sends sceneName as the analytics event id, posted to the UI thread.
     */
    public static void umEvent(String sceneName) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(app,sceneName);
                Log.d(TAG, sceneName);
            }
        });

    }

    /**
     * Toast.makeText needs a Looper thread, so callers should be on the UI thread.
     */
    protected static void showTip(String message) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes the current banner on the UI thread; banner2 or BannerShow can load a new one.
     */
    public static void BannerHide(){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerAdManager.destroyBanner();
            }
        });
    }

    /**
     * The "kk" placement is only logged by banner2.
     */
    public static void BannerShow(){
        banner2("kk");
    }


    /**
     * Destroys the template ad, then loads a banner 1000 ms later. The Handler is created inside
     * the UI-thread runnable, so the delayed banner2 call also runs on the UI thread.
     */
    public static void HideBottomNativeAd(){
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTemplateAdController.destroyAd();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable(){
                    public void run() {
                        banner2("kk");
                    }
                }, 1 * 1000);

            }
        });
    }

    /**
     * Initialises the reward-video manager. It must run before loadVideo calls showAd; the
     * mediation init success callback does this.
     */
    public static void yuLoadVideo(){
        mRewardVideoAdManager.init(app,sCocos2dxActivity);
    }

    public static void setBackPressedOn(){
        isBack = true;
    }
    /**
     * Clears isBack and stores the script that showPasue evaluates on the next back press.
     * setBackPressedOn restores the exit dialog.
     */
    public static void setBackPressedOff(String gameSetting,String str){
      isBack = false;
      AppConfig.backPressedScript = gameSetting;
      app.runOnUiThread(new Runnable() {
        @Override
        public void run() {


        }
      });
    }

    public static void wuxingGood(String backFunction){
        AppActivity.wuxingCallFunc = backFunction;
        AppConfig.isRating = true;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse("market://details?id=" + app.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    app.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Log.d(TAG, "wuxingGood: no store app");
                }
            }
        });
    }


    /**
     * Records the flag in both AppConfig.videoFlag and VIDEO_FLAG before the ad is shown, then
     * calls showAd on the UI thread.
     */
    private static void loadVideo(final String flag) {
        Log.d(TAG, flag);
        AppConfig.videoFlag = flag;
        VIDEO_FLAG = flag;
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardVideoAdManager.showAd();
            }
        });

    }

    /**
     * True only when there is an active network and it is connected.
     */
    private boolean isNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager)
            getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Unlike isNetwork, this checks isAvailable. It returns false for a null context or when there
     * is no active network.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Shows a modal, non-cancelable dialog. Retry runs initmiLogin again when a network is
     * connected; otherwise a second dialog closes the activity when confirmed. The exit button
     * finishes the activity.
     */
    private void loginError() {
        new AlertDialog.Builder(app, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setCancelable(false)
                .setTitle("温馨提示")
                .setMessage("登入失败")
                .setPositiveButton("重新登入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isNetwork()){
                            initmiLogin();
                        }else {
                            Log.d("DEV--Network","网络不可用");
                            new AlertDialog.Builder(app, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                    .setCancelable(false)
                                    .setTitle("温馨提示")
                                    .setMessage("网络不可用，无法接入防沉迷系统,请打开网络，重新进入。")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            app.finish();
                                        }
                                    })
                                    .create()
                                    .show();
                        }

                        // The first dialog is dismissed in both branches of the retry handler.
                        dialog.dismiss();

                    }
                })
                .setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        app.finish();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * onUserAgreed is called before miLogin. Result 0 logs the session id, -18006 ends without any
     * dialog, and every other code opens loginError. Because loginError can call this method
     * again, failed logins repeat until one succeeds or the user exits.
     */
    private void initmiLogin(){
        // 允许用户协议
        MiCommplatform.getInstance().onUserAgreed(this);
        MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int i, MiAccountInfo miAccountInfo) {
                switch (i) {
                    case 0:
                        // 登录成功
                        miAccountInfo.getUid();

                        String sessionId = miAccountInfo.getSessionId();

                        Log.d(TAG, sessionId + "登入成功" + "----" + i);
                        break;
                    case -18006:
                        break;
                    default:
                        Log.d(TAG, "登入错误标识----" + i);

                        loginError();
                        break;
                }

            }
        });
    }

    /**
     * Keeps at most two entries in timestamps. The first call only records one and returns true.
     * Later calls add the current time and compare it with the stored one. If the gap in whole
     * seconds is more than timeOut, the old entry is dropped, the new time becomes the reference,
     * and the call returns true. Otherwise the new entry is discarded and the reference is kept.
     */
    public static boolean isTimeOut(int timeOut){
        int time = (int) new Date().getTime();
        Log.d(TAG,time+"时间戳");

        timestamps.add(time);
        if (timestamps.size() == 1){
            return true;
        }else {
            Log.d(TAG,timestamps.size()+"删除之后的长度");
            // Integer division truncates. With a reference of 10000 ms and a call at 14500 ms,
            // seconds is 4, which passes timeOut 3. A call at 13999 ms gives 3, which does not pass.
            int seconds = (timestamps.get(1) - timestamps.get(0))/1000;
            Log.d(TAG,seconds+"-----隔了多少秒");
            if (seconds > timeOut){
                timestamps.remove(0);
                return true;
            }else {
               timestamps.remove(timestamps.size()-1);
               return false;
            }

        }
    }

    /**
     * Returns the raw "isFestival" remote value without interpreting it.
     */
    public static String isFestival(){
        String xmisAd = UMRemoteConfig.getInstance().getConfigValue("isFestival");
        Log.d(TAG,"isFestival---" + xmisAd);
        return xmisAd;
    }
   /**
    * Returns a fixed flavor string; sendEmail puts it in the mail subject.
    */
   public static String getFlavor(){
        return "xiaomi";
   }


    /**
     * Personalized ads are enabled before init. On success, a banner is requested and the reward
     * video is pre-initialised. On failure, only the code is logged and neither ad is started
     * here.
     */
    private void initMiMoNewSdk(){
        MiMoNewSdk.setPersonalizedAdEnabled(true);
        // 初始化 SDK
        MiMoNewSdk.init(this, AppConfig.appId, getString(R.string.app_name), new MIMOAdSdkConfig.Builder()
                        .setDebug(true)
                        .build(),
                new IMediationConfigInitListener() {
                    @Override public void onSuccess() {
                        Log.d(TAG, "mediation config init success");
                        // 初始化广告组件

                        banner2("kk");
                        yuLoadVideo();

                    }
                    @Override public void onFailed(int code) {
                        Log.d(TAG, "mediation config init failed"+code);
                    }
                });
    }

    /**
     * Each lifecycle and state callback in this group is forwarded to SDKWrapper. Some forward
     * before calling super and some after, as written.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }

    @Override
    protected void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // super.onCreate runs before anything else here, and SDKWrapper.init runs right after it.
        super.onCreate(savedInstanceState);
        //初始化SDKWrapper，初始化SDK
        SDKWrapper.shared().init(this);

        // On API 28 and above, short-edges cutout mode lets the window draw into the display
        // cutout area.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            CutoutHelper.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            getWindow().setAttributes(lp);
        }
        // Both static references must be set before showSplash and before any SDK callback reaches
        // the static ad helpers.
        app = this;
        sCocos2dxActivity = this;
        showSplash();
        doInit();
        App.initUmeng();
        initmiLogin();
        initMiMoNewSdk();

        mAdStateHolder = new AdStateHolder(this);
    }


    private int TIME = 50000;
    /**
     * Receives the what=1 messages sent by task and passes them to the default handling.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    /**
     * Analytics and SDKWrapper are told about the pause, and isfloat is cleared.
     */
    @Override protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: =========");
        MobclickAgent.onPause(this);
        SDKWrapper.shared().onPause();
        isfloat = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        SDKWrapper.shared().onResume();
    }


    /**
     * SDKWrapper teardown runs only when this activity is the root of its task. If it sits above
     * another activity in the task, the teardown is skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.shared().onDestroy();

    }

    /**
     * Asks the window for hardware acceleration.
     */
    protected void doInit() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    Timer timer = new Timer();

    /**
     * Each run posts a message with what set to 1 to handler.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    // 返回键按下时弹出小米退出确认
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // 判断物理按键的类型
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) // 返回键
        {
            // 只在按下且非重复时处理一次
            if (event.getRepeatCount() == 0 && event.getAction() != KeyEvent.ACTION_UP) {
                // After setBackPressedOff the game's own script handles back.
                if (!isBack) {
                    // The game's script handles the press, and the event still goes on to the
                    // default dispatch.
                    showPasue();
                    return super.dispatchKeyEvent(event);
                }
                // 友盟退出统计
                MobclickAgent.onKillProcess(this);
                MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
                    @Override
                    public void onExit(int code)
                    {
                        // Only exit code 10001 kills the process; any other code leaves the app
                        // running.
                        if (code == 10001) {
                            // 退出程序
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                });
            }
        }
        // Every key event, back included, ends in the default dispatch.
        return super.dispatchKeyEvent(event);
    }

    /**
     * The stored script is evaluated on the game thread through CocosJavascriptJavaBridge, not on
     * the UI thread that delivers the key event.
     */
    public void showPasue() {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(AppConfig.backPressedScript);
            }
        });

    }


}
