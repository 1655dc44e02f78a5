/*
 * Parses a call response into plain-named fields: the shared top-level keys map to code, msg and
 * data, and data carries the call settings plus two nested party objects. Because the numeric and
 * flag fields are primitives, an absent key leaves 0 or false, and Strings stay null, so a zero
 * code cannot be told apart from a missing one.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallBean implements Serializable {

    /**
     * code is an int, while several beans keep "louisianian" as an Integer; a JSON null or missing
     * key reads as 0 here.
     */
    @SerializedName("louisianian")
    public int code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;


    public static class DataBean implements Serializable {

        @SerializedName("astragali")
        public int id;
        @SerializedName("histogeny")
        public int call_type;
        @SerializedName("bruges")
        public String channel;
        @SerializedName("slote")
        public boolean is_flutter;
        @SerializedName("thiophenol")
        public int type;
        @SerializedName("entrap")
        public int uprice;
        @SerializedName("ikan")
        public int uprice_mode;
        @SerializedName("torchy")
        public int state;
        /**
         * payer is an int here but a String in CallContentBean.
         */
        @SerializedName("desultory")
        public int payer;
        @SerializedName("headstall")
        public SenderBean sender;
        @SerializedName("nonactin")
        public TargetUserBean target_user;
        @SerializedName("quisling")
        public int review_value;
        /**
         * incomer is an int here but a String in CallContentBean, so values cannot be copied
         * between the two beans without conversion.
         */
        @SerializedName("rigid")
        public int incomer;
        @SerializedName("purgatorial")
        public boolean confirm;
        @SerializedName("imprimatur")
        public boolean is_match;
        @SerializedName("tollhouse")
        public boolean is_new_version;
        @SerializedName("psychoanalyst")
        public String price_tips;
        @SerializedName("subeditor")
        public boolean is_friend;


        /**
         * SenderBean and TargetUserBean declare the same twelve keys with the same types, so a key
         * change must be made in both; id is an int here but a String in CallContentBean's
         * matching classes.
         */
        public static class SenderBean implements Serializable {

            @SerializedName("astragali")
            public int id;
            /**
             * rtc_token reads the key "xanthoxylum", which no other bean in this package uses.
             */
            @SerializedName("xanthoxylum")
            public String rtc_token;
            @SerializedName("plotty")
            public String avatar;
            @SerializedName("bosie")
            public String nickname;
            @SerializedName("trichogen")
            public int gender;
            @SerializedName("fantasia")
            public int age;
            @SerializedName("stateside")
            public String country;
            @SerializedName("among")
            public String user_no;
            @SerializedName("newfound")
            public int vip;
            @SerializedName("unrough")
            public String txt;
            @SerializedName("antibiotic")
            public boolean follow;
            @SerializedName("telecommand")
            public String device;


        }
        public static class TargetUserBean implements Serializable {
            @SerializedName("astragali")
            public int id;
            @SerializedName("xanthoxylum")
            public String rtc_token;
            @SerializedName("plotty")
            public String avatar;
            @SerializedName("bosie")
            public String nickname;
            @SerializedName("trichogen")
            public int gender;
            @SerializedName("fantasia")
            public int age;
            @SerializedName("stateside")
            public String country;
            @SerializedName("among")
            public String user_no;
            @SerializedName("newfound")
            public int vip;
            @SerializedName("unrough")
            public String txt;
            @SerializedName("antibiotic")
            public boolean follow;
            @SerializedName("telecommand")
            public String device;
        }
    }
}
