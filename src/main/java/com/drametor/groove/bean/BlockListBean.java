/*
 * Maps a paged list response: counting holds an Integer under flimsiness and the entries under
 * rodster, each parsed into a RodsterBean. All fields are boxed, so a missing key gives null
 * rather than 0 or false.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BlockListBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        @SerializedName("flimsiness")
        public Integer flimsiness;
        /**
         * rodster is null, not an empty list, when the key is missing, so iterate only after a
         * null check.
         */
        @SerializedName("rodster")
        public List<RodsterBean> rodster;


        public static class RodsterBean implements Serializable {

            @SerializedName("astragali")
            public Integer astragali;
            @SerializedName("bosie")
            public String bosie;
            @SerializedName("plotty")
            public String plotty;
            @SerializedName("trichogen")
            public Integer trichogen;
            @SerializedName("newfound")
            public Integer newfound;
            @SerializedName("fantasia")
            public Integer fantasia;
            @SerializedName("among")
            public String among;
            /**
             * unhandsome is a Boolean, so unboxing it in a condition throws NullPointerException
             * when the key was absent.
             */
            @SerializedName("unhandsome")
            public Boolean unhandsome;

        }
    }
}
