package app.garvarex;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/** Provides access to the configured time-zone data. */
public final class ZoneRulesInitializer {

  /**
   * Flipped to true before loading, so a load that throws still counts as done and is never
   * retried.
   */
  public static final AtomicBoolean initialized = new AtomicBoolean();

  /**
   * Initializes the time-zone data using the specified asset.
   *
   * <p>Only the first invocation has an effect. Subsequent invocations will do nothing.
   *
   * <p>The asset containing the time-zone data must be loadable with
   * <code>context.getAssets().open(asset)</code>
   *
   * @param context the application context. Can not be null.
   * @param asset the asset file to load the time-zone data from
   */
  public static void initializeFromAsset(Context context, String asset) {
    // getAndSet checks and marks in one atomic step, so concurrent callers cannot both register a
    // loader.
    if (!initialized.getAndSet(true)) {
      org.threeten.bp.zone.ZoneRulesInitializer.setInitializer(new AssetZoneRulesLoader(context, asset));
    }
  }

  /**
   * Initializes the time-zone data from the default asset location.
   * "org/threeten/bp/TZDB.dat".
   *
   * <p>Only the first invocation has an effect. Subsequent invocations will do nothing.
   *
   * <p>The asset containing the time-zone data must be loadable with
   * <code>context.getAssets().open(asset)</code>
   *
   * @param context the application context. Can not be null.
   */
  public static void initialize(Context context) {
    // The path is resolved relative to the app's assets folder.
    initializeFromAsset(context, "org/threeten/bp/TZDB.dat");
  }
}
