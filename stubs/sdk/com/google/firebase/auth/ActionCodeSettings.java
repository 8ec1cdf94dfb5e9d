// Stand-in for com.google.firebase.auth.ActionCodeSettings (Firebase Auth, not served by a
// registry): where an e-mail action link (verification) points. Kept for sendEmailVerification.
package com.google.firebase.auth;

public final class ActionCodeSettings {
    /**
     * Only url has a getter in this stub; the SDK's class also exposes the Android package, the
     * install flag, the minimum version, the in-app handling and the iOS bundle.
     */
    private final String url;
    private final String androidPackageName;
    private final boolean androidInstallApp;
    private final String androidMinimumVersion;
    private final boolean handleCodeInApp;
    private final String iOSBundle;
    private final String dynamicLinkDomain;

    private ActionCodeSettings(Builder builder) {
        url = builder.url;
        androidPackageName = builder.androidPackageName;
        androidInstallApp = builder.androidInstallApp;
        androidMinimumVersion = builder.androidMinimumVersion;
        handleCodeInApp = builder.handleCodeInApp;
        iOSBundle = builder.iOSBundle;
        dynamicLinkDomain = builder.dynamicLinkDomain;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public static final class Builder {
        private String url;
        private String androidPackageName;
        private boolean androidInstallApp;
        private String androidMinimumVersion;
        private boolean handleCodeInApp;
        private String iOSBundle;
        private String dynamicLinkDomain;

        private Builder() {
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) {
            this.androidPackageName = packageName;
            this.androidInstallApp = installIfNotAvailable;
            this.androidMinimumVersion = minimumVersion;
            return this;
        }

        public Builder setHandleCodeInApp(boolean status) {
            this.handleCodeInApp = status;
            return this;
        }

        public Builder setIOSBundleId(String iOSBundleId) {
            this.iOSBundle = iOSBundleId;
            return this;
        }

        public Builder setDynamicLinkDomain(String dynamicLinkDomain) {
            this.dynamicLinkDomain = dynamicLinkDomain;
            return this;
        }

        /** @throws IllegalArgumentException when no url was set */
        public ActionCodeSettings build() {
            if (url == null) {
                throw new IllegalArgumentException("Cannot build ActionCodeSettings with null URL. Call #setUrl(String) before calling build()");
            }
            return new ActionCodeSettings(this);
        }
    }
}
