package com.ixrito.app.ui.feature.admin.rating;

import com.ixrito.core.data.db.state.StateDAO;

public abstract class WeldaDorFragment_MembersInjector {
  /**
   * Direct field write, so stateDAO on WeldaDorFragment must not be private.
   */
  public static void injectStateDAO(WeldaDorFragment instance, StateDAO stateDAO) {
    instance.stateDAO = stateDAO;
  }
}
