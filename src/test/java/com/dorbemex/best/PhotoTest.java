/*
 * Robolectric test that text read from pictures is translated. setUp draws two PNG files, each
 * holding one English line, and lists them through a content provider registered under the media
 * authority; the test then picks them in the image picker that the camera button opens. The static
 * images list is shared: setUp fills it and DeviceImages.query turns it into rows.
 * ShadowImagesMedia makes MediaStore.Images.Media.getBitmap decode the picked file from its path.
 * Native graphics mode is needed so the drawn text becomes real pixels the app can read back.
 */
package com.dorbemex.best;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.dorbemex.best.Activity.ActivityHome;
import com.dorbemex.best.Activity.ActivityTransImage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoTest.ShadowImagesMedia.class)
public class PhotoTest {

    /** The device's image list, as MediaStore returns it. */
    static final List<String> images = new ArrayList<>();

    /**
     * Answers MediaStore queries with one row per path in images, with the second column always
     * set to Camera; setUp registers it.
     */
    public static class DeviceImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, which must have exactly two entries, because
            // MatrixCursor rejects a row whose length differs.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : images) {
                cursor.addRow(new Object[]{path, "Camera"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports PNG, matching the files drawn in setUp.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The device decodes the picked file (Robolectric's own shadow returns a blank bitmap). */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowImagesMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) {
            // The URI's path is treated as a file path on disk.
            return BitmapFactory.decodeFile(url.getPath());
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Cleared first because the static list outlives each test.
        images.clear();
        images.add(drawLine("The house is big"));
        images.add(drawLine("The dog is small"));
        Robolectric.setupContentProvider(DeviceImages.class, "media");
        // The camera feature and all three permissions are granted in advance, so the camera
        // button goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String drawLine(String text) throws Exception {
        // A white 900 by 200 canvas with 64-pixel black text at x 40, baseline 120, gives one
        // clear line to read.
        Bitmap bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        canvas.drawText(text, 40, 120, paint);
        // Saved to a temp file that is deleted when the JVM exits; its path is what the provider
        // lists.
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Taps the camera button (Dexter finds the permissions granted) and picks the image at position. */
    private static void pickImage(ActivityHome home, int position) {
        home.findViewById(R.id.btnCamera).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // Made visible so the grid lays out its children before position is clicked.
        ActivityTransImage picker = Robolectric.buildActivity(ActivityTransImage.class, request.intent).setup().visible().get();
        GridView grid = picker.findViewById(R.id.gridImages);
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        // Whatever result code and intent the picker set are passed to home under the original
        // request.
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickedImagesAreReadAndTranslated() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        TextView source = home.findViewById(R.id.txtFrom);
        TextView target = home.findViewById(R.id.txtTo);

        // The first image reads The house is big; waitFor polls until its Spanish translation
        // appears.
        pickImage(home, 0);
        TestSupport.waitFor(() -> target.getText().toString().equals("La casa es grande"));
        // trim allows for whitespace around the text read from the picture.
        assertEquals("The house is big", source.getText().toString().trim());

        // The second pick must replace both fields, not append to them.
        pickImage(home, 1);
        TestSupport.waitFor(() -> target.getText().toString().equals("El perro es pequeño"));
        assertEquals("The dog is small", source.getText().toString().trim());
    }
}
