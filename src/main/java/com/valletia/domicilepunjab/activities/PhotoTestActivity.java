/*
 * Lets the user fill an image view from a camera shot or a gallery pick. A button tap opens a
 * three-item dialog: the camera choice asks the camera app to write temp.jpg at the external
 * storage root under request code 1, and the gallery choice starts an image pick under request
 * code 2. onActivityResult matches those codes. For 1 it finds and decodes temp.jpg, shows it,
 * deletes the file and writes the bitmap again as a JPEG named by the current time under
 * Phoenix/default. For 2 it resolves the picked content URI to a file path through the media store
 * and shows that file.
 */
package com.valletia.domicilepunjab.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valletia.domicilepunjab.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PhotoTestActivity extends BaseActivity {

    /**
     * Both are set in onCreate; photoImage is written again by each successful result.
     */
    public Button selectPhotoButton;
    public ImageView photoImage;


    public final void showPhotoSourceDialog() {
        // The click handler compares the chosen label against these same strings, so renaming an
        // item here must be matched in the if chain below.
        final CharSequence[] items = { "Take Photo", "Choose from Gallery","Cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals("Take Photo")) {
                    Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera app writes the full image to this file; the code 1 result branch
                    // searches the same root for the same name, so the two must stay in step.
                    File f = new File(android.os.Environment.getExternalStorageDirectory(), "temp.jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                    // Request code 1 routes the result to the camera branch of onActivityResult.
                    startActivityForResult(intent, 1);
                }
                else if (items[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 2 routes the result to the gallery branch.
                    startActivityForResult(intent, 2);
                }
                else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result does nothing for either request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Starts as the storage root itself and is replaced only when an entry named
                // temp.jpg turns up in the listing; a root that cannot be listed lists nothing.
                File f = new File(android.os.Environment.getExternalStorageDirectory().toString());
                File[] entries = f.listFiles();
                for (File temp : entries != null ? entries : new File[0]) {
                    if (temp.getName().equals("temp.jpg")) {
                        f = temp;
                        break;
                    }
                }
                try {
                    Bitmap bitmap;
                    String path = f.getAbsolutePath();

                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

                    // Default options decode the image at full size.
                    bitmap = BitmapFactory.decodeFile(path, bitmapOptions);
                    photoImage.setImageBitmap(bitmap);

                    String pictureFolder = android.os.Environment
                            .getExternalStorageDirectory()
                            + File.separator
                            + "Phoenix" + File.separator + "default";
                    // The temp file is removed right after decoding; what gets saved below is the
                    // bitmap held in memory.
                    f.delete();
                    OutputStream fOut = null;
                    // The name is the millisecond clock, so a reading of 12345 gives 12345.jpg.
                    File file = new File(pictureFolder, String.valueOf(System.currentTimeMillis()) + ".jpg");
                    try {
                        // Creates Phoenix/default and any missing parents before the stream opens.
                        file.getParentFile().mkdirs();
                        fOut = new FileOutputStream(file);
                        // Quality 85 on the 0 to 100 JPEG scale.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
                        fOut.flush();

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    } finally {
                        // Closing in finally releases the stream even when compress throws; an
                        // IOException from close itself reaches the outer catch.
                        if (fOut != null) {
                            fOut.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else if (requestCode == 2) {

                Uri selectedImage = data.getData();
                // The DATA column holds the file path of the picked image.
                String[] filePath = { MediaStore.Images.Media.DATA };
                Cursor c = getContentResolver().query(selectedImage,filePath, null, null, null);
                // No cursor, no row or no such column leaves the path null, so nothing is shown.
                if (c == null) {
                    return;
                }
                // An empty cursor gives -1 here, so the next line yields a null path.
                int columnIndex = c.moveToFirst() ? c.getColumnIndex(filePath[0]) : -1;
                String picturePath = columnIndex < 0 ? null : c.getString(columnIndex);
                c.close();
                Bitmap thumbnail = BitmapFactory.decodeFile(picturePath);
                // Appending "" makes a null path log as the text null.
                Log.w("path image from gallery",picturePath+"");
                photoImage.setImageBitmap(thumbnail);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_test);

        selectPhotoButton = findViewById(R.id.btnSelectPhoto);
        photoImage = findViewById(R.id.viewImage);

        // The button's only job is to open the source dialog.
        selectPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoSourceDialog();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }
}
