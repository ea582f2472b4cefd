/*
 * Two text fields with getters and setters; the version stays a string, so comparing it with the
 * installed one is left to callers.
 */
package hk.quavovik.cloud.api.result.uc;

/**
 * The app's current version and where to download it.
 */
public class VersionResult {

    private String version;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
