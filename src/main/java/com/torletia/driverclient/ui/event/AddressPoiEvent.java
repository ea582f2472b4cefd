/*
 * Carries a chosen AMap Poi together with a flag telling whether it is for the start point; with
 * the no-argument constructor, poi stays null and isStart stays false until set.
 */
package com.torletia.driverclient.ui.event;

import com.amap.api.maps.model.Poi;

/**
 * 选择完地址传回
 */
public class AddressPoiEvent {
    public Poi getPoi() {
        return poi;
    }

    public void setPoi(Poi poi) {
        this.poi = poi;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    private Poi poi;

    private boolean isStart;//是否为出发地

    public AddressPoiEvent(){

    }

    public AddressPoiEvent(Poi poi,boolean isStart){
        this.poi = poi;
        this.isStart = isStart;
    }
}
