/*
 * Holds one entry for a suggestion list: a code and a country set at construction, plus a letters
 * value and a name spelling that may be filled later. Every field is mutable through its setter,
 * and no value is checked.
 */
package com.torletia.driverclient.ui.entity;

/**
 * 联想效果 实体
 */
public class VCodeEntity {
    private String code;

    /**
     * 国家
     */
    private String country;

    /**
     * 字母
     */
    private String letters;

    //名称拼写
    private String nameSpelling;


    /**
     * With this constructor, letters and nameSpelling stay null until their setters run.
     */
    public VCodeEntity(String code, String country) {
        this.code = code;
        this.country = country;
    }

    /**
     * Unlike the two-argument form, this one fills nameSpelling; letters still stays null until
     * setLetters runs.
     */
    public VCodeEntity(String code, String country,String nameSpelling) {
        this.code = code;
        this.country = country;
        this.nameSpelling = nameSpelling;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLetters() {
        return letters;
    }

    /**
     * This is the only way letters gets a value, since neither constructor sets it.
     */
    public void setLetters(String letters) {
        this.letters = letters;
    }
}
