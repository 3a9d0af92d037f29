package d.d.b.b;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class a_2 {
    /** Copies the stream into the cache folder: the file's path, or "" on failure. */
    public static String r(InputStream in, Context context, String name) {
        File file = new File(context.getCacheDir(), name);
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return "";
        }
    }
}
