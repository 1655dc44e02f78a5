package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetBannerBean implements Serializable {

    @SerializedName("louisianian")
    public Integer code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;


    public static class DataBean implements Serializable {

        @SerializedName("flimsiness")
        public Integer total;
        @SerializedName("rodster")
        public List<ItemBean> list;

        public static class ItemBean implements Serializable {

            @SerializedName("astragali")
            public Integer id;
            @SerializedName("hadst")
            public String title;
            @SerializedName("baff")
            public String subtitle;
            @SerializedName("banger")
            public String image;
            /**
             * sort is a String, so ordering by it compares text. For example, "10" sorts before
             * "9" unless it is parsed to a number first.
             */
            @SerializedName("goopher")
            public String sort;
            @SerializedName("recency")
            public String target;
            @SerializedName("noctambulous")
            public String link;
            /**
             * jumpType is a String, so compare it with equals, not ==.
             */
            @SerializedName("rubenesque")
            public String jumpType;
        }
    }
}
