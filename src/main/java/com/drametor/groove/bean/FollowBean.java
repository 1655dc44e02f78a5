package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Items match MatchedListBean.UserBean and CallsListBean's UserBean key for key, so a key change
 * must be made in all three.
 */
public class FollowBean implements Serializable {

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
            /**
             * "computation" maps to count in many beans here. Its meaning depends on the response,
             * not on the key.
             */
            @SerializedName("computation")
            public Integer count;


        }
    }
}
