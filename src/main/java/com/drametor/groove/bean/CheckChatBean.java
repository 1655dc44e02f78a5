/*
 * Parses a single-object response with an int under louisianian and a small CountingBean.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckChatBean implements Serializable {

    @SerializedName("louisianian")
    public int louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;

    public static class CountingBean implements Serializable {

        /**
         * inside has no annotation, so Gson reads the literal key "inside"; when absent it stays
         * false.
         */
        public boolean inside;
        @SerializedName("disgraceful")
        public int disgraceful;
    }
}
