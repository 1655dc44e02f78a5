/*
 * Nests a CountingBean payload beside an Integer and a String, all public and boxed so that absent
 * values stay null.
 */
package com.drametor.groove.bean;

import java.io.Serializable;
import java.util.List;

public class UserIfoBean implements Serializable {

    public CountingBean counting;
    public Integer louisianian;
    public String unworthily;

    /**
     * Static nested, so it can be created without an outer UserIfoBean; it must stay Serializable
     * or serializing an outer object that holds it fails.
     */
    public static class CountingBean implements Serializable {

        public String among;
        public Boolean antibiotic;
        public Integer astragali;
        public Integer autocoding;
        public String bosie;
        public String bumtang;
        public String coeliac;
        public Integer computation;
        /**
         * May be null rather than empty; check it before iterating.
         */
        public List<String> effervescencible;
        public Integer effloresce;
        public Integer fantasia;
        public Boolean fashioner;
        public Boolean haemophilioid;
        public Integer newfound;
        public Integer pantie;
        public String plotty;
        public String pupiform;
        public Integer sphygmophone;
        public String stateside;
        public Integer superficially;
        public Integer trichogen;
        public Boolean unhandsome;
        public Boolean worldling;
    }
}
