/*
 * Parses a paged list whose entries each hold three Integers and two Strings, all null when their
 * keys are absent.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecordBean implements Serializable {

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
            @SerializedName("depilation")
            public Integer depilation;
            /**
             * thiophenol is an Integer here and an int in CallBean, where it fills type.
             */
            @SerializedName("thiophenol")
            public Integer thiophenol;
            /**
             * gramarie is also a key of PrivilegeListBean's JuncBean, read as a String in both.
             */
            @SerializedName("gramarie")
            public String gramarie;
            @SerializedName("hadst")
            public String hadst;

        }
    }
}
