/*
 * Parses a paged search list whose entries carry five boxed fields, null when their keys are
 * absent.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchListBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        /**
         * flimsiness is an Integer and null when absent, so unboxing it without a check throws.
         */
        @SerializedName("flimsiness")
        public Integer flimsiness;
        @SerializedName("rodster")
        public List<RodsterBean> rodster;


        /**
         * Only five fields. "among" is a String, while "astragali" is an Integer.
         */
        public static class RodsterBean implements Serializable {

            @SerializedName("among")
            public String among;
            @SerializedName("astragali")
            public Integer astragali;
            @SerializedName("bosie")
            public String bosie;
            @SerializedName("plotty")
            public String plotty;
            /**
             * trichogen is an Integer here and an int in ImUserIfoBean and CallBean's party
             * classes, where a missing key reads as 0.
             */
            @SerializedName("trichogen")
            public Integer trichogen;


        }
    }
}
