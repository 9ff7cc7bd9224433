package com.dorbemex.best.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.dorbemex.best.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;

import unnamed.GalleryAdapter;

/**
 * Image picker opened from ActivityHome's camera button. Tapping an image returns RESULT_OK with a
 * CropImage result whose uri is that image file.
 */
public class ActivityTransImage extends AppCompatActivity {

    private GalleryAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_image);

        GridView gridImages = findViewById(R.id.gridImages);
        adapter = new GalleryAdapter(this, 270);
        gridImages.setAdapter(adapter);
        gridImages.setOnItemClickListener((parent, view, position, id) -> {
            Uri uri = Uri.fromFile(new File(adapter.imagePaths.get(position)));
            setResult(RESULT_OK, CropImage.getActivityResultIntent(uri, null));
            finish();
        });
    }
}
