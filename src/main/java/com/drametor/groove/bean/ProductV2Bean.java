/*
 * Parses a paged product list in the same shape as ProductBean, minus price. counting carries two
 * Integers and the rodster entries, and every field is boxed, so a missing key leaves null.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductV2Bean implements Serializable {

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
        /**
         * rodster is null when absent and empty for an empty JSON array, so check both before
         * taking the first entry.
         */
        @SerializedName("rodster")
        public List<RodsterBean> rodster;
        /**
         * Identical to ProductBean.RodsterBean but without price, so any key change must be applied
         * to both.
         */
        public static class RodsterBean implements Serializable {

            @SerializedName("astragali")
            public Integer astragali;
            @SerializedName("thiophenol")
            public Integer thiophenol;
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
             * bumrap is a Double, so a value like 4.99 survives parsing, while plf, delegation and
             * elliptical are Integers and reject fractional values.
             */
            @SerializedName("bumrap")
            public Double bumrap;
            @SerializedName("plf")
            public Integer plf;
            @SerializedName("florisugent")
            public String florisugent;
            @SerializedName("pelasgian")
            public String pelasgian;

        }
    }
}
