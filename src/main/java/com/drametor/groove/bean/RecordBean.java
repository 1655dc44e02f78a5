package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecordBean implements Serializable {

    @SerializedName("louisianian")
    public Integer code;
    @SerializedName("unworthily")
    public String msg;
    @SerializedName("counting")
    public DataBean data;


    public static class DataBean implements Serializable {

        @SerializedName("flimsiness")
        public Integer total;
        @SerializedName("rodster")
        public List<ItemBean> list;

        public static class ItemBean implements Serializable {

            @SerializedName("astragali")
            public Integer id;
            /**
             * duration uses "depilation" here but "delegation" in the product beans, so do not
             * share annotations between them.
             */
            @SerializedName("depilation")
            public Integer duration;
            @SerializedName("thiophenol")
            public Integer type;
            /**
             * The icon key "gramarie" matches the one in PrivilegeListBean.PrivilegeBean.
             */
            @SerializedName("gramarie")
            public String icon;
            @SerializedName("hadst")
            public String title;

        }
    }
}
