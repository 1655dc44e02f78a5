package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppDwBean implements Serializable {

    @SerializedName("louisianian")
    public Integer code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;



    public static class DataBean implements Serializable{

        @SerializedName("gompa")
        public Boolean isUpdate;
        @SerializedName("coalbreaker")
        public Integer versionCode;
        @SerializedName("hyetometer")
        public Integer minVersion;
        @SerializedName("resurrectionary")
        public Boolean isForce;
        @SerializedName("hypogastrium")
        public String versionName;
        @SerializedName("madrigal")
        public String description;
        @SerializedName("magnetohydrodynamic")
        public String downloadUrl;
        @SerializedName("neurocyte")
        public Integer size;
        @SerializedName("enlargement")
        public String updateTime;
        @SerializedName("noway")
        public Integer status;
        @SerializedName("xylophonist")
        public Integer sort;
        /**
         * This field has no annotation, so Gson reads it from the literal key "earnings". It stays
         * null when that key is absent.
         */
        public String earnings;


    }
}
