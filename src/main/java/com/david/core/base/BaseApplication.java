/*
 * Base for the Application class. On startup it reads the debug flag and the router and cloud
 * address types from manifest meta-data; then, only in the main process, it configures the static
 * CloudService and broadcasts APP_INIT_SUCCESS. initialize runs a fixed sequence: the locale
 * lookup, the beforeInitCloudService hook, CloudService setup with the default API address map,
 * then the abstract afterInitialize. The cloud and router address types, the debug flag and the
 * application context are static, so other code reads them through the static getters after
 * onCreate. The process-name and foreground checks scan ActivityManager's list of running
 * processes.
 */
package com.david.core.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.david.core.utils.LocaleUtils;
import com.david.core.utils.SharedPreferencesUtils;
import com.david.core.utils.SystemUtil;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.common.RouterAddressUtils;
import hk.quavovik.cloud.android.model.AndroidUserAgent;
import hk.quavovik.cloud.android.model.AppInfo;
import hk.quavovik.cloud.android.model.CloudAddressType;
import hk.quavovik.cloud.api.client.CloudApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Application基类. <br/>
 * 初始化框架所需的各种上下文内容<br/>
 */
public abstract class BaseApplication extends Application {

    public static final String TAG = "BaseApplication";
    //是否在调试模式
    protected static boolean isDebug = true;
    /**
     * Application context stored in onCreate; null until then.
     */
    public static Context context;
    private AndroidUserAgent androidUserAgent;

    //当前云地址的类型
    protected static CloudAddressType cloudAddressType = CloudAddressType.PRODUCT;
    //路由器地址
    protected static RouterAddressUtils.RouterAddressType routerAddressType;
    public static final String APP_INIT_SUCCESS = "com.torletia.app.APP_INIT_SUCCESS";
    public static final String APP_INIT_FAILURE = "com.torletia.app.APP_INIT_FAILURE";
    /**
     * Set to true only after CloudService is configured, just before the success broadcast.
     */
    protected boolean isInitialize = false;
    protected boolean isMainProcess = false;
    public int refreshApiUrlInterval = 7;
    protected String currentProcessName;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this.getApplicationContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The IS_DEBUG meta-data key defaults to true when absent.
            isDebug = info.metaData.getBoolean("IS_DEBUG", true);
            routerAddressType = RouterAddressUtils.getRoterAddressType(this);
            //获取 metadata中的. 根据该参数确定是test环境还是prod 环境
            cloudAddressType = RouterAddressUtils.getCloudAddressType(routerAddressType);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The main process is the one whose name equals the package name. Other processes keep the
        // static values set above but skip initialize.
        isMainProcess = TextUtils.equals(getCurrentProcessName(this), getPackageName());
        Log.d(TAG, "current process name is " + getCurrentProcessName(this));
        if (isMainProcess) {
            initialize();
        } else {
            return;
        }

    }

    protected void initialize() {

        Log.d(TAG, "request cloud-api from local success");
        LocaleUtils.getLocale(this);
        // The hook and the cloud setup both receive the built-in address map for the current cloud
        // type, not the cached map from getLocalCloudApiUrls. afterInitialize runs only after the
        // success broadcast has been sent.
        beforeInitCloudService(getDefaultApiAddress());
        initializeCloudServiceAndUserKit(getDefaultApiAddress());
        afterInitialize();

    }

    public boolean isMainProcess() {
        return isMainProcess;
    }

    public Map<String, List<String>> getLocalCloudApiUrls() {

        // The cache key is the cloud type name plus "_urls"; for example, PRODUCT reads
        // "PRODUCT_urls". An empty or missing value returns null; otherwise the JSON is parsed
        // into a map from string keys to string lists.
        String apiJson = SharedPreferencesUtils.getInstance().getString(getCloudAddressType().name() + "_urls", "");
        if (StringUtils.isNoneEmpty(apiJson)) {
            return JSON.parseObject(apiJson, new TypeReference<HashMap<String, List<String>>>() {
            });
        }
        return null;
    }

    public abstract void afterInitialize();

    /**
     * Hook that runs before CloudService setup and receives the same address map; empty by
     * default.
     */
    protected void beforeInitCloudService(Map<String, List<String>> localCloudApiUrls) {


    }

    protected void initializeCloudServiceAndUserKit(Map<String, List<String>> localCloudApiUrls) {
        // The static settings (address type, language, user agent and URLs) are applied before
        // createDefault, and the app info is then set on the instance it creates, so this order
        // must be kept.
        CloudService.initCloudAddressType(getCloudAddressType());
        CloudService.setAcceptLanguage(getLocaleLang());
        CloudService.initUserAgent(getAndroidUserAgent());
        CloudService.initCloudAddressUrls(localCloudApiUrls);
        CloudService.createDefault();
        AppInfo appInfo = initAppInfo();
        CloudService.getDefault().setAppInfo(appInfo);
        Log.d(TAG, "create DefaultCloudService success");
        isInitialize = true;
        Log.d(TAG, "create UserKit success");
        Intent intent = new Intent(APP_INIT_SUCCESS);
        sendBroadcast(intent);
    }

    /**
     * Fills the app info from SystemUtil: the app version name, the OS version, the device brand
     * as the model and the Android ID as the did, with the app type fixed to "Android".
     */
    private AppInfo initAppInfo() {
        AppInfo appInfo = new AppInfo();
        String version = SystemUtil.getVersionName(this);
        String osVersion = SystemUtil.getSystemVersion();
        String deviceBrand = SystemUtil.getDeviceBrand();
        String androidId = SystemUtil.getAndroidId();
        appInfo.setVersion(version);
        appInfo.setApptype("Android");
        appInfo.setOs(osVersion);
        appInfo.setModel(deviceBrand);
        appInfo.setDid(androidId);
        return appInfo;
    }

    public AndroidUserAgent getAndroidUserAgent() {
        // Created once and reused; the anonymous subclass reports the name from this application's
        // getAppName.
        if (androidUserAgent == null) {
            androidUserAgent = new AndroidUserAgent(this) {
                @Override
                protected String getAppName() {
                    return BaseApplication.this.getAppName();
                }
            };
        }
        return androidUserAgent;
    }


    protected Map<String, List<String>> getDefaultApiAddress() {
        return CloudService.getDefaultApiAddress(getCloudAddressType());
    }

    public boolean isInitialize() {
        return isInitialize;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * 获取全局上下文
     *
     * @return Context
     */
    public static Context getContext() {
        return context;
    }


    public static CloudAddressType getCloudAddressType() {
        return cloudAddressType;
    }


    public static RouterAddressUtils.RouterAddressType getRouterAddressType() {
        return routerAddressType;
    }



    public List<String> getApiName() {
        List<String> apiNames = new ArrayList<>();
        // The names are the keys of CloudService.API_CLASS_MAP, in that map's iteration order.
        for (Map.Entry<String, Class<? extends CloudApi>> apiEntry : CloudService.API_CLASS_MAP.entrySet()) {
            apiNames.add(apiEntry.getKey());
        }
        return apiNames;
    }

    /**
     * 获取AppCode
     *
     * @return 返回应用程序的Code
     */
    public abstract String getAppCode();

    /**
     * 获取应用程序中文名称
     *
     * @return 返回应用程序名称
     */
    public abstract String getAppName();


    public String getCurrentProcessName(Context context) {
        // The name is looked up once and cached. If no running process matches this pid, it stays
        // empty and the lookup repeats on the next call.
        if (StringUtils.isEmpty(currentProcessName)) {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService
                    (Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    currentProcessName = process.processName;
                }
            }
        }
        return currentProcessName;
    }

    public boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : tasks) {
            // Only the entry whose process name equals the package name is checked, and any
            // importance other than IMPORTANCE_FOREGROUND counts as background. False is returned
            // when no such entry exists.
            if (runningAppProcessInfo.processName.equals(context.getPackageName())) {
                return runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public void finishAndRemoveTask() {
        // Finishes and removes every task of this app that getAppTasks lists.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            task.finishAndRemoveTask();
        }
    }

    public String getLocaleLang() {
        Locale locale = LocaleUtils.getLanguageLocale(this);
        // Maps the locale to a language code. Chinese with country TW, HW or HK gives "TC"; any
        // other Chinese locale, such as zh_CN or zh with no country, gives "CN"; every other
        // language gives "EN".
        if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            if ("TW".equalsIgnoreCase(locale.getCountry()))
                return "TC";
            if ("HW".equalsIgnoreCase(locale.getCountry()))
                return "TC";
            if ("HK".equalsIgnoreCase(locale.getCountry()))
                return "TC";
            return "CN";
        } else {
            return "EN";
        }
    }
}
