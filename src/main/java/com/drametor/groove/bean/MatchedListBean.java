package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchedListBean implements Serializable {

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
         * Same shape as CallsListBean.ItemBean but without status. "enlargement" is parsed as an
         * Integer.
         */
        public static class ItemBean implements Serializable {

            @SerializedName("astragali")
            public Integer id;
            @SerializedName("enlargement")
            public Integer time;
            @SerializedName("thiophenol")
            public Integer type;
            @SerializedName("hadst")
            public String title;
            @SerializedName("overzeal")
            public UserBean user;


            /**
             * These thirteen fields are keyed exactly like FollowBean.ItemBean, so a server key
             * change has to be mirrored in each copy.
             */
            public static class UserBean implements Serializable {

                @SerializedName("astragali")
                public Integer id;
                @SerializedName("bosie")
                public String nickname;
                @SerializedName("plotty")
                public String avatar;
                @SerializedName("trichogen")
                public Integer gender;
                @SerializedName("fantasia")
                public Integer age;
                @SerializedName("stateside")
                public String country;
                @SerializedName("among")
                public String userNo;
                @SerializedName("newfound")
                public Integer vip;
                /**
                 * "desultory" means muted here, though CallBean maps the same key to payer.
                 */
                @SerializedName("desultory")
                public Boolean muted;
                @SerializedName("unhandsome")
                public Boolean blocked;
                @SerializedName("unipolar")
                public Boolean online;
                @SerializedName("depose")
                public Boolean hidden;
                @SerializedName("computation")
                public Integer count;


            }
        }
    }
}
