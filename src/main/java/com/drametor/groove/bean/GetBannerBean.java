/*
 * Parses a paged response whose rodster entries each carry an Integer astragali and seven String
 * fields.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetBannerBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        /**
         * flimsiness comes straight from the response and nothing here ties it to rodster's size,
         * so the two may disagree.
         */
        @SerializedName("flimsiness")
        public Integer flimsiness;
        @SerializedName("rodster")
        public List<RodsterBean> rodster;

        public static class RodsterBean implements Serializable {

            @SerializedName("astragali")
            public Integer astragali;
            /**
             * hadst, banger and noctambulous are the same three keys that NotifyListBean entries
             * read, all as Strings.
             */
            @SerializedName("hadst")
            public String hadst;
            @SerializedName("baff")
            public String baff;
            @SerializedName("banger")
            public String banger;
            @SerializedName("goopher")
            public String goopher;
            @SerializedName("recency")
            public String recency;
            @SerializedName("noctambulous")
            public String noctambulous;
            @SerializedName("rubenesque")
            public String rubenesque;
        }
    }
}
