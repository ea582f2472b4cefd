/*
 * Supplies the user-agent string; AndroidUserAgent builds it from app and device data.
 */
package hk.quavovik.cloud.android.model;

public interface UserAgent {

    String getUserAgent();
}
