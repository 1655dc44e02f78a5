/*
 * Parses a response whose counting carries one String under "undefinable", the key
 * LoginBean.DataBean reads into token.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefreshRtmTokenBean implements Serializable {

    /**
     * An int, so a missing key reads as 0.
     */
    @SerializedName("louisianian")
    public int louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;

    public static class CountingBean implements Serializable {

        @SerializedName("undefinable")
        public String undefinable;
    }
}
