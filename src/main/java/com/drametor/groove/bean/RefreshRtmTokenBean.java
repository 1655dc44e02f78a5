package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefreshRtmTokenBean implements Serializable {

    @SerializedName("louisianian")
    public int code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;

    public static class DataBean implements Serializable {

        /**
         * Same "undefinable" key that holds the token in LoginBean.
         */
        @SerializedName("undefinable")
        public String token;
    }
}
