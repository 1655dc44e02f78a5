/*
 * Parses one result object from counting with primitive fields only, so absent keys read as false
 * or 0.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GooglePayBean implements Serializable {

    @SerializedName("louisianian")
    public int louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        @SerializedName("actinon")
        public boolean actinon;
        /**
         * bumrap is a double here, so a value like 4.99 is kept whole; the product beans hold it
         * as a boxed Double.
         */
        @SerializedName("bumrap")
        public double bumrap;
        @SerializedName("papua")
        public int papua;
        @SerializedName("computation")
        public int computation;
        @SerializedName("retardance")
        public int retardance;
    }
}
