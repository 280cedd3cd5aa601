/*
 * Wraps zxing's MultiFormatWriter. The constructor resolves the format name once; generate then
 * encodes contents into a BitMatrix and copies that matrix into an ARGB bitmap pixel by pixel.
 */
package com.pelnovan.nmpml.activity.qrcodegenerator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes a text as a square barcode bitmap (black on white) with zxing.
 */
public class QrCodeGenerator {

    public final String contents;
    public final Bundle bundle;
    public final String type;
    public final BarcodeFormat format;
    public final int dimension;

    public QrCodeGenerator(String contents, Bundle bundle, String type, String format, int dimension) {
        this.contents = contents;
        this.bundle = bundle;
        this.type = type;
        // BarcodeFormat.valueOf needs the exact enum constant name, such as "QR_CODE"; any other
        // string throws IllegalArgumentException here, before generate runs.
        this.format = BarcodeFormat.valueOf(format);
        this.dimension = dimension;
    }

    /** The barcode, or null when there is nothing to encode. */
    public Bitmap generate() throws WriterException {
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        // The character set hint makes non-ASCII text encode as UTF-8 bytes rather than in the
        // writer's default charset.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Asks for a square of dimension pixels; the lines below size the bitmap from the matrix,
        // not from dimension.
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, dimension, dimension, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: with width 200, the module at x 5, y 2 lands at 2*200+5 = 405.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
