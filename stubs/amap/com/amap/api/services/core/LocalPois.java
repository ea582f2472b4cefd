// Part of the AMap stand-in (not an SDK class): the places of pois.json, searched in memory.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class LocalPois {

    private static List<PoiItem> pois;

    private LocalPois() {
    }

    private static synchronized List<PoiItem> all() {
        if (pois == null) {
            List<PoiItem> list = new ArrayList<>();
            try (InputStream in = LocalPois.class.getResourceAsStream("pois.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    list.add(new PoiItem(o.getString("id"), o.getString("name"), o.getString("address"),
                            o.getString("city"), new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")),
                            point(o.optJSONArray("enter")), point(o.optJSONArray("exit"))));
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read pois.json", e);
            }
            pois = Collections.unmodifiableList(list);
        }
        return pois;
    }

    private static LatLonPoint point(JSONArray a) throws Exception {
        return a == null ? null : new LatLonPoint(a.getDouble(0), a.getDouble(1));
    }

    /** Places whose name or address contains the keyword (ignoring case); city "" or null = any. */
    public static List<PoiItem> search(String keyword, String city) {
        List<PoiItem> result = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        for (PoiItem poi : all()) {
            boolean inCity = city == null || city.isEmpty() || city.equals(poi.getCityName());
            if (inCity && !key.isEmpty() && (poi.getTitle().toLowerCase(Locale.ROOT).contains(key)
                    || poi.getSnippet().toLowerCase(Locale.ROOT).contains(key))) {
                result.add(poi);
            }
        }
        return result;
    }

    public static PoiItem byId(String id) {
        for (PoiItem poi : all()) {
            if (poi.getPoiId().equals(id)) {
                return poi;
            }
        }
        return null;
    }

    /** Runs a listener callback on the main thread, after the caller returns. */
    public static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
