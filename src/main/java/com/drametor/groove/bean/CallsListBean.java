package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The total and the list come from "flimsiness" and "rodster", the same keys every paged bean in
 * this package uses.
 */
public class CallsListBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        @SerializedName("flimsiness")
        public Integer flimsiness;
        @SerializedName("rodster")
        public List<RodsterBean> rodster;


        public static class RodsterBean implements Serializable {

            @SerializedName("astragali")
            public Integer astragali;
            /**
             * "enlargement" is an Integer here but a String in AppDwBean. A non-numeric
             * value makes Gson throw while parsing.
             */
            @SerializedName("enlargement")
            public Integer enlargement;
            @SerializedName("thiophenol")
            public Integer thiophenol;
            @SerializedName("hadst")
            public String hadst;
            @SerializedName("overzeal")
            public UserBean overzeal;
            /**
             * "oxenstjerna" appears only in this bean. MatchedListBean items have no such field.
             */
            @SerializedName("oxenstjerna")
            public Integer oxenstjerna;


            /**
             * Same keys and types as FollowBean.RodsterBean and MatchedListBean.UserBean. All the
             * Boolean flags are null when omitted.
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
                @SerializedName("desultory")
                public Boolean desultory;
                @SerializedName("unhandsome")
                public Boolean unhandsome;
                @SerializedName("unipolar")
                public Boolean unipolar;
                @SerializedName("depose")
                public Boolean depose;
                @SerializedName("computation")
                public Integer computation;

            }
        }
    }
}
