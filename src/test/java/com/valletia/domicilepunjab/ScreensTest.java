/*
 * Exercises screens that have no server flow: the two map screens, the photo and gallery-demo
 * screens, and two helpers, ChoiceValidator and TintedStateDrawable. Gallery picks are answered
 * through MediaProvider, registered by galleryImage() under the media store authority, whose
 * static path decides whether a query finds a row. writeJpeg() makes 40 by 30 images on the host
 * JVM, so a shown drawable 40 wide proves the picked or captured file was loaded.
 */
package com.valletia.domicilepunjab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.codes.ChoiceValidator;
import app.ui.tint.TintedStateDrawable;

import com.google.android.gms.maps.SupportMapFragment;
import com.valletia.domicilepunjab.activities.ImageGalleryDemoActivity;
import com.valletia.domicilepunjab.activities.MapsActivity;
import com.valletia.domicilepunjab.activities.MapsLocationActivity;
import com.valletia.domicilepunjab.activities.PhotoTestActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ScreensTest extends AppTestBase {

    @Test
    public void mapsScreensOpenWithTheMapFragment() {
        assertMapFragment(launch(MapsActivity.class));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsLocationActivity.class)
                .putExtra("title", "Lahore office").putExtra("name", "Office").putExtra("lat", "31.52").putExtra("log", "74.35");
        MapsLocationActivity location = launch(MapsLocationActivity.class, intent);
        assertMapFragment(location);
        // The title and back button live in the action bar's custom view, not in the activity
        // layout.
        TextView title = location.getSupportActionBar().getCustomView().findViewById(R.id.txtTitle);
        assertEquals("Lahore office", title.getText().toString());
        click(location.getSupportActionBar().getCustomView().findViewById(R.id.btnBack));
        assertTrue(location.isFinishing());
    }

    @Test
    public void photoScreenShowsGalleryAndCameraPictures() throws IOException {
        PhotoTestActivity activity = launch(PhotoTestActivity.class);
        AlertDialog dialog = openPhotoChoices(activity);
        // Item 1 picks from the gallery and item 0 takes a photo.
        assertEquals("[Take Photo, Choose from Gallery, Cancel]", Arrays.toString(shadowOf(dialog).getItems()));

        shadowOf(dialog).clickOnItem(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = galleryImage(writeJpeg(new File(activity.getFilesDir(), "gallery.jpg")));
        MediaProvider.path = null; // the picked media row is gone by the time the screen reads it
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // A second pick, this time with the media row present, has to load the image.
        shadowOf(openPhotoChoices(activity)).clickOnItem(1);
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        galleryImage(new File(activity.getFilesDir(), "gallery.jpg"));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // 40 is the width of the image written by writeJpeg, so the picked file is what is shown.
        assertEquals(40, activity.photoImage.getDrawable().getIntrinsicWidth());

        activity.photoImage.setImageDrawable(null);
        dialog = openPhotoChoices(activity);
        shadowOf(dialog).clickOnItem(0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture result carries no data, so the screen finds the photo as temp.jpg in
        // external storage, moves it into Phoenix/default and deletes the temp file.
        File temp = writeJpeg(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
        File saved = new File(Environment.getExternalStorageDirectory(), "Phoenix/default");
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(40, activity.photoImage.getDrawable().getIntrinsicWidth());
        assertFalse(temp.exists());
        assertEquals(1, saved.list().length);

        // A storage root that cannot be listed finds no capture, and the screen stays up.
        shadowOf(openPhotoChoices(activity)).clickOnItem(0);
        camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        deleteTree(Environment.getExternalStorageDirectory());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void galleryDemoShowsThePickedImage() throws IOException {
        ImageGalleryDemoActivity activity = launch(ImageGalleryDemoActivity.class);
        click(activity.findViewById(R.id.buttonLoadPicture));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The demo's pick intent points at the external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        Uri picked = galleryImage(writeJpeg(new File(activity.getFilesDir(), "demo.jpg")));
        MediaProvider.path = null; // the picked media row is gone by the time the screen reads it
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        click(activity.findViewById(R.id.buttonLoadPicture));
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        galleryImage(new File(activity.getFilesDir(), "demo.jpg"));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(40, ((ImageView) activity.findViewById(R.id.imgView)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void choiceValidatorKeepsOnlyOneToThree() {
        // Values 1 to 3 pass through unchanged; 0, 4 and -1 all give 0.
        assertEquals(1, ChoiceValidator.normalizeChoice(1));
        assertEquals(2, ChoiceValidator.normalizeChoice(2));
        assertEquals(3, ChoiceValidator.normalizeChoice(3));
        assertEquals(0, ChoiceValidator.normalizeChoice(0));
        assertEquals(0, ChoiceValidator.normalizeChoice(4));
        assertEquals(0, ChoiceValidator.normalizeChoice(-1));
    }

    @Test
    public void tintedDrawableFiltersOnlyWhileSelected() {
        TintedStateDrawable drawable = new TintedStateDrawable(new ColorDrawable(Color.WHITE), Color.RED);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(drawable);
        // The colour filter is present only while the view is selected and goes away when it is
        // cleared.
        assertNull(drawable.getCurrent().getColorFilter());
        view.setSelected(true);
        assertNotNull(drawable.getCurrent().getColorFilter());
        view.setSelected(false);
        assertNull(drawable.getCurrent().getColorFilter());
    }

    private static AlertDialog openPhotoChoices(PhotoTestActivity activity) {
        click(activity.findViewById(R.id.btnSelectPhoto));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void deleteTree(File file) {
        // Children are deleted first so that directories are empty when deleted; listFiles gives
        // null for a plain file or an unreadable folder, which skips the loop.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteTree(children[i]);
        }
        file.delete();
    }

    private static File writeJpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        // A 40 by 30 RGB image, written through ImageIO on the host JVM rather than through an
        // Android bitmap.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** The gallery's media row for the file, served as the device's media provider would. */
    private static Uri galleryImage(File file) {
        // Registers MediaProvider for the media store authority, so queries the screen makes on
        // the returned URI reach it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MediaProvider.path = file.getAbsolutePath();
        // The provider ignores the URI, so the row number in it has no effect on what is returned.
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
    }

    public static class MediaProvider extends ContentProvider {
        /**
         * Static, so the test can set it while the screen's query runs against the provider
         * instance Robolectric created.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes the requested columns but gets one value per row, which matches a
            // query for one column; a null path gives an empty cursor.
            MatrixCursor cursor = new MatrixCursor(columns);
            if (path != null) {
                cursor.addRow(new Object[] {path});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static void assertMapFragment(FragmentActivity activity) {
        // The layout's map container must hold a SupportMapFragment that has been added.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.map);
        assertTrue(fragment instanceof SupportMapFragment);
        assertTrue(fragment.isAdded());
    }
}
