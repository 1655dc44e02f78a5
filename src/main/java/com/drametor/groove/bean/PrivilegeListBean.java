package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PrivilegeListBean implements Serializable {

    @SerializedName("louisianian")
    public Integer code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;


    public static class DataBean implements Serializable {

        @SerializedName("astragali")
        public Integer id;
        /**
         * title uses "zoolatrous" here, while most beans use "hadst".
         */
        @SerializedName("zoolatrous")
        public String title;
        @SerializedName("bumrap")
        public Double amount;
        @SerializedName("junc")
        public List<PrivilegeBean> privileges;


        public static class PrivilegeBean implements Serializable {

            @SerializedName("gramarie")
            public String icon;
            @SerializedName("bowfin")
            public String name;
            /**
             * tags is a list of plain strings. It is null if the key is absent and empty if the
             * array is empty.
             */
            @SerializedName("spectacle")
            public List<String> tags;

        }
    }
}
