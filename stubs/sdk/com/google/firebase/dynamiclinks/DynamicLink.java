// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (Firebase Dynamic Links; see
// FirebaseDynamicLinks). The long link is the domain prefix followed by the parameters the app set
// (link, apn, afl, ibi, isi, ifl, ipfl, efr, utm_*, st, sd, si); without a domain prefix it is the
// deep link itself. buildShortDynamicLink succeeds with that long link as its short link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private String domainUriPrefix;

        Builder() {
        }

        public Builder setLink(Uri link) {
            parameters.put("link", link.toString());
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            parameters.putAll(androidParameters.parameters);
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            parameters.putAll(iosParameters.parameters);
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters navigationInfoParameters) {
            parameters.putAll(navigationInfoParameters.parameters);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters googleAnalyticsParameters) {
            parameters.putAll(googleAnalyticsParameters.parameters);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            parameters.putAll(socialMetaTagParameters.parameters);
            return this;
        }

        public DynamicLink buildDynamicLink() {
            String link = parameters.get("link");
            if (domainUriPrefix == null || domainUriPrefix.isEmpty()) {
                return new DynamicLink(link == null ? Uri.EMPTY : Uri.parse(link));
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix.endsWith("/") ? domainUriPrefix : domainUriPrefix + "/").buildUpon();
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                uri.appendQueryParameter(parameter.getKey(), parameter.getValue());
            }
            return new DynamicLink(uri.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            Uri longLink = buildDynamicLink().getUri();
            Uri previewLink = longLink.buildUpon().appendQueryParameter("d", "1").build();
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return longLink;
                }

                @Override
                public Uri getPreviewLink() {
                    return previewLink;
                }
            });
        }
    }

    public static final class AndroidParameters {
        final Map<String, String> parameters;

        private AndroidParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            /** For this app's package. */
            public Builder() {
                parameters.put("apn", FirebaseApp.getInstance().getApplicationContext().getPackageName());
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                parameters.put("afl", fallbackUrl.toString());
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(parameters);
            }
        }
    }

    public static final class IosParameters {
        final Map<String, String> parameters;

        private IosParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder(String bundleId) {
                parameters.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                parameters.put("isi", appStoreId);
                return this;
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                parameters.put("ifl", fallbackUrl.toString());
                return this;
            }

            public Builder setIpadFallbackUrl(Uri fallbackUrl) {
                parameters.put("ipfl", fallbackUrl.toString());
                return this;
            }

            public IosParameters build() {
                return new IosParameters(parameters);
            }
        }
    }

    public static final class NavigationInfoParameters {
        final Map<String, String> parameters;

        private NavigationInfoParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder setForcedRedirectEnabled(boolean forcedRedirectEnabled) {
                parameters.put("efr", forcedRedirectEnabled ? "1" : "0");
                return this;
            }

            public NavigationInfoParameters build() {
                return new NavigationInfoParameters(parameters);
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        final Map<String, String> parameters;

        private GoogleAnalyticsParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder setSource(String source) {
                parameters.put("utm_source", source);
                return this;
            }

            public Builder setMedium(String medium) {
                parameters.put("utm_medium", medium);
                return this;
            }

            public Builder setCampaign(String campaign) {
                parameters.put("utm_campaign", campaign);
                return this;
            }

            public Builder setContent(String content) {
                parameters.put("utm_content", content);
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(parameters);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Map<String, String> parameters;

        private SocialMetaTagParameters(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Map<String, String> parameters = new LinkedHashMap<>();

            public Builder setTitle(String title) {
                parameters.put("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                parameters.put("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                parameters.put("si", imageUrl.toString());
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(parameters);
            }
        }
    }
}
