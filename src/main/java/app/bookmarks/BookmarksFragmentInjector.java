/*
 * Declares the single callback that injects dependencies into a BookmarksFragment instance.
 */
package app.bookmarks;

public interface BookmarksFragmentInjector {
  void injectBookmarksFragment(BookmarksFragment bookmarksFragment);
}
