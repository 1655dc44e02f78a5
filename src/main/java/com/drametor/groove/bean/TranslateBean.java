package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TranslateBean implements Serializable {

    @SerializedName("louisianian")
    public int code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;

    public static class DataBean implements Serializable {

        /**
         * Holds the translated text, which is null when the key is missing.
         */
        @SerializedName("pean")
        public String text;
    }
}
