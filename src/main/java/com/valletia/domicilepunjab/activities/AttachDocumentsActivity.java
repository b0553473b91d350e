/*
 * Lets an applicant choose a required document type, attach a cropped photo, upload it to
 * api/Domicile/SaveDocument, and finally submit the uploaded list to api/Domicile/DocumentList.
 * onCreate binds the views, wires the toolbar and buttons, takes the current detail's document
 * list and calls refreshDocumentViews. That method rebuilds the required names, draws a row for
 * each uploaded document while removing its name, and then fills the spinner with the names that
 * are left. Both requests answer through onResult, which tells them apart by their request path.
 */
package com.valletia.domicilepunjab.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.callback.ResultCallback;
import app.net.task.ServerPostTask;
import app.server.AppState;
import app.server.AppUtils;
import app.server.SessionData;
import app.server.SessionPrefs;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.valletia.domicilepunjab.Keys;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.ServerResponse;
import com.valletia.domicilepunjab.model.domiciledetail.Document;
import com.valletia.domicilepunjab.model.syncdata.RequiredDocumnets;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttachDocumentsActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    public static final String TAG = AttachDocumentsActivity.class.getSimpleName();
    @Bind(R.id.spinnerDocuments)
    public Spinner spinnerDocuments;

    @Bind(R.id.btnAttacheImage)
    public Button btnImageReceipt;

    @Bind(R.id.imageReceipt)
    public ImageView imageReceipt;

    @Bind(R.id.btnUpload)
    public Button btnUpload;

    @Bind(R.id.btnSubmit)
    public Button btnSubmit;

    @Bind(R.id.tv_candidateimg)
    public TextView tv_candidateimg;
    @Bind(R.id.llUploadedImages)
    public LinearLayout llUploadedImages;

    public Button btnBack;
    /**
     * Name lists for each applicant category, read from SessionData each time
     * loadRequiredDocuments runs.
     */
    public RequiredDocumnets requiredDocuments = null;
    /**
     * After loading, index 0 holds the Select_document placeholder. Each row drawn removes its
     * name, so the entries after index 0 are documents that still need uploading.
     */
    public List<String> documentNames = null;
    /**
     * The document list of AppState.currentDetail. Uploads add to it and delete buttons remove
     * from it, and submitApplication sends its contents.
     */
    public ArrayList<Document> uploadedDocuments = null;
    /**
     * Base64 of the picked image. An empty value means no image is attached, and uploadDocument
     * refuses to send in that case.
     */
    public String receiptImageData = "";

    /**
     * Inflates a row with the document's name, a preview and a delete button, and appends it to
     * llUploadedImages. Any exception is swallowed, so a failure adds no row and may leave the
     * later steps undone.
     */
    public void addUploadedDocumentRow(Document document) {
        try {
            View view = LayoutInflater.from(AttachDocumentsActivity.this).inflate(R.layout.uploaded_image_row, null, false);
            TextView txtImage = view.findViewById(R.id.txtImageName);
            txtImage.setText(document.getDocumentName());
            Button btnDelete = view.findViewById(R.id.btnDelete);
            // The Document is stored as the button's tag, so onClick knows which entry to remove.
            btnDelete.setOnClickListener(this);
            btnDelete.setTag(document);
            // The preview is loaded with Glide only when the URL is non-empty, so a document
            // without a URL keeps the layout's default image.
            if (document.getDocumentURL() != null && !document.getDocumentURL().equalsIgnoreCase("")) {
                Glide.with(this).load(document.getDocumentURL()).into((ImageView) view.findViewById(R.id.imgUploadedImage));
            }
            // Removes the first matching name, so an uploaded type no longer appears in the
            // spinner. A name that is not in the list leaves the list unchanged.
            documentNames.remove(document.getDocumentName());
            // Each drawn row also clears the attached image and resets the preview, so the next
            // upload needs a newly picked photo.
            receiptImageData = "";
            imageReceipt.setImageResource(R.drawable.placeholder);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Leaves a 5 px gap above and below each row.
            lp.setMargins(0, 5, 0, 5);
            view.setLayoutParams(lp);
            llUploadedImages.addView(view);
        } catch (Exception e) {

        }
    }

    /**
     * Chooses the previous screen from the marital status in AppUtils, not from currentDetail.
     * Single goes back to ApplyDomicileActivity and any other status to AddChildernActivity.
     * finish() removes this screen from the back stack.
     */
    public void goToPreviousScreen() {
        Intent intent = null;
        String maritalStatus = AppUtils.getMaritalStatus(getApplicationContext());
        if (maritalStatus.equalsIgnoreCase(getString(R.string.Single))) {
            intent = new Intent(this, ApplyDomicileActivity.class);
        } else {
            intent = new Intent(this, AddChildernActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Sends the domicile ID from SessionPrefs and the whole uploadedDocuments list to the server.
     * When there is no network, only a toast is shown.
     */
    public void submitApplication() {
        try {
            if (AppUtils.isNetworkAvailable(this)) {
                String url = Keys.loadUrl() + "api/Domicile/DocumentList";
                if (AppUtils.isLoggingEnabled())
                    Log.e(getClass().getName(), "url =" + url);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(getString(R.string.domicileID), "" + SessionPrefs.getSessionString(AttachDocumentsActivity.this, "" + getString(R.string.domicileID)));
                    Gson gson = new Gson();
                    String data = gson.toJson(uploadedDocuments);
                    // Gson turns the list into a JSON string, which is parsed back into a
                    // JSONArray so it nests as an array rather than a quoted string.
                    jsonObject.put("documents", new JSONArray(data));
                } catch (Exception e) {
                }
                if (AppUtils.isLoggingEnabled()) {
                    Log.e(getClass().getName(), "url =" + url);
                    Log.e(getClass().getName(), "jsonObject.toString()  =" + jsonObject.toString());
                }
                // The path "api/Domicile/DocumentList" is also the request id that onResult checks
                // to recognise the submit reply.
                new ServerPostTask(this, this, "api/Domicile/DocumentList", 3, "", getString(R.string.Saving_progress), jsonObject.toString()).execute(url);

            } else {
                Toast.makeText(this, "" + getString(R.string.net_fail_message), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Submits only when no name remains after the placeholder. For example, with ["Select
     * document", "CNIC", "Photo"] the size is 3, so the alert shows Please_attach followed by
     * "CNIC" and nothing is sent. With only the placeholder left, submitApplication runs.
     */
    public void validateAndSubmit() {
        String msg = "";
        if (documentNames != null && documentNames.size() > 1) {
            msg = getString(R.string.Please_attach)+" " + documentNames.get(1);
        }
        if (msg.equalsIgnoreCase("")) {
            submitApplication();
        } else {
            AppUtils.showAlert(this, msg);
        }


    }

    /**
     * Needs ButterKnife.bind to have run first, because it sets click listeners on the bound
     * buttons.
     */
    public void setupToolbar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_CUSTOM);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_bg);
        // setDisplayOptions(int) replaces every flag, so after this call only the custom view is
        // shown, not the home flag set earlier.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);
        View layout = getSupportActionBar().getCustomView();
        TextView tv = layout.findViewById(R.id.txtTitle);
        try {
            tv.setText(getString(R.string.AttachmentofDocuments));
        } catch (Exception e) {

        }
        // The back button belongs to the custom action-bar layout rather than the content view, so
        // it is looked up here instead of being bound. onClick recognises it by R.id.btnBack.
        btnBack = layout.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnImageReceipt.setOnClickListener(this);


    }

    /**
     * If the current detail cannot be read, the exception is swallowed and uploadedDocuments keeps
     * its previous value. A detail without a document list is given an empty one to add to.
     */
    public void loadUploadedDocuments() {
        try {
            if (AppState.currentDetail.getDocuments() == null) {
                AppState.currentDetail.setDocuments(new ArrayList<>());
            }
            uploadedDocuments = AppState.currentDetail.getDocuments();
        } catch (Exception e) {
        }
    }

    /**
     * Picks the name list for the applicant's category. Assumes currentDetail, its guardian
     * relationship and its marital status are non-null, since nothing here catches a failure.
     */
    public void loadRequiredDocuments() {
        requiredDocuments = SessionData.getRequiredDocuments(this);

        int age = AppUtils.getAgeFromDateString(this, AppState.currentDetail.getDateofBirth());
        String relation = AppState.currentDetail.getGuardianRelationship();
        boolean showParentDocuments = false;
        if (relation.equalsIgnoreCase(getString(R.string.DO)) || relation.equalsIgnoreCase(getString(R.string.WO))) {
            showParentDocuments = true;
        }
        String maritalStatus = AppState.currentDetail.getMaritalStatus();
        // Applicants under 18 always get the minor list, whatever their marital status, and never
        // the government documents.
        if (age < 18) {
            documentNames = requiredDocuments.getMinorSingle();
        } else {
            // A married applicant gets the married-women list only when the relation matches DO or
            // WO. Any other married applicant falls through to the single list.
            if (maritalStatus.equalsIgnoreCase(getString(R.string.Married)) && showParentDocuments) {
                documentNames = requiredDocuments.getMarriedWomen();
            } else if (maritalStatus.equalsIgnoreCase(getString(R.string.Divorced))) {
                documentNames = requiredDocuments.getDivorced();
            } else if (maritalStatus.equalsIgnoreCase(getString(R.string.Widow)) || maritalStatus.equalsIgnoreCase(getString(R.string.Widower))) {
                documentNames = requiredDocuments.getWidow();
            } else {
                documentNames = requiredDocuments.getSingle();
            }

            // Government employees, marked by the value 1, get the government documents added to
            // their category's list.
            if (AppState.currentDetail.getIsGovernmentEmployee() == 1) {
                documentNames.addAll(requiredDocuments.getGovernment());
            }

        }

        // The placeholder is inserted last, so it is always at index 0 and every real name is
        // shifted by one.
        documentNames.add(0, getString(R.string.Select_document));
    }

    /**
     * Builds the spinner from documentNames, so it must run after the rows are drawn. Otherwise
     * names that are already uploaded would still be offered.
     */
    public void setupDocumentSpinner() {
        try {
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
                    R.layout.spinner_prompt, documentNames);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
            spinnerDocuments.setAdapter(spinnerAdapter);

            spinnerDocuments.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    try {
                        // The match is case-sensitive. tv_candidateimg is shown only for names
                        // containing lowercase "passport".
                        if (documentNames.get(position).contains("passport")) {
                            tv_candidateimg.setVisibility(View.VISIBLE);
                        } else {
                            tv_candidateimg.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Checks the document type first and the image second, so only one alert appears at a time. It
     * then posts the domicile ID, the chosen name and the Base64 image.
     */
    public void uploadDocument() {
        String msg = "";
        String documentType = "";
        try {
            documentType = spinnerDocuments.getSelectedItem().toString();
        } catch (Exception e) {

        }
        // A missing selection, an empty selection or the placeholder at index 0 all count as no
        // document chosen.
        if (documentType == null || documentType.equalsIgnoreCase("") || documentType.equalsIgnoreCase(getString(R.string.Select_document))) {
            msg = getString(R.string.Please_select_document);
        } else if (receiptImageData == null || receiptImageData.equalsIgnoreCase("")) {
            msg = getString(R.string.Please_attach_photo);
        }
        if (msg.equalsIgnoreCase("")) {
            if (AppUtils.isNetworkAvailable(this)) {
                String url = Keys.loadUrl() + "api/Domicile/SaveDocument";
                if (AppUtils.isLoggingEnabled())
                    Log.e(getClass().getName(), "url =" + url);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(getString(R.string.domicileID), "" + SessionPrefs.getSessionString(AttachDocumentsActivity.this, "" + getString(R.string.domicileID)));
                    jsonObject.put("DocumentName", documentType);
                    jsonObject.put("FileString", receiptImageData);


                } catch (Exception e) {

                }
                if (AppUtils.isLoggingEnabled()) {
                    Log.e(getClass().getName(), "SignUp url =" + url);
                    Log.e(getClass().getName(), "jsonObject.toString()  =" + jsonObject.toString());
                }
                // The request id "api/Domicile/SaveDocument" tells onResult to treat the reply as
                // a new Document.
                new ServerPostTask(this, this, "api/Domicile/SaveDocument", 3, "", getString(R.string.Uploading_progress), jsonObject.toString()).execute(url);

            } else {
                Toast.makeText(this, "" + getString(R.string.net_fail_message), Toast.LENGTH_SHORT).show();
            }
        } else {
            AppUtils.showAlert(this, msg);
        }

    }

    /**
     * The order matters. The names are reloaded in full, each drawn row removes its name, and only
     * then is the spinner filled. Running any step out of order leaves uploaded names selectable.
     */
    public void refreshDocumentViews() {

        loadRequiredDocuments();
        try {
            // The rows are cleared before being redrawn, so a refresh does not duplicate them.
            llUploadedImages.removeAllViews();
        } catch (Exception e) {

        }
        if (uploadedDocuments != null) {
            for (int i = 0; i < uploadedDocuments.size(); i++) {
                addUploadedDocumentRow(uploadedDocuments.get(i));
            }
        }
        setupDocumentSpinner();

    }

    /**
     * Routes by request id only when the reply status is "success", compared without regard to
     * case. Any other outcome shows an alert through showCancelableAlertAndFinish.
     */
    @Override
    public void onResult(String response, String requestId) {
        ServerResponse status = SessionData.parseStatusResponse(response);
        if (AppUtils.isLoggingEnabled())
            Log.e(getClass().getName(), "onDone response =" + response);
        if (status != null && status.getStatus() != null && status.getStatus().equalsIgnoreCase("success")) {
            if (requestId.equalsIgnoreCase("api/Domicile/SaveDocument")) {
                try {
                    Gson gson = new Gson();
                    Document document = gson.fromJson(response, Document.class);
                    // The whole reply is read as a Document and is added only when it has both a
                    // name and a URL. Otherwise the upload changes nothing on screen.
                    if (document != null && document.getDocumentName() != null && document.getDocumentURL() != null) {
                        uploadedDocuments.add(document);
                        refreshDocumentViews();
                    }
                } catch (Exception e) {

                }
            } else if (requestId.equalsIgnoreCase("api/Domicile/DocumentList")) {

                if (status.getMessage() != null && !status.getMessage().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.Application_is_submitted_successfully), Toast.LENGTH_LONG).show();
                }
                // Closes the screen after any successful submit. The toast appears only when the
                // server sent a non-empty message.
                finish();

            }

        } else {
            // The server's own message is used when present; otherwise the network-failure text is
            // shown.
            String msg = getString(R.string.net_fail_message);
            if (status != null && status.getStatus() != null && !status.getStatus().equalsIgnoreCase("success")
                    && status.getMessage() != null && !status.getMessage().equalsIgnoreCase("")) {
                msg = status.getMessage();
            }
            AppUtils.showCancelableAlertAndFinish(this, msg, false, false);
        }

    }

    /**
     * Handles the image picker's result without checking requestCode. On RESULT_OK the picked
     * image is previewed and encoded. A null intent throws inside the try and is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                imageReceipt.setImageURI(uri);
                receiptImageData = AppUtils.getImageBase64FromUri(this, uri);
            } else {
                Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back goes through goToPreviousScreen rather than the default back behaviour, so the previous
     * screen is chosen from the marital status.
     */
    @Override
    public void onBackPressed() {
        goToPreviousScreen();
    }

    public void onClick(View v) {
        long preTime = SystemClock.elapsedRealtime();

        // Ignore clicks that come within one second of the previous one
        if (preTime - AppState.lastClickTime < 1000) {
            return;
        }
        // Records the time only for accepted clicks. For example, with a last click at 5000 ms, a
        // tap at 5600 ms is ignored and a tap at 6100 ms is handled.
        AppState.lastClickTime = SystemClock.elapsedRealtime();
        AppUtils.hideKeyboard(v, this);
        if (v.getId() == R.id.btnBack) {
            goToPreviousScreen();
        }
        if (v.getId() == R.id.btnUpload) {
            uploadDocument();
        }
        if (v.getId() == R.id.btnSubmit) {
            validateAndSubmit();
        }
        if (v.getId() == R.id.btnAttacheImage) {
            // Starts the picker with cropping, a size limit of about 128 KB and at most 640x480
            // pixels. The result arrives in onActivityResult.
            ImagePicker.with(this).crop().compress(128).maxResultSize(640, 480).start();
        }
        // Deletes only from the local list, without a server call. The refresh then returns the
        // document's name to the spinner.
        if (v.getId() == R.id.btnDelete) {
            Document document = (Document) v.getTag();
            uploadedDocuments.remove(document);
            refreshDocumentViews();
        }


    }

    /**
     * The views are bound before setupToolbar uses them, and the document list is loaded before
     * refreshDocumentViews draws its rows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attach_documents);
        ButterKnife.bind(this);
        setupToolbar();
        loadUploadedDocuments();
        refreshDocumentViews();


    }


}
