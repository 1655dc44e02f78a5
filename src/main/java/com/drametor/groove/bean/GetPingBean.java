package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetPingBean implements Serializable {

    @SerializedName("louisianian")
    public int code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;


    /**
     * All fields are primitives, so a missing key leaves false or 0. Callers must handle an
     * interval, retry or timeout of 0 rather than assume it was set.
     */
    public static class DataBean implements Serializable {

        @SerializedName("epicentral")
        public boolean enabled;
        @SerializedName("pejoration")
        public boolean isPing;
        @SerializedName("fils")
        public int interval;
        @SerializedName("noctambulation")
        public int retry;
        @SerializedName("pooka")
        public int timeout;
        @SerializedName("computation")
        public int count;
        @SerializedName("torchy")
        public int state;
        @SerializedName("thoroughgoing")
        public boolean needUpdate;
    }
}
