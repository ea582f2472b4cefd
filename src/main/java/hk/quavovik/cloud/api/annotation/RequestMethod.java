package hk.quavovik.cloud.api.annotation;

/**
 * <p> http request method
 * <p> GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS, TRACE
 */

public enum  RequestMethod {
    /**
     * Only PUT, POST and DELETE get a request body; the rest are sent as GET.
     */
    GET,
    HEAD,
    POST,
    PUT,
    PATCH,
    DELETE,
    OPTIONS,
    TRACE
}
