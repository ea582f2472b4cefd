package com.torletia.driverclient.ui.entity;

import org.threeten.bp.LocalDate;

/**
 * The picked use time, posted by DriverStartTimeActivity to the edit screens.
 */
public class EditTimeResultEntity {
    private LocalDate date;
    private String strDate;//dd/MM/yyyy
    private long minute;//开始时间, minute of the day
    private String strTime;//HH : mm
    private int length;//包车时长(小时), 0 when none
    private long endTime;//结束时间, minute of the day
    private String strEndTime;
    private int code;//passed through from the caller

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public void setMinute(long minute) {
        this.minute = minute;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getStrEndTime() {
        return strEndTime;
    }

    public void setStrEndTime(String strEndTime) {
        this.strEndTime = strEndTime;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
