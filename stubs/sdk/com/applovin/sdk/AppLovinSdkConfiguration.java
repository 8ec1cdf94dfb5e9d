// Stand-in for the AppLovin MAX SDK (not served by any registry): the configuration handed to the init listener (empty).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
