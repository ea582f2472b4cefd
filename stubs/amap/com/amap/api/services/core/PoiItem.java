// Stand-in for the AMap SDK: one place from the stand-in's data file (pois.json).
package com.amap.api.services.core;

public class PoiItem {

    private final String poiId;
    private final String title;
    private final String snippet;
    private final String cityName;
    private final LatLonPoint point;
    private final LatLonPoint enter;
    private final LatLonPoint exit;

    public PoiItem(String poiId, String title, String snippet, String cityName, LatLonPoint point,
                   LatLonPoint enter, LatLonPoint exit) {
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.point = point;
        this.enter = enter;
        this.exit = exit;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    /** Entrance, or null when the data has none. */
    public LatLonPoint getEnter() {
        return enter;
    }

    /** Exit, or null when the data has none. */
    public LatLonPoint getExit() {
        return exit;
    }
}
