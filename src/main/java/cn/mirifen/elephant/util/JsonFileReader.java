/*
 * Reads an asset file fully into memory and decodes it as UTF-8.
 */
package cn.mirifen.elephant.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

//读取 assets 下的 json 文件
public class JsonFileReader {

    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the asset stream even when a read fails.
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // After an IOException the method still returns, decoding whatever bytes were read
            // before the failure.
            e.printStackTrace();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
