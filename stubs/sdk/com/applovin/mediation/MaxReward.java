// Stand-in for the AppLovin MAX SDK (not served by any registry): a reward (never granted by the stand-in).
package com.applovin.mediation;

public interface MaxReward {
}
