/*
 * Sends one file and a set of string parameters as a multipart POST to the address ApiClient.route
 * gives for url, with key and token headers. It reports start, progress, success and failure to an
 * ImageUploadListener. upload does the network work on AsyncTask's background executor and posts
 * each listener call through a Handler on the main looper. A 200 response is read on a second
 * background task and counts as success only if the body parses as JSON; any other status, or an
 * IOException while sending, becomes onUploadError.
 */
package com.selnolia.network;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.selnolia.api2.ApiClient;
import com.selnolia.utility.AppPreferences;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadTask {
    private String errorMessage = null;

    private String filePath = null;
    private String url = null;
    private String boundary = null;
    /**
     * Set once all parts are added; the progress callbacks divide by it.
     */
    private long contentLength = 0;
    private HashMap<String, String> params = null;
    private Context context = null;
    private ImageUploadListener listener = null;
    private Handler handler;

    public interface ImageUploadListener {

        void onUploadComplete(String filePath, String resultString);

        void onUploadError(int statusCode, String errorMessage);

        void onUploadStarted();

        void onUploadProgress(int progress, String tag);
    }

    public ImageUploadTask(Context context, String filePath, String url, String key, HashMap params) {
        this.filePath = filePath;
        this.url = url;
        // Current time in milliseconds as a string; it is passed to ProgressMultipartEntity as the
        // tag returned with each progress call.
        this.boundary = String.valueOf(new Date().getTime());
        this.params = params;
        this.context = context;
    }

    public void upload(final ImageUploadListener listener) {
        this.listener = listener;
        // Binding the handler to the main looper makes every listener method run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        AsyncTask.execute(() -> {
            final DefaultHttpClient httpClient = new DefaultHttpClient();

            final HttpPost post = new HttpPost(ApiClient.route(url));

            post.setHeader("key", "YOUR_API_KEY");
            post.setHeader("token", AppPreferences.getInstance(context).getToken());

            try {

                handler.post(() -> listener.onUploadStarted());

                // The entity calls onProgress on the upload thread as bytes are written, so each
                // update is posted to the main thread.
                MultipartEntity entity = new ProgressMultipartEntity(boundary, new ProgressMultipartEntity.ProgressListener() {
                    @Override
                    public void onProgress(String tag, final long transferred) {

                        handler.post(() -> {
                            if (contentLength > 0) {
                                // For example, 512 bytes written of a 2048-byte entity gives 512 /
                                // 2048 * 100 = 25. When the length is zero or negative, progress
                                // is reported as 0 and no division happens.
                                listener.onUploadProgress((int) ((transferred / (float) contentLength) * 100), tag);
                            } else {
                                listener.onUploadProgress(0, tag);
                            }
                        });
                    }
                });

                System.out.println("DIV Uploading filePath : " + filePath);

                File file = new File(filePath);
                // The file part comes first, followed by one text part per params entry, keyed by
                // the entry's name.
                entity.addPart("wallgreens_image", new FileBody(file));
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    String value = params.get(key);
                    entity.addPart(key, new StringBody(value));
                }

                // Taken after every part is added and before the request is sent, since progress
                // is only reported while the entity is being written.
                contentLength = entity.getContentLength();

                post.setEntity(entity);

                // Goes through FirebasePerfHttpClient so Firebase Performance Monitoring records
                // the request.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, post);

                final HttpEntity responseEntity = response.getEntity();

                final int statusCode = response.getStatusLine().getStatusCode();

                handler.post(() -> {
                    // This switch runs on the main thread, with statusCode and responseEntity
                    // captured from the worker.
                    switch (statusCode) {
                        case 200:
                            // Reading the body is network I/O, so it moves back to a background
                            // task; the outcome is posted to the main thread again.
                            AsyncTask.execute(() -> {
                                BufferedReader reader = null;

                                try {
                                    reader = new BufferedReader(new InputStreamReader(
                                            responseEntity.getContent()));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                StringBuffer res = new StringBuffer();

                                String line;
                                try {
                                    // If opening the stream failed above, reader is null, and this
                                    // line throws on the worker thread.
                                    while ((line = reader.readLine()) != null) {
                                        res.append(line);
                                    }
                                    reader.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                Log.e("$# L RES #E", res.toString());
                                try {
                                    // only accepts a response that parses as JSON
                                    new JSONObject(res.toString());
                                    // The listener gets the raw response text, not the parsed
                                    // object.
                                    handler.post(() -> listener.onUploadComplete(filePath, res.toString()));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    errorMessage = e.toString();
                                    handler.post(() -> listener.onUploadError(statusCode, errorMessage));
                                }

                            });

                            break;
                        default:
                            errorMessage = "Error occurred! Http Status Code: " + statusCode;
                            // Already on the main thread here, so the error is delivered directly.
                            listener.onUploadError(statusCode, errorMessage);
                            break;
                    }
                });

            } catch (IOException e) {
                errorMessage = e.toString();
                // No HTTP status exists when sending fails, so 400 is reported along with the
                // exception text.
                handler.post(() -> listener.onUploadError(400, errorMessage));
            }
        });

    }
}
