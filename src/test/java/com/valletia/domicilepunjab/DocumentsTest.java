/*
 * Drives the children screen and the document-attach screen through Robolectric against the shared
 * test server, checking what each screen shows, what it stores in AppState and what reaches the
 * server. Each test builds a DomicileDetailInfo with details(), then either posts a new
 * application with startApplication() or only signs in and sets AppState.currentDetail, before
 * launching a screen. pickPhoto() plays the whole image-picker round trip so the attach screen
 * holds encoded image data before an upload. offered() reads the document spinner, so uploads and
 * deletes can be checked by what is still offered. FileImageDecoderShadow lets image URIs decode
 * on the host JVM.
 */
package com.valletia.domicilepunjab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import app.server.AppState;
import app.server.SessionPrefs;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.google.gson.JsonObject;
import com.valletia.domicilepunjab.activities.AddChildernActivity;
import com.valletia.domicilepunjab.activities.AttachDocumentsActivity;
import com.valletia.domicilepunjab.model.domiciledetail.DomicileDetailInfo;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

public class DocumentsTest extends AppTestBase {

    /**
     * Documents expected for an adult son who is not a government employee; other cases are
     * compared against it or built from it.
     */
    private static final List<String> SINGLE = Arrays.asList("Passport size photograph", "Copy of CNIC", "Proof of residence");

    /** The documents screen keeps its last click in a static, which outlives each test's clock. */
    @Before
    public void resetClickGuard() {
        // Zero puts the stored last click far in the past, so the first tap in a test is never
        // measured against a time left by an earlier test.
        AppState.lastClickTime = 0;
    }

    @Test
    public void childrenAreAddedDeletedAndSavedThenDocumentsOpen() throws Exception {
        // A married adult son needs no children-specific document; the test is only about the
        // children rows and the save.
        String domicileID = startApplication(details(30, "S/O", "Married", 0));
        AddChildernActivity children = launch(AddChildernActivity.class);
        // With the name field still empty the add tap only warns, and no row is added.
        click(children.btnAddMoreChildern);
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        addChild(children, "Sara", "5");
        addChild(children, "Bilal", "3");
        assertEquals(2, children.llChildern.getChildCount());
        // Deleting the first row (Sara) leaves Bilal, and the next assertions show the remaining
        // row is renumbered from 2 to 1.
        click(children.llChildern.getChildAt(0).findViewById(R.id.btnDelete));
        assertEquals(1, children.llChildern.getChildCount());
        View row = children.llChildern.getChildAt(0);
        assertEquals("1", ((TextView) row.findViewById(R.id.txtSr)).getText().toString());
        assertEquals("Bilal", ((TextView) row.findViewById(R.id.txtName)).getText().toString());

        // Next saves the child list both to the server application and to AppState.currentDetail
        // before it opens the attach screen.
        click(children.btnNext);
        nextStarted(children, AttachDocumentsActivity.class);
        JsonObject saved = server.application(domicileID).getAsJsonArray("children").get(0).getAsJsonObject();
        assertEquals(1, server.application(domicileID).getAsJsonArray("children").size());
        assertEquals("Bilal", saved.get("name").getAsString());
        assertEquals("3", saved.get("age").getAsString());
        assertEquals("Bilal", AppState.currentDetail.getChildInfo().get(0).getName());
    }

    @Test
    public void requiredListFollowsAgeRelationMaritalStatusAndGovernmentFlag() {
        String cnic = newCnic();
        addUser(cnic);
        signIn(cnic);
        assertEquals(Arrays.asList("Passport size photograph", "B-Form", "Domicile of father"), required(details(10, "D/O", "Married", 1)));
        assertEquals(Arrays.asList("Passport size photograph", "Copy of CNIC", "Nikah Nama"), required(details(30, "W/O", "Married", 0)));
        assertEquals(SINGLE, required(details(30, "S/O", "Married", 0)));
        assertEquals(Arrays.asList("Passport size photograph", "Copy of CNIC", "Divorce certificate"), required(details(30, "D/O", "Divorced", 0)));
        assertEquals(Arrays.asList("Passport size photograph", "Copy of CNIC", "Death certificate of husband"), required(details(40, "S/O", "Widower", 0)));
        List<String> govt = new ArrayList<>(SINGLE);
        govt.addAll(Arrays.asList("Service certificate", "Posting order"));
        assertEquals(govt, required(details(30, "S/O", "Single", 1)));
    }

    @Test
    public void pickedPhotoIsUploadedAndDeleted() throws Exception {
        DomicileDetailInfo noDocumentList = details(30, "S/O", "Single", 0);
        // A null document list, rather than an empty one, must still let the screen open and
        // accept an upload.
        noDocumentList.setDocuments(null);
        String domicileID = startApplication(noDocumentList);
        AttachDocumentsActivity attach = launch(AttachDocumentsActivity.class);
        pickPhoto(attach);
        byte[] image = Base64.decode(attach.receiptImageData, Base64.NO_WRAP);
        // The decoded data must start with the JPEG start-of-image marker FF D8, so the screen
        // holds a real JPEG and not the raw file path.
        assertTrue(image.length > 2 && (image[0] & 0xff) == 0xFF && (image[1] & 0xff) == 0xD8);

        // Position 0 is the prompt, so position 2 is the second document, Copy of CNIC.
        attach.spinnerDocuments.setSelection(2);
        click(attach.btnUpload);
        waitFor(() -> attach.llUploadedImages.getChildCount() == 1);
        View row = attach.llUploadedImages.getChildAt(0);
        assertEquals("Copy of CNIC", ((TextView) row.findViewById(R.id.txtImageName)).getText().toString());
        // After an upload the preview goes back to the placeholder drawable and the uploaded
        // document leaves the spinner.
        assertEquals(R.drawable.placeholder, shadowOf(attach.imageReceipt.getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList("Passport size photograph", "Proof of residence"), offered(attach));
        assertEquals(1, server.application(domicileID).getAsJsonArray("documents").size());

        // Deleting the row gives the document back to the spinner; only the local list and the
        // spinner are checked here.
        click(row.findViewById(R.id.btnDelete));
        assertEquals(0, attach.llUploadedImages.getChildCount());
        assertEquals(SINGLE, offered(attach));
    }

    @Test
    public void submitRefusesWhileADocumentIsMissingThenSubmits() throws Exception {
        String domicileID = startApplication(details(30, "S/O", "Single", 0));
        AttachDocumentsActivity attach = launch(AttachDocumentsActivity.class);
        // Checks run in this order: no document selected, then no photo picked, then, on submit,
        // the first still-required document by name.
        click(attach.btnUpload);
        assertEquals(attach.getString(R.string.Please_select_document), alertMessage());
        attach.spinnerDocuments.setSelection(1);
        click(attach.btnUpload);
        assertEquals(attach.getString(R.string.Please_attach_photo), alertMessage());
        click(attach.btnSubmit);
        assertEquals("Please attach Passport size photograph", alertMessage());

        // Every pass uploads the first remaining document at position 1 and waits until the
        // spinner has one fewer; with three documents the list shrinks 3, 2, 1, 0.
        for (int left = SINGLE.size(); left > 0; left--) {
            pickPhoto(attach);
            attach.spinnerDocuments.setSelection(1);
            click(attach.btnUpload);
            int remaining = left - 1;
            waitFor(() -> offered(attach).size() == remaining);
        }
        click(attach.btnSubmit);
        waitFor(attach::isFinishing);
        assertEquals(attach.getString(R.string.Application_is_submitted_successfully), ShadowToast.getTextOfLatestToast());
        JsonObject application = server.application(domicileID);
        // The submitted application must carry code 101 and all three uploaded documents.
        assertEquals(101, application.get("code").getAsInt());
        assertEquals(3, application.getAsJsonArray("documents").size());
    }

    /** An applicant of that age (date of birth in MM/dd/yyyy), relation, marital status and government flag. */
    private static DomicileDetailInfo details(int age, String relation, String marital, int govt) {
        DomicileDetailInfo detail = new DomicileDetailInfo();
        detail.setDateofBirth(LocalDate.now().minusYears(age).minusDays(10).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        detail.setGuardianRelationship(relation);
        detail.setMaritalStatus(marital);
        detail.setIsGovernmentEmployee(govt);
        // An empty, non-null document list is the default; pickedPhotoIsUploadedAndDeleted
        // overrides it with null.
        detail.setDocuments(new ArrayList<>());
        return detail;
    }

    /** Signs a new user in, saves an application for them as ApplyDomicileActivity does, and gives its id. */
    private static String startApplication(DomicileDetailInfo detail) throws Exception {
        String cnic = newCnic();
        addUser(cnic);
        signIn(cnic);
        // An empty domicileID asks the server to create a new application; the id it returns is
        // read from the reply.
        String domicileID = post("api/Domicile/AddDomicile", new JSONObject().put("domicileID", "").put("FullName", "Ali Khan")
                .put("CNIC", cnic).put("MaritalStatus", detail.getMaritalStatus())).getString("domicileID");
        // The attach and children screens find the application through this session value and
        // through AppState.currentDetail.
        SessionPrefs.putSessionString(RuntimeEnvironment.getApplication(), "domicileID", domicileID);
        AppState.currentDetail = detail;
        return domicileID;
    }

    private static void addChild(AddChildernActivity children, String name, String age) {
        children.edtName.setText(name);
        children.edtAge.setText(age);
        click(children.btnAddMoreChildern);
    }

    /**
     * A fresh attach screen is launched per call, so every list comes from that detail alone.
     */
    private static List<String> required(DomicileDetailInfo detail) {
        AppState.currentDetail = detail;
        return offered(launch(AttachDocumentsActivity.class));
    }

    /** The spinner's documents after its "Select document" prompt. */
    private static List<String> offered(AttachDocumentsActivity attach) {
        // Item 0 must be the Select document prompt; the returned list starts at item 1.
        Adapter adapter = attach.spinnerDocuments.getAdapter();
        assertEquals(attach.getString(R.string.Select_document), adapter.getItem(0));
        List<String> names = new ArrayList<>();
        for (int i = 1; i < adapter.getCount(); i++) {
            names.add((String) adapter.getItem(i));
        }
        return names;
    }

    /** Attach image -> the picker -> the system's content chooser answers with a real JPEG -> back. */
    private static void pickPhoto(AttachDocumentsActivity attach) throws Exception {
        File jpeg = File.createTempFile("photo", ".jpg");
        jpeg.deleteOnExit();
        // An 800 by 600 blue bitmap compressed at quality 90 gives the picker a real JPEG file to
        // return.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out));
        }
        // The attach screen starts ImagePickerActivity for a result; its intent is replayed to
        // build the picker, which in turn asks the system for content.
        click(attach.btnImageReceipt);
        IntentForResult started = shadowOf(attach).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), started.intent.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, started.intent).setup().get();
        IntentForResult content = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, content.intent.getAction());
        // Answering the content request with the file URI makes the picker finish with RESULT_OK,
        // and its result intent is handed back to the attach screen as the picker's reply.
        shadowOf(picker).receiveResult(content.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(attach).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertFalse(attach.receiptImageData.isEmpty());
    }

    /**
     * Robolectric's legacy ImageDecoder shadow lacks the file-descriptor native of API 31+, so
     * ImageView.setImageURI with a file or content Uri fails on this host; decode the file's bytes.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 28)
    public static class FileImageDecoderShadow extends ShadowImageDecoder {
        /**
         * The descriptor is read in full when length is negative, otherwise for length bytes, then
         * handed to the shadow's byte-array decoder.
         */
        @Implementation(minSdk = 31)
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) throws IOException {
            FileInputStream in = new FileInputStream(fd);
            byte[] bytes = length < 0 ? in.readAllBytes() : in.readNBytes((int) length);
            return nCreate(bytes, 0, bytes.length, preferAnimation, source);
        }
    }
}
