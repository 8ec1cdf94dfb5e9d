/*
 * Adapts a prepared sign-in Intent to the activity result API, so each launch yields one
 * AuthenticationResult.
 */
package signin.result;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.auth.IdpResponse;

import app.model2.AuthenticationResult;

// Passes the sign-in intent through unchanged and wraps the result code with the parsed response.
public class SignInResultContract extends ActivityResultContract<Intent, AuthenticationResult> {

    @NonNull
    @Override
    public AuthenticationResult parseResult(int resultCode, @Nullable Intent intent) {
        // The result code is kept as given. The intent may be null here and is handed to
        // fromResultIntent as is.
        return new AuthenticationResult(resultCode, IdpResponse.fromResultIntent(intent));
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Intent input) {
        return input;
    }
}
