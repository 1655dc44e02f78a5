package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductV2Bean implements Serializable {

    @SerializedName("louisianian")
    public Integer code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;


    public static class DataBean implements Serializable {

        @SerializedName("flimsiness")
        public Integer total;
        @SerializedName("computation")
        public Integer count;
        @SerializedName("rodster")
        public List<ItemBean> list;
        /**
         * Identical to ProductBean.ItemBean but without price, so any key change must be applied
         * to both.
         */
        public static class ItemBean implements Serializable {

            @SerializedName("astragali")
            public Integer id;
            @SerializedName("thiophenol")
            public Integer type;
            @SerializedName("collier")
            public Boolean isFirst;
            @SerializedName("falconet")
            public Boolean isHot;
            @SerializedName("hifalutin")
            public Boolean recommend;
            @SerializedName("elliptical")
            public Integer quantity;
            @SerializedName("delegation")
            public Integer duration;
            @SerializedName("bumrap")
            public Double amount;
            /**
             * discount is an Integer and amount a Double. Both are null when absent, so check them
             * before doing arithmetic.
             */
            @SerializedName("plf")
            public Integer discount;
            @SerializedName("florisugent")
            public String title;
            @SerializedName("pelasgian")
            public String desc;

        }
    }
}
