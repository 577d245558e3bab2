/*
 * Turns text into images: generateBarCode draws a Code 128 barcode at 150 dpi through barcode4j's
 * bitmap canvas, and generateQrCode has ZXing encode the text into a 400x400 QR matrix using the
 * character set from Charset.UTF8, then converts it to an image. The two methods share no state
 * and can be called in any order.
 */
package cn.teldavel.tools.util;

import cn.teldavel.tools.enums.Charset;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Hashtable;

import org.krysalis.barcode4j.impl.code128.Code128Bean;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;
import org.krysalis.barcode4j.tools.UnitConv;

/**
 * 二维码和条形码生成工具类
 *
 */
public class CodeImageUtil {

    /**
     * Static methods only, so instances are blocked.
     */
    private CodeImageUtil() {
    }

    /**
     * 生成条形码
     * @param code 要在条形码中编码的文本消息
     * @return 条形码位图
     * @throws IOException
     */
    public static BufferedImage generateBarCode(String code) throws IOException {
        Code128Bean bean = new Code128Bean();

        // The narrowest bar is 3/150 inch (0.02 inch, about 0.508 mm), which is three pixels at
        // this dpi; it is converted to millimetres before being set.
        final int dpi = 150;

        // Configure the barcode generator
        bean.setModuleWidth(UnitConv.in2mm(3.0f / dpi));

        // The quiet zone is switched on but given zero width, so the bars run to the image edges
        // with no blank margin.
        bean.doQuietZone(true);
        bean.setQuietZone(0.0);

        // Create the bitmap canvas
        BitmapCanvasProvider canvas = new BitmapCanvasProvider(dpi, 12, false, 0);

        // Generate the barcode
        bean.generateBarcode(canvas, code);

        BufferedImage bi = canvas.getBufferedImage();

        // Signal end of generation
        canvas.finish();

        return bi;
    }

    /**
     * 生成二维码
     * @param code 要在二维码中编码的文本消息
     * @return 二维码位图
     * @throws IOException
     */
    public static BufferedImage generateQrCode(String code) throws IOException, WriterException {
        // Without this hint, non-ASCII text such as Chinese characters may not encode as intended.
        Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
        hints.put(EncodeHintType.CHARACTER_SET, Charset.UTF8.getCode());
        // The size is asked for in pixels; ZXing scales the modules to fit and pads the rest.
        BitMatrix m = new MultiFormatWriter().encode(code, BarcodeFormat.QR_CODE, 400, 400, hints);
        return MatrixToImageWriter.toBufferedImage(m);
    }

}
