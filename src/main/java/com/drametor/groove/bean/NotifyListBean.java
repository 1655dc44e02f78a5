package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotifyListBean implements Serializable {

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


        /**
         * image, title and url use the same keys as banner items. All three are null when the item
         * omits them.
         */
        public static class ItemBean implements Serializable {

            @SerializedName("banger")
            public String image;
            @SerializedName("hadst")
            public String title;
            @SerializedName("noctambulous")
            public String url;

        }
    }
}
