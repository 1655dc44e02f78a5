package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftsBean implements Serializable {

    @SerializedName("louisianian")
    public int code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;


    public static class DataBean implements Serializable {

        @SerializedName("flimsiness")
        public int total;
        @SerializedName("computation")
        public int count;
        @SerializedName("rodster")
        public List<ItemBean> list;


        public static class ItemBean implements Serializable {

            @SerializedName("astragali")
            public int id;
            @SerializedName("bowfin")
            public String name;
            @SerializedName("kalifate")
            public String image;
            @SerializedName("pelasgian")
            public String icon;
            /**
             * price is an int here, while product amounts elsewhere are Double.
             */
            @SerializedName("bumrap")
            public int price;
            /**
             * UI selection flag with no annotation, so Gson reads the key "isSelect" if present.
             * The false initializer holds because ItemBean has a no-arg constructor.
             */
            public boolean isSelect=false;
        }
    }
}
