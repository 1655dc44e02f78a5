package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PublicBean implements Serializable {

    @SerializedName("louisianian")
    public Integer code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;



    /**
     * isOpen, follow and count are all boxed, so each is null when its key is missing.
     */
    public static class DataBean implements Serializable {

        @SerializedName("hydrovane")
        public Boolean isOpen;
        @SerializedName("antibiotic")
        public Boolean follow;
        @SerializedName("computation")
        public Integer count;

    }
}
