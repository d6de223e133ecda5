/*
 * Checks that the QR screen of a signed-in user shows a 400-pixel-wide code that decodes back to
 * the user's email. The bitmap is taken from the ImageView, copied into an int pixel array and
 * passed to ZXing's QRCodeReader through a luminance source and a hybrid binarizer. The test
 * therefore checks what is drawn, not how it was produced.
 */
package com.selnolia.activities;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selnolia.R;
import com.selnolia.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyQrTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheUsersCode() throws Exception {
        // Signing in must come before the activity is built, because the code is read straight
        // after setup with no wait.
        SignedIn.as("demo@selnolia.test", "demo1234");
        MyQrActivity qr = Robolectric.buildActivity(MyQrActivity.class).setup().get();
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        assertEquals(400, code.getWidth());
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // One int per pixel, row by row, with the stride equal to the width: the layout
        // RGBLuminanceSource reads.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("demo@selnolia.test", text);
    }
}
