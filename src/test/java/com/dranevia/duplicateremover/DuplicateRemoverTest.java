/*
 * Drives the duplicate remover end to end against real files on Robolectric's external storage.
 * The helpers first write files whose names, sizes and contents differ in chosen ways, then run
 * the scanning screen and open the result screen from the intent it starts. The data list and
 * preview screens are built the same way, from each captured intent. Every text check polls the
 * main looper until the screen's background work shows the expected value, and rows are found by
 * the file path at the end of their details.
 */
package com.dranevia.duplicateremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevia.duplicateremover.presentation.duplicate.data.DuplicateDataActivity;
import com.dranevia.duplicateremover.presentation.duplicate.result.DuplicateResultActivity;
import com.dranevia.duplicateremover.presentation.duplicate.scanning.DuplicateScanningActivity;
import com.dranevia.duplicateremover.presentation.preview.PreviewActivity;
import com.melriren.common.SharedPrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Job 12: the duplicate remover, from the scan through the result and data screens to the preview. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // tall enough for every row of the list to be laid out
public class DuplicateRemoverTest {
    /**
     * All test files are written under this directory, which is the same storage the scanning
     * screen reads.
     */
    private final File root = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() {
        // Runs before each test so values a previous test stored through the helper do not change
        // what this one sees.
        SharedPrefHelper.clearAll();
    }

    @Test
    public void scanFindsTheGroupsPerTypeAndDeletesFromTheListAndThePreview() throws Exception {
        // Each call writes 1024 bytes of the fill value, so the three beach files are
        // byte-identical and share a name, giving one image group of 3; cat adds a second image
        // group of 2.
        File[] beach = {write("DCIM/Camera/beach.jpg", 1), write("Download/beach.jpg", 1), write("Pictures/beach.jpg", 1)};
        File[] cat = {write("Download/cat.png", 2), write("Pictures/cat.png", 2)};
        write("Pictures/unique.jpg", 3);
        // (1 << 20) + 1 is 1048577 bytes, all 4 except the final byte, which is 1 here and 2
        // below, so only the last byte tells the two clips apart.
        write("Movies/clip.mp4", 4, (1 << 20) + 1, 1); // same name, size and first MiB, other last byte: not a duplicate
        write("Download/clip.mp4", 4, (1 << 20) + 1, 2);
        write("Movies/trip.mp4", 9);
        write("Download/trip.mp4", 9);
        write("Music/song.mp3", 5); // same name and size, other content: not a duplicate
        write("Download/song.mp3", 6);
        write("Documents/report.pdf", 7);
        write("Download/report.pdf", 7);
        write("Documents/notes.txt", 8);
        write("Download/notes.txt", 8);

        // Five groups in all: beach, cat, trip, report and notes; unique, clip and song form none.
        ActivityController<DuplicateResultActivity> result = scanAndOpenResult(5);
        // Per category this is 2 image groups (beach, cat), 1 video (trip), no audio, 1 document
        // (report) and 1 other (notes).
        assertCounts(result.get(), 2, 1, 0, 1, 1);

        Activity data = open(result.get(), R.id.imageLayout);
        // The image list holds 3 beach files plus 2 cat files, so 2 groups and 5 files.
        assertText(listTitle(data), "2 duplicate groups, 5 files");
        row(data, beach[1]).findViewById(R.id.cbSelect).performClick();
        row(data, cat[0]).findViewById(R.id.cbSelect).performClick();
        data.findViewById(R.id.btnDelete).performClick();
        confirm();
        // Beach keeps 2 files and stays a group, while cat drops to 1 file and stops being a
        // duplicate, leaving 1 group of 2 files.
        assertText(listTitle(data), "1 duplicate groups, 2 files");
        assertFalse(beach[1].exists() || cat[0].exists());
        assertTrue(beach[0].exists() && beach[2].exists() && cat[1].exists());
        // Pausing and resuming the result screen is what the test relies on for it to show the
        // counts after the deletions.
        result.pause().resume();
        assertCounts(result.get(), 1, 1, 0, 1, 1);

        row(data, beach[0]).findViewById(R.id.fileRow).performClick();
        // The row's click starts the preview for a result; the test builds that preview itself
        // from the captured intent and later hands its result back.
        IntentForResult request = shadowOf(data).getNextStartedActivityForResult();
        Activity preview = Robolectric.buildActivity(PreviewActivity.class, request.intent).setup().get();
        assertText(preview, R.id.tvFilePath, beach[0].getAbsolutePath());
        preview.findViewById(R.id.btnDelete).performClick();
        confirm();
        // The file only disappears once the preview's deletion has run, so the check polls instead
        // of asserting at once.
        await(() -> !beach[0].exists());
        assertFalse(beach[0].exists());
        assertTrue(preview.isFinishing());
        // Delivers the preview's result code and intent to the data screen as a finished preview
        // would, which is when the list is expected to drop the deleted file; beach then has only
        // one file, so no groups remain.
        shadowOf(data).receiveResult(request.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertText(listTitle(data), "0 duplicate groups, 0 files");
        assertEquals(View.VISIBLE, data.findViewById(R.id.llNoData).getVisibility());
        result.pause().resume();
        assertCounts(result.get(), 0, 1, 0, 1, 1);
    }

    @Test
    public void storageWithoutDuplicatesShowsNone() throws Exception {
        write("DCIM/a.jpg", 1);
        // Both images have 1024 bytes of 1, but their names differ, so the scan must not pair
        // them.
        write("Download/b.jpg", 1); // same content, other name: not a duplicate
        write("Movies/clip.mp4", 2);
        write("Music/song.mp3", 3);
        write("Documents/report.pdf", 4);
        write("Documents/notes.txt", 5);

        ActivityController<DuplicateResultActivity> result = scanAndOpenResult(0);
        assertCounts(result.get(), 0, 0, 0, 0, 0);
        Activity data = open(result.get(), R.id.imageLayout);
        assertText(listTitle(data), "0 duplicate groups, 0 files");
        assertEquals(View.VISIBLE, data.findViewById(R.id.llNoData).getVisibility());
        // With nothing to select, the delete button is expected to be hidden.
        assertEquals(View.GONE, data.findViewById(R.id.btnDelete).getVisibility());
    }

    /** Scans in DuplicateScanningActivity, waits for its total, then opens the result screen by its button. */
    private ActivityController<DuplicateResultActivity> scanAndOpenResult(int groups) throws Exception {
        // setup() takes the screen through create, start and resume, which starts the scan; the
        // text checks below wait for it to finish.
        Activity scanning = Robolectric.buildActivity(DuplicateScanningActivity.class).setup().get();
        assertText(scanning, R.id.tvScanning, groups + " duplicate groups found");
        assertText(scanning, R.id.tvProgressMessage, "Scan complete. Review the duplicate files.");
        scanning.findViewById(R.id.btnViewDuplicates).performClick();
        Intent next = shadowOf(scanning).getNextStartedActivity();
        assertEquals(DuplicateResultActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DuplicateResultActivity.class, next).setup();
    }

    /**
     * Builds a data screen from whatever intent the click started, without checking its target.
     */
    private static Activity open(Activity from, int row) {
        from.findViewById(row).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(DuplicateDataActivity.class, next).setup().get();
    }

    private static void assertCounts(Activity result, int images, int videos, int audios, int documents, int others) throws Exception {
        assertText(result, R.id.imgCountTv, images + " files");
        assertText(result, R.id.videoCountTv, videos + " files");
        assertText(result, R.id.musicCountTv, audios + " files");
        assertText(result, R.id.docCountTv, documents + " files");
        assertText(result, R.id.otherCountTv, others + " files");
    }

    /** Presses "Delete" in the latest confirm dialog. */
    private static void confirm() {
        // Fails with a NullPointerException if no dialog has been shown yet.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
    }

    /** The list row that shows this file (rows end their details with the file's path). */
    private static View row(Activity data, File file) {
        // Only rows currently laid out are children of the list, which is why the test config asks
        // for a tall screen.
        RecyclerView list = data.findViewById(R.id.rvDuplicateData);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (((TextView) child.findViewById(R.id.tvFileDetails)).getText().toString().endsWith(file.getAbsolutePath())) {
                return child;
            }
        }
        throw new AssertionError("no row for " + file);
    }

    /** The data screen's own title above the list (the toolbar's title comes first under the same id). */
    private static TextView listTitle(Activity data) {
        // Searching from the list's parent skips the toolbar's view with the same id.
        return ((View) data.findViewById(R.id.rvDuplicateData).getParent()).findViewById(R.id.tvTitle);
    }

    /** Waits for the screens' background work to show the expected text. */
    private static void assertText(Activity activity, int id, String expected) throws Exception {
        // The cast fails if the id belongs to a view that is not a TextView.
        assertText((TextView) activity.findViewById(id), expected);
    }

    private static void assertText(TextView view, String expected) throws Exception {
        // The check runs on each poll round, so a text that arrives later still passes.
        await(() -> expected.contentEquals(view.getText()));
        // Repeats the comparison so a timeout ends in a failure that shows both texts.
        assertEquals(expected, view.getText().toString());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 seconds, ending early once done is true; it never
        // fails by itself, and callers assert afterwards.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Running pending main-looper work lets results posted from background threads reach
            // the views.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private File write(String path, int fill) throws IOException {
        // The last byte equals fill, so the whole file is one repeated byte.
        return write(path, fill, 1024, fill);
    }

    /** A file of size bytes, each the byte fill but the last one. */
    private File write(String path, int fill, int size, int last) throws IOException {
        File file = new File(root, path);
        // Creates missing folders such as DCIM/Camera, so a path may name any new folder.
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) fill);
        // size must be at least 1 or this index is out of range; fill and last are cast to byte,
        // so values above 127 wrap.
        bytes[size - 1] = (byte) last;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
