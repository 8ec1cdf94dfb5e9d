/*
 * Rounds a double to the nearest multiple of five: 12.4 gives 10 because 2.48 rounds to 2, and
 * 12.5 gives 15 because ties round up.
 */
package com.ixrito.app.ui.feature.buy;

import kotlin.math.MathKt;

public abstract class BuyViewModelKt {
   private static final int roundToNearestFiveValue(double value) {
      return MathKt.roundToInt(value / (double)5) * 5;
   }

   public static final int roundToNearestFive(double value) {
      return roundToNearestFiveValue(value);
   }
}
