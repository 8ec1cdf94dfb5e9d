/*
 * Interface through which a component injects dependencies into a TagFragment2 instance.
 */
package app.nav;

public abstract interface TagViewModelFragmentComponent {

  public abstract void injectFragment(TagFragment2 taggerFrag);

}
