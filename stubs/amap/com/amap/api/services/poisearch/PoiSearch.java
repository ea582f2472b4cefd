// Stand-in for the AMap SDK: looks a place of the stand-in's list up by id; the listener is
// called on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPois;
import com.amap.api.services.core.PoiItem;

public class PoiSearch {

    /** Any code other than CODE_AMAP_SUCCESS: no place has the id. */
    private static final int CODE_NOT_FOUND = 1901;

    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Unknown id: a null item and a failure code. */
    public void searchPOIIdAsyn(String poiId) {
        final PoiItem item = LocalPois.byId(poiId);
        final OnPoiSearchListener l = listener;
        LocalPois.deliver(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiItemSearched(item, item != null
                            ? AMapException.CODE_AMAP_SUCCESS : CODE_NOT_FOUND);
                }
            }
        });
    }

    public static class Query {

        // The place is looked up by its id, so the query's terms are not needed.
        public Query(String query, String ctgr, String city) {
        }

        public void setDistanceSort(boolean distanceSort) {
        }

        public void requireSubPois(boolean requireSubPois) {
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
