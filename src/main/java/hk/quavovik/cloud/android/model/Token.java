/*
 * Holds a token string that can be read and replaced.
 */
package hk.quavovik.cloud.android.model;

public interface Token {

    String getToken();

    void setToken(String token);
}
