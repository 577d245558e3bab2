/*
 * Round-trips text through CodeImageUtil's QR code and bar code images by decoding them with ZXing
 * and comparing the decoded text.
 */
package cn.teldavel.tools.util;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CodeImageUtilTest {

    /**
     * Turns the image into luminance, binarizes it with HybridBinarizer and lets MultiFormatReader
     * detect the format, so one helper serves both code types.
     */
    private static String decode(BufferedImage image) throws Exception {
        return new MultiFormatReader().decode(
                new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)))).getText();
    }

    @Test
    public void imagesDecodeToTheirText() throws Exception {
        // The QR text includes Chinese characters, so this also checks that non-ASCII text
        // survives encoding.
        assertEquals("订单 No.2026-12", decode(CodeImageUtil.generateQrCode("订单 No.2026-12")));
        assertEquals("TD-20261211", decode(CodeImageUtil.generateBarCode("TD-20261211")));
    }
}
