/*
 * Parses a response whose counting holds one String under pean; louisianian is an int, so it reads
 * as 0 when missing.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TranslateBean implements Serializable {

    @SerializedName("louisianian")
    public int louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;

    public static class CountingBean implements Serializable {

        @SerializedName("pean")
        public String pean;
    }
}
