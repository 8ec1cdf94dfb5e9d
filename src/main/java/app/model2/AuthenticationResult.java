/*
 * Holds an Integer result code together with an optional IdpResponse, and provides accessors, a
 * hash code and a string form.
 */
package app.model2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.auth.IdpResponse;

public class AuthenticationResult {

    @Nullable
    public final IdpResponse idpResponse;
    @NonNull
    public final Integer resultCode;

    public AuthenticationResult(@NonNull Integer resultCode, @Nullable IdpResponse idpResponse) {
        this.idpResponse = idpResponse;
        this.resultCode = resultCode;
    }

    @Override
    public int hashCode() {
        // A null idpResponse contributes 0, so with resultCode 5 the hash is 31*0+5 = 5.
        // resultCode must be non-null, as it is dereferenced here.
        return 31 * (idpResponse == null ? 0: idpResponse.hashCode()) + resultCode.hashCode();
    }

    @Nullable
    public IdpResponse getIdpResponse() {
        return this.idpResponse;
    }

    @NonNull
    public Integer getResultCode() {
        return this.resultCode;
    }

    @Override
    public String toString() {
        return "FirebaseAuthUIAuthenticationResult{idpResponse=" + this.idpResponse + ", resultCode='" + this.resultCode + "}";
    }
}
