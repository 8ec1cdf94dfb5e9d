/*
 * Reads IAB TCF consent values kept under IABTCF_ preference keys. setExpiredTCString rewrites the
 * stored TC string for testing expiry handling. On API 26 and above it decodes the stored string
 * and re-encodes its values with a last-updated instant thirteen months back. On lower versions it
 * writes a fixed encoded string instead. Both paths write the result under the same key and log
 * it.
 */
package com.ixrito.core.domain.consentstringsdkv2

import android.os.Build
import com.iabtcf.decoder.TCString
import com.iabtcf.encoder.TCStringEncoder
import com.ixrito.core.domain.consentstringsdkv2.encodercompat.EncoderCompat
import com.cyrolia.pref.Pref
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import timber.log.Timber

/**
 * stored purpose consents, "empty" if none are stored
 */
fun getPurposeConsents(): String = Pref("IABTCF_PurposeConsents", "empty", false).o()

/**
 * replace the stored tc string with an expired one
 */
fun setExpiredTCString() {
    //read the tcstring from the datastore
    val tcStrRaw = Pref<String>("IABTCF_TCString", "empty", false).o()
    // Nothing is written when the key still holds its "empty" default.
    if (tcStrRaw != "empty") {
        //set last update to expired
        val nowInstant = Instant.now()

        // This is the start of the local day thirteen months ago: run on the 15th, it gives
        // midnight of the 15th thirteen months earlier. minusMonths clamps a 31st to the target
        // month's last day.
        val expiredLastUpdatedInstant =
            LocalDate.now().minusMonths(13)
                .atStartOfDay(ZoneId.systemDefault())
                .toInstant()

        // Both vals are assigned exactly once in each branch below.
        val newTCStringData: TCString
        val tcStrEncoded: String
        //if the system version is too low, fall back to a preset tc string
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // N_MR1 is API 25, so on API 25 and below the stored string is ignored and this preset
            // is stored instead.
            tcStrEncoded = "CPpshUAPEJiTAEsACBENC-CoAP_AAG_AAACYINJB7D7FbSFCyP57aLsAMAhXRkCAQqQCAASBAmABQAKQIAQCkkAYFESgBAACAAAgIAJBIQIMCAgACUABQAAAAAEEAAAABAAIIAAAgAEAAAAIAAACAIAAEAAIAAAAEAAAmQhAAIIACAAAhAAAIAAAAAAAAAAAAgCAAAAAAAAAAAAAAAAAAQQaQD2F2K2kKEkfjWUWYAQBCujIEAhUAEAAECBIAAAAUgQAgFIIAwAIlACAAAAABAQAQCQgAQABAAAoACgAAAAAAAAAAAAAAQQAABAAIAAAAAAAAEAQAAIAAQAAAAAAABEhCAAQQAEAAAAAAAQAAAAAAAAAAABAAAAAAAAAAAAAAAAAAAAgAA"
            // The same preset is decoded only so the log lines have a decoded object.
            newTCStringData = EncoderCompat.decode("CPpshUAPEJiTAEsACBENC-CoAP_AAG_AAACYINJB7D7FbSFCyP57aLsAMAhXRkCAQqQCAASBAmABQAKQIAQCkkAYFESgBAACAAAgIAJBIQIMCAgACUABQAAAAAEEAAAABAAIIAAAgAEAAAAIAAACAIAAEAAIAAAAEAAAmQhAAIIACAAAhAAAIAAAAAAAAAAAAgCAAAAAAAAAAAAAAAAAAQQaQD2F2K2kKEkfjWUWYAQBCujIEAhUAEAAECBIAAAAUgQAgFIIAwAIlACAAAAABAQAQCQgAQABAAAoACgAAAAAAAAAAAAAAQQAABAAIAAAAAAAAEAQAAIAAQAAAAAAABEhCAAQQAEAAAAAAAQAAAAAAAAAAABAAAAAAAAAAAAAAAAAAAAgAA")

        } else {
            // Any exception thrown while decoding the stored string reaches the caller, since
            // nothing here catches it.
            val tcStringData = TCString.decode(tcStrRaw)
            // Each decoded value is copied into a new builder, with the back-dated instant given
            // to M. getVersion is passed twice, to V and G.
            val tcStringBuilder = TCStringEncoder.newBuilder()
                .V(tcStringData.getVersion())
                .J(tcStringData.n())
                .M(expiredLastUpdatedInstant)
                .F(tcStringData.b())
                .G(tcStringData.getVersion())
                .I(tcStringData.f())
                .H(tcStringData.l())
                .U(tcStringData.d())
                .P(tcStringData.g())
                .L(tcStringData.i())
                .R(tcStringData.j())
                .C(tcStringData.m())
                .A(tcStringData.a())
                .B(tcStringData.c())
                .O(tcStringData.k())
                .N(tcStringData.p())
                .D(tcStringData.h())
                .E(tcStringData.e())
            // The logged object from Q() and the stored string from encode() come from the same
            // builder settings.
            newTCStringData = tcStringBuilder.Q()
            tcStrEncoded = tcStringBuilder.encode()

        }
        //give back expired
        Pref("IABTCF_TCString", "empty", false).u(tcStrEncoded)
        // nowInstant is used only in this debug log, to compare with the value read from the new
        // data.
        Timber.d("UMP setExpiredTCString: expiredLastUpdatedInstant=" + newTCStringData.o() + ", todayInstant=" + nowInstant)
        Timber.d("UMP setExpiredTCString: newTCStringData= $newTCStringData")
        Timber.d("UMP setExpiredTCString: tcStrEncoded= $tcStrEncoded")
    }
}
