/*
 * Fetches one page of up to 30 Google Drive files whose MIME type contains "image/" on a
 * background thread. It hands them, with the token for the next page, to a DriveCallback on the
 * main thread. A caller starts with the three-argument constructor and passes the returned token
 * to the four-argument one for each later page. A failure in the background is stored and the task
 * cancelled, which sends control to onCancelled, where a toast is shown and onError is called. The
 * context is cast to BaseActivity for progress and messages, so it must be one.
 */
package com.selnolia.network;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.selnolia.R;
import com.selnolia.api2.ApiClient;
import com.selnolia.callback.DriveCallback;
import com.selnolia.utility.BaseActivity;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.Permission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DriveFetchTask extends AsyncTask<Void, Void, FileList> {
    private Drive drive;
    private Context context;
    private DriveCallback callback;
    /**
     * Written in doInBackground and read in onCancelled.
     */
    private Exception exception = null;

    /**
     * Null selects the first page in fetchPage.
     */
    private String pageToken = null;

    public DriveFetchTask(GoogleAccountCredential credential, Context context, DriveCallback callback) {
        this.context = context;
        HttpTransport transport = AndroidHttp.newCompatibleTransport();
        JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
        // The two constructors build the same client; they differ only in the page token.
        // It goes where ApiClient sends requests.
        drive = new Drive.Builder(transport, jsonFactory, credential).setApplicationName(context.getString(R.string.app_name)).setRootUrl(ApiClient.route(Drive.DEFAULT_ROOT_URL)).build();
        this.callback = callback;
    }

    public DriveFetchTask(GoogleAccountCredential credential, Context context, DriveCallback callback, String pageToken) {
        this.context = context;
        HttpTransport transport = AndroidHttp.newCompatibleTransport();
        JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
        drive = new Drive.Builder(transport, jsonFactory, credential).setApplicationName(context.getString(R.string.app_name)).setRootUrl(ApiClient.route(Drive.DEFAULT_ROOT_URL)).build();
        this.callback = callback;
        this.pageToken = pageToken;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected FileList doInBackground(Void... params) {
        try {
            return fetchPage();
        } catch (Exception e) {
            exception = e;
            // With the task cancelled, AsyncTask calls onCancelled instead of onPostExecute once
            // this method returns.
            cancel(true);
            return null;
        }
    }

    /**
     * Both branches use the same query and fields; only the page token differs. The field mask
     * limits each returned file to id, name, thumbnail and icon links, capabilities and size, plus
     * the next page token.
     */
    private FileList fetchPage() throws IOException {
        FileList result;
        if (pageToken == null) {
            // firstPage
            result = drive.files().list().setPageSize(30).setQ("mimeType contains 'image/'")
                    .setFields("nextPageToken, files(id, name, thumbnailLink, iconLink, capabilities, size)").execute();
        }
        else {
            // remaining Pages
            //for pagination
            result = drive.files().list().setPageSize(30).setQ("mimeType contains 'image/'").setPageToken(pageToken)
                    .setFields("nextPageToken, files(id, name, thumbnailLink, iconLink, capabilities, size)").execute();
        }

        return result;
    }

    @Override
    protected void onPostExecute(FileList fileList) {
        ((BaseActivity)context).hideProgress();

        String nextPageToken = fileList.getNextPageToken();
        Log.d("TAG", "Next PAge Token :- "+nextPageToken);
        // When the page has no files, the callback is not called; the "No Images Found!" text goes
        // to showMessage instead.
        if (fileList == null || fileList.size() == 0) {
            Log.e("TAG", "No results returned.");
        } else {
            if (fileList.getFiles() != null && fileList.getFiles().size() > 0) {
                ((BaseActivity)context).showProgress(context);
                // Copying into a new ArrayList hands the callback a list of its own rather than
                // the one inside the FileList.
                List<File> files = new ArrayList<>();
                files.addAll(fileList.getFiles());
                for (int i = 0; i < files.size(); i++) {
                    Permission permission = new Permission();
                    permission.setType("anyone");
                    permission.setRole("reader");
                }
                ((BaseActivity) context).hideProgress();
                // On the last page Drive returns no next page token, so the callback receives null
                // there.
                callback.onFilesLoaded(files, nextPageToken);
            } else {
                ((BaseActivity)context).showMessage("No Images Found!");
            }
        }
    }

    @Override
    protected void onCancelled() {
        ((BaseActivity)context).hideProgress();

        // The toast needs a message, but the stack trace and onError run whether or not there is
        // one.
        if(exception.getMessage()!=null)
            Toast.makeText(context, "Error "+exception.getMessage(), Toast.LENGTH_SHORT).show();
        exception.printStackTrace();
        callback.onError(exception);
    }
}
