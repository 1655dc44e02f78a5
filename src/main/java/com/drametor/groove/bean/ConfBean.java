package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfBean implements Serializable {

    @SerializedName("louisianian")
    public int code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;
    /**
     * appName sits beside data, not inside it. ishuaw and the DataBean fields have no annotation
     * and use their own names as keys.
     */
    @SerializedName("elepsrklov")
    public String appName;
    public String ishuaw;


    public static class DataBean implements Serializable {

        public String katrine;
        public String autoff;
        public String fermanagh;
        public String epural;
        public String marburg;
        public String roadhouse;
    }
}
