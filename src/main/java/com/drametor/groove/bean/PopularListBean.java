package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PopularListBean implements Serializable {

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
         * sort uses "effloresce" here and in ProfileBean, but AppDwBean's sort uses "xylophonist",
         * so keys are specific to each response.
         */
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
            @SerializedName("effloresce")
            public Integer sort;
            @SerializedName("iconographic")
            public Boolean isVideo;
            @SerializedName("petrography")
            public Boolean isVoice;
            @SerializedName("depose")
            public Boolean hidden;
            @SerializedName("antibiotic")
            public Boolean follow;
            /**
             * "crore" is also the key for checked in LabelListBean.
             */
            @SerializedName("crore")
            public Boolean checked;
            @SerializedName("haemophilioid")
            public Boolean isOnline;
            /**
             * seconds is null when absent, so unbox it only after a null check.
             */
            @SerializedName("vesica")
            public Integer seconds;

        }
    }
}
