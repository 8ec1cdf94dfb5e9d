// Stand-in for com.google.firebase.appindexing.FirebaseUserActions (Firebase App Indexing, not
// served by a registry): keeps the actions that were started and not yet ended, in memory.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUserActions {
    private static FirebaseUserActions instance;

    private final List<String> running = new ArrayList<>();

    private FirebaseUserActions() {
    }

    public static synchronized FirebaseUserActions getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseUserActions();
        }
        return instance;
    }

    public synchronized Task<Void> start(Action action) {
        running.add(action.toString());
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> end(Action action) {
        running.remove(action.toString());
        return Tasks.forResult(null);
    }
}
