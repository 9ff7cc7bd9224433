package com.theartofdev.edmodo.cropper;

// Stand-in for Android-Image-Cropper's CropImage, which cannot run here. It only carries a picked
// image back to the caller: the image uri travels as the result intent's data and the error, if
// any, as a Serializable extra.

import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

    private CropImage() {
    }

    /**
     * Builds the result intent for a picked image. error is null when the pick succeeded.
     */
    public static Intent getActivityResultIntent(Uri uri, Exception error) {
        Intent intent = new Intent();
        intent.setData(uri);
        intent.putExtra(EXTRA_ERROR, error);
        return intent;
    }

    /**
     * Reads back what getActivityResultIntent stored, or null for a null intent.
     */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult(data.getData(), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityResult {

        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
