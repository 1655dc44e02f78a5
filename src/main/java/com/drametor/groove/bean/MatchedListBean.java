/*
 * Parses a paged list whose rodster entries each wrap one user under "overzeal", alongside four
 * Integer and String fields of their own. Everything is boxed, so any missing key, including a
 * whole missing overzeal object, leaves null.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchedListBean implements Serializable {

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
         * rodster stays null when absent; an empty JSON array gives an empty list instead.
         */
        @SerializedName("rodster")
        public List<RodsterBean> rodster;


        /**
         * Same shape as CallsListBean.RodsterBean but without status. "enlargement" is parsed as an
         * Integer.
         */
        public static class RodsterBean implements Serializable {

            @SerializedName("astragali")
            public Integer astragali;
            /**
             * A quoted number such as "3" still parses into this Integer, but text that is not a
             * number throws.
             */
            @SerializedName("enlargement")
            public Integer enlargement;
            @SerializedName("thiophenol")
            public Integer thiophenol;
            @SerializedName("hadst")
            public String hadst;
            /**
             * overzeal is null when the key is missing or JSON null, so reading its fields needs a
             * guard.
             */
            @SerializedName("overzeal")
            public UserBean overzeal;


            /**
             * These thirteen fields are keyed exactly like FollowBean.RodsterBean, so a server key
             * change has to be mirrored in each copy.
             */
            public static class UserBean implements Serializable {

                @SerializedName("astragali")
                public Integer astragali;
                @SerializedName("bosie")
                public String bosie;
                @SerializedName("plotty")
                public String plotty;
                @SerializedName("trichogen")
                public Integer trichogen;
                @SerializedName("fantasia")
                public Integer fantasia;
                @SerializedName("stateside")
                public String stateside;
                @SerializedName("among")
                public String among;
                @SerializedName("newfound")
                public Integer newfound;
                /**
                 * The Boolean flags here are null when omitted; test them with Boolean.TRUE.equals
                 * rather than unboxing.
                 */
                @SerializedName("desultory")
                public Boolean desultory;
                @SerializedName("unhandsome")
                public Boolean unhandsome;
                @SerializedName("unipolar")
                public Boolean unipolar;
                @SerializedName("depose")
                public Boolean depose;
                /**
                 * computation is an Integer here but an int in GiftsBean, GetPingBean and
                 * GooglePayBean.
                 */
                @SerializedName("computation")
                public Integer computation;


            }
        }
    }
}
