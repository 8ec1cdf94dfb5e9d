package app.garvarex;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

/** Loads the tz data from the app assets. */
public final class AssetZoneRulesLoader extends ZoneRulesInitializer {
  public final Context context;
  public final String asset;

  public AssetZoneRulesLoader(Context context, String asset) {
    this.context = context;
    this.asset = asset;
  }

  /**
   * A missing or unreadable asset is rethrown unchecked as IllegalStateException, and nothing is
   * registered.
   */
  @Override protected void initializeProviders() {
    TzdbZoneRulesProvider rules;
    InputStream stream = null;
    try {
      stream = context.getAssets().open(asset);
      rules = new TzdbZoneRulesProvider(stream);
    } catch (IOException e) {
      throw new IllegalStateException(asset + " missing from assets", e);
    } finally {
      // Close failures are swallowed so they cannot hide the loaded rules or the original
      // exception.
      try {
        if (stream != null) {
          stream.close();
        }
      } catch (IOException ignore) {
        // ignore
      }
    }
    // Reached only after the stream is closed and the provider was built without throwing.
    ZoneRulesProvider.registerProvider(rules);
  }
}
