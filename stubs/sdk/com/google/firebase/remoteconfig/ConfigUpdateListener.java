// Stand-in for com.google.firebase.remoteconfig.ConfigUpdateListener (Firebase Remote Config, not
// served by a registry): told on the main thread when a fetch brings changed values.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
