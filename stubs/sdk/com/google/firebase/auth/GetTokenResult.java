// Stand-in for com.google.firebase.auth.GetTokenResult (Firebase Auth, not served by a registry):
// an ID token and its expiry. The token is "stub-token:<uid>", the
// form that the stand-in API server accepts.
package com.google.firebase.auth;

public final class GetTokenResult {
    private final String token;
    private final long issuedAtTimestamp;
    private final long expirationTimestamp;

    GetTokenResult(String token, long issuedAtTimestamp, long expirationTimestamp) {
        this.token = token;
        this.issuedAtTimestamp = issuedAtTimestamp;
        this.expirationTimestamp = expirationTimestamp;
    }

    public String getToken() {
        return token;
    }

    /** Seconds since the epoch. */
    public long getIssuedAtTimestamp() {
        return issuedAtTimestamp;
    }

    /** Seconds since the epoch. */
    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }
}
