/*
 * Lets the user pick images from a paged list of Google Drive files, download them to local
 * storage and hand their local URIs to a UriSelectionCallback. The constructor wraps the first
 * page of files, and onActivityCreated builds a three-column grid over them and asks
 * DriveFetchTask for more pages, which arrive in onFilesLoaded or onError. Either confirm button
 * copies the selection into driveFiles and starts a chain of DriveImageDownloadTask runs, one file
 * at a time, that fills selectedUris. The check path returns the URIs right after the last
 * download. The smile path first reports usage through visionApiCallback, then reorders the URIs
 * with SortImagesTask before returning them.
 */
package com.selnolia.dialogs;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.api2.ApiClient;
import com.selnolia.adapters.DriveImageAdapter;
import com.selnolia.databinding.ChatPhotoBinding;
import com.selnolia.models.ScoredUri;
import com.selnolia.models.VisionUsageResponse;
import com.selnolia.models.SelectableDriveFile;
import com.selnolia.network.DriveFetchTask;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AuthDialogFragment;
import com.selnolia.utility.DebugLog;
import com.selnolia.utility.AppUtils;
import com.selnolia.callback.DriveCallback;
import com.selnolia.callback.UriSelectionCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriveImageSelectDialog extends AuthDialogFragment implements DriveCallback {

    protected ChatPhotoBinding binding;
    private List<File> files;
    private DriveImageAdapter adapter;
    /**
     * This is the limit handed to DriveImageAdapter. It is 100 unless the constructor sets another
     * value.
     */
    private int maxImages = 100;
    private UriSelectionCallback imageSelectionListener;
    private String sessionId;
    /**
     * These items back the adapter. They are null when the no-argument constructor is used, which
     * makes onActivityCreated dismiss.
     */
    private List<SelectableDriveFile> imageItems;
    /**
     * True on the smile path. After the last download it decides whether usage is reported and the
     * images are sorted, and it is passed on to the listener.
     */
    private boolean faceRecognize = false;
    /**
     * Token for the next Drive page; when it is null, scrolling requests no more pages.
     */
    private String nextPageToken;
    /**
     * Set while a page request is out, so that scroll events do not start a second request.
     */
    private boolean isLoading = false;
    /**
     * Copy of the selection being downloaded; its size tells the download chain when to stop.
     */
    private List<File> driveFiles = new ArrayList<>();
    private GoogleAccountCredential credential;
    /**
     * Local URIs of finished downloads, in download order until SortImagesTask reorders them. The
     * list is cleared at the start of each confirm.
     */
    private ArrayList<Uri> selectedUris = new ArrayList<>();

    public DriveImageSelectDialog() {
    }

    public DriveImageSelectDialog(List<File> files, int maxImages, GoogleAccountCredential credential, String nextPageToken) {
        this.files = files;
        this.maxImages = maxImages;
        this.credential = credential;
        this.nextPageToken = nextPageToken;
        imageItems = new ArrayList<>();
        // Every file from the first page starts unselected.
        for (int i = 0; i < files.size(); i++) {
            imageItems.add(new SelectableDriveFile(files.get(i), false));
        }
    }

    public void setImageSelectionListener(UriSelectionCallback imageSelectionListener) {
        this.imageSelectionListener = imageSelectionListener;
    }

    @Override
    public void onFilesLoaded(List<File> files, String nextPageToken) {
        isLoading = false;
        this.nextPageToken = nextPageToken;
        List<SelectableDriveFile> items = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            items.add(new SelectableDriveFile(files.get(i), false));
        }
        adapter.addItems(items);
    }

    @Override
    public void onError(Exception e) {
        isLoading = false;
        if (e != null)
            showMessage("Error to authenticate account");
        else Log.e("TAG", "Request cancelled.");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (imageItems == null) {
            dismiss();
            return;
        }
        binding.backImage.setOnClickListener(view -> {
            dismiss();
        });

        binding.photoList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new DriveImageAdapter(getActivity(), imageItems, maxImages);
        binding.photoList.setAdapter(adapter);
        binding.photoList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on scroll events at the end while a token exists and no page is on its
                // way, so each page is requested once.
                if (!isLoading && AppUtils.isScrolledToEnd(recyclerView) && nextPageToken != null) {
                    isLoading = true;
                    showProgress(getActivity());
                    new DriveFetchTask(credential, getActivity(), DriveImageSelectDialog.this,
                            nextPageToken).execute();
                }
            }
        });

        binding.smileIcon.setVisibility(View.VISIBLE);
        binding.smileIcon.setOnClickListener(view -> {
            // Face recognition needs a logged-in user, one to five selected images, and no more
            // images than the face count left in the session. For example, three selections with
            // two remaining show max_limit_face with the session's maximum.
            if (session.isLoggedIn()) {
                if (adapter.countSelected() > 0) {
                    if (adapter.countSelected() <= 5) {
                        if (adapter.countSelected() <= session.getFaceTrackerCount()) {
                            faceRecognize = true;
                            // Downloads start at index 0, and each later file is started from
                            // onPostExecute of the previous task.
                            driveFiles = adapter.getSelectedFiles();
                            selectedUris.clear();
                            showProgress(getActivity());
                            DebugLog.logDebug("Index " + 0 + " https://docs.google.com/uc?id=" + driveFiles.get(0).getId());
                            new DriveImageDownloadTask(credential, driveFiles.get(0).getId(), 0).execute();
                        } else {
                            showMessage(getString(R.string.max_limit_face,
                                    String.valueOf(session.getMaxFaceTrackerCount())));
                        }
                    } else {
                        showMessage(getString(R.string.face_limit_5_msg));
                    }
                } else {
                    Snackbar.make(binding.smileIcon, "Please Select Image!", Snackbar.LENGTH_SHORT).show();
                }
            } else {
                ((BaseActivity) getActivity()).goToLogin();
                dismiss();
            }
        });

        // The check path skips the login and count limits and returns the files in download order.
        binding.checkIcon.setOnClickListener(view -> {
            if (adapter.countSelected() > 0) {
                faceRecognize = false;
                driveFiles = adapter.getSelectedFiles();
                selectedUris.clear();
                showProgress(getActivity());
                DebugLog.logDebug("Index " + 0 + " https://docs.google.com/uc?id=" + driveFiles.get(0).getId());
                new DriveImageDownloadTask(credential, driveFiles.get(0).getId(), 0).execute();
            } else {
                Snackbar.make(binding.smileIcon, "Please Select Image!", Snackbar.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_drive_image_select, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Downloads one Drive file into a new local file. On success it starts the task for the next
     * index, until every selected file has a URI.
     */
    private class DriveImageDownloadTask extends AsyncTask<Void, Void, Void> {

        private Drive driveService = null;
        private Exception error = null;
        private String fileId;
        private java.io.File outputFile;
        private int index = 0;

        /**
         * Each task builds its own Drive client from the shared credential, with the root URL
         * passed through ApiClient.route.
         */
        private DriveImageDownloadTask(GoogleAccountCredential credential, String fileId, int index) {
            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            driveService = new Drive.Builder(
                    transport, jsonFactory, credential)
                    .setApplicationName("Drive API Android Quickstart").setRootUrl(ApiClient.route(Drive.DEFAULT_ROOT_URL))
                    .build();
            this.fileId = fileId;
            this.index = index;
        }

        @Override
        protected void onPreExecute() {

        }

        private void downloadFile() throws IOException {
            // The name joins the app name with the current time in milliseconds, so files
            // downloaded one after another get distinct names in driveImages while the clock
            // advances between them.
            String filename = getResources().getString(R.string.app_name) +
                    "_" + new Date().getTime() + ".jpg";
            outputFile = new java.io.File(AppUtils.getOrCreateDir((Context)
                    getActivity(), "/driveImages"), filename);
            Log.d("TAG", outputFile.getAbsolutePath());
            // A failure to pre-create the file is only printed, because the stream opened next
            // creates or truncates the file anyway.
            if (!outputFile.exists())
                try {
                    outputFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            // The file's media content is written straight into the stream, and try-with-resources
            // closes the stream even when the download throws.
            try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                driveService.files().get(fileId).executeMediaAndDownloadTo(outputStream);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // An IO error cancels the task, so onCancelled shows its message and the file's
                // URI is not added.
                downloadFile();
            } catch (IOException e) {
                e.printStackTrace();
                error = e;
                cancel(true);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // selectedUris.size() counts finished downloads, so comparing it with
            // driveFiles.size() decides whether to continue. With three files the chain runs index
            // 0, 1 and 2, and finishes after the third URI is added.
            selectedUris.add(Uri.fromFile(outputFile));
            if (selectedUris.size() < driveFiles.size()){
                index += 1;
                DebugLog.logDebug("Index " + index + " https://docs.google.com/uc?id=" + driveFiles.get(index).getId());
                new DriveImageDownloadTask(credential, driveFiles.get(index).getId(), index).execute();
            } else if (selectedUris.size() == driveFiles.size()){
                // Only the smile path with a logged-in user reports usage, sized by the number of
                // downloaded images. The progress shown since the confirm stays up until the
                // callback or the sort ends.
                if (faceRecognize && session.isLoggedIn()) {
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        sessionId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("VisionApi/updateVisionApiUsage", sessionId,
                                session.getUserId());
                        repository.updateVisionApiUsage(session.getUserId(),
                                "face_recognizing", selectedUris.size(), visionApiCallback);
                    } else {
                        hideProgress();
                        showMessage(getString(R.string.internet_not_connected));
                    }
                } else {
                    // Otherwise the URIs go back unsorted, in download order.
                    hideProgress();
                    imageSelectionListener.onUrisSelected(selectedUris, faceRecognize);
                }
            }
        }

        @Override
        protected void onCancelled() {
            // AsyncTask calls this instead of onPostExecute after cancel, so no later file in the
            // chain is downloaded.
            hideProgress();
            if (error != null) {
                showMessage(error.getMessage());
            }
        }
    }

    /**
     * Handles the usage report sent after smile-path downloads. Only response code 1 leads on to
     * sorting and returning the images.
     */
    Callback<VisionUsageResponse> visionApiCallback =
            new Callback<VisionUsageResponse>() {
                @Override
                public void onFailure(Call<VisionUsageResponse> call, Throwable t) {
                    // On a network or conversion failure the error is logged with the request's
                    // sessionId, and its message is shown.
                    AnalyticsLogger.logError("VisionApi/updateVisionApiUsage", t.getMessage(),
                            sessionId, session.getUserId());
                    hideProgress();
                    showMessage(t.getMessage());
                }

                @Override
                public void onResponse(Call<VisionUsageResponse> call,
                              Response<VisionUsageResponse> result) {
                    if (result.isSuccessful()) {
                        // On code 1, each non-null counter from the server replaces the matching
                        // session value, parsed from text with Integer.parseInt, before the images
                        // are sorted.
                        if (result.isSuccessful() && result.body().getResponseCode() == 1) {
                            AnalyticsLogger.logSuccess("VisionApi/updateVisionApiUsage", result.body().getRequestId(),
                                    sessionId, session.getUserId());
                            if (result.body().getVisionApiUsageCount() != null &&
                                    result.body().getVisionApiUsageCount().getAvailableReceiptScan() != null) {
                                session.setReceiptCount(Integer.parseInt(result.body().getVisionApiUsageCount().getAvailableReceiptScan()));
                            }
                            if (result.body().getVisionApiUsageCount() != null &&
                                    result.body().getVisionApiUsageCount().getAvailableFaceRecognizing() != null) {
                                session.setFaceTrackerCount(Integer.parseInt(result.body().getVisionApiUsageCount().getAvailableFaceRecognizing()));
                            }
                            if (result.body().getVisionApiUsageCount() != null &&
                                    result.body().getVisionApiUsageCount().getMaxReceiptScanPerMonth() != null) {
                                session.setMaxReceiptCount(Integer.parseInt(result.body().getVisionApiUsageCount().getMaxReceiptScanPerMonth()));
                            }
                            if (result.body().getVisionApiUsageCount() != null &&
                                    result.body().getVisionApiUsageCount().getMaxFaceRecognizingPerMonth() != null) {
                                session.setMaxFaceTrackerCount(Integer.parseInt(result.body().getVisionApiUsageCount().getMaxFaceRecognizingPerMonth()));
                            }
                            new SortImagesTask(selectedUris).execute();
                        } else if (result.isSuccessful() && result.body().getResponseCode() == 0) {
                            hideProgress();
                            if (TextUtils.isEmpty(result.body().getResponseMsg())) {
                                return;
                            }
                        } else if (result.isSuccessful() &&
                                result.body().getResponseCode() != null && result.body().getResponseCode() == -3) {
                            hideProgress();
                            showAuthFailDialog(getActivity());
                            return;
                        } else {
                            hideProgress();
                        }
                        showMessage(result.body().getResponseMsg());
                    } else {
                        hideProgress();
                        showMessage(result.message());
                        AnalyticsLogger.logFailure("VisionApi/updateVisionApiUsage", result.message(),
                                sessionId, session.getUserId());
                    }
                }
            };

    /**
     * Scores each image with AppUtils.getSmileScore in the background and reorders the given list
     * using ScoredUri's ordering.
     */
    class SortImagesTask extends AsyncTask<Void, Void, ArrayList<Uri>> {

        private ArrayList<Uri> uris = new ArrayList<>();

        public SortImagesTask(ArrayList<Uri> uris) {
            // The list is stored by reference, not copied. Given selectedUris, it is that same
            // list that gets reordered.
            this.uris = uris;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<Uri> doInBackground(Void... voids) {
            List<ScoredUri> list = new ArrayList<>();
            for (int i = 0; i < uris.size(); i++) {
                Log.d("TAG", "index : " + i + " " + String.valueOf(uris.get(i)));
                list.add(new ScoredUri(uris.get(i),
                        AppUtils.getSmileScore(uris.get(i), getActivity())));
            }

            // The order comes from ScoredUri's compareTo.
            Collections.sort(list);
            // The same list object is cleared and refilled from the sorted pairs, rather than
            // replaced.
            uris.clear();

            for (int i = 0; i < list.size(); i++) {
                Log.d("TAG", "index : " + i + " " + list.get(i).getUri()
                        + " Avg : " + list.get(i).getScore());
                uris.add(list.get(i).getUri());
            }

            return uris;
        }

        @Override
        protected void onPostExecute(ArrayList<Uri> uris) {
            super.onPostExecute(uris);
            hideProgress();
            // selectedUris is the list SortImagesTask reordered, so the listener receives the
            // sorted URIs.
            imageSelectionListener.onUrisSelected(selectedUris, faceRecognize);
        }


    }
}
