/*
 * Takes a document photo and returns its cropped image as a JPEG in the cache folder. The scan
 * button does different things depending on whether outline is set. While outline is null, it
 * starts the camera app and writes to pictureFile. onActivityResult then runs findOutline, which
 * sets frame and outline and calls showOutline to draw the corners on the HUD. Once outline is
 * set, the button runs returnDocument, which writes outline.mat and finishes. Only pictureFile's
 * path is kept across recreation, so a recreated screen shows no outline and the next tap takes a
 * new picture.
 */
package com.selnolia.recieptScan;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.ScanCameraBinding;
import com.selnolia.recieptScan.imaging.MatBundle;
import com.selnolia.recieptScan.imaging.MatFrame;
import com.selnolia.recieptScan.imaging.ScanResult;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Document capture. The device camera takes the picture into a file; OpenCV finds the largest
 * four-cornered outline in it (the whole picture when there is none), the HUD draws that outline
 * over the preview, and the scan button then returns the cropped document as a file path under
 * IntentKeys.IMAGE_URI.
 */
public class DocumentScannerActivity extends BaseActivity {

    /**
     * onActivityResult uses this request code to tell the camera's reply apart from other results.
     */
    private static final int REQUEST_CAPTURE = 1017;
    private ScanCameraBinding binding;
    private File pictureFile;
    private MatFrame frame;
    private ScanResult outline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_document_scanner);
        // The caller gets RESULT_CANCELED if the screen is left before a document is kept; only
        // returnDocument replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);
        // The activity can be recreated while the camera app is in front, and this keeps the
        // target file for onActivityResult.
        String savedPicture = savedInstanceState == null ? null : savedInstanceState.getString("pictureFile");
        if (savedPicture != null) {
            pictureFile = new File(savedPicture);
        }
        // The first tap takes the picture; once an outline is shown, the next one keeps it.
        binding.scanDocButton.setOnClickListener(v -> {
            if (outline == null) {
                takePicture();
            } else {
                returnDocument();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pictureFile != null) {
            outState.putString("pictureFile", pictureFile.getAbsolutePath());
        }
    }

    private void takePicture() {
        // The timestamp in the name gives each capture a new file in the cache folder.
        pictureFile = new File(getCacheDir(), "scan_" + System.currentTimeMillis() + ".jpg");
        // The authority must match the one declared for the app's FileProvider, or getUriForFile
        // throws.
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", pictureFile);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty file is searched, so a capture that reports success without writing
        // anything changes nothing.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && pictureFile.length() > 0) {
            findOutline();
        }
    }

    /**
     * Edges of the grey picture, their outer contours, and of those the largest that reduces to
     * four corners.
     */
    private void findOutline() {
        // Loads OpenCV's native library before the first Mat is created below.
        nu.pattern.OpenCV.loadLocally();
        Mat image = Imgcodecs.imread(pictureFile.getAbsolutePath());
        // imread gives an empty Mat for a missing or undecodable file; outline then stays as it
        // was.
        if (image.empty()) {
            showMessage(getString(R.string.something_went_wrong));
            return;
        }
        frame = new MatFrame(image, true, false);
        MatBundle edges = new MatBundle(new Mat()).setMask(new Mat());
        Imgproc.cvtColor(image, edges.image, Imgproc.COLOR_BGR2GRAY);
        // Canny's hysteresis keeps gradients above 150 as edges and keeps those between 50 and 150
        // only where they join a strong edge.
        Imgproc.Canny(edges.image, edges.mask, 50, 150);
        List<MatOfPoint> contours = new ArrayList<>();
        // RETR_EXTERNAL keeps only outermost contours, so outlines of print inside the page do not
        // compete with the page edge.
        Imgproc.findContours(edges.mask, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        edges.release();

        // Falls back to the whole picture, clockwise from top-left; for a 4000x3000 image this is
        // (0,0), (3999,0), (3999,2999), (0,2999).
        Point[] corners = {new Point(0, 0), new Point(image.cols() - 1, 0),
                new Point(image.cols() - 1, image.rows() - 1), new Point(0, image.rows() - 1)};
        // Starting at 0 means a four-corner polygon of zero area never replaces the fallback.
        double largest = 0;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
            MatOfPoint2f polygon = new MatOfPoint2f();
            // Tolerance is 2% of the closed perimeter; a contour 2000 px round may deviate by 40
            // px, so ragged paper edges collapse to a few vertices.
            Imgproc.approxPolyDP(curve, polygon, 0.02 * Imgproc.arcLength(curve, true), true);
            double area = Imgproc.contourArea(polygon);
            // The comparison is strict, so among quadrilaterals of equal area the first found is
            // kept.
            if (polygon.total() == 4 && area > largest) {
                largest = area;
                corners = polygon.toArray();
            }
        }
        // The crop is the axis-aligned bounding box of the corners, without perspective
        // correction. The fallback corners give a box of cols by rows, which is the whole image.
        outline = new ScanResult(image.submat(Imgproc.boundingRect(new MatOfPoint(corners))), corners);
        // Setting outline above switches the scan button from taking a picture to keeping the
        // document.
        showOutline(image.cols(), image.rows());
    }

    private void showOutline(int width, int height) {
        binding.ivPreview.setImageBitmap(BitmapFactory.decodeFile(pictureFile.getAbsolutePath()));
        Path path = new Path();
        path.moveTo((float) outline.elements[0].x, (float) outline.elements[0].y);
        for (int i = 1; i < outline.elements.length; i++) {
            path.lineTo((float) outline.elements[i].x, (float) outline.elements[i].y);
        }
        path.close();
        Paint fill = new Paint();
        fill.setColor(Color.argb(60, 0, 200, 83));
        Paint stroke = new Paint();
        stroke.setColor(Color.rgb(0, 200, 83));
        stroke.setStrokeWidth(4);
        binding.hudCanvas.clearShapes();
        // PathShape takes the image size as its standard size, so corner coordinates in image
        // pixels are scaled to whatever bounds the shape is drawn in.
        binding.hudCanvas.addShape(new PathShape(path, width, height), fill, stroke);
        binding.hudCanvas.invalidate();
        binding.ivScanned.setVisibility(View.VISIBLE);
    }

    private void returnDocument() {
        File document = new File(getCacheDir(), "document_" + System.currentTimeMillis() + ".jpg");
        boolean written = Imgcodecs.imwrite(document.getAbsolutePath(), outline.mat);
        // This runs before the write result is checked, so it happens on both the success and
        // failure paths.
        MatBundle captured = new MatBundle(frame.getMat());
        captured.result = outline;
        captured.release();
        if (!written) {
            showMessage(getString(R.string.something_went_wrong));
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(IntentKeys.IMAGE_URI, document.getAbsolutePath()));
        finish();
    }
}
