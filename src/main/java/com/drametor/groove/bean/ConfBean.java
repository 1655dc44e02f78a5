package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfBean implements Serializable {

    @SerializedName("louisianian")
    public int louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;
    /**
     * elepsrklov sits beside counting, not inside it. ishuaw and the CountingBean fields have no annotation
     * and use their own names as keys.
     */
    @SerializedName("elepsrklov")
    public String elepsrklov;
    public String ishuaw;


    public static class CountingBean implements Serializable {

        public String katrine;
        public String autoff;
        public String fermanagh;
        public String epural;
        public String marburg;
        public String roadhouse;
    }
}
