/*
 * Parses a paged list of user entries with fifteen boxed fields, so each field is null when its
 * key is missing. The entries share several keys with ProfileBean's CountingBean, among them
 * effloresce, haemophilioid and antibiotic, with the same types.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PopularListBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        @SerializedName("flimsiness")
        public Integer flimsiness;
        @SerializedName("rodster")
        public List<RodsterBean> rodster;

        public static class RodsterBean implements Serializable {

            /**
             * astragali is an Integer here, unlike the String astragali of LabelListBean.
             */
            @SerializedName("astragali")
            public Integer astragali;
            @SerializedName("bosie")
            public String bosie;
            @SerializedName("plotty")
            public String plotty;
            @SerializedName("trichogen")
            public Integer trichogen;
            @SerializedName("fantasia")
            public Integer fantasia;
            @SerializedName("stateside")
            public String stateside;
            @SerializedName("among")
            public String among;
            @SerializedName("effloresce")
            public Integer effloresce;
            @SerializedName("iconographic")
            public Boolean iconographic;
            @SerializedName("petrography")
            public Boolean petrography;
            /**
             * The six Boolean flags from iconographic to haemophilioid need a null check before
             * unboxing.
             */
            @SerializedName("depose")
            public Boolean depose;
            @SerializedName("antibiotic")
            public Boolean antibiotic;
            /**
             * crore is a Boolean here, as in LabelListBean, where the constructor's checked
             * parameter fills it.
             */
            @SerializedName("crore")
            public Boolean crore;
            @SerializedName("haemophilioid")
            public Boolean haemophilioid;
            @SerializedName("vesica")
            public Integer vesica;

        }
    }
}
