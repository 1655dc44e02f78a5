/*
 * Parses a paged product list: counting holds Integer flimsiness and computation plus the rodster
 * entries, each with boxed fields so an omitted key gives null.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        @SerializedName("flimsiness")
        public Integer flimsiness;
        @SerializedName("computation")
        public Integer computation;
        @SerializedName("rodster")
        public List<RodsterBean> rodster;

        /**
         * Same keys as ProductV2Bean.RodsterBean, plus the unannotated price, which Gson reads from
         * the literal key "price".
         */
        public static class RodsterBean implements Serializable {

            @SerializedName("astragali")
            public Integer astragali;
            @SerializedName("thiophenol")
            public Integer thiophenol;
            /**
             * collier, falconet and hifalutin are Booleans, null when omitted.
             */
            @SerializedName("collier")
            public Boolean collier;
            @SerializedName("falconet")
            public Boolean falconet;
            @SerializedName("hifalutin")
            public Boolean hifalutin;
            @SerializedName("elliptical")
            public Integer elliptical;
            @SerializedName("delegation")
            public Integer delegation;
            /**
             * bumrap is a Double while price is a String, so the two are parsed independently and
             * any arithmetic needs price converted first.
             */
            @SerializedName("bumrap")
            public Double bumrap;
            @SerializedName("plf")
            public Integer plf;
            /**
             * price is the one field without an annotation, so it is also the one whose JSON key
             * would change if the field were renamed.
             */
            public String price;
            @SerializedName("florisugent")
            public String florisugent;
            @SerializedName("pelasgian")
            public String pelasgian;

        }
    }
}
