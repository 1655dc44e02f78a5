/*
 * Parses one offer object from counting, with every field boxed so each may be null. bumrap and
 * unvouched are Doubles, so a fractional number parses without loss, while an Integer key such as
 * plf makes Gson throw on a value like 1.5.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FirstChargeBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        @SerializedName("astragali")
        public Integer astragali;
        @SerializedName("thiophenol")
        public Integer thiophenol;
        @SerializedName("collier")
        public Boolean collier;
        @SerializedName("elliptical")
        public Integer elliptical;
        @SerializedName("bumrap")
        public Double bumrap;
        @SerializedName("unvouched")
        public Double unvouched;
        @SerializedName("plf")
        public Integer plf;
        @SerializedName("pelasgian")
        public String pelasgian;
    }
}
