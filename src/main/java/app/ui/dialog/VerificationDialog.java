/*
 * Shows a non-cancelable dialog with an application's name, guardian, district, tehsil, status and
 * submit date, taken from the CompleteDomicileInfo passed in. It is closed by its close button
 * rather than by back or an outside touch.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valletia.domicilepunjab.R;
import com.valletia.domicilepunjab.model.CompleteDomicileInfo;

public class VerificationDialog extends Dialog {

    public Activity activity;
    public TextView closeButton;
    public CompleteDomicileInfo domicileInfo;

    public VerificationDialog(Activity activity, CompleteDomicileInfo domicileInfo) {
        super(activity);
        this.activity = activity;
        this.domicileInfo = domicileInfo;
    }

    public void closeDialog() {
        dismiss();
    }

    /**
     * Must run after setContentView, since findViewById looks in the dialog's layout and returns
     * null before it is set.
     */
    public final void fillFields() {
        ((TextView) findViewById(R.id.txtName)).setText(domicileInfo.getFullName());
        ((TextView) findViewById(R.id.txtRelationship)).setText(domicileInfo.getGuardianRelationship());
        ((TextView) findViewById(R.id.txtGuardianName)).setText(domicileInfo.getGuardianName());
        ((TextView) findViewById(R.id.txtDistrict)).setText(domicileInfo.getDistrict());
        ((TextView) findViewById(R.id.txtTehsil)).setText(domicileInfo.getTehsil());
        ((TextView) findViewById(R.id.txtStatus)).setText(domicileInfo.getDomicileStatus());
        ((TextView) findViewById(R.id.txtSubmitDate)).setText(domicileInfo.getSubmitDate());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView; Android refuses window features once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Replaces the default window background with a transparent one, so only the layout itself
        // is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.verification_dialog);
        // Back presses and outside touches no longer close the dialog, leaving the close button as
        // the way out.
        setCancelable(false);
        fillFields();
        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
    }
}
