/*
 * Holds a Gson-parsed response whose top-level keys louisianian, unworthily and counting wrap one
 * CountingBean object. Every field is boxed, so a missing key leaves null and callers must check
 * before unboxing.
 */
package com.drametor.groove.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppDwBean implements Serializable {

    @SerializedName("louisianian")
    public Integer louisianian;
    @SerializedName("unworthily")
    public String unworthily;
    @SerializedName("counting")
    public CountingBean counting;



    public static class CountingBean implements Serializable{

        @SerializedName("gompa")
        public Boolean gompa;
        @SerializedName("coalbreaker")
        public Integer coalbreaker;
        @SerializedName("hyetometer")
        public Integer hyetometer;
        @SerializedName("resurrectionary")
        public Boolean resurrectionary;
        @SerializedName("hypogastrium")
        public String hypogastrium;
        @SerializedName("madrigal")
        public String madrigal;
        @SerializedName("magnetohydrodynamic")
        public String magnetohydrodynamic;
        @SerializedName("neurocyte")
        public Integer neurocyte;
        @SerializedName("enlargement")
        public String enlargement;
        @SerializedName("noway")
        public Integer noway;
        @SerializedName("xylophonist")
        public Integer xylophonist;
        public String earnings;


    }
}
