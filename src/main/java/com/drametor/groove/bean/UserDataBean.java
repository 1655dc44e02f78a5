/*
 * Holds one row of user data that LitePal can store in and load from SQLite, because the class
 * extends LitePalSupport. It is also Serializable, so it can travel in an Intent or Bundle. Every
 * field is a boxed String, Boolean or Integer with a plain getter and setter, and the fields are
 * also public, so reading or writing either way has the same effect. Several field names match
 * those in UserIfoBean.CountingBean.
 */
package com.drametor.groove.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class UserDataBean extends LitePalSupport implements Serializable {

    /**
     * Boxed types let each field be null, meaning no value was set or stored; a primitive would
     * instead default to 0 or false.
     */
    public String among;
    public String apothegm;
    /**
     * A null Boolean unboxed in a condition, as in if (bean.appulsion), throws
     * NullPointerException, so use Boolean.TRUE.equals(...) when the value may be missing.
     */
    public Boolean appulsion;
    /**
     * In the same way, int n = bean.astragali throws when the field is null; check for null or
     * fall back, for example to 0, before unboxing.
     */
    public Integer astragali;
    public String bosie;
    public Integer chugalug;
    public Boolean churinga;
    public String coeliac;
    public String foretoken;
    public String gondola;
    public String isocaloric;
    public Boolean littleneck;
    public Integer newfound;
    public String plotty;
    public String poem;
    public String pride;
    public Boolean skimeister;
    public Integer sorority;
    public Boolean spitcher;
    public Integer trichogen;
    public String undefinable;
    public Boolean unhandsome;

    /**
     * Getters and setters do no checks or copying: they read and write the public fields directly,
     * and a getter on an unset field returns null.
     */
    public String getAmong() {
        return among;
    }

    public String getApothegm() {
        return apothegm;
    }

    public Boolean getAppulsion() {
        return appulsion;
    }

    public Integer getAstragali() {
        return astragali;
    }

    public String getBosie() {
        return bosie;
    }

    public Integer getChugalug() {
        return chugalug;
    }

    public Boolean getChuringa() {
        return churinga;
    }

    public String getCoeliac() {
        return coeliac;
    }

    public String getForetoken() {
        return foretoken;
    }

    public String getGondola() {
        return gondola;
    }

    public String getIsocaloric() {
        return isocaloric;
    }

    public Boolean getLittleneck() {
        return littleneck;
    }

    public Integer getNewfound() {
        return newfound;
    }

    public String getPlotty() {
        return plotty;
    }

    public String getPoem() {
        return poem;
    }

    public String getPride() {
        return pride;
    }

    public Boolean getSkimeister() {
        return skimeister;
    }

    public Integer getSorority() {
        return sorority;
    }

    public Boolean getSpitcher() {
        return spitcher;
    }

    public Integer getTrichogen() {
        return trichogen;
    }

    public String getUndefinable() {
        return undefinable;
    }

    public Boolean getUnhandsome() {
        return unhandsome;
    }

    /**
     * Setters accept null and store it as is; the change reaches the database only when a LitePal
     * save or update call is made on this instance.
     */
    public void setAmong(String among) {
        this.among = among;
    }

    public void setApothegm(String apothegm) {
        this.apothegm = apothegm;
    }

    public void setAppulsion(Boolean appulsion) {
        this.appulsion = appulsion;
    }

    public void setAstragali(Integer astragali) {
        this.astragali = astragali;
    }

    public void setBosie(String bosie) {
        this.bosie = bosie;
    }

    public void setChugalug(Integer chugalug) {
        this.chugalug = chugalug;
    }

    public void setChuringa(Boolean churinga) {
        this.churinga = churinga;
    }

    public void setCoeliac(String coeliac) {
        this.coeliac = coeliac;
    }

    public void setForetoken(String foretoken) {
        this.foretoken = foretoken;
    }

    public void setGondola(String gondola) {
        this.gondola = gondola;
    }

    public void setIsocaloric(String isocaloric) {
        this.isocaloric = isocaloric;
    }

    public void setLittleneck(Boolean littleneck) {
        this.littleneck = littleneck;
    }

    public void setNewfound(Integer newfound) {
        this.newfound = newfound;
    }

    public void setPlotty(String plotty) {
        this.plotty = plotty;
    }

    public void setPoem(String poem) {
        this.poem = poem;
    }

    public void setPride(String pride) {
        this.pride = pride;
    }

    public void setSkimeister(Boolean skimeister) {
        this.skimeister = skimeister;
    }

    public void setSorority(Integer sorority) {
        this.sorority = sorority;
    }

    public void setSpitcher(Boolean spitcher) {
        this.spitcher = spitcher;
    }

    public void setTrichogen(Integer trichogen) {
        this.trichogen = trichogen;
    }

    public void setUndefinable(String undefinable) {
        this.undefinable = undefinable;
    }

    public void setUnhandsome(Boolean unhandsome) {
        this.unhandsome = unhandsome;
    }
}
