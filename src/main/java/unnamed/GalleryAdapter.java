/*
 * Fills a grid or list with square thumbnails of every image in the device's external media store.
 * The constructor queries the media store once for file paths, and getView hands each path to
 * Glide to load into an ImageView. The list is not reloaded later, so images added afterwards only
 * appear when a new adapter is built.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

    private Activity activity;
    public ArrayList<String> imagePaths;
    /**
     * The default 270 always gives way to the constructor's size, which sets both the width and
     * the height of every cell in pixels.
     */
    private int size = 270;

    public GalleryAdapter(Activity activity, int size) {
        this.activity = activity;
        this.size = size;
        // The query runs on the calling thread during construction, usually the UI thread.
        this.imagePaths = loadImagePaths(this.activity);
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path; callers read imagePaths directly to get the
        // file.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // New views get the crop scaling and fixed square size once; recycled views keep theirs
        // and only get a new Glide request.
        if (convertView == null) {
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        } else {
            imageView = (ImageView) convertView;
        }
        // Glide loads the image in the background, and a new request on a reused view replaces the
        // old one.
        Glide.with(this.activity)
                .load(this.imagePaths.get(position))
                .into(imageView);

        return imageView;
    }

    private ArrayList<String> loadImagePaths(Activity activity) {
        ArrayList<String> list = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Reads the file-path column and the album (bucket) name column.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        Cursor c = activity.getContentResolver().query(uri, projection, null, null, null);

        int columnIndex = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        // Rows come in the provider's default order, because no sort order is passed.
        while (c.moveToNext()) {
            String path = c.getString(columnIndex);
            list.add(path);
        }
        // Closes the cursor once every path has been copied into the list.
        c.close();

        return list;
    }

}
