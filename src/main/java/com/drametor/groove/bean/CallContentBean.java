package com.drametor.groove.bean;

import java.io.Serializable;

public class CallContentBean implements Serializable {

    public int id;
    public int call_type;
    public String channel;
    public boolean is_flutter;
    public int type;
    public int uprice;
    public int uprice_mode;
    /**
     * incomer and payer are String here but int in CallBean, so values moved between the two need
     * conversion.
     */
    public String incomer;
    public String payer;
    public SenderBean sender;
    public TargetUserBean target_user;
    public int review_value;
    public boolean confirm;
    public boolean is_match;
    public boolean no_sexy;
    public boolean is_friend;
    public boolean is_new_version;
    public String price_tips;
    public boolean jh_enable;

    public int jh_frequency;
    /**
     * myReady and otherReady have no annotation. Like every boolean here, they default to false
     * until they are set.
     */
    public boolean myReady;
    public boolean otherReady;
    //呼叫最长等待时间
    public int wait_timeout;

    /**
     * id is a String here, unlike the int id in CallBean.SenderBean.
     */
    public static class SenderBean implements Serializable {
        /**
         * id : string
         * nickname : string
         * avatar : string
         * gender : 0
         * age : 0
         * country : string
         * user_no : string
         * vip : 0
         * txt : string
         * follow : true
         * rtc_token : string
         * device : string
         */

        public String id;
        public String nickname;
        public String avatar;
        public int gender;
        public int age;
        public String country;
        public String user_no;
        public int vip;
        public String txt;
        public boolean follow;
        public String rtc_token;
        public String device;
    }

    public static class TargetUserBean implements Serializable {
        /**
         * id : string
         * nickname : string
         * avatar : string
         * gender : 0
         * age : 0
         * country : string
         * user_no : string
         * vip : 0
         * txt : string
         * follow : true
         * rtc_token : string
         * device : string
         */

        public String id;
        public String nickname;
        public String avatar;
        public int gender;
        public int age;
        public String country;
        public String user_no;
        public int vip;
        public String txt;
        public boolean follow;
        public String rtc_token;
        public String device;
    }
}
