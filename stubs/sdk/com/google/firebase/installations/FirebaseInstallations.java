// Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase Installations, not
// served by a registry): the installation id is a random UUID made on first use and stored per app.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstallations {
    private static FirebaseInstallations instance;

    private final SharedPreferences prefs;

    private FirebaseInstallations(Context context) {
        prefs = context.getSharedPreferences("com.google.firebase.installations.stub", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public synchronized Task<String> getId() {
        String id = prefs.getString("fid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("fid", id).apply();
        }
        return Tasks.forResult(id);
    }
}
