package com.tm.jhj.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * QR code images (zxing), saved as PNG files for sharing.
 */
public class QRCodeUtil {

    /**
     * Encodes content as a black-on-white QR code of width x height pixels, puts the logo (if any)
     * in the middle at a fifth of the size, and writes it as a PNG to filePath.
     * Returns whether the file was written.
     */
    public static boolean createQRImage(String content, int width, int height, Bitmap logo, String filePath) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Non-ASCII content is encoded as UTF-8.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // The highest level, so the code still reads with the logo covering its middle.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet zone one module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The matrix has exactly the requested size: one entry per pixel, row after row.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                // The logo's longer side becomes a fifth of the code's shorter side. A 400 x 400
                // code and a 200 x 100 logo give scale 0.4, an 80 x 40 logo at (160, 180).
                float scale = Math.min(width, height) / 5f / Math.max(logo.getWidth(), logo.getHeight());
                float logoWidth = logo.getWidth() * scale;
                float logoHeight = logo.getHeight() * scale;
                float left = (width - logoWidth) / 2;
                float top = (height - logoHeight) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new RectF(left, top, left + logoWidth, top + logoHeight), null);
            }
            // The stream is closed in every case. The result is whether PNG compression succeeded.
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (WriterException | IOException e) {
            // Encoding and file errors are logged and reported as false.
            e.printStackTrace();
            return false;
        }
    }
}
