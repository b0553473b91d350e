/*
 * Lets the user pick an image from the device gallery and shows it. The button starts an
 * ACTION_PICK intent on external image content. onActivityResult then checks for a matching
 * request code, RESULT_OK and non-null data. It queries the media store for the chosen item's file
 * path and decodes that file into the ImageView.
 */
package com.valletia.domicilepunjab.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valletia.domicilepunjab.R;

public class ImageGalleryDemoActivity extends BaseActivity {

    /**
     * Request code used both when starting the pick and when checking the result; both read this
     * one field, so they stay equal.
     */
    public static int pickImageRequestCode = 1;

    public static int getPickImageRequestCode() {
        return pickImageRequestCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery_demo);


        // To trigger image select from gallery.
        Button buttonLoadPicture = findViewById(R.id.buttonLoadPicture);
        buttonLoadPicture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Pick an image from the Gallery
                Intent i = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, getPickImageRequestCode());

            }
        });



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, a different request code or a null intent skips all of this.
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            // Only the DATA column is requested, since the file path is all the decode needs.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // Move to first row. No cursor, no row or no such column leaves the path null, so
            // nothing is shown.
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
            String imgDecodableString = columnIndex < 0 ? null : cursor.getString(columnIndex);
            // The cursor is closed before decoding, because only the path string is still needed.
            cursor.close();
            ImageView imgView = findViewById(R.id.imgView);
            // Set the Image in ImageView after decoding the String
            imgView.setImageBitmap(BitmapFactory
                    .decodeFile(imgDecodableString));

        }
    }
}
