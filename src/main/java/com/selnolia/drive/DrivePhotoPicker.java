package com.selnolia.drive;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.selnolia.R;
import com.selnolia.activities.MainActivity;
import com.selnolia.callback.DriveCallback;
import com.selnolia.constants.ProductCodes;
import com.selnolia.dialogs.DriveImageSelectDialog;
import com.selnolia.dialogs.WallgreenDialog;
import com.selnolia.imagepicker.ImagePicker;
import com.selnolia.imagepicker.ImagePickerConfig;
import com.selnolia.imagepicker.engine.loader.impl.ImageLoaderEngine;
import com.selnolia.network.DriveFetchTask;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;

import java.util.Arrays;
import java.util.List;

/**
 * Runs the Drive photo flow. It checks Play Services, then the account, then the network, fetches
 * with DriveFetchTask, and then chains a selection dialog into a WallgreenDialog. Request codes
 * 1018 (account chooser), 1019 (Play Services dialog) and 1020 (authorization) must match the
 * cases in onActivityResult.
 */
public class DrivePhotoPicker implements DriveCallback {

    private Activity activity;
    private GoogleAccountCredential credential;
    private String[] scopes = new String[]{DriveScopes.DRIVE_READONLY};
    private String source = ProductCodes.STANDARD_PRODUCT;
    private int maxImages = 100;

    public DrivePhotoPicker(Activity activity) {
        this.activity = activity;
    }


    /**
     * Attempt to call the API, after verifying that all the preconditions are
     * satisfied. The preconditions are: Google Play Services installed, an
     * account was selected and the device currently has online access. If any
     * of the preconditions are not satisfied, the app will prompt the user as
     * appropriate.
     */
    public void getResultsFromApi() {
        Log.d("openDrive", "getResultsFromApi");
        // The checks run in a fixed order so that each prompt resolves one precondition. A
        // successful result in onActivityResult re-enters here to try the next one. credential
        // must already be set by openDriveWithSource, or the account check throws.
        if (!isGooglePlayServicesAvailable2()) {
            acquireGooglePlayServices();
        } else if (credential.getSelectedAccountName() == null) {
            chooseAccount();
        } else if (!isDeviceOnline()) {
            Log.e("TAG", "No network connection available.");
        } else {
            ((BaseActivity) activity).showProgress(activity);
            new DriveFetchTask(credential, activity, this).execute();
        }
    }

    /**
     * Attempts to set the account used with the API credentials. If an account
     * name was previously saved it will use that one; otherwise an account
     * picker dialog will be shown to the user.
     */
    private void chooseAccount() {
        SharedPreferences settings =
                activity.getPreferences(Context.MODE_PRIVATE);
        String accountName = settings.getString("accountName", null);
        // A stored name lets the flow continue without the chooser. The recursive call does not
        // return here, because the selected account name is now non-null.
        if (accountName != null) {
            credential.setSelectedAccount(new Account(accountName,activity.getPackageName()));
            getResultsFromApi();
        } else {
            // Start a dialog from which the user can choose an account
            activity.startActivityForResult(
                    credential.newChooseAccountIntent(),
                    1018);
        }
    }

    /**
     * Checks whether the device currently has a network connection.
     *
     * @return true if the device has a network connection, false otherwise.
     */
    private boolean isDeviceOnline() {
        ConnectivityManager connMgr =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo returns null, which counts as
        // offline.
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Check that Google Play services APK is installed and up to date.
     *
     * @return true if Google Play Services is available and up to
     * date on this device; false otherwise.
     */
    private boolean isGooglePlayServicesAvailable2() {
        GoogleApiAvailability apiAvailability =
                GoogleApiAvailability.getInstance();
        final int connectionStatusCode =
                apiAvailability.isGooglePlayServicesAvailable(activity);
        return connectionStatusCode == ConnectionResult.SUCCESS;
    }

    /**
     * Attempt to resolve a missing, out-of-date, invalid or disabled Google
     * Play Services installation via a user dialog, if possible.
     */
    private void acquireGooglePlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(activity);
        // Errors the user cannot resolve end the flow here, with no dialog and no retry.
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            showPlayServicesErrorDialog(connectionStatusCode);
        }
    }

    /**
     * Display an error dialog showing that Google Play Services is missing
     * or out of date.
     *
     * @param connectionStatusCode code describing the presence (or lack of)
     *                             Google Play Services on this device.
     */
    void showPlayServicesErrorDialog(final int connectionStatusCode) {
        // Request code 1019 sends this dialog's result back to onActivityResult.
        Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(
                activity,
                connectionStatusCode,
                1019);
        dialog.show();
    }

    /**
     * Called when an activity launched here (specifically, AccountPicker
     * and authorization) exits, giving you the requestCode you started it with,
     * the resultCode it returned, and any additional data from it.
     *
     * @param requestCode code indicating which activity result is incoming.
     * @param resultCode  code indicating the result of the incoming
     *                    activity result.
     * @param data        Intent (containing result data) returned by incoming
     *                    activity result.
     */
    public void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1019:
                if (resultCode != Activity.RESULT_OK) {
                    Log.e("TAG",
                            "This app requires Google Play Services. Please install " +
                                    "Google Play Services on your device and relaunch this app.");
                } else {
                    getResultsFromApi();
                }
                break;
            case 1018:
                // A cancelled chooser, or a result without extras or an account name, leaves the
                // account unset and ends the flow.
                if (resultCode == Activity.RESULT_OK && data != null &&
                        data.getExtras() != null) {
                    String accountName =
                            data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        SharedPreferences settings =
                                activity.getPreferences(Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("accountName", accountName);
                        editor.apply();
                        credential.setSelectedAccount(new Account(accountName,activity.getPackageName()));
                        getResultsFromApi();
                    }
                }
                break;
            case 1020:
                if (resultCode == Activity.RESULT_OK) {
                    getResultsFromApi();
                }
                break;
        }
    }

    @Override
    public void onError(final Exception e) {
        String text = "";
        // A null exception is treated as a cancelled request and only logged.
        if (e != null) {
            if (e instanceof GooglePlayServicesAvailabilityIOException) {
                GooglePlayServicesAvailabilityIOException playException = (GooglePlayServicesAvailabilityIOException) e;
                showPlayServicesErrorDialog(playException.getConnectionStatusCode());
                Log.d("onDriveImageFetchSuccess", "onImageSelect");
                return;
            } else if (e instanceof UserRecoverableAuthIOException) {
                // The consent screen reports back as request 1020, which restarts the whole flow
                // on success.
                activity.startActivityForResult(((UserRecoverableAuthIOException) e).getIntent(), 1020);
                Log.d("onDriveImageFetchSuccess", "UserRecoverableAuthIOException");
                return;
            } else {
                text = "The following error occurred:\n" + e.getMessage();
            }
        } else {
            text = "Request cancelled.";
        }
        Log.e("TAG", text);
    }

    /**
     * Builds a new read-only credential on every call, so an account chosen on an earlier call is
     * not carried in the credential. source is kept for the WallgreenDialog that opens later.
     */
    public void openDriveWithSource(String source) {
        this.source = source;
        // Initialize credentials.
        credential = GoogleAccountCredential.usingOAuth2(
                activity, Arrays.asList(scopes))
                .setBackOff(new ExponentialBackOff());

        if (!isGooglePlayServicesAvailable2()) {
            acquireGooglePlayServices();
            Log.d("openDrive", "acquireGooglePlayServices");
        } else if (credential.getSelectedAccountName() == null) {
            chooseAccount();
            Log.d("openDrive", "mCredential.getSelectedAccountName()");
        } else if (!isDeviceOnline()) {
            Log.e("TAG", "No network connection available.");
            Log.d("openDrive", "isDeviceOnline");
        } else {
            ((BaseActivity) activity).showProgress(activity);
            new DriveFetchTask(credential, activity, this).execute();
            Log.d("openDrive", "DriveImageFetchRequestTask");
        }
    }

    /* DRIVE CALLBACks */
    @Override
    public void onFilesLoaded(List<File> files, final String userId) {
        // maxImages is read when the dialog is built, so it reflects the value set by the last
        // chooser click.
        final DriveImageSelectDialog selectDialog = new DriveImageSelectDialog(files, maxImages, credential, userId);
        selectDialog.setImageSelectionListener((driveImageList, isWebSearch) -> {
            Log.d("onDriveImageFetchSuccess", "onImageSelect");

            selectDialog.dismiss();

            DialogFragment yourNameDialog;
            // When no location is known, empty strings are passed in place of latitude and
            // longitude.
            if (AppUtils.lastLocation != null) {
                yourNameDialog = new WallgreenDialog
                        (driveImageList, AppUtils.lastLocation.getLatitude() + "", AppUtils.lastLocation.getLongitude() + "", source);
            }
            else {
                yourNameDialog = new WallgreenDialog(driveImageList, "", "", source);
            }
            yourNameDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogActivityTheme);
            // The activity must be a MainActivity, or this cast throws.
            yourNameDialog.show(((MainActivity) activity).getSupportFragmentManager().beginTransaction(), "dialog");

        });

        selectDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogActivityTheme);
        selectDialog.show(((MainActivity) activity).getSupportFragmentManager().beginTransaction(), "dialog");
    }

    /**
     * Shows a dialog to pick photos from the gallery or from Google Drive;
     * the given code decides how many images may be selected.
     */
    public void showPhotoChooser(final String width) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_theme);
        // Dialog width is 90% of the screen width, for example 1080 px gives 972 px.
        int dialogWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.90);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.choose_wallgreen_photo);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        LinearLayout choosePhotoLlGallery = (LinearLayout) dialog.findViewById(R.id.choose_photo_ll_gallery);
        LinearLayout choosePhotoLlDrive = (LinearLayout) dialog.findViewById(R.id.choose_photo_ll_drive);

        choosePhotoLlGallery.setOnClickListener(view -> {
            dialog.dismiss();
            if (width != null) {
                // POSITION_ONE or POSITION_TWO caps the selection at 5, NONE_CODE at 20, and
                // anything else or null at 100.
                if (width.equals(ProductCodes.POSITION_ONE) || width.equals(ProductCodes.POSITION_TWO)) {
                    maxImages = 5;
                } else if (width != null && width.equals(ProductCodes.NONE_CODE)) {
                    maxImages = 20;
                }
                else {
                    maxImages = 100;
                }
            } else {
                maxImages = 100;
            }
            Log.d("Without Permission Check", "Open Gallery for select photo");
            ImagePickerConfig config = ImagePicker.from(activity)
                    .setImageEngine(new ImageLoaderEngine());
            config.setMaxCount(maxImages);
            config.setMultiSelect(true);
            config.setThemeColors(Color.parseColor("#99cc34"), Color.parseColor("#99cc34"), false);
            config.setTitleTextColor(Color.parseColor("#ffffff"));
            config.setShowCamera(false);
            config.setCropEnabled(false);
            config.setBackIcon((Drawable) null);
            config.setAllFolderName("All");
            config.setFolderIcon((Drawable) null);
            config.setTitle("Select Image");
            // Uses the same cap as setMaxCount, so the message matches the real limit.
            config.setLimitMessage("Can select Max " + maxImages + " images");
            config.setEmptyMessage("Please select Image!");
            config.start();
        });

        choosePhotoLlDrive.setOnClickListener(view -> {
            dialog.dismiss();
            if (width != null && (width.equals(ProductCodes.POSITION_ONE) || width.equals(ProductCodes.POSITION_TWO))) {
                maxImages = 5;
            } else if (width != null && width.equals(ProductCodes.NONE_CODE)) {
                maxImages = 20;
            }
            else {
                maxImages = 100;
            }
            // The width code is also passed on as the source for the later WallgreenDialog.
            openDriveWithSource(width);
        });

    }

}
