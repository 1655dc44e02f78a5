/*
 * Maps the login response; counting is parsed as UserDataBean, and the nested DataBean maps
 * twenty-two keys onto readable field names, all boxed so a missing key gives null.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public UserDataBean counting;


    public static class DataBean implements Serializable {

        @SerializedName("astragali")
        public Integer id;
        @SerializedName("bosie")
        public String nickname;
        @SerializedName("plotty")
        public String avatar;
        @SerializedName("coeliac")
        public String city;
        @SerializedName("apothegm")
        public String phone;
        /**
         * token reads "undefinable", the same key RefreshRtmTokenBean reads into its single field.
         */
        @SerializedName("undefinable")
        public String token;
        @SerializedName("foretoken")
        public String refreshToken;
        @SerializedName("gondola")
        public String imToken;
        @SerializedName("isocaloric")
        public String rtmToken;
        /**
         * expireTime is an Integer, so a value past 2147483647 makes Gson throw while parsing.
         */
        @SerializedName("chugalug")
        public Integer expireTime;
        @SerializedName("appulsion")
        public Boolean isNew;
        @SerializedName("trichogen")
        public Integer gender;
        @SerializedName("churinga")
        public Boolean isVip;
        /**
         * vip and isVip come from different keys, newfound and churinga, and nothing here keeps
         * them consistent.
         */
        @SerializedName("newfound")
        public Integer vip;
        @SerializedName("littleneck")
        public Boolean isBindPhone;
        @SerializedName("poem")
        public String email;
        @SerializedName("pride")
        public String uuid;
        @SerializedName("skimeister")
        public Boolean isFirstLogin;
        @SerializedName("among")
        public String userNo;
        /**
         * blocked reads "unhandsome", the key that several list beans keep under its own name.
         */
        @SerializedName("unhandsome")
        public Boolean blocked;
        @SerializedName("sorority")
        public Integer level;
        @SerializedName("spitcher")
        public Boolean isPayed;
    }

}
