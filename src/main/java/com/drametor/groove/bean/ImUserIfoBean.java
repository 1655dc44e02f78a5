/*
 * Parses one user record from counting into primitive and String fields, so missing numbers read
 * as 0, missing flags as false and missing text as null.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImUserIfoBean implements Serializable {

    @SerializedName("louisianian")
    public int louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        @SerializedName("bosie")
        public String bosie;
        @SerializedName("plotty")
        public String plotty;
        @SerializedName("leotard")
        public String leotard;
        @SerializedName("stepladder")
        public String stepladder;
        @SerializedName("trichogen")
        public int trichogen;
        /**
         * astragali is an int, so a missing id reads as 0 rather than null.
         */
        @SerializedName("astragali")
        public int astragali;
        @SerializedName("catcall")
        public int catcall;
        @SerializedName("among")
        public String among;
        @SerializedName("newfound")
        public int newfound;
        /**
         * The five boolean flags subeditor, fashioner, xylylene, unhandsome and depose default to
         * false when absent, unlike the Boolean versions in FollowBean, which become null.
         */
        @SerializedName("subeditor")
        public boolean subeditor;
        @SerializedName("fashioner")
        public boolean fashioner;
        @SerializedName("xylylene")
        public boolean xylylene;
        @SerializedName("unhandsome")
        public boolean unhandsome;
        @SerializedName("depose")
        public boolean depose;
        @SerializedName("usps")
        public int usps;
    }
}
