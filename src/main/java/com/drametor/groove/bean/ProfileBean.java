package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfileBean implements Serializable {

    @SerializedName("louisianian")
    public Integer code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;


    /**
     * Every field is boxed, so any absent key reads as null, and comparing a missing Boolean in an
     * if statement throws.
     */
    public static class DataBean implements Serializable {

        @SerializedName("astragali")
        public Integer id;
        @SerializedName("effloresce")
        public Integer sort;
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
        @SerializedName("bumtang")
        public String intro;
        @SerializedName("newfound")
        public Integer vip;
        @SerializedName("unhandsome")
        public Boolean blocked;
        @SerializedName("dermic")
        public String signature;
        @SerializedName("pupiform")
        public String birthday;
        @SerializedName("coeliac")
        public String city;
        @SerializedName("haemophilioid")
        public Boolean isOnline;
        /**
         * "fashioner" means isVip here but isNew in ImUserIfoBean.
         */
        @SerializedName("fashioner")
        public Boolean isVip;
        @SerializedName("worldling")
        public Boolean isVerified;
        @SerializedName("antibiotic")
        public Boolean follow;
        @SerializedName("computation")
        public Integer count;
        @SerializedName("autocoding")
        public Integer fansCount;
        @SerializedName("pantie")
        public Integer followCount;
        @SerializedName("sphygmophone")
        public Integer visitCount;
        @SerializedName("superficially")
        public Integer likeCount;
        /**
         * List<?> gives Gson no element type, so elements come back as generic values such as
         * String, Double or LinkedTreeMap.
         */
        @SerializedName("effervescencible")
        public List<?> tags;
    }
}
