/*
 * Lists the three cloud environments that RouterAddressUtils maps router address types onto.
 */
package hk.quavovik.cloud.android.model;

public enum  CloudAddressType {
    /**
     * 运营
     */
    PRODUCT,
    /**
     * uat
     */
    UAT,
    /**
     * 开发
     */
    DEV
}
