/*
 * Runs a two-step capture: the camera feed goes through a text recognizer, the user taps a
 * recognized block for a name and then one for a phone number, and the pair is saved as a new
 * device contact. The CameraSource is built in onCreate or in the camera permission callback,
 * started in the preview by onResume, stopped by onPause and released through the preview in
 * onDestroy. Taps and pinches reach handleTap and the zoom listener through onTouchEvent. The
 * username and mobileNumber fields hold the capture state that handleTap and the contact dialog
 * share. The contacts permission callback opens that dialog once access is granted.
 */
package com.selnolia.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.ActivityOcrCaptureBinding;
import com.selnolia.ocr.OcrGraphic;
import com.selnolia.ocr.TextDetectionProcessor;
import com.selnolia.opencv.uicamera.CameraSource;
import com.selnolia.opencv.uicamera.CameraSourcePreview;
import com.selnolia.opencv.uicamera.GraphicOverlay;
import com.selnolia.utility.BaseActivity;
import com.selnolia.widgets.EditText;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.android.material.snackbar.Snackbar;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

public class OcrCaptureActivity1 extends BaseActivity {
    private ActivityOcrCaptureBinding binding;
    private GraphicOverlay<OcrGraphic> graphicOverlay;
    /**
     * Null until startCamera runs, which waits for the camera permission, and set back to null if
     * the preview fails to start; the zoom listener and startCameraSource both check for this.
     */
    private CameraSource cameraSource;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * Detection level chosen from the menu: 0 blocks, 1 lines, 2 words. It is static, so every
     * instance shares one value, read through getTextLevel.
     */
    public static int textLevel;
    /**
     * Default shared preferences; onOptionsItemSelected stores textLevel here under the key
     * "block".
     */
    private SharedPreferences preferences;
    private Context context;

    public OcrCaptureActivity1() {
        new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            // Lines is the level every time the screen opens, whatever the menu stored earlier.
            textLevel = 1;
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            binding = DataBindingUtil.setContentView(this, R.layout.ocr_capture);
            binding.instructionText.setText("Please tap on User Name");
            context = this;
            // First of the tap prompts; handleTap shows the second once the name is captured, and
            // the dialog's add button shows this one again after a reset.
            MaterialTapTargetPrompt.Builder target = new MaterialTapTargetPrompt.Builder(this);
            target.setTarget(binding.promptTarget);
            target.setPrimaryText("Scan and Tap on Username");
            target.create().show();

            graphicOverlay = findViewById(R.id.graphicOverlay);
            // Both flags come from the launching intent and default to false;
            // onRequestPermissionsResult reads them again when the camera is built after a late
            // grant.
            boolean autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
            boolean useFlash = getIntent().getBooleanExtra("UseFlash", false);
            // Without the grant the camera is built later, in onRequestPermissionsResult under
            // request code 2.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCamera(autoFocus, useFlash);
            } else {
                requestCameraPermission();
            }
            // Both detectors are fed from onTouchEvent, so taps on the activity reach handleTap
            // and pinches reach ScaleListener.
            gestureDetector = new GestureDetector(this, new TapListener());
            scaleDetector = new ScaleGestureDetector(this, new ScaleListener());
            View.OnClickListener clickListener = view -> {
                Snackbar.make(graphicOverlay, "snackbar_tap", Snackbar.LENGTH_LONG).dismiss();
            };
        } catch (Exception e) {
            // Any exception during setup is printed and shown as its text in a plain dialog,
            // instead of ending the activity.
            Dialog dialog = new Dialog(this);
            dialog.setTitle("error_saving_text");
            TextView ts = new TextView(this);
            ts.setText(e.toString());
            dialog.setContentView(ts);
            dialog.show();
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ocr, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CameraSourcePreview cameraSourcePreview = binding.cameraPreview;
        if (cameraSourcePreview != null) {
            cameraSourcePreview.release();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Each text-level item sets textLevel and flips its own check mark; any other item falls
        // back to level 1, and in every case the level is then written to preferences.
        switch (menuItem.getItemId()) {
            case R.id.tblocks:
                textLevel = 0;
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);
                } else {
                    menuItem.setChecked(false);
                }
                break;
            case R.id.tlines:
                textLevel = 1;
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);
                } else {
                    menuItem.setChecked(false);
                }
                break;
            case R.id.twords:
                textLevel = 2;
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);
                } else {
                    menuItem.setChecked(false);
                }
                break;
            default:
                textLevel = 1;
                break;
        }
        // apply writes in the background, so the stored "block" value is 0, 1 or 2 without
        // blocking the menu callback.
        preferences.edit().putInt("block", textLevel).apply();
        return false;
    }

    /**
     * Zoom is applied once per pinch, when it ends, not on each scale step.
     */
    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        private ScaleListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // Returning false keeps the detector measuring against the span at the gesture's
            // start, so the factor read in onScaleEnd covers the whole pinch; for example, fingers
            // spreading from 200 to 300 pixels apart give 1.5.
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            // Returning true accepts the pinch, so the detector goes on to call onScaleEnd.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            if (cameraSource != null) {
                cameraSource.doZoom(scaleGestureDetector.getScaleFactor());
            }
        }
    }

    /**
     * Coordinates are raw screen positions from TapListener. The first tap on a block with text
     * stores it as username and the next as mobileNumber, and later taps only log. The result is
     * true whenever a graphic with a TextBlock was hit, even one whose value is null.
     */
    private boolean handleTap(float f, float f2) {
        OcrGraphic captureGraphic = graphicOverlay.getGraphicAtLocation(f, f2);
        TextBlock textBlock = null;
        if (captureGraphic != null) {
            textBlock = captureGraphic.getTextBlock();
            if (textBlock == null || textBlock.getValue() == null) {
                Log.d("TAG", "text data is null");
            } else {
                Log.d("TAG", "Text :=> " + textBlock.getValue());
                if (username == null) {
                    username = textBlock.getValue();
                    MaterialTapTargetPrompt.Builder target = new MaterialTapTargetPrompt.Builder(this);
                    target.setTarget(binding.promptTarget);
                    target.setPrimaryText("Tap on Mobile Number");
                    target.create().show();
                    binding.instructionText.setText("Please tap on Mobile number");
                } else if (mobileNumber == null) {
                    mobileNumber = textBlock.getValue();
                    binding.instructionText.setText("Please Add Contact");
                    // The permission request is made when either contact permission is
                    // missing; once both are granted, the dialog opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED)) {
                        // The result arrives in onRequestPermissionsResult under 1017, which opens
                        // the dialog if both permissions are granted by then.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, 1017);
                    } else {
                        showAddContactDialog();
                    }
                }
            }
        } else {
            Log.d("TAG", "no text detected");
        }
        return textBlock != null;
    }

    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        private TapListener() {
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // A tap that hits no text block falls through to the default handling, which returns
            // false.
            if (OcrCaptureActivity1.this.handleTap(motionEvent.getRawX(), motionEvent.getRawY())) {
                return true;
            }
            return super.onSingleTapConfirmed(motionEvent);
        }
    }

    /**
     * Adds a StructuredName data row to the raw contact; "data2" is that type's given-name column,
     * so the whole captured text goes into the given name.
     */
    private void insertDisplayName(Uri uri, long rawContactId, String name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("raw_contact_id", rawContactId);
        contentValues.put("mimetype", "vnd.android.cursor.item/name");
        contentValues.put("data2", name);
        getContentResolver().insert(uri, contentValues);
    }

    /**
     * Adds a phone data row: "data1" is the number, "data2" the type, and 2 is the mobile type.
     */
    private void insertPhoneNumber(Uri uri, long rawContactId, String number) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("raw_contact_id", rawContactId);
        contentValues.put("mimetype", "vnd.android.cursor.item/phone_v2");
        contentValues.put("data1", number);
        contentValues.put("data2", 2);
        getContentResolver().insert(uri, contentValues);
    }

    /**
     * Inserts an empty raw contact and returns the id parsed from the resulting URI; both data
     * rows attach to it through "raw_contact_id".
     */
    private long insertRawContact() {
        return ContentUris.parseId(getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
    }

    /**
     * Fills editable fields with the captured name and number; the add button saves what the
     * fields hold when pressed, so edits made in the dialog are what gets stored.
     */
    private void showAddContactDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_contact, null);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 90% of each screen dimension; a screen 1080 pixels wide gives a width of 972.
        int width = (int) (displayMetrics.widthPixels * 0.9d);
        int height = (int) (displayMetrics.heightPixels * 0.9d);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both calls set the width with the height left at WRAP_CONTENT. The second call
        // wins, so the width ends up as 90% of the screen height; for example, a 1080x1920 screen
        // gives 1728.
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setLayout(height, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogView.findViewById(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());

        EditText edt_username = dialogView.findViewById(R.id.edt_username);
        EditText edt_mobile = dialogView.findViewById(R.id.edt_mobile);

        edt_username.setText(username);
        edt_mobile.setText(mobileNumber);

        dialogView.findViewById(R.id.tv_add).setOnClickListener(view -> {
            dialog.dismiss();
            // If either value is missing, both are cleared and the capture restarts from the name
            // step with the first prompt.
            if (username == null || mobileNumber == null) {
                showMessage("Please Tap on Username and Mobile number");
                mobileNumber = null;
                username = null;
                binding.instructionText.setText("Please tap on User Name");
                MaterialTapTargetPrompt.Builder target = new MaterialTapTargetPrompt.Builder(this);
                target.setTarget(binding.promptTarget);
                target.setPrimaryText("Scan and Tap on Username");
                target.create().show();
            } else {
                Uri data_uri = ContactsContract.Data.CONTENT_URI;
                // The raw contact must exist first, since both data rows need its id.
                long rawContactId = insertRawContact();
                String strname = edt_username.getText().toString();
                insertDisplayName(data_uri, rawContactId, strname);
                insertPhoneNumber(data_uri, rawContactId, edt_mobile.getText().toString());
                Log.d("TAG", "CONTACT ADDED! ");
                showMessage("Contact Save Successfully");
                // The activity closes after the contact is saved.
                finish();
            }
        });

        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dialog.dismiss());
        dialog.setView(dialogView);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1017 is the contacts request. If either contact permission is still denied, a
        // message is shown instead of the dialog.
        if (requestCode == 1017) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "Contacts permission not granted", Toast.LENGTH_LONG).show();
            } else {
                showAddContactDialog();
            }
        } else if (requestCode != 2) {
            // Codes other than 1017 and 2 are logged and passed on to the base class.
            Log.d("TAG", "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d("TAG", "Camera permission granted - initialize the camera source");
            startCamera(getIntent().getBooleanExtra("AutoFocus", false), getIntent().getBooleanExtra("UseFlash", false));
        } else {
            Log.e("TAG", "Permission not granted: results len = " + grantResults.length + " Result code = " + (grantResults.length > 0 ? Integer.valueOf(grantResults[0]) : "(empty)"));
            // A denial closes the screen once the dialog's OK button is pressed.
            new AlertDialog.Builder(this).setTitle(R.string.ocr).setMessage("No Camera Permission").setPositiveButton(R.string.ok, (dialogInterface, which) -> finish()).show();
        }
    }

    /**
     * autoFocus is accepted but not used while building; useFlash turns on the torch. The source
     * is built here and only started from onResume.
     */
    private void startCamera(boolean autoFocus, boolean useFlash) {
        Context applicationContext = getApplicationContext();
        // Recognized text goes to a TextDetectionProcessor bound to the overlay, and this
        // recognizer is the detector the camera source is built with.
        TextRecognizer textRecognizer = new TextRecognizer.Builder(applicationContext).build();
        textRecognizer.setProcessor(new TextDetectionProcessor(graphicOverlay));
        if (!textRecognizer.isOperational()) {
            Log.w("TAG", "Detector dependencies are not yet available.");

            // A null receiver returns the current sticky storage-low broadcast, if one exists,
            // without registering anything; a non-null result means storage is low. The camera is
            // still built either way.
            boolean hasLowStorage = registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) != null;

            if (hasLowStorage) {
                Toast.makeText(this, "low storage error", Toast.LENGTH_LONG).show();
            }
        }
        CameraSource.CameraSourceBuilder builder = new CameraSource.CameraSourceBuilder(getApplicationContext(), textRecognizer);
        builder.setFacing(0);
        // Asks for a 1280x1024 preview at 2 frames per second; "torch" keeps the flash lit when
        // useFlash is set.
        builder.setRequestedPreviewSize(1280, 1024);
        builder.setRequestedFps(2.0f);
        String flashMode = null;
        if (useFlash) {
            flashMode = "torch";
        }
        builder.setFlashMode(flashMode);
        cameraSource = builder.build();
    }

    private void requestCameraPermission() {
        Log.w("TAG", "Camera permission is not granted. Requesting permission");
        String[] permissions = {Manifest.permission.CAMERA};
        // If no rationale is needed, the system dialog is requested at once; otherwise an
        // indefinite Snackbar comes first, and its OK button makes the same request under code 2.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }
        View.OnClickListener listener = view -> {
            ActivityCompat.requestPermissions(this, permissions, 2);
        };
        Snackbar.make(graphicOverlay, "permission camera rationale", Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, listener).show();
    }

    private void startCameraSource() {
        int isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        // 0 is ConnectionResult.SUCCESS; any other status shows the Play services error dialog
        // with request code 9001, and the preview start is still attempted.
        if (isGooglePlayServicesAvailable != 0) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, isGooglePlayServicesAvailable, 9001).show();
        }
        if (cameraSource != null) {
            try {
                binding.cameraPreview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                Log.e("TAG", "Unable to start camera source.", e);
                // After a failed start the source is released and dropped, so later onResume calls
                // and pinches skip it until the camera is built again.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCameraSource();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here and starting in onResume frees the camera while the activity is hidden;
        // the full release happens in onDestroy.
        CameraSourcePreview cameraSourcePreview = binding.cameraPreview;
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // both detectors must see every event
        boolean scaled = scaleDetector.onTouchEvent(motionEvent);
        boolean tapped = gestureDetector.onTouchEvent(motionEvent);
        // Touches that neither detector claims go to the default handler.
        return scaled || tapped || super.onTouchEvent(motionEvent);
    }

    /**
     * Returns the static level, so every caller sees the last menu choice or the reset made in
     * onCreate.
     */
    public int getTextLevel() {
        return textLevel;
    }

    /**
     * Null means not captured yet; handleTap fills username first and then mobileNumber, and the
     * dialog's add button clears both when either is missing.
     */
    public String username = null, mobileNumber = null;

    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {
        // Overflow menus hide item icons by default. setOptionalIconsVisible on the internal
        // MenuBuilder is not public, so it is called by reflection, and any failure is only
        // logged, leaving the menu without icons.
        if (menu != null && menu.getClass().getSimpleName().equals("MenuBuilder")) {
            try {
                Method method = menu.getClass().getDeclaredMethod(
                        "setOptionalIconsVisible", Boolean.TYPE);
                method.setAccessible(true);
                method.invoke(menu, true);
            } catch (NoSuchMethodException e) {
                Log.e("TAG", "onPrepareOptionsPanel", e);
            } catch (Exception e2) {
                Log.e("TAG", "Menu Icons Error", e2);
            }
        }
        return super.onPrepareOptionsPanel(view, menu);
    }
}
