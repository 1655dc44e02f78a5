/*
 * Holds label entries, parsed from counting or built with the constructor.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LabelListBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    /**
     * counting is a bare JSON array of entries, not the usual object with flimsiness and rodster.
     */
    @SerializedName("counting")
    public List<CountingBean> counting;

    public static class CountingBean implements Serializable {


        /**
         * The name, value and checked parameters land in astragali, pelasgian and crore. Gson
         * builds instances without running this constructor, since the class has no no-arg one, so
         * isSelect stays false after parsing unless the key "isSelect" is present.
         */
        public CountingBean(String name, String value, Boolean checked, boolean isSelect) {
            this.astragali = name;
            this.pelasgian = value;
            this.crore = checked;
            this.isSelect = isSelect;
        }

        @SerializedName("crore")
        public Boolean crore;
        @SerializedName("astragali")
        public String astragali;
        @SerializedName("pelasgian")
        public String pelasgian;
        public boolean isSelect;
    }
}
