// Stand-in for UserRecoverableAuthIOException of google-api-client-android: only the members this
// app calls. Nothing here throws it, since the GoogleAccountCredential stand-in asks no consent.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Intent;

import java.io.IOException;

public class UserRecoverableAuthIOException extends IOException {
    private final Intent intent;

    public UserRecoverableAuthIOException(Intent intent) {
        this.intent = intent;
    }

    public final Intent getIntent() {
        return intent;
    }
}
