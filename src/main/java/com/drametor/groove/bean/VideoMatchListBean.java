/*
 * Has the same outer shape as VideoMatchHistoryBean, but each RodsterBean carries decouple, oyes
 * and ringneck instead of astragali and hadst. All numeric and flag fields are primitives, so
 * absent values read as 0 or false.
 */
package com.drametor.groove.bean;

import java.io.Serializable;
import java.util.List;

public class VideoMatchListBean implements Serializable {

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

            public int decouple;
            public OverzealBean overzeal;
            public String oyes;
            public int ringneck;

            /**
             * A distinct type from the history bean's OverzealBean, even though the fields are
             * identical.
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
