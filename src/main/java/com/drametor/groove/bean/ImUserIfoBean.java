package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImUserIfoBean implements Serializable {

    @SerializedName("louisianian")
    public int code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;


    /**
     * Keys differ from sibling beans for the same meaning. isOnline is "xylylene" here but
     * "haemophilioid" in ProfileBean, and level is "usps" here but "sorority" in LoginBean.
     */
    public static class DataBean implements Serializable {

        @SerializedName("bosie")
        public String nickname;
        @SerializedName("plotty")
        public String avatar;
        @SerializedName("leotard")
        public String location;
        @SerializedName("stepladder")
        public String signature;
        @SerializedName("trichogen")
        public int gender;
        @SerializedName("astragali")
        public int id;
        @SerializedName("catcall")
        public int ageRange;
        @SerializedName("among")
        public String userNo;
        @SerializedName("newfound")
        public int vip;
        @SerializedName("subeditor")
        public boolean isFriend;
        /**
         * "fashioner" means isNew here but isVip in ProfileBean.
         */
        @SerializedName("fashioner")
        public boolean isNew;
        @SerializedName("xylylene")
        public boolean isOnline;
        @SerializedName("unhandsome")
        public boolean blocked;
        @SerializedName("depose")
        public boolean hidden;
        @SerializedName("usps")
        public int level;
    }
}
