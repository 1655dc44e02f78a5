package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable {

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
         * Same keys as ProductV2Bean.ItemBean, plus the unannotated price, which Gson reads from
         * the literal key "price".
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
            /**
             * amount is a Double, so round it when comparing or displaying. For example, 0.1 + 0.2
             * gives 0.30000000000000004.
             */
            @SerializedName("bumrap")
            public Double amount;
            @SerializedName("plf")
            public Integer discount;
            public String price;
            @SerializedName("florisugent")
            public String title;
            @SerializedName("pelasgian")
            public String desc;

        }
    }
}
