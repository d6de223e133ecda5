package com.selnolia.utility;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Reports one location: the last known one, or else the first from a fresh high-accuracy request.
 */
public class LocationFinder implements OnSuccessListener<Location> {
    private Context context;
    private LocationConsumer consumer;
    private LocationCallback callback;
    private FusedLocationProviderClient client;

    public LocationFinder(Context context, LocationConsumer consumer) {
        this.context = context;
        this.consumer = consumer;
        client = LocationServices.getFusedLocationProviderClient(context);
        // Runs before the callback is assigned; onSuccess only uses the callback later, once it is
        // set.
        fetchLastLocation();
        callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result is passed on as null so the consumer is not left waiting.
                if (locationResult == null) {
                    consumer.onLocationFound(null);
                    return;
                }
                // Only the first location is used; the loop breaks after one.
                for (Location location : locationResult.getLocations()) {
                    Log.e("location update>>>", location + "");
                    AppUtils.lastLocation = location;
                    consumer.onLocationFound(location);
                    break;
                }
                // Updates stop after the first result, so this is a one-shot request.
                removeUpdates();
            }
        };
    }

    private void fetchLastLocation() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            // Without either location permission nothing is reported, and the consumer is never
            // called.
            return;
        }
        // Context must be an Activity; the listener is bound to its lifecycle.
        client.getLastLocation().addOnSuccessListener((Activity) context, this);
    }

    private void removeUpdates() {
        client.removeLocationUpdates(callback);
    }

    public interface LocationConsumer {
        void onLocationFound(Location location);
    }

    /**
     * get location if last location not found
     */
    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            Log.e("last location>>>", location + "");
            AppUtils.lastLocation = location;
            consumer.onLocationFound(location);
        } else {
            LocationRequest locationRequest = new LocationRequest();
            // Updates every 5 seconds, removed after the first one arrives.
            locationRequest.setInterval(5 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // A null looper means callbacks run on the calling thread's looper.
            client.requestLocationUpdates(locationRequest, callback, null);
        }
    }
}
