/*
 * Builds a DetailViewModel from eleven dependencies handed in by the caller, passing them
 * unchanged to the constructor.
 */
package com.ixrito.app.ui.feature.detail;

import com.ixrito.app.Application;
import com.ixrito.app.ads.mediation.Mediation;
import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.app.ui.feature.dialog.DialogStack;
import com.ixrito.app.util.Analytics;
import com.ixrito.app.util.FileUtil;
import com.ixrito.common.videohelper.VideoCacheUtil;
import com.ixrito.core.data.repository.detail.DetailRepository;
import com.ixrito.core.data.repository.source.DataSourceRepository;
import com.ixrito.core.data.repository.source.comment.CommentDataSourceRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public abstract class DetailViewModel_Factory implements Provider {

  /**
   * Arguments are forwarded by position, so this parameter order must match the DetailViewModel
   * constructor, and any constructor change needs this signature changed to match.
   */
  public static DetailViewModel newInstance(Mediation mediation, DetailRepository detailRepository,
      CommentDataSourceRepository commentDataSourceRepository, DataSourceRepository dataSourceRepository,
      AsyncInitializer asyncInitializer, VideoCacheUtil videoCacheUtil, DialogStack dialogStack, CoroutineScope coroutineScope, FileUtil fileUtil,
      Application application, Analytics analytics) {
    // Each call makes a new instance and nothing here caches it, so the caller decides how long
    // the view model lives.
    return new DetailViewModel(mediation, detailRepository, commentDataSourceRepository, dataSourceRepository, asyncInitializer, videoCacheUtil, dialogStack, coroutineScope, fileUtil, application, analytics);
  }
}
