/*
 * Shows the picked images in a two-column grid. It either prints the first image through the
 * androidx print helper or uploads every image, one at a time, to a remote print-order service.
 * The upload is a chain: the click handler resolves each URI to a file and sends the first one
 * with user and location details, and each onUploadComplete sends the next image until
 * remainingCount reaches zero. The first reply supplies the order id that later uploads carry, and
 * the final reply may return a URL that opens WallGreenActivity, whose successful result closes
 * this dialog. imageFiles, remainingCount, orderId and a single reused progress dialog carry state
 * between these callbacks.
 */
package com.selnolia.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selnolia.R;
import com.selnolia.activities.WallGreenActivity;
import com.selnolia.adapters.PrintImageAdapter;
import com.selnolia.callback.ActionCallback;
import com.selnolia.databinding.WalgreenListBinding;
import com.selnolia.models.PhotoPrintResponse;
import com.selnolia.network.ImageUploadTask;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.AuthDialogFragment;
import com.selnolia.utility.FileUtils;
import com.selnolia.utility.IntentKeys;
import com.google.gson.Gson;

import androidx.print.PrintHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class WallgreenDialog extends AuthDialogFragment implements  ImageUploadTask.ImageUploadListener, ActionCallback {
    /**
     * Set only through the argument constructor. If it is null, onActivityCreated closes the
     * dialog.
     */
    private List<Uri> imageUris;
    protected WalgreenListBinding binding;
    private String latitude = "";
    private String longitude = "";
    private ProgressDialog progressDialog;
    private String productGroupId;
    private PrintImageAdapter adapter;
    /**
     * Counts images still awaiting a server reply. It equals imageFiles.length only until the
     * first reply is processed, which is how onUploadComplete recognises the order-creating reply.
     */
    private int remainingCount = 0;
    /**
     * Filled in upload order from the adapter's URIs. The chain picks the next file at index
     * length minus remainingCount.
     */
    private File imageFiles[];
    /**
     * Order id taken from the first successful reply. While it is null, the chain finishes after
     * the first image instead of continuing.
     */
    private String orderId = null;

    public WallgreenDialog() {
    }

    public WallgreenDialog(List<Uri> imageUris, String latitude, String longitude, String productGroupId) {
        this.imageUris = imageUris;
        this.latitude = latitude;
        this.longitude = longitude;
        this.productGroupId = productGroupId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (imageUris == null) {
            dismiss();
            return;
        }

        binding.ivBack.setOnClickListener((v) -> {
            dismiss();
        });
        binding.walgreenList.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // The adapter receives this dialog as its ActionCallback plus the cloud-printer flag. Both
        // branches of the print button read the adapter's getImageUris(), not the imageUris field.
        adapter = new PrintImageAdapter(getActivity(), imageUris,this,session.isCloudPrinterEnabled());
        binding.walgreenList.setAdapter(adapter);

        // Lifts StrictMode thread checks for the current thread, so disk and network calls made on
        // it are not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // With cloud printing enabled the button is hidden; otherwise its label is set to the
        // print text.
        if (session.isCloudPrinterEnabled()) {
            binding.tvPrint.setVisibility(View.GONE);
        } else {
            binding.tvPrint.setText(getString(R.string.print_to_walgreens));
        }
        binding.tvPrint.setOnClickListener(v -> {
            if (session.isCloudPrinterEnabled()) {
                if (adapter.getItemCount() > 0) {
                    PrintHelper photoPrinting = new PrintHelper(getActivity());
                    // Scale mode 1 is the print helper's fit mode, so the whole bitmap fits on the
                    // page. Only the first image in the adapter is printed.
                    photoPrinting.setScaleMode(1);
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.parse(adapter.getImageUris().get(0).toString()));
                        photoPrinting.printBitmap(getString(R.string.app_name) + " Cloud Print", bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (adapter.getItemCount() > 0) {
                    // The array is sized from getItemCount but filled from getImageUris, so the
                    // two counts must agree.
                    imageFiles = new File[adapter.getItemCount()];
                    for (int i = 0; i < adapter.getImageUris().size(); i++) {
                        // Each URI is resolved to a file path through FileUtils, because the
                        // upload task takes a path string.
                        String imageName = FileUtils.getPathFromUri(getActivity(), Uri.parse(adapter.getImageUris().get(i).toString()));
                        File uploadImage = new File(imageName);
                        imageFiles[i] = uploadImage;
                    }

                    try {
                        PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                        int versionCode = packageInfo.versionCode;
                        if (AppUtils.isNetworkAvailable(getActivity())) {
                            // Set before the first request so that onUploadComplete sees
                            // remainingCount equal to imageFiles.length on the first reply.
                            remainingCount = imageFiles.length;
                            HashMap<String, String> params = new HashMap<>();
                            params.put("user_master_id", session.getUserId());
                            params.put("devinf", "Android" + "," + android.os.Build.VERSION.RELEASE);
                            params.put("app_version", "" + versionCode);
                            params.put("phone_number", session.getUserInfo().getData().getMobile());
                            params.put("latitude", latitude);
                            params.put("longitude", longitude);
                            params.put("productGroupId", productGroupId);
                            // is_last_image is "1" here only when this first upload is also the
                            // only one. With two or more images it is "0", and the final chained
                            // upload sends "1".
                            if (imageFiles.length > 1) {
                                params.put("is_last_image", "0");
                            } else if (imageFiles.length == 1) {
                                params.put("is_last_image", "1");
                            }

                            HashMap<String, String> imageFieldName = new HashMap<>();
                            imageFieldName.put("wallgreens_image", imageFiles[0].getAbsolutePath());
                            // Labels the first upload as image 1 of the total, for example "1/3"
                            // after the uploading text.
                            showUploadProgress(1);
                            // This request creates the order. Later images go to a second endpoint
                            // together with the returned order id.
                            new ImageUploadTask(getActivity(), imageFiles[0].getAbsolutePath(), "https://tech.bclapp.com/WebAPI/Wallgreen/makeOrderWallgreens", "wallgreens_image", params).upload(WallgreenDialog.this);
                        } else {
                            showMessage(getResources().getString(R.string.internet_not_connected));
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    showMessage(getString(R.string.add_atleast_one_image));
                }
            }
        });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1012 is the request code used when starting WallGreenActivity in onUploadComplete. A
        // RESULT_OK return closes the dialog, and any other result leaves it open.
        if (requestCode == 1012 && resultCode == Activity.RESULT_OK) {
            dismiss();
        }
    }

    @Override
    public void onAction() {
        dismiss();
    }

    @Override
    public void onUploadError(int code, String content) {
        // Closes the progress dialog if it exists and shows the error text. No further upload is
        // started, so the chain stops here.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showMessage(content);
    }

    @Override
    public void onUploadStarted() {

    }

    @Override
    public void onUploadProgress(int progress, String url) {
        // Progress uses the 0–100 scale set in showUploadProgress and restarts at 0 for each
        // image.
        progressDialog.setProgress(progress);
    }

    /**
     * Creates the progress dialog once and reuses it for every image, updating only the "n/total"
     * label and resetting progress. imageFiles must already be set, because the total comes from
     * its length.
     */
    public void showUploadProgress(int imageNumber) {
        //    Show progress dialog
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        }
        progressDialog.setMessage(getString(R.string.uploading)+ imageNumber + "/" +imageFiles.length);
        progressDialog.setProgress(0);
        progressDialog.show();
    }

    @Override
    public void onUploadComplete(String tag, String response) {
        if (response!=null){
            Gson gson =new Gson();
            PhotoPrintResponse photoPrintResponse=gson.fromJson(response,PhotoPrintResponse.class);
            // Status 1 continues or finishes the chain, and status 0 ends it with the server's
            // message. Any other status value falls through with no action.
            if (photoPrintResponse.getStatus()==1){
                // The first upload creates the order; the remaining images are attached to it
                if (remainingCount==imageFiles.length){
                    if (photoPrintResponse.getData()!=null && photoPrintResponse.getData().getOrderId() !=null && !photoPrintResponse.getData().getOrderId().equals("")){
                        orderId=photoPrintResponse.getData().getOrderId();
                    }
                }
                // Example with 3 images: after the first reply remainingCount is 2, so the next
                // file is imageFiles[3-2] = imageFiles[1], labelled "2/3" and sent with
                // is_last_image "0". After the second reply it is 1, giving imageFiles[2], "3/3"
                // and "1". After the third it is 0 and the chain ends.
                remainingCount--;
                // Both conditions are needed to continue. Without an order id, the chain goes
                // straight to the finishing branch below.
                if (remainingCount>0 && orderId!=null){
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        showUploadProgress(imageFiles.length-remainingCount+1);
                        HashMap<String, String> textParameters = new HashMap<>();
                        textParameters.put("user_master_id",session.getUserId());
                        textParameters.put("walgreens_order_id", orderId);
                        if (remainingCount>1){
                            textParameters.put("is_last_image", "0");
                        } else if (remainingCount==1){
                            textParameters.put("is_last_image", "1");
                        }

                        HashMap<String, String> imageFieldName = new HashMap<>();
                        imageFieldName.put("wallgreens_image", imageFiles[imageFiles.length-remainingCount].getAbsolutePath());
                        new ImageUploadTask(getActivity(), imageFiles[imageFiles.length-remainingCount].getAbsolutePath(), "https://tech.bclapp.com/WebAPI/Wallgreen/uploadImagesWallgreens", "wallgreens_image", textParameters).upload(WallgreenDialog.this);

                    }
                    else {
                        // The network check fails mid-chain, so progress is closed and the
                        // remaining images are not sent.
                        progressDialog.dismiss();
                        showMessage(getResources().getString(R.string.internet_not_connected));
                    }
                }
                else {
                    // The progress dialog is closed whether or not a URL comes back.
                    progressDialog.dismiss();
                    if (photoPrintResponse!=null){
                        if (photoPrintResponse.getData()!=null) {
                            // WallGreenActivity opens only when the reply carries a non-empty URL.
                            // Otherwise the dialog stays open with progress closed.
                            if (photoPrintResponse.getData().getUrl() != null && !photoPrintResponse.getData().getUrl().equals("")) {
                                // Started for a result so that onActivityResult can close this
                                // dialog when the activity returns RESULT_OK.
                                startActivityForResult(new Intent(getActivity(), WallGreenActivity.class).putExtra(IntentKeys.IMAGE_URI, photoPrintResponse.getData().getUrl()), 1012);
                            }
                        }
                    }
                }

            }
            else if (photoPrintResponse.getStatus()==0){
                progressDialog.dismiss();
                // An empty server message closes progress without showing anything.
                if (TextUtils.isEmpty(photoPrintResponse.getMessage()))
                    return;
                showMessage(photoPrintResponse.getMessage());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Any view from an earlier inflation is removed from its former parent first. If inflating
        // the layout throws, the error is printed and whatever view was held before is returned.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.dialog_wallgreen, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
