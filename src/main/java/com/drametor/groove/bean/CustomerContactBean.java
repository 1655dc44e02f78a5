/*
 * Parses a single contact record from counting; louisianian and astragali are primitive ints, so
 * missing keys read as 0, while the six String fields stay null.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerContactBean implements Serializable {

    @SerializedName("louisianian")
    public int louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;

    public static class CountingBean implements Serializable {

        @SerializedName("nigrify")
        public String nigrify;
        @SerializedName("soloist")
        public String soloist;
        /**
         * astragali is an int here, where most beans in this package use Integer and LabelListBean
         * uses a String.
         */
        @SerializedName("astragali")
        public int astragali;
        @SerializedName("among")
        public String among;
        @SerializedName("bosie")
        public String bosie;
        @SerializedName("plotty")
        public String plotty;
        @SerializedName("vidar")
        public String vidar;
    }
}
