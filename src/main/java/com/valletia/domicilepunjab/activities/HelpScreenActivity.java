/*
 * Shows instruction text from the R.string.helpText resource, rendered from HTML, under a custom
 * action bar titled Instructions. onCreate must build the action bar before calling
 * setBackListener, because that method uses the back button found while building it. A back tap
 * finishes the screen, and taps within 1000 ms of the last accepted one are ignored.
 */
package com.valletia.domicilepunjab.activities;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valletia.domicilepunjab.R;

public class HelpScreenActivity extends BaseActivity implements View.OnClickListener{

     public long mLastClickTime = 0;

    @Bind(R.id.textView)
    public TextView textView;

    public Button backButton;

    public String helpText;

    @Override
    public void onClick(View v) {
        // This screen uses a 1000 ms window; for example, taps at 5,000 and 5,800 keep only the
        // first.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if(v.getId() == R.id.btnBack){
            finish();
        }

    }

    public void setupActionBar(){
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);
        TextView txtTitle = getSupportActionBar().getCustomView().findViewById(R.id.txtTitle);
        txtTitle.setText("" + getString(R.string.Instructions));


        // Stored so that setBackListener can attach the click handler afterwards.
        backButton = getSupportActionBar().getCustomView().findViewById(R.id.btnBack);
    }

    public void setBackListener(){
        backButton.setOnClickListener(this);
    }
    public void showHelpText(){
        helpText = getString(R.string.helpText);
        // Html.fromHtml turns the markup in the string resource into styled text for the view.
        textView.setText(Html.fromHtml(helpText));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_screen);
        ButterKnife.bind(this);

        // Action Bar
        setupActionBar();
        // Must follow setupActionBar, which assigns backButton; called earlier, it would hit a
        // null field.
        setBackListener();

        showHelpText();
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
