package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LabelListBean implements Serializable {

    @SerializedName("louisianian")
    public Integer code;
    @SerializedName("unworthily")
    public String msg;
    /**
     * data is a bare JSON array of entries, not the usual object with total and list.
     */
    @SerializedName("counting")
    public List<DataBean> data;

    public static class DataBean implements Serializable {


        /**
         * There is no no-arg constructor, so Gson creates instances without running any
         * constructor.
         */
        public DataBean(String name, String value, Boolean checked, boolean isSelect) {
            this.name = name;
            this.value = value;
            this.checked = checked;
            this.isSelect = isSelect;
        }

        @SerializedName("crore")
        public Boolean checked;
        /**
         * "astragali" is a String name here, unlike the Integer id it maps to elsewhere.
         */
        @SerializedName("astragali")
        public String name;
        @SerializedName("pelasgian")
        public String value;
        public boolean isSelect;
    }
}
