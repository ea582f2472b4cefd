/*
 * Builds the app's cloud API clients and adds headers to their requests. Static setup comes first:
 * initCloudAddressUrls supplies the name-to-URL map, which getDefaultApiAddress can produce per
 * environment, and initUserAgent and setAcceptLanguage set values that every instance shares. Each
 * constructor registers URLs with CloudApiManager for each recognised name and creates the
 * clients. It then attaches one request interceptor, which fills named headers from the token, app
 * info and user ID, and one response interceptor, which stores any token the server returns so
 * later requests carry it. createDefault keeps one instance reachable through getDefault.
 */
package hk.quavovik.cloud.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import hk.quavovik.cloud.android.model.AppInfo;
import hk.quavovik.cloud.android.model.CloudAddressType;
import hk.quavovik.cloud.android.model.Token;
import hk.quavovik.cloud.android.model.UserAgent;
import hk.quavovik.cloud.api.CloudApiManager;
import hk.quavovik.cloud.api.callback.ResponseErrorCallback;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.client.AppCarApi;
import hk.quavovik.cloud.api.client.AppDCarOrder;
import hk.quavovik.cloud.api.client.AppUserCar;
import hk.quavovik.cloud.api.client.CloudApi;
import hk.quavovik.cloud.api.client.OSSApi;
import hk.quavovik.cloud.api.client.UCApi;
import hk.quavovik.cloud.api.interceptor.RequestInterceptor;
import hk.quavovik.cloud.api.interceptor.ResponseInterceptor;
import hk.quavovik.cloud.api.options.ParameterOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class CloudService
{
    /**
     * These are the header names that initInterceptor registers on every client; the request
     * interceptor switches on the same strings to choose each header's value.
     */
    public static final String HEAD_OPTION_USER_AGENT       = "X-User-Agent";
    public static final String HEAD_OPTION_AUTHORIZATION    = "token";
    public static final String HEAD_OPTION_X_ACCEPT_LANGUAGE= "userLanguage";
    public static final String HEAD_OPTION_APPTYPE= "apptype";
    public static final String HEAD_OPTION_VERSION= "version";
    public static final String HEAD_OPTION_OS= "os";
    public static final String HEAD_OPTION_DID= "did";
    public static final String HEAD_OPTION_MODEL= "model";
    public static final String HEAD_OPTION_USERID= "userId";
    public static final String HEAD_OPTION_TIME= "time";
    /**
     * In this class it is only set and returned; the URLs that initApi uses come from the map
     * given to initCloudAddressUrls.
     */
    public static CloudAddressType addressType  = CloudAddressType.PRODUCT;
    /**
     * Maps each address-map key to the client class built for it; initApi skips any key that has
     * no entry here.
     */
    public static final Map<String,Class<? extends CloudApi>> API_CLASS_MAP = new TreeMap<String,Class<? extends CloudApi>>(){{
        put(UCApi.NAME,UCApi.class);
        put(OSSApi.NAME,OSSApi.class);
        put(AppUserCar.NAME, AppUserCar.class);
        put(AppDCarOrder.NAME, AppDCarOrder.class);
        put(AppCarApi.NAME, AppCarApi.class);

    }};
    /**
     * Clients of this instance, keyed by class; initApi fills it during construction and addApi
     * adds to it afterwards.
     */
    private Map<Class<? extends CloudApi>, CloudApi> APIS = new HashMap<>();
    private ResponseErrorCallback errorInterceptor;
    private ResponseFailureCallback failureInterceptor;
    private static CloudService defaultInstance;
    /**
     * The default token holder is an in-memory string that starts empty, so requests send an empty
     * token header until a response supplies one or setToken replaces the holder.
     */
    private Token token = new Token() {
        String token = "";

        @Override
        public String getToken() {
            return token;
        }

        @Override
        public void setToken(String token) {
            this.token = token;
        }

    };
    private String userID;
    private AppInfo appInfo;

    /**
     * Static, so the user agent and language apply to every instance; userID and appInfo above are
     * per instance.
     */
    private static UserAgent userAgent =null;
    private static String acceptLanguage =null;
    /**
     * Set by initCloudAddressUrls and read by every constructor, so it must be set before create,
     * createDefault or new, or initApi fails on a null map.
     */
    private static Map<String,List<String>> apiAddressMap ;
    public static void initUserAgent(UserAgent agent){
        userAgent=agent;
    }
    public static void setAcceptLanguage(String lang){
        acceptLanguage=lang;
    }

    public static void initCloudAddressType(CloudAddressType type){
        addressType=type;
    }

    public static void initCloudAddressUrls(Map<String,List<String>> apis){
        apiAddressMap=apis;
    }
    /**
     * The product text is the default; DEV and UAT replace it, and any other type keeps the
     * product text. fastjson parses the single-quoted JSON into name-to-URL-list entries, and
     * initApi later builds clients only for keys found in API_CLASS_MAP, so extra keys are
     * skipped.
     */
    public static Map<String,List<String>> getDefaultApiAddress(CloudAddressType cloudAddressType) {
        String param =  "{'uc':['http://203.0.113.10:8004/api/android/appUser'],'su':['http://203.0.113.10:8004/api/android/appUserCar'],'dco':['http://203.0.113.10:8004/api/android/appDCarOrder'],'aca':['http://203.0.113.10:8004/api/android/appCar'],'oss':['http://203.0.113.10:8004']}";
        switch (cloudAddressType){
            case DEV:
                param =  "{'uc':['http://192.168.2.6:8004/api/android/appUser'],'su':['http://192.168.2.6:8004/api/android/appUserCar'],'dco':['http://192.168.2.6:8004/api/android/appDCarOrder'],'aca':['http://192.168.2.6:8004/api/android/appCar'],'oss':['http://192.168.2.6:8004']}";
                break;

            case UAT:
                // 预生产地址
                 param =  "{'uc':['http://203.0.113.20:8004/api/android/appUser'],'su':['http://203.0.113.20:8004/api/android/appUserCar'],'dco':['http://203.0.113.20:8004/api/android/appDCarOrder'],'aca':['http://203.0.113.20:8004/api/android/appCar'],'ns':['http://203.0.113.20:8004/api/android/appNews'],'oss':['http://203.0.113.20:8004']}";
                break;
        }

    return JSON.parseObject(param, new TypeReference<Map<String, List<String>>>() {
    });
    }
        /**
         * The interceptors read this field on each request, so a new holder takes effect for later
         * calls.
         */
        public void setToken(Token token) {
        this.token = token;
    }
    /**
     * 返回默认实例
     */
    public static CloudService getDefault() {
        // Null until createDefault has run once.
        return defaultInstance;
    }
    public void setUserID(String userID) {
        this.userID = userID;
    }
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
    /**
     * Each call builds a fresh instance and makes it the default, replacing any earlier one.
     */
    public static CloudService createDefault() {
        return defaultInstance = create();
    }

    public static CloudService createDefault(Token token) {
        return defaultInstance = create(token);
    }

    public static CloudService create(Token token) {
        return new CloudService(token);
    }

    /**
     * 创建云端服务对象
     */
    public static CloudService create() {
        return new CloudService();
    }

   /**
    * Field initializers, including both interceptors, run before this body, so initInterceptor
    * finds them ready; initApi must run first so that there are clients to attach them to.
    */
   public CloudService() {
        this.initApi(apiAddressMap);
        this.initInterceptor();
    }

    /**
     * this() has already built the clients with the default holder; swapping the field afterwards
     * is enough because the interceptors look up the token at request time.
     */
    public CloudService(Token token) {
        this();
        this.token = token;
    }

    /**
     * Each client calls it once per header name registered in initInterceptor, and it acts only at
     * the HEADER stage. User agent and user ID are added only when non-null, and language only
     * when non-empty; the token, app info values and time are always added.
     */
    public RequestInterceptor requestInterceptor= new RequestInterceptor() {
        public void invoke( int stage, Request.Builder request, ParameterOptions options, Object args) {
            // stage HEADER: headers are being loaded
            if (stage == HEADER) {
                switch (options.getName()) {
                    case CloudService.HEAD_OPTION_USER_AGENT:
                        if (userAgent!=null) {
                            System.out.println(String.format("--> http request header name = %s, value = %s ",options.getName(), userAgent.getUserAgent()));
                            request.addHeader(options.getName(), userAgent.getUserAgent());
                        }
                        break;
                    case CloudService.HEAD_OPTION_AUTHORIZATION:
                        // The log line masks the token value, unlike the other headers, which log
                        // their real values.
                        System.out.println(String.format("--> http request header name = %s, value = %s ",options.getName(), "******"));
                        request.addHeader(options.getName(), CloudService.this.token.getToken());
                        break;
                    case CloudService.HEAD_OPTION_X_ACCEPT_LANGUAGE:
                        if(StringUtils.isNotEmpty(acceptLanguage)) {
                            System.out.println(String.format("--> http request header name = %s, value = %s ",options.getName(), acceptLanguage));
                            request.addHeader(options.getName(), acceptLanguage);
                        }
                        break;

                    // The appInfo getters are called without a null check, so setAppInfo must run
                    // before any request reaches these cases.
                    case HEAD_OPTION_VERSION:
                        System.out.println(String.format("--> http request header name = %s, value = %s ",options.getName(), CloudService.this.appInfo.getVersion()));
                        request.addHeader(options.getName(), CloudService.this.appInfo.getVersion());
                        break;
                    case HEAD_OPTION_APPTYPE:
                        System.out.println(String.format("--> http request header name = %s, value = %s ",options.getName(), CloudService.this.appInfo.getApptype()));
                        request.addHeader(options.getName(), CloudService.this.appInfo.getApptype());
                        break;
                    case HEAD_OPTION_DID:
                        System.out.println(String.format("--> http request header name = %s, value = %s ",options.getName(), CloudService.this.appInfo.getDid()));
                        request.addHeader(options.getName(), CloudService.this.appInfo.getDid());
                        break;
                    case HEAD_OPTION_TIME:
                        // Time is sent as epoch milliseconds in decimal text and, unlike the
                        // others, is not logged.
                        request.addHeader(options.getName(),System.currentTimeMillis()+"");
                        break;
                    case HEAD_OPTION_OS:
                        System.out.println(String.format("--> http request header name = %s, value = %s ",options.getName(), CloudService.this.appInfo.getOs()));
                        request.addHeader(options.getName(), CloudService.this.appInfo.getOs());
                        break;
                    case HEAD_OPTION_MODEL:
                        System.out.println(String.format("--> http request header name = %s, value = %s ",options.getName(), CloudService.this.appInfo.getModel()));
                        request.addHeader(options.getName(), CloudService.this.appInfo.getModel());
                        break;
                    case HEAD_OPTION_USERID:
                        if (userID!=null) {
                            System.out.println(String.format("--> http request header name = %s, value = %s ",options.getName(), CloudService.this.userID));
                            request.addHeader(options.getName(), CloudService.this.userID);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Attaches the request interceptor for each header name, plus the token-capturing response
     * interceptor, to every client that exists now; clients added later through addApi get
     * neither.
     */
    private void initInterceptor() {
        for (CloudApi api : APIS.values()) {
            api.addHeader(HEAD_OPTION_AUTHORIZATION, requestInterceptor);

            api.addHeader(HEAD_OPTION_USER_AGENT, requestInterceptor);
            api.addHeader(HEAD_OPTION_X_ACCEPT_LANGUAGE, requestInterceptor);
            api.addHeader(HEAD_OPTION_VERSION, requestInterceptor);
            api.addHeader(HEAD_OPTION_APPTYPE, requestInterceptor);
            api.addHeader(HEAD_OPTION_DID, requestInterceptor);
            api.addHeader(HEAD_OPTION_TIME, requestInterceptor);
            api.addHeader(HEAD_OPTION_OS, requestInterceptor);
            api.addHeader(HEAD_OPTION_MODEL, requestInterceptor);
            api.addHeader(HEAD_OPTION_USERID, requestInterceptor);
            api.addResponseInterceptor(responseInterceptor);
        }
    }

    /**
     * After each call, a non-empty token header on the response becomes the current token, so the
     * next request sends it; a null response leaves the token unchanged.
     */
    private ResponseInterceptor responseInterceptor = new ResponseInterceptor() {
        public void invoke( Call call, Response response, Throwable throwable) {
            if (response != null && StringUtils.isNotEmpty(response.header(HEAD_OPTION_AUTHORIZATION))) {
                CloudService.this.token.setToken(response.header(HEAD_OPTION_AUTHORIZATION));
            }
        }
    };

    public UCApi getUcApi() {
        return this.getApi(UCApi.class);
    }
    public AppCarApi getAppCarApi() {
        return this.getApi(AppCarApi.class);
    }
    public OSSApi getOssApi() {
        return this.getApi(OSSApi.class);
    }

    public AppUserCar getAppUserCar() {
        return this.getApi(AppUserCar.class);
    }
    public AppDCarOrder getAppDCarOrder() {
        return this.getApi(AppDCarOrder.class);
    }
    /**
     * Looks up by exact class and returns null when no client of that class was created, for
     * example when the address map lacked its key.
     */
    public <T extends CloudApi> T getApi(Class<T> apiClassType) {
        CloudApi api = APIS.get(apiClassType);
        if (api != null) {
            return (T) api;
        } else {
            return null;
        }
    }

    public <T extends CloudApi> void addApi(Class<T> apiClassType, CloudApi api) {
        APIS.put(apiClassType, api);
    }

    /**
     * Keeps the callback and adds it to each current client; clients added later do not receive
     * it.
     */
    public void addResponseInterceptor(ResponseFailureCallback interceptor) {
        this.failureInterceptor = interceptor;
        for (CloudApi api : this.APIS.values()) {
            api.addResponseInterceptor(this.failureInterceptor);
        }
    }

    /**
     * Same as the failure overload, for error callbacks.
     */
    public void addResponseInterceptor(ResponseErrorCallback interceptor) {
        this.errorInterceptor = interceptor;
        for (CloudApi api : this.APIS.values()) {
            api.addResponseInterceptor(this.errorInterceptor);
        }
    }

    /**
     * For each key with a known client class, registers that key's URL list with CloudApiManager
     * under the class and then creates the client. A key absent from API_CLASS_MAP is skipped, and
     * a null map throws before any client is built.
     */
    protected void initApi(Map<String, List<String>> map) {
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            Class<? extends CloudApi> apiClass = API_CLASS_MAP.get(key);
            if (apiClass != null) {
                CloudApiManager.register(apiClass, map.get(key).toArray(new String[map.get(key).size()]));
                APIS.put(apiClass, CloudApiManager.create(apiClass));
            }
        }
    }

    //更改资源目录地址
    protected void setAddressType(CloudAddressType type) {
        // Writes the static field, so the change is seen by all instances and by getAddressType.
        addressType = type;
    }

    public static CloudAddressType getAddressType() {
        return addressType;
    }

    /**
     * Null or empty gives "", and an http or https address is returned unchanged. Anything else is
     * appended to the first URL registered for OSSApi, with a slash added only when missing: with
     * base B, both "img/a.png" and "/img/a.png" give "B/img/a.png". With no OSS URLs registered,
     * the result is "".
     */
    public static final String getOSSResourcePath(String resource) {

        if (StringUtils.isEmpty(resource))
            return "";

        if (resource.startsWith("https://") || resource.startsWith("http://")) {
            return resource;
        }
            String[] urls = CloudApiManager.getUrls(OSSApi.class);
            if (urls != null && urls.length > 0) {
                return urls[0] + (resource.startsWith("/") ? "" : "/") + resource;
            }

        return "";

    }
}
