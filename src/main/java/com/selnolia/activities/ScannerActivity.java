/*
 * Scans codes with the camera, or takes a typed code, and sends each result either to a web link
 * or to a product lookup. onCreate asks for camera permission; once it is granted, startScanner
 * adds a ZXingScannerView, which onResume binds to this handler and starts and onPause stops.
 * handleResult treats text starting with "http" as a link, confirmed in a dialog that also records
 * it in the user's scan history before opening it. Any other text goes to ProductListActivity
 * under request code 1007. When that screen returns RESULT_OK, a web search for the same code
 * opens and this screen closes; any other result just closes it.
 */
package com.selnolia.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selnolia.R;
import com.selnolia.dao.models.ScanHistory;
import com.selnolia.databinding.ScannerBinding;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.selnolia.widgets.EditText;
import com.google.zxing.Result;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {


    private ScannerBinding binding;
    private ZXingScannerView scannerView;
    private Context context;
    /**
     * Holds the last code sent to ProductListActivity, so onActivityResult can build the search
     * URL after the list screen returns.
     */
    private String lastResult = "";

    /**
     * Request code 1007 must match the check in onActivityResult.
     */
    private void openProductList(String text) {
        lastResult = text;

        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra(IntentKeys.BARCODE, text);
        startActivityForResult(intent, 1007);
    }


    private void confirmRedirect(String url) {

        // The URL is HTML-escaped before it is wrapped in markup, so characters such as < or & in
        // a scanned link stay as text. Html.fromHtml(...).toString() below then drops the tags and
        // leaves plain text for the dialog.
        String rediectTo = "You will be redirected to <br/><b >" + TextUtils.htmlEncode(url) + "</b ><br/>Are you sure! you want to Procced ?";

        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.app_name));
        pDialog.setContentText(Html.fromHtml(rediectTo).toString());
        pDialog.setCancelText(getResources().getString(R.string.no));
        pDialog.setConfirmText(getResources().getString(R.string.yes));
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            pDialog.cancel();

            // The confirmed link is stored as an entry whose title and redirect URL are both the
            // URL and whose barcode is null. A missing barcode is one of the two conditions
            // ScanHistoryActivity checks before it opens an entry as a link.
            Date date1 = null;
            ScanHistory scanHistory = new ScanHistory();
            scanHistory.setBarcodeNumber(null);
            scanHistory.setRedirectUrl(url);
            scanHistory.setImageUrl(null);
            scanHistory.setTitle(url);
            scanHistory.setType("");

            Calendar calRightNow = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("MM dd, yyyy hh:mm:ss");
            // The current time is written out field by field in the same layout as format, then
            // parsed back so it can be rendered again as "dd MMM yyyy hh:mm:ss". MONTH is
            // zero-based, which is why 1 is added. Calendar.HOUR and hh are both 12-hour fields,
            // so the stored string carries no AM/PM marker.
            String date = calRightNow.get(Calendar.MONTH) + 1 + " " + calRightNow.get(Calendar.DAY_OF_MONTH) + ", " + calRightNow.get(Calendar.YEAR) + " " + calRightNow.get(Calendar.HOUR) + ":" + calRightNow.get(Calendar.MINUTE) + ":" + calRightNow.get(Calendar.SECOND);
            try {
                date1 = format.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss");

            String formattedDate = dateFormat.format(date1);
            scanHistory.setDateTime(formattedDate);
            scanHistory.setUserId(session.getUserId());

            // History is written only for a logged-in session; a guest still gets the link opened
            // below.
            if (session.isLoggedIn()) {
                boolean isDuplicate = false;

                List<ScanHistory> existingData = database.findScanHistoryByUser(session.getUserId());

                // An entry with the same title is re-inserted with the new date under a new id, so it
                // moves to the newest end instead of being duplicated
                if (existingData.size() > 0) {
                    for (int i = 0; i < existingData.size(); i++) {
                        if (existingData.get(i).getTitle() != null && existingData.get(i).getTitle().equals(scanHistory.getTitle())) {
                            ScanHistory temp = existingData.get(i);
                            temp.setDateTime(formattedDate);
                            database.deleteScanHistory(temp.getId());
                            temp.setId(null);
                            database.saveScanHistory(temp);
                            isDuplicate = true;
                            break;
                        }
                    }
                }

                if (!isDuplicate) {
                    database.saveScanHistory(scanHistory);
                }
            }

            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
            startActivity(intent);
            // Finishing is delayed by 200 ms on a new Handler, so this screen closes after the
            // view intent has been sent.
            new Handler().postDelayed(this::finish, 200);

        });
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.cancel();
                // The scanner view stops its preview after it delivers a result, so declining the
                // redirect has to resume the preview with this handler for scanning to continue.
                scannerView.resumeCameraPreview(ScannerActivity.this);
            }
        });
        pDialog.show();
    }

    /**
     * Used only after a product lookup comes back OK. The 100 ms delay keeps the same
     * close-after-launch order as the redirect path.
     */
    private void openUrlAndFinish(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        new Handler().postDelayed(this::finish, 100);
    }

    /**
     * Only creates and attaches the view; the camera itself is started in onResume and stopped in
     * onPause.
     */
    private void startScanner() {
        scannerView = new ZXingScannerView(this);
        binding.scannerContainer.addView(scannerView);
    }

    private void setupListeners() {

        binding.backButton.setOnClickListener(view -> {

            finish();

        });

        binding.historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.isLoggedIn()) {
                    startActivity(new Intent(context, ScanHistoryActivity.class));
                } else {
                    goToLogin();
                }
            }
        });


        // Manual barcode entry
        binding.manualEntryButton.setOnClickListener(view -> {

            // The dialog is not cancelable, so the back key or a tap outside leaves it open. Only
            // the close icon or the cancel text closes it, and both hide it.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_scan);
            dialog.setCancelable(false);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            ImageView imgClose = dialog.findViewById(R.id.img_close);
            TextView tvScan = dialog.findViewById(R.id.tv_scan);
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            EditText edtBarcode = dialog.findViewById(R.id.edt_barcode);

            imgClose.setOnClickListener(view1 -> dialog.hide());
            // Input that is empty or only whitespace is rejected with a message. Otherwise the
            // trimmed code follows the same path as a scanned result that is not a link.
            tvScan.setOnClickListener(view1 -> {
                if (TextUtils.isEmpty(edtBarcode.getText().toString().trim())) {
                    showMessage(getResources().getString(R.string.alert_scan));
                } else {
                    openProductList(edtBarcode.getText().toString().trim());
                }
            });
            tvCancel.setOnClickListener(view1 -> dialog.hide());
            dialog.show();

        });

        binding.flashButton.setOnClickListener(v -> {
            if (scannerView != null) {
                // Toggles the torch. The null check covers taps before camera permission has been
                // granted and the view created.
                scannerView.setFlash(scannerView.getFlash() ? false : true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanner);
        context = this;
        binding.titleText.setText(getResources().getString(R.string.scan_barcode));

        takePermission();

        setupListeners();
    }

    private void takePermission() {
        // Below Android M the camera permission is granted at install, so the scanner starts
        // directly. Request code 1001 is the value matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ScannerActivity.this, new String[]{Manifest.permission.CAMERA}, 1001);
                // ASK FOR PERMISSION
            } else {
                startScanner();
            }
        } else {
            startScanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scannerView != null) {
            scannerView.stopCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int index, String[] permission, int[] grantResult) {
        super.onRequestPermissionsResult(index, permission, grantResult);
        // Checks the permission again instead of reading grantResult. If the permission is denied,
        // nothing starts and the container stays empty.
        if (index == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startScanner();
                }
            } else {
                startScanner();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // scannerView stays null until permission is granted, so resuming does nothing until then.
        if (scannerView != null) {
            scannerView.setResultHandler(this);
            scannerView.startCamera();
        }
    }

    @Override
    public void handleResult(Result result) {
        // Empty results are ignored. The "http" test is a case-sensitive prefix check, so it also
        // matches "https" links.
        if (!TextUtils.isEmpty(result.getText())) {
            String text = result.getText();

            if (text.startsWith("http")) {
                confirmRedirect(text);
            } else {
                openProductList(text);
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1007 is the one used by openProductList.
        if (requestCode == 1007) {
            if (resultCode == RESULT_OK) {
                openUrlAndFinish("https://www.google.com/search?q=" + lastResult);
            } else {
                finish();
            }
        }
    }
}
