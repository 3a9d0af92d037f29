/*
 * Brings shared content into the app. copyToCache writes an input stream to a file in the cache
 * folder. ImportZipTask unpacks a zip on a background thread into files/stickers/<zip name without
 * .zip>, one file per entry. When the task ends, it shows a toast with the count and refreshes the
 * dashboard, which it finds as page 0 of the Db activity. The task's context must therefore be
 * that Db, with a DashboardFragment first.
 */
package com.minovan.whats.sticker.creator.Importer;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.minovan.whats.sticker.creator.Fragment.DashboardFragment;
import com.minovan.whats.sticker.creator.Sticker.Db;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class StickerImporter {
    /** Copies the stream into the cache folder: the file's path, or "" on failure. */
    public static String copyToCache(InputStream in, Context context, String name) {
        File file = new File(context.getCacheDir(), name);
        // try-with-resources closes both the caller's stream and the output file, including when
        // copying throws.
        try (in; OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return file.getPath();
        } catch (IOException e) {
            return "";
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Loops until read reports the end of the stream (-1).
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    public static class ImportZipTask extends AsyncTask<Void, Void, Integer> {
        private final Context context;
        private final File zip;

        public ImportZipTask(Context context, String filePath) {
            this.context = context;
            this.zip = new File(filePath);
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            // Example: pack.zip becomes the folder files/stickers/pack; a name that does not end
            // in .zip is used as it is.
            File pack = new File(context.getFilesDir(), "stickers/" + zip.getName().replaceFirst("\\.zip$", ""));
            int count = 0;
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // The folder is created only when the first file entry is found, so an archive
                    // with no file entries leaves no pack folder. Later calls change nothing.
                    pack.mkdirs();
                    // Only the last path segment of the entry name is kept, so folder/two.png is
                    // written as two.png directly in the pack. Entries with the same base name
                    // overwrite each other but are still each counted.
                    try (OutputStream out = new FileOutputStream(new File(pack, new File(entry.getName()).getName()))) {
                        // copy stops at the end of the current entry, because ZipInputStream
                        // reports end of stream at each entry boundary.
                        copy(in, out);
                    }
                    count++;
                }
            } catch (IOException e) {
                // A missing or unreadable file stops the import; entries already written stay in
                // place and are counted.
                e.printStackTrace();
            }
            return count;
        }

        @Override
        protected void onPostExecute(Integer count) {
            Toast.makeText(context, count > 0 ? count + " stickers imported" : "No stickers could be imported", Toast.LENGTH_LONG).show();
            ((DashboardFragment) ((Db) context).pagerAdapter.pages.get(0).fragment).readPacks();
        }
    }
}
