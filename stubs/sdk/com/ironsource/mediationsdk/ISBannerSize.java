// Stand-in for the ironSource mediation SDK (not served by any registry): banner sizes.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize("SMART");

    private final String description;
    private boolean adaptive;

    private ISBannerSize(String description) {
        this.description = description;
    }

    public void setAdaptive(boolean adaptive) {
        this.adaptive = adaptive;
    }

    @Override
    public String toString() {
        return description;
    }
}
