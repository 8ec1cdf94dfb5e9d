/*
 * Publishes sign-in progress for a User as Resource values: loading while a credential task runs,
 * then success or failure. startHintPicker posts a failure carrying a pending intent tagged 101,
 * and handleActivityResult accepts results tagged 101, feeding the chosen credential's id to
 * CredentialsHelper.getCredentialTask. signInWithEmail runs the same task from a given string. On
 * each path a completion listener turns the task outcome into the final Resource.
 */
package app.auth;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.Nullable;

import app.model2.Resource;

import com.firebase.ui.auth.data.model.PendingIntentRequiredException;
import com.firebase.ui.auth.data.model.User;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.tasks.Task;

import credentials.CredentialsHelper;

import viewmodel.AuthViewModel;

public class CredentialSignInHandler extends AuthViewModel<User> {

    /**
     * @param application instance of the current android.app.Application
     */
    public CredentialSignInHandler(Application application) {
        super(application);
    }

    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A non-OK result, such as a dismissed picker, or any request code other than 101 posts
        // nothing, not even loading.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            postResult(Resource.loading());
            final Credential credential = data.getParcelableExtra(
                    "com.google.android.gms.credentials.Credential");
            // Despite its name this holds the credential id, which becomes both the task argument
            // and the User's second constructor value.
            final String accountType = credential.getId();

            Task<String> buildTask = CredentialsHelper.getCredentialTask(
                    getAuth(), getFlowParameters(), accountType
            );
            buildTask.addOnCompleteListener(task -> handleCredentialResult(accountType, credential, task));
        }
    }

    private void handleCredentialResult(String accountType, Credential credential, Task<String> task) {
        if(task.isSuccessful()) {
            // The task's string and the id seed User.b_2, and the chain also receives the
            // credential's name and picture URI before a() yields the User.
            postResult(Resource.success(
                    new User.b_2(task.getResult(), accountType)
                            .b(credential.getName())
                            .d(credential.getProfilePictureUri())
                            .a()
            ));
        } else {
            postResult(Resource.failure(task.getException()));
        }
    }

    /** Launch the credentials hint picker to choose from available email accounts. */
    public void startHintPicker() {
        PendingIntent pendingIntent = Credentials.getClient(getApplication())
                .getHintPickerIntent(new HintRequest.Builder().setEmailAddressIdentifierSupported(true).build());

        // The picker intent is delivered as a failure carrying the pending intent.
        postResult(Resource.failure(new PendingIntentRequiredException(pendingIntent, 101)));
    }

    public void signInWithEmail(String accountType) {
        postResult(Resource.loading());
        CredentialsHelper.getCredentialTask( getAuth(), getFlowParameters(), accountType )
                .addOnCompleteListener(task -> handleEmailResult(accountType, task));
    }

    private void handleEmailResult(String email, Task<String> task) {
        if(task.isSuccessful()) {
            // This path passes only the task string and the given value to User.b_2; no name or
            // picture is added.
            postResult(Resource.success(new User.b_2(task.getResult(), email).a()));
        } else {
            postResult(Resource.failure(task.getException()));
        }
    }
}
