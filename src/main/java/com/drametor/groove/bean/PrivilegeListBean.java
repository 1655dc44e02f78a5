/*
 * Parses one object whose junc list holds entries that each carry two Strings and a List of
 * Strings under spectacle.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PrivilegeListBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        @SerializedName("astragali")
        public Integer astragali;
        @SerializedName("zoolatrous")
        public String zoolatrous;
        /**
         * bumrap is a boxed Double, so it may be null and keeps fractional values.
         */
        @SerializedName("bumrap")
        public Double bumrap;
        @SerializedName("junc")
        public List<JuncBean> junc;


        public static class JuncBean implements Serializable {

            @SerializedName("gramarie")
            public String gramarie;
            @SerializedName("bowfin")
            public String bowfin;
            /**
             * spectacle is null when the key is absent; an object or array inside it makes Gson
             * throw.
             */
            @SerializedName("spectacle")
            public List<String> spectacle;

        }
    }
}
