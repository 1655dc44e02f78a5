package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadBean implements Serializable {

    @SerializedName("louisianian")
    public Integer code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;


    public static class DataBean implements Serializable {

        @SerializedName("astragali")
        public Integer id;
        @SerializedName("centripetalism")
        public String url;

    }

    /**
     * Labels use the JSON keys, not the field names. data prints through Object.toString, since
     * DataBean does not override it.
     */
    @Override
    public String toString() {
        return "UploadBean{" +
                "louisianian=" + code +
                ", unworthily='" + msg + '\'' +
                ", counting=" + data +
                '}';
    }
}
