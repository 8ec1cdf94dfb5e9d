// Stand-in for the Facebook Audience Network SDK (not served by any registry): a native ad's star rating type (no native ad loads here).
package com.facebook.ads;

public class NativeAd {
    public static class Rating {
        private final double value;
        private final double scale;

        public Rating(double value, double scale) {
            this.value = value;
            this.scale = scale;
        }

        public double getValue() {
            return value;
        }

        public double getScale() {
            return scale;
        }
    }
}
