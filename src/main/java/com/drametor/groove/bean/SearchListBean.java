package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchListBean implements Serializable {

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
         * Only five fields. userNo from "among" is a String, while id is an Integer.
         */
        public static class ItemBean implements Serializable {

            @SerializedName("among")
            public String userNo;
            @SerializedName("astragali")
            public Integer id;
            @SerializedName("bosie")
            public String nickname;
            @SerializedName("plotty")
            public String avatar;
            @SerializedName("trichogen")
            public Integer gender;


        }
    }
}
