/*
 * Derives a key by passing the HomeViewModel class name through ClassNameEncoder.
 */
package app.home;

import keys.ClassNameEncoder;

public final class HomeViewModelKeyProvider implements xe.a_2 {
  public static String getKey() {
    return ClassNameEncoder.encode(HomeViewModelClassName.getClassName());
  }
}
