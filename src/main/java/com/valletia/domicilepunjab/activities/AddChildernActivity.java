/*
 * Collects children as name and age pairs in childList, shows each as a numbered row with a delete
 * button, and posts the list to the server. On a successful reply it saves the list in the user
 * session and moves on to attaching documents. onCreate binds the views, builds the action bar
 * (which supplies btnBack), attaches listeners and then restores saved children, and that order
 * matters. Every add or delete changes childList and then rebuilds all rows from it.
 */
package com.valletia.domicilepunjab.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import app.net.task.ServerPostTask;
import app.callback.ResultCallback;
import app.server.AppState;
import app.server.AppUtils;
import app.server.SessionData;
import app.server.SessionPrefs;

import com.valletia.domicilepunjab.Keys;
import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.ServerResponse;
import com.valletia.domicilepunjab.model.domiciledetail.ChildInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddChildernActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    /**
     * Elapsed-realtime of the last accepted click. It starts at 0, and elapsedRealtime counts from
     * boot, so the first click passes.
     */
    public long mLastClickTime = 0;
    /**
     * Not bound by ButterKnife; setupActionBar assigns it from the custom action bar view, so it
     * stays null until that runs.
     */
    public Button btnBack;
    @Bind(R.id.edtName)
    public EditText edtName;
    @Bind(R.id.edtAge)
    public EditText edtAge;
    @Bind(R.id.btnAddMoreChildern)
    public Button btnAddMoreChildern;
    @Bind(R.id.btnNext)
    public Button btnNext;
    @Bind(R.id.llChildernMain)
    public LinearLayout llChildernMain;
    @Bind(R.id.llChildern)
    public LinearLayout llChildern;
    public int rowCounter = 0;
    /**
     * Null until saved children load or the first add. It is the single source for both the rows
     * shown and the payload sent.
     */
    public ArrayList<ChildInfo> childList;


    /**
     * finish removes this screen, so back navigation lands on ApplyDomicileActivity instead of
     * returning here.
     */
    public void openApplyDomicile() {
        Intent in = new Intent(this, ApplyDomicileActivity.class);
        startActivity(in);
        finish();
    }

    public void openAttachDocuments() {
        Intent in = new Intent(this, AttachDocumentsActivity.class);
        startActivity(in);
        finish();
    }

    /**
     * Builds a JSON body from userID and domicileID in session prefs, the player id, and the child
     * array, then posts it. Without a network it only shows a toast.
     */
    public void submitChildren() {
        try {

            if (AppUtils.isNetworkAvailable(this)) {


                String url = Keys.loadUrl() + "api/Domicile/AddChildern";

                JSONObject jsonObject = new JSONObject();
                try {

                    // The JSON keys come from string resources, and the session values are stored
                    // under those same resource names.
                    jsonObject.put("" + getString(R.string.userID), "" + SessionPrefs.getSessionString(AddChildernActivity.this, getString(R.string.userID) + ""));
                    jsonObject.put("" + getString(R.string.domicileID), "" + SessionPrefs.getSessionString(AddChildernActivity.this, getString(R.string.domicileID) + ""));
                    jsonObject.put("" + getString(R.string.Playerid), AppUtils.getOneSignalUserId(AddChildernActivity.this));
                    // Gson output is re-parsed into a JSONArray so "child" nests as an array, not
                    // a string. A null childList gives the text null, which JSONArray rejects. The
                    // surrounding catch then drops the child entry.
                    String childListJson = new Gson().toJson(childList);
                    jsonObject.put("child", new JSONArray(childListJson));

                } catch (Exception e) {
                }


                if (AppUtils.isLoggingEnabled()) {
                    Log.e(getClass().getName(), "SignUp url =" + url);
                    Log.e(getClass().getName(), "jsonObject.toString()  =" + jsonObject.toString());
                }
                // The tag passed here must equal the one onResult checks, or a success reply is
                // ignored.
                new ServerPostTask(AddChildernActivity.this, this, "api/Domicile/AddChildern", 3, "", getString(R.string.Adding_progress), jsonObject.toString()).execute(url);
            } else {
                Toast.makeText(this, "" + getString(R.string.net_fail_message), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Replaces the default bar with a custom layout and title. It must run before
     * setupClickListeners, which uses the btnBack found here.
     */
    public void setupActionBar() {

        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);

        ((TextView) (getSupportActionBar().getCustomView().findViewById(R.id.txtTitle))).setText(getString(R.string.AddChildrenData) + "");

        btnBack = getSupportActionBar().getCustomView().findViewById(R.id.btnBack);
    }

    public void setupClickListeners() {
        btnBack.setOnClickListener(this);
        btnAddMoreChildern.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    public void loadSavedChildren() {
        try {
            childList=AppState.UserSession.getSavedChildren();
        } catch (Exception e) {
        }
        refreshChildrenView();
    }

    @Override
    public void onResult(String response, String requestTag) {
        final ServerResponse serverResponse = SessionData.parseStatusResponse(response);
        if (AppUtils.isLoggingEnabled())
            Log.e(getClass().getName(), "onDone response =" + response);
        // Success means a status of "200" or "success", ignoring case.
        if (serverResponse != null && serverResponse.getStatus() != null&&(serverResponse.getStatus().equalsIgnoreCase("200")||serverResponse.getStatus().equalsIgnoreCase("success"))) {
            if (requestTag.equalsIgnoreCase("api/Domicile/AddChildern")) {

                try {
                    // Saved before leaving, so loadSavedChildren can restore the list when this
                    // screen opens again.
                    AppState.UserSession.saveChildren(childList);
                } catch (Exception e) {}
                try {
                    openAttachDocuments();
                } catch (Exception e) {}
            }
        } else {
            // The server's message is shown only when a status is present, is not a success value,
            // and the message is non-empty. A null response, for example, shows net_fail_message.
            AppUtils.showCancelableAlertAndFinish(AddChildernActivity.this, serverResponse != null && serverResponse.getStatus() != null && !serverResponse.getStatus().equalsIgnoreCase("200") && !serverResponse.getStatus().equalsIgnoreCase("success") && serverResponse.getMessage() != null && !serverResponse.getMessage().equalsIgnoreCase("") ? serverResponse.getMessage() : getString(R.string.net_fail_message), false, false);

        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to ApplyDomicileActivity instead of popping the stack.
        openApplyDomicile();
    }

    @Override
    public void onClick(View v) {
        // Example: a click at 5000 ms after one accepted at 4500 ms gives 500 < 1000 and is
        // dropped. A dropped click does not move mLastClickTime.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (v.getId() == R.id.btnBack) {
            openApplyDomicile();
        } else if (v.getId()==R.id.btnAddMoreChildern) {
            addChild();
        } else if (v.getId()==R.id.btnNext) {
            submitChildren();
        } else if (v.getId()==R.id.btnDelete) {
            ChildInfo childInfo=(ChildInfo)v.getTag();
            childList.remove(childInfo);
            refreshChildrenView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_childern);
        // Must precede setupClickListeners and loadSavedChildren, which use the bound buttons and
        // layouts.
        ButterKnife.bind(this);
        setupActionBar();
        setupClickListeners();
        loadSavedChildren();

    }

    /**
     * Trimmed input makes whitespace-only fields count as empty. The name is checked first, so
     * with both fields empty the toast asks for the name. On success the fields clear and the rows
     * rebuild.
     */
    public void addChild(){
        String name=edtName.getText().toString().trim();
        String age=edtAge.getText().toString().trim();
        String strMessage = "";
        if (name != null && !name.equalsIgnoreCase("")) {
            if (age != null && !age.equalsIgnoreCase("")) {
                strMessage = "";
            } else {
                strMessage = "Please enter age";
            }
        }
        else {
            strMessage = "Please enter name";
        }
        if(strMessage.equalsIgnoreCase("")){
            ChildInfo childInfo=new ChildInfo(name, age);
            if(childList==null){
                childList=new ArrayList<>();
            }
            childList.add(childInfo);
            edtName.setText("");
            edtAge.setText("");
            refreshChildrenView();
        }else{
            Toast.makeText(AddChildernActivity.this, strMessage, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * index is the 1-based serial shown. The delete button gets this activity as its listener and
     * the ChildInfo as its tag, which onClick's delete branch reads. Any exception skips only this
     * row.
     */
    public void addChildRow(int index,ChildInfo childInfo){
        try{
            rowCounter++;
            View view = LayoutInflater.from(this).inflate(R.layout.childern_row, null, false);
            ((TextView)view.findViewById(R.id.txtSr)).setText(""+(index));
            ((TextView)view.findViewById(R.id.txtName)).setText(childInfo.getName());
            ((TextView)view.findViewById(R.id.txtAge)).setText(""+childInfo.getAge());
            ((Button)view.findViewById(R.id.btnDelete)).setOnClickListener(this);
            ((Button)view.findViewById(R.id.btnDelete)).setTag(childInfo);
            edtName.requestFocus();
            llChildern.addView(view);
        }catch(Exception ex){}
    }

    /**
     * Clears every row and rebuilds from childList. The container is hidden when the list is null
     * or empty. A list of three children gives rows 1, 2 and 3.
     */
    public void refreshChildrenView(){
        try{
            llChildern.removeAllViews();
        }catch(Exception ex){}
        if(childList!=null&&childList.size()!=0){
            llChildernMain.setVisibility(View.VISIBLE);
            for(int i=0;i<childList.size();i++){
                addChildRow(i+1,childList.get(i));
            }
        }else{
            llChildernMain.setVisibility(View.GONE);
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
}
