/*
 * Parses a paged list whose entries carry only three String fields, each null when its key is
 * absent.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotifyListBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        /**
         * flimsiness is an Integer and null when absent.
         */
        @SerializedName("flimsiness")
        public Integer flimsiness;
        @SerializedName("rodster")
        public List<RodsterBean> rodster;


        public static class RodsterBean implements Serializable {

            /**
             * These three keys also appear, as Strings, in GetBannerBean entries, so one JSON
             * entry parses into either class.
             */
            @SerializedName("banger")
            public String banger;
            @SerializedName("hadst")
            public String hadst;
            @SerializedName("noctambulous")
            public String noctambulous;

        }
    }
}
