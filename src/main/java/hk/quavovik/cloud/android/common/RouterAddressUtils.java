/*
 * Reads the ROUTER_ADDRESS string from the application's manifest meta-data and turns it into a
 * RouterAddressType. A fixed table then maps that type onto a CloudAddressType. Both steps are
 * static: callers read the type first, then pass it to getCloudAddressType.
 */
package hk.quavovik.cloud.android.common;

import android.content.Context;
import android.content.pm.PackageManager;

import hk.quavovik.cloud.android.model.CloudAddressType;

import java.util.HashMap;
import java.util.Map;

public class RouterAddressUtils {
    public static final String META_DATE_KEY = "ROUTER_ADDRESS";

    /**
     * PerPro and PRODUCT both map to CloudAddressType.PRODUCT; each other constant maps to the
     * constant of the same name.
     */
    public static final Map<RouterAddressType, CloudAddressType> addressTypeMap = new HashMap<RouterAddressType, CloudAddressType>() {

        {
            put(RouterAddressType.UAT, CloudAddressType.UAT);
            put(RouterAddressType.DEV, CloudAddressType.DEV);
            put(RouterAddressType.PerPro, CloudAddressType.PRODUCT);
            put(RouterAddressType.PRODUCT, CloudAddressType.PRODUCT);
        }
    };

    public enum RouterAddressType {
        DEV("DEV"),
        UAT("UAT"),
        PerPro("PerPro"),
        PRODUCT("PRODUCT");
        String text;

        RouterAddressType(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public static RouterAddressType getRoterAddressType(Context context) throws PackageManager.NameNotFoundException {
        String value = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString(META_DATE_KEY);
        // The comparison is exact and case-sensitive, and any value matching none of DEV, UAT or
        // PerPro yields PRODUCT; for example "uat" or "TEST" both give PRODUCT.
        if (value.equals(RouterAddressType.DEV.getText())) {
            return RouterAddressType.DEV;
        } else if (value.equals(RouterAddressType.UAT.getText())) {
            return RouterAddressType.UAT;
        }else if (value.equals(RouterAddressType.PerPro.getText())) {
            return RouterAddressType.PerPro;
        } else {
            return RouterAddressType.PRODUCT;
        }
    }

    public static CloudAddressType getCloudAddressType(RouterAddressType routerAddressType) {
        // A null argument finds no entry and returns null.
        return addressTypeMap.get(routerAddressType);
    }
}
