package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FirstChargeBean implements Serializable {

    @SerializedName("louisianian")
    public Integer code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;


    /**
     * amount and originalPrice are Double, and quantity and discount are Integer. Each is null
     * when absent, so unboxing without a check throws NullPointerException.
     */
    public static class DataBean implements Serializable {

        @SerializedName("astragali")
        public Integer id;
        @SerializedName("thiophenol")
        public Integer type;
        /**
         * "collier" maps to isFirst here and in both product beans.
         */
        @SerializedName("collier")
        public Boolean isFirst;
        @SerializedName("elliptical")
        public Integer quantity;
        @SerializedName("bumrap")
        public Double amount;
        @SerializedName("unvouched")
        public Double originalPrice;
        @SerializedName("plf")
        public Integer discount;
        @SerializedName("pelasgian")
        public String desc;
    }
}
