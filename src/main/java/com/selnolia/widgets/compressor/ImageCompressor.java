package com.selnolia.widgets.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Re-encodes a picture as a JPEG at the set quality into the app's cache folder, so uploads send
 * a smaller file. The original file is left as it is.
 */
public class ImageCompressor {

    private final Context context;
    /**
     * JPEG quality for Bitmap.compress, from 0 to 100.
     */
    private int quality = 80;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public File compressToFile(File imageFile) throws IOException {
        // decodeFile returns null for anything it cannot decode.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("Not a picture: " + imageFile);
        }
        // The name comes from the source file, so compressing a file of the same name again
        // overwrites the earlier result.
        File compressed = new File(context.getCacheDir(), "compressed_" + imageFile.getName());
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return compressed;
    }
}
