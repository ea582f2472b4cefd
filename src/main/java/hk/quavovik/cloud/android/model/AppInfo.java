/*
 * A plain bean of five text fields, each with a getter and setter and no checks or defaults, so a
 * field that is never set stays null.
 */
package hk.quavovik.cloud.android.model;

/**
 * What the app tells the server about itself and the device in every request's headers.
 */
public class AppInfo {
    private String version;
    private String apptype;
    private String os;
    private String model;
    /**
     * did is stored exactly as given; nothing here builds or validates it.
     */
    private String did;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getApptype() {
        return apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
