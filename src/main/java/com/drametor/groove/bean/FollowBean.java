/*
 * Parses a paged response whose rodster entries each hold one user record of thirteen boxed
 * fields. The entry keys and types match the UserBean classes of CallsListBean and
 * MatchedListBean, so a key change must be mirrored there.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FollowBean implements Serializable {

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
         * rodster is null when the key is absent, so size checks and iteration need a null guard.
         */
        @SerializedName("rodster")
        public List<RodsterBean> rodster;


        /**
         * Every field is boxed: a missing key yields null, and the four Boolean flags desultory,
         * unhandsome, unipolar and depose throw NullPointerException if unboxed without a check.
         */
        public static class RodsterBean implements Serializable {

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
