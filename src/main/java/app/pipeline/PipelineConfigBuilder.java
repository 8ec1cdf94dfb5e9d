/*
 * Collects image pipeline settings through init, then build turns them into an ImagePipelineImpl.
 * Fields keep what init received until the next init; calling build before init passes nulls to
 * the constructor.
 */
package app.pipeline;

import android.content.res.Resources;

import f2.n_2;

import java.util.concurrent.Executor;

import u3.s_2;

public class PipelineConfigBuilder {
  public Executor executor;
  public n_2<Boolean> lowMemoryMode;
  public f2.f_2<a4.a_2> diskCache;
  public v2.a_2 config;
  public Resources resources;
  public a4.a_2 decoderConfig;
  public s_2<a2.d, b4.c_2> memoryCache;

  public void init(
      Resources res,
      v2.a_2 config,
      a4.a_2 decoderConfig,
      Executor executor,
      s_2<a2.d, b4.c_2> memoryCache,
      f2.f_2<a4.a_2> diskCache,
      n_2<Boolean> lowMemoryMode) {
    resources = res;
    this.config = config;
    this.decoderConfig = decoderConfig;
    this.executor = executor;
    this.memoryCache = memoryCache;
    this.diskCache = diskCache;
    this.lowMemoryMode = lowMemoryMode;
  }

  public ImagePipelineImpl build() {

    ImagePipelineImpl imagePipeline =
        createImagePipeline(
            resources, config, decoderConfig, executor, memoryCache, diskCache);

    // Optional: when null, setLowMemoryMode is never called; otherwise the supplier's current
    // value is read once during this build.
    if (lowMemoryMode != null) {
      imagePipeline.setLowMemoryMode(lowMemoryMode.get());
    }
    return imagePipeline;
  }

  /**
   * Builds from its arguments, not the fields; build passes the fields in this order, and
   * lowMemoryMode is not part of it.
   */
  public ImagePipelineImpl createImagePipeline(
      Resources resources,
      v2.a_2 config,
      a4.a_2 decoderConfig,
      Executor executor,
      s_2<a2.d, b4.c_2> memoryCache,
      f2.f_2<a4.a_2> diskCacheSupplier
      ) {
    return new ImagePipelineImpl(
        resources,
        config,
        decoderConfig,
        executor,
        memoryCache,
        diskCacheSupplier);
  }
}
