// Stand-in for RongCloud IMLib's InitOption: area code and server addresses given at init.
package io.rong.imlib.model;

public class InitOption {

    public enum AreaCode { BJ, SG, NA, SG_B, SA }

    private final AreaCode areaCode;
    private final String naviServer;
    private final String statisticServer;

    private InitOption(Builder builder) {
        areaCode = builder.areaCode;
        naviServer = builder.naviServer;
        statisticServer = builder.statisticServer;
    }

    public AreaCode getAreaCode() {
        return areaCode;
    }

    public String getNaviServer() {
        return naviServer;
    }

    public String getStatisticServer() {
        return statisticServer;
    }

    public static class Builder {
        private AreaCode areaCode = AreaCode.BJ;
        private String naviServer;
        private String statisticServer;

        public Builder setAreaCode(AreaCode areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public Builder setNaviServer(String naviServer) {
            this.naviServer = naviServer;
            return this;
        }

        public Builder setStatisticServer(String statisticServer) {
            this.statisticServer = statisticServer;
            return this;
        }

        public InitOption build() {
            return new InitOption(this);
        }
    }
}
