package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PublicBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;



    /**
     * hydrovane, antibiotic and computation are all boxed, so each is null when its key is missing.
     */
    public static class CountingBean implements Serializable {

        @SerializedName("hydrovane")
        public Boolean hydrovane;
        @SerializedName("antibiotic")
        public Boolean antibiotic;
        @SerializedName("computation")
        public Integer computation;

    }
}
