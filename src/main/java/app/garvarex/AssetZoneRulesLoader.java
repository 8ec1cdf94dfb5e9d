package app.garvarex;

import android.content.Context;

import dh.c_2;
import dh.g_2;
import dh.h_2;

import java.io.IOException;
import java.io.InputStream;

/** Loads the tz data from the app assets. */
public final class AssetZoneRulesLoader extends g_2 {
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
  @Override public void b() {
    c_2 rules;
    InputStream stream = null;
    try {
      stream = context.getAssets().open(asset);
      rules = new c_2(stream);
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
    // Reached only after the stream is closed and c_2 was built without throwing.
    h_2.e(rules);
  }
}
