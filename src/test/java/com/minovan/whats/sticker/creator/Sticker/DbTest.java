/*
 * Robolectric tests for the Db activity. They cover importing a zip shared through an ACTION_SEND
 * intent, listing the result on the dashboard, the back-button exit dialog with and without a
 * native ad, and the storage permission prompt. share starts Db with the file as EXTRA_STREAM,
 * rows lays out the pack list so its children exist, and zip writes archives of empty entries.
 */
package com.minovan.whats.sticker.creator.Sticker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appnext.nativeads.NativeAd;
import com.minovan.wastickerapp.sticker.creator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DbTest {
    private final File packs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stickers");

    private Db share(File file) {
        // Runs AsyncTask background work on the calling thread, so ImportZipTask's import happens
        // during activity setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clears earlier toasts so that getTextOfLatestToast reflects only this share.
        ShadowToast.reset();
        Db db = Robolectric.buildActivity(Db.class, new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))).setup().get();
        // Runs queued main-looper work, such as onPostExecute showing the toast and refreshing the
        // list.
        shadowOf(getMainLooper()).idle();
        return db;
    }

    private ViewGroup rows(Db db) {
        ViewGroup rows = db.findViewById(R.id.rvPacks);
        // Gives the RecyclerView a size and lays it out; without this it has no child rows to
        // count.
        rows.layout(0, 0, 480, 800);
        return rows;
    }

    private File zip(String... entries) throws IOException {
        File file = File.createTempFile("pack", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            // Every archive starts with a directory entry, which the importer must skip rather
            // than count.
            out.putNextEntry(new ZipEntry("folder/"));
            for (String entry : entries) {
                // Entries are written with no data, so each imported sticker is an empty file.
                out.putNextEntry(new ZipEntry(entry));
            }
        }
        return file;
    }

    @Test
    public void sharedZipsBecomePacksListedOnTheDashboard() throws IOException {
        // Three file entries, one inside a folder, should give three files in a single pack and
        // one dashboard row named after that pack.
        Db db = share(zip("one.png", "folder/two.png", "three.png"));
        assertEquals("3 stickers imported", ShadowToast.getTextOfLatestToast());
        String[] names = packs.list();
        assertEquals(3, new File(packs, names[0]).list().length);
        assertEquals(1, rows(db).getChildCount());
        assertEquals(names[0], ((TextView) rows(db).getChildAt(0)).getText());

        // The second temp zip has a different name, so it becomes a second pack folder and the
        // list shows two rows.
        db = share(zip("four.png", "five.png"));
        assertEquals("2 stickers imported", ShadowToast.getTextOfLatestToast());
        assertEquals(2, packs.list().length);
        assertEquals(2, rows(db).getChildCount());

        // Db's pager is expected to ignore touch: neither a press nor a 300-pixel sideways move is
        // consumed or intercepted.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(db.viewPager.onInterceptTouchEvent(down) || db.viewPager.onTouchEvent(down));
        assertFalse(db.viewPager.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300, 10, 0)));
    }

    @Test
    public void notAZipOrAMissingFileImportsNothing() throws IOException {
        // An empty text file has no zip entries, and a path that doesn't exist throws on open and
        // is caught; both give a count of zero.
        for (File file : new File[]{File.createTempFile("notes", ".txt"), new File("missing.zip")}) {
            Db db = share(file);
            assertEquals("No stickers could be imported", ShadowToast.getTextOfLatestToast());
            assertNull(packs.list());
            // A failed import shows its toast but leaves Db open.
            assertFalse(db.isFinishing());
        }
    }

    @Test
    public void exitDialogCancelsExitsAndShowsALoadedAd() {
        // Started without an intent, so no import runs.
        Db db = Robolectric.buildActivity(Db.class).setup().get();
        db.onBackPressed();
        var dialog = ShadowDialog.getLatestDialog();
        // With no native ad loaded yet, the ad area of the exit dialog stays hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.llNative).getVisibility());
        dialog.findViewById(R.id.btCancel).performClick();
        assertFalse(dialog.isShowing() || db.isFinishing());

        // Hands the activity's listener a loaded ad directly, since NativeAd.loadAd only reports
        // an error here.
        db.adListener.onAdLoaded(new NativeAd(db, "placement"), null);
        db.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llNative).getVisibility());
        dialog.findViewById(R.id.btExit).performClick();
        // Exit closes the activity.
        assertTrue(db.isFinishing());
    }

    @Test
    public void deniedStoragePermissionOffersToAskAgain() {
        // Setup asks for permissions once; first holds that request so that a repeat can be told
        // apart from it.
        Db db = Robolectric.buildActivity(Db.class).setup().get();
        var first = shadowOf(db).getLastRequestedPermission();
        // Both permissions granted (0 is PERMISSION_GRANTED), so no dialog should appear.
        db.onRequestPermissionsResult(1, first.requestedPermissions, new int[]{0, 0});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Both denied (-1 is PERMISSION_DENIED): the Allow Permission dialog appears, and its
        // positive button must ask again with request code 1.
        db.onRequestPermissionsResult(1, first.requestedPermissions, new int[]{-1, -1});
        var dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow Permission", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        var again = shadowOf(db).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(1, again.requestCode);
    }
}
