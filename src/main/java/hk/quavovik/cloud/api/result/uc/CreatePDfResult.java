package hk.quavovik.cloud.api.result.uc;

/**
 * The receipt PDF of an order: the file to show and the link to download it.
 */
public class CreatePDfResult {

    private String url;
    private String downloadUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
