// Stand-in for com.google.firebase.FirebaseOptions (Firebase SDK, not served by a registry):
// the ids of the default app, read from the app's resources where they are defined.
package com.google.firebase;

public final class FirebaseOptions {
    private final String applicationId;
    private final String projectId;

    FirebaseOptions(String applicationId, String projectId) {
        this.applicationId = applicationId;
        this.projectId = projectId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getProjectId() {
        return projectId;
    }
}
