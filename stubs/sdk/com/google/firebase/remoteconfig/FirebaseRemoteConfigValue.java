// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Firebase Remote Config,
// not served by a registry): one value and where it came from (VALUE_SOURCE_* of
// FirebaseRemoteConfig), with the typed conversions of the real SDK.
package com.google.firebase.remoteconfig;

import java.util.Locale;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfigValue {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? "" : value;
    }

    /** @throws IllegalArgumentException when the value is no whole number */
    public long asLong() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.format(Locale.ROOT, "[Value: %s] cannot be converted to a %s.", value, "long"), e);
        }
    }

    /** @throws IllegalArgumentException when the value is no number */
    public double asDouble() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.format(Locale.ROOT, "[Value: %s] cannot be converted to a %s.", value, "double"), e);
        }
    }

    /** @throws IllegalArgumentException when the value is no boolean word (1/0, true/false, yes/no, on/off ...) */
    public boolean asBoolean() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return false;
        }
        String trimmed = value.trim();
        if (TRUE.matcher(trimmed).matches()) {
            return true;
        }
        if (FALSE.matcher(trimmed).matches()) {
            return false;
        }
        throw new IllegalArgumentException(String.format(Locale.ROOT, "[Value: %s] cannot be interpreted as a %s.", value, "boolean"));
    }

    public int getSource() {
        return source;
    }

    @Override
    public String toString() {
        return asString();
    }
}
