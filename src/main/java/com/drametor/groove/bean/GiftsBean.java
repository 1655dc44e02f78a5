/*
 * Parses a gift list whose counting holds two int values and the rodster entries; each entry also
 * carries a mutable isSelect flag beside the parsed fields.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftsBean implements Serializable {

    @SerializedName("louisianian")
    public int louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        @SerializedName("flimsiness")
        public int flimsiness;
        @SerializedName("computation")
        public int computation;
        @SerializedName("rodster")
        public List<RodsterBean> rodster;


        public static class RodsterBean implements Serializable {

            @SerializedName("astragali")
            public int astragali;
            @SerializedName("bowfin")
            public String bowfin;
            @SerializedName("kalifate")
            public String kalifate;
            @SerializedName("pelasgian")
            public String pelasgian;
            /**
             * bumrap is an int here but a Double in FirstChargeBean, ProductBean and
             * PrivilegeListBean, and a double in GooglePayBean; a fractional value makes Gson
             * throw for this field.
             */
            @SerializedName("bumrap")
            public int bumrap;
            /**
             * UI selection flag with no annotation, so Gson reads the key "isSelect" if present.
             * The false initializer holds because RodsterBean has a no-arg constructor.
             */
            public boolean isSelect=false;
        }
    }
}
