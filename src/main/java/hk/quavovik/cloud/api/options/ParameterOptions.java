/*
 * Describes one mapping entry for an HTTP request or response. It holds an index, a type string
 * (such as one of the PATH to FROM_PAYLOAD constants, which nothing here checks), a name and
 * value, an int target and a root flag. It can also carry request and response interceptors and
 * failure and error callbacks. Each constructor sets a different subset, and all other fields keep
 * Java defaults (null, 0, false). clone returns a separate holder with the same field values, so
 * RequestOptions can copy its parameter list and then change entries without touching the source.
 */
package hk.quavovik.cloud.api.options;

import hk.quavovik.cloud.api.callback.ResponseErrorCallback;
import hk.quavovik.cloud.api.callback.ResponseFailureCallback;
import hk.quavovik.cloud.api.interceptor.RequestInterceptor;
import hk.quavovik.cloud.api.interceptor.ResponseInterceptor;

public class ParameterOptions implements Cloneable {
    /**
     * Int constants 0, 1 and 2, of the same int kind as target; the constructors store target as
     * given and never compare it against these.
     */
    public static final int TYPE = 0;
    public static final int METHOD = 1;
    public static final int PARAMETER = 2;

    /**
     * Defaults to 0, including in the response-side constructor, which never sets it.
     */
    private int index;
    private String type;
    private String name;
    private String value;
    /**
     * The interceptors and callbacks are optional; every constructor without an interceptor
     * argument leaves all four null.
     */
    private RequestInterceptor requestInterceptor;
    private ResponseInterceptor responseInterceptor;
    private ResponseFailureCallback failureCallback;
    private ResponseErrorCallback errorCallback;
    private int target;
    /**
     * Defaults to false; only the two constructors with a boolean argument set it.
     */
    private boolean root;

    /**
     * String constants of the kind stored in type; nothing in this class compares type against
     * them.
     */
    public static final String PATH = "PATH";
    public static final String PARAM = "PARAM";
    public static final String HEADER = "HEADER";
    public static final String JSON_PAYLOAD = "JSON_PAYLOAD";
    public static final String STRING_PAYLOAD = "STRING_PAYLOAD";
    public static final String FILE_PAYLOAD = "FILE_PAYLOAD";
    public static final String RESPONSE = "RESPONSE";
    public static final String FROM_PAYLOAD = "FROM_PAYLOAD";

    /**
     * Leaves every field at its default; clone starts from this and copies each value across.
     */
    public ParameterOptions() {
    }

    /**
     * Sets index, type, name and target; value, root and all interceptors and callbacks keep their
     * defaults.
     */
    public ParameterOptions(int index, String type, String name, int target) {
        this.index = index;
        this.type = type;
        this.name = name;
        this.target = target;
    }

    public ParameterOptions(int index, String type, String name, boolean root, int target) {
        this.index = index;
        this.type = type;
        this.name = name;
        this.root = root;
        this.target = target;
    }

    public ParameterOptions(int index, String type, String name, String value, boolean root, int target) {
        this.index = index;
        this.type = type;
        this.name = name;
        this.value = value;
        this.root = root;
        this.target = target;
    }

    public ParameterOptions(int index, String type, String name, String value, int target) {
        this.index = index;
        this.type = type;
        this.name = name;
        this.value = value;
        this.target = target;
    }

    /**
     * The only constructor that takes a RequestInterceptor; the response interceptor and both
     * callbacks stay null and root stays false.
     */
    public ParameterOptions(int index, String type, String name, String value, RequestInterceptor requestInterceptor, int target) {
        this.index = index;
        this.type = type;
        this.name = name;
        this.value = value;
        this.requestInterceptor = requestInterceptor;
        this.target = target;
    }

    /**
     * Response-side constructor: index stays 0, name and value stay null and root stays false,
     * while type, the response interceptor, both callbacks and target are set.
     */
    public ParameterOptions(String type, ResponseInterceptor responseInterceptor, ResponseFailureCallback failureCallback, ResponseErrorCallback errorCallback, int target) {
        this.type = type;
        this.responseInterceptor = responseInterceptor;
        this.failureCallback = failureCallback;
        this.errorCallback = errorCallback;
        this.target = target;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    public void setRequestInterceptor(RequestInterceptor requestInterceptor) {
        this.requestInterceptor = requestInterceptor;
    }

    public ResponseInterceptor getResponseInterceptor() {
        return responseInterceptor;
    }

    public void setResponseInterceptor(ResponseInterceptor responseInterceptor) {
        this.responseInterceptor = responseInterceptor;
    }

    public ResponseFailureCallback getFailureCallback() {
        return failureCallback;
    }

    public void setFailureCallback(ResponseFailureCallback failureCallback) {
        this.failureCallback = failureCallback;
    }

    public ResponseErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(ResponseErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public boolean isRoot() {
        return root;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    /**
     * Protected, but still callable from RequestOptions because both classes share a package.
     */
    @Override
    protected ParameterOptions clone() throws CloneNotSupportedException {
        // Builds a new object instead of calling super.clone, so it never actually throws.
        ParameterOptions options = new ParameterOptions();
        // Strings are immutable, so copying their references is enough: calling setValue on the
        // copy leaves the source's value unchanged.
        options.setIndex(getIndex());
        options.setType(getType());
        options.setName(getName());
        options.setValue(getValue());
        // The interceptors and callbacks are shared by reference with the source, not duplicated.
        options.setRequestInterceptor(getRequestInterceptor());
        options.setResponseInterceptor(getResponseInterceptor());
        options.setFailureCallback(getFailureCallback());
        options.setErrorCallback(getErrorCallback());
        options.setRoot(isRoot());
        options.setTarget(getTarget());
        return options;
    }
}
