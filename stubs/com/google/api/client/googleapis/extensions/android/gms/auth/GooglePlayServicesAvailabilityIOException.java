// Stand-in for GooglePlayServicesAvailabilityIOException of google-api-client-android: only the
// members this app calls. Nothing here throws it, since the GoogleAccountCredential stand-in does
// not use Google Play services.
package com.google.api.client.googleapis.extensions.android.gms.auth;

public class GooglePlayServicesAvailabilityIOException extends UserRecoverableAuthIOException {
    private final int connectionStatusCode;

    public GooglePlayServicesAvailabilityIOException(int connectionStatusCode) {
        super(null);
        this.connectionStatusCode = connectionStatusCode;
    }

    public final int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
