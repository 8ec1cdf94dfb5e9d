/*
 * Builds TagHeaderViewModel instances from a tag repository, the application and analytics.
 */
package app.nav;

import com.ixrito.app.Application;
import com.ixrito.app.ui.feature.tag.TagHeaderViewModel;
import com.ixrito.app.util.Analytics;

import app.net.hipster.TagRepository;

import xe.a_2;

public final class TagHeaderViewModelFactory implements a_2 {

  /**
   * Returns a new instance on each call, passing the arguments in constructor order: repository,
   * application, analytics.
   */
  public static TagHeaderViewModel newInstance(TagRepository tagRepo, Application app,
      Analytics analytics) {
    return new TagHeaderViewModel(tagRepo, app, analytics);
  }

}
