package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        @SerializedName("astragali")
        public Integer astragali;
        @SerializedName("centripetalism")
        public String centripetalism;

    }

    /**
     * Labels use the JSON keys, not the field names. data prints through Object.toString, since
     * CountingBean does not override it.
     */
    @Override
    public String toString() {
        return "UploadBean{" +
                "louisianian=" + louisianian +
                ", unworthily='" + unworthily + '\'' +
                ", counting=" + counting +
                '}';
    }
}
