// Stand-in for RongCloud IMLib's InitOption: area code and server addresses given at init. They
// name the cloud service's servers; the in-process service has none, so they change nothing.
package io.rong.imlib.model;

public class InitOption {

    public enum AreaCode { SG }

    private InitOption() {
    }

    public static class Builder {

        public Builder setAreaCode(AreaCode areaCode) {
            return this;
        }

        public Builder setNaviServer(String naviServer) {
            return this;
        }

        public Builder setStatisticServer(String statisticServer) {
            return this;
        }

        public InitOption build() {
            return new InitOption();
        }
    }
}
