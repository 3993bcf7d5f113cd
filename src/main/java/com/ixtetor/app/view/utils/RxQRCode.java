/*
 * Turns text into a square QR bitmap through a fluent builder. Each setter stores one value and
 * returns the builder, and into runs the encoding once with whatever was set by then. ZXing
 * encodes the text as UTF-8 at error-correction level H with a one-module margin. The resulting
 * bit matrix is painted pixel by pixel into an ARGB_8888 bitmap.
 */
package com.ixtetor.app.view.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a square QR code image with ZXing:
 * {@code RxQRCode.builder(text).backColor(0xFFFFFFFF).codeColor(0xFF000000).codeSide(px).into(iv)}.
 */
public class RxQRCode {

    public static Builder builder(String content) {
        return new Builder(content);
    }

    /**
     * Colours are ARGB ints; the side is in pixels.
     */
    public static class Builder {
        /**
         * Fixed when the builder is created. Only the colours and the side can change afterwards.
         */
        private final String content;
        private int backgroundColor = 0xFFFFFFFF;
        private int codeColor = 0xFF000000;
        /**
         * Default side of 800 px, used unless codeSide is called.
         */
        private int codeSide = 800;

        /**
         * Package-private, so outside code starts from RxQRCode.builder.
         */
        Builder(String content) {
            this.content = content;
        }

        public Builder backColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder codeColor(int codeColor) {
            this.codeColor = codeColor;
            return this;
        }

        public Builder codeSide(int codeSide) {
            this.codeSide = codeSide;
            return this;
        }

        /**
         * Makes the code and shows it in imageView. Returns the bitmap, or null (and leaves the
         * view alone) when the content is empty or cannot be encoded.
         */
        public Bitmap into(ImageView imageView) {
            Bitmap bitmap = create();
            if (bitmap != null && imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            return bitmap;
        }

        private Bitmap create() {
            // Empty text or a side of zero or less returns null before any encoding work.
            if (content == null || content.length() == 0 || codeSide <= 0) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Level H keeps the most redundancy, so the code still reads with part of it covered.
            // It is also the level that fits the least text.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            try {
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeSide, codeSide, hints);
                // One int per pixel in row-major order, with pixel (x, y) at y * codeSide + x. The
                // default side of 800 needs 640000 ints, about 2.5 MB.
                int[] pixels = new int[codeSide * codeSide];
                for (int y = 0; y < codeSide; y++) {
                    for (int x = 0; x < codeSide; x++) {
                        // True in the matrix marks a dark module and gets codeColor. Everything
                        // else gets backgroundColor.
                        pixels[y * codeSide + x] = matrix.get(x, y) ? codeColor : backgroundColor;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(codeSide, codeSide, Bitmap.Config.ARGB_8888);
                // The stride equals codeSide because the rows in pixels are packed with no gap.
                bitmap.setPixels(pixels, 0, codeSide, 0, 0, codeSide, codeSide);
                return bitmap;
            } catch (WriterException | IllegalArgumentException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
