package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is boxed, so any key missing from the response leaves null. Check for null before
 * unboxing.
 */
public class BlockListBean implements Serializable {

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
            @SerializedName("bosie")
            public String nickname;
            @SerializedName("plotty")
            public String avatar;
            @SerializedName("trichogen")
            public Integer gender;
            @SerializedName("newfound")
            public Integer vip;
            @SerializedName("fantasia")
            public Integer age;
            @SerializedName("among")
            public String userNo;
            /**
             * Read from "unhandsome". When the server omits it, this is null, not false.
             */
            @SerializedName("unhandsome")
            public Boolean blocked;

        }
    }
}
