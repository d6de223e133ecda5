/*
 * Reads a publisher id from the app manifest's meta-data, classifies it with IdUtils, and fills a
 * shared map of default query parameters. All state is static and shared across the process.
 * getPublisherId throws AffiliateSdkException until initialize has succeeded, so initialize must
 * run first. Both initialize overloads and isInitialized hold the same class lock, so
 * isInitialized cannot observe a call that is still in progress.
 */
package com.lanletra.tofa;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public final class AffiliateSdk {

    private static final String LOG_TAG = "com.lanletra.tofa.j";

	/**
	 * Set only from manifest meta-data in initialize; null until then.
	 */
	private static String publisherId;
	/**
	 * True when IdUtils classifies publisherId as a linkshare id; chooses the affpublishertype
	 * value.
	 */
	private static boolean linkshare;
	/**
	 * When true, addDefaultParams leaves out the deviceid entry.
	 */
	private static boolean deviceIdDisabled;
	/**
	 * Set only after a non-null publisher id has been read, and never set back to false.
	 */
	private static boolean initialized;
    /**
     * Each initialize puts the same keys again, so repeated calls overwrite values rather than add
     * entries. A deviceid put by an earlier call stays even if a later call disables it.
     */
    private static Map<String, String> defaultParams = new HashMap<>();

    static String getPublisherId() {
		if (!isInitialized()) {
			throw new AffiliateSdkException("Walmart SDK not initialized. Call WalmartSDK.initialize(context) first.");
		}
		return publisherId;
	}

    public static synchronized void initialize(Context context) {
        initialize(context, false);
    }
	
	public static synchronized void initialize(Context context, boolean disableDeviceId) {
        // A missing INTERNET permission is only logged, and initialization carries on.
        if (!hasPermission(context, Manifest.permission.INTERNET)) {
            Logger.error(LOG_TAG, "INTERNET permission not provided.");
        }

		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            
			// The id comes from the manifest meta-data key "com.lanletra.PublisherID". Without
			// meta-data the field keeps its earlier value, which is null on the first call.
			if (appInfo.metaData != null) {
                publisherId = appInfo.metaData.getString("com.lanletra.PublisherID");
            }
		} catch (PackageManager.NameNotFoundException e) {
			throw new AffiliateSdkException("Cannot get publisher ID. Refer documentation for more details");
		}

        // Failing here leaves the flags and defaults from any earlier successful call as they
        // were.
        if (publisherId == null) {
            throw new AffiliateSdkException("Cannot get publisher ID. Refer documentation for more details");
        }

		linkshare = IdUtils.isLinkshareId(publisherId);
        deviceIdDisabled = disableDeviceId;

		// Set before the defaults are filled. Because isInitialized takes the same lock, other
		// threads still see true only after this method returns.
		initialized = true;

        addDefaultParams(context);
	}

    private static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static void addDefaultParams(Context context) {
        defaultParams.put("veh", "aff");
        defaultParams.put("affs", "sdk");
        defaultParams.put("affsdkversion", "1.0.5");
        defaultParams.put("affsdktype", "android");
        defaultParams.put("affsdkreferer", context.getPackageName());
        // Example: an id of "ihp" followed by eleven characters gives "inhouse"; any other
        // non-empty id gives "linkshare".
        defaultParams.put("affpublishertype",
                linkshare ? "linkshare" :
                        "inhouse");

        // ANDROID_ID is read once, at initialization, and stored as a plain string.
        if (!deviceIdDisabled) {
            defaultParams.put("deviceid",
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
    }

	static synchronized boolean isInitialized() {
		return initialized;
	}

}
