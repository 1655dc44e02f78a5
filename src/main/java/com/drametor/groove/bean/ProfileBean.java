/*
 * Parses one profile object from counting with twenty-four boxed or list fields, each null when
 * its key is missing. Several keys are shared with PopularListBean entries and FollowBean users,
 * with the same types.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfileBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;


    public static class CountingBean implements Serializable {

        @SerializedName("astragali")
        public Integer astragali;
        @SerializedName("effloresce")
        public Integer effloresce;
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
        @SerializedName("bumtang")
        public String bumtang;
        @SerializedName("newfound")
        public Integer newfound;
        /**
         * unhandsome, haemophilioid, fashioner, worldling and antibiotic are Booleans, so unboxing
         * any of them without a null check throws.
         */
        @SerializedName("unhandsome")
        public Boolean unhandsome;
        @SerializedName("dermic")
        public String dermic;
        @SerializedName("pupiform")
        public String pupiform;
        /**
         * coeliac is the same key LoginBean.DataBean reads into city, both as Strings.
         */
        @SerializedName("coeliac")
        public String coeliac;
        @SerializedName("haemophilioid")
        public Boolean haemophilioid;
        /**
         * fashioner is a Boolean here but a primitive boolean in ImUserIfoBean, where a missing
         * key gives false.
         */
        @SerializedName("fashioner")
        public Boolean fashioner;
        @SerializedName("worldling")
        public Boolean worldling;
        @SerializedName("antibiotic")
        public Boolean antibiotic;
        @SerializedName("computation")
        public Integer computation;
        @SerializedName("autocoding")
        public Integer autocoding;
        @SerializedName("pantie")
        public Integer pantie;
        @SerializedName("sphygmophone")
        public Integer sphygmophone;
        @SerializedName("superficially")
        public Integer superficially;
        /**
         * effervescencible is a wildcard List, so Gson fills it with generic values: objects
         * become maps and numbers become Doubles.
         */
        @SerializedName("effervescencible")
        public List<?> effervescencible;
    }
}
