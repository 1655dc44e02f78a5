package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * total and list come from "flimsiness" and "rodster", the same keys every paged bean in this
 * package uses.
 */
public class CallsListBean implements Serializable {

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
            /**
             * "enlargement" is an Integer here but a String updateTime in AppDwBean. A non-numeric
             * value makes Gson throw while parsing.
             */
            @SerializedName("enlargement")
            public Integer time;
            @SerializedName("thiophenol")
            public Integer type;
            @SerializedName("hadst")
            public String title;
            @SerializedName("overzeal")
            public UserBean user;
            /**
             * "oxenstjerna" appears only in this bean. MatchedListBean items have no status field.
             */
            @SerializedName("oxenstjerna")
            public Integer status;


            /**
             * Same keys and types as FollowBean.ItemBean and MatchedListBean.UserBean. All the
             * Boolean flags are null when omitted.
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
