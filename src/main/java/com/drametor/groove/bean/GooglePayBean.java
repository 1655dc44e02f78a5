package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GooglePayBean implements Serializable {

    @SerializedName("louisianian")
    public int code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;


    /**
     * All fields are primitives, so a missing "actinon" reads as false, indistinguishable from an
     * explicit failure.
     */
    public static class DataBean implements Serializable {

        @SerializedName("actinon")
        public boolean isSuccess;
        @SerializedName("bumrap")
        public double amount;
        @SerializedName("papua")
        public int coins;
        @SerializedName("computation")
        public int count;
        @SerializedName("retardance")
        public int status;
    }
}
