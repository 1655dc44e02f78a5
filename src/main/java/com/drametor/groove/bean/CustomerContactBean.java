package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerContactBean implements Serializable {

    @SerializedName("louisianian")
    public int code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;

    /**
     * id is a primitive int and becomes 0 when absent, while the String contacts become null.
     */
    public static class DataBean implements Serializable {

        @SerializedName("nigrify")
        public String wechat;
        @SerializedName("soloist")
        public String qq;
        @SerializedName("astragali")
        public int id;
        @SerializedName("among")
        public String userNo;
        @SerializedName("bosie")
        public String nickname;
        @SerializedName("plotty")
        public String avatar;
        /**
         * email uses "vidar" here but "poem" in LoginBean, so the same field has different keys
         * per response.
         */
        @SerializedName("vidar")
        public String email;
    }
}
