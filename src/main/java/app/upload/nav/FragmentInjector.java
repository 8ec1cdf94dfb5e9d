/*
 * Declares one method that takes a CardUploadsFragment to inject.
 */
package app.upload.nav;

public interface FragmentInjector {
  void inject(CardUploadsFragment cardUploadsFragment);

}
