/*
 * Holds two Strings, payUrl and payPackage, each null until its setter is called.
 */
package hk.quavovik.cloud.api.result.order;

public class OrderPayResult {

    private String payUrl;
    private String payPackage;

    public void setPayUrl(String payUrl){
        this.payUrl = payUrl;
    }
    public String getPayUrl(){
        return payUrl;
    }

    public String getPayPackage() {
        return payPackage;
    }

    public void setPayPackage(String payPackage) {
        this.payPackage = payPackage;
    }
}
