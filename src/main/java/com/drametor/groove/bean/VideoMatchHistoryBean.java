/*
 * Mirrors a nested list result: counting holds an int and a list of RodsterBean entries, and each
 * entry wraps an OverzealBean. The fields are primitives, so missing values read as 0 or false
 * rather than null.
 */
package com.drametor.groove.bean;

import java.io.Serializable;
import java.util.List;

public class VideoMatchHistoryBean implements Serializable {

    public CountingBean counting;
    public int louisianian;
    public String unworthily;

    public static class CountingBean implements Serializable {

        public int flimsiness;
        /**
         * May be null rather than empty; check it before iterating.
         */
        public List<RodsterBean> rodster;

        public static class RodsterBean implements Serializable {

            public int astragali;
            public String hadst;
            public OverzealBean overzeal;

            /**
             * Has the same fields as VideoMatchListBean's OverzealBean but is a separate type, so
             * neither can be assigned to the other.
             */
            public static class OverzealBean implements Serializable {
                public String among;
                public int astragali;
                public String bosie;
                public int computation;
                public boolean depose;
                public boolean desultory;
                public int fantasia;
                public int newfound;
                public String plotty;
                public String stateside;
                public int trichogen;
                public boolean unhandsome;
                public boolean unipolar;
            }
        }
    }
}
