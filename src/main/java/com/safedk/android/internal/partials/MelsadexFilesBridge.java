/*
 * Opens a FileOutputStream for a given file in place of a direct constructor call, logs the file's
 * path, and passes the stream with that path to CreativeInfoManager.a under the "tv.melsadex" tag,
 * returning whatever that call gives back.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Bridge between Melsadex instrumented file calls to safedk code
 *
 */

public class MelsadexFilesBridge {


    public static FileOutputStream fileOutputStreamCtor(final File file) throws FileNotFoundException {

        Logger.d("MelsadexFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MelsadexFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // Any Throwable from logging is swallowed so the open still happens; a null file is logged
        // as "NA".
        try{
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started, file = " + (file != null ? file.getPath() : "NA"));
        } catch (Throwable e) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage());
        }

        // A null file or an unopenable path throws here, before anything is reported.
        final FileOutputStream fileOutputStream = new FileOutputStream(file);
        final String path = file.getPath();

        // The caller receives the stream CreativeInfoManager.a returns, not necessarily the one
        // just opened.
        return CreativeInfoManager.a("tv.melsadex", path, fileOutputStream);
    }

}
