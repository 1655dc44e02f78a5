/*
 * Parses one object of flags and counters; every field is primitive, so a missing key silently
 * reads as 0 or false and cannot be told apart from a real zero.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetPingBean implements Serializable {

    @SerializedName("louisianian")
    public int louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        @SerializedName("epicentral")
        public boolean epicentral;
        @SerializedName("pejoration")
        public boolean pejoration;
        @SerializedName("fils")
        public int fils;
        @SerializedName("noctambulation")
        public int noctambulation;
        @SerializedName("pooka")
        public int pooka;
        @SerializedName("computation")
        public int computation;
        /**
         * torchy is also the key of CallBean's state field, read there as an int too.
         */
        @SerializedName("torchy")
        public int torchy;
        @SerializedName("thoroughgoing")
        public boolean thoroughgoing;
    }
}
