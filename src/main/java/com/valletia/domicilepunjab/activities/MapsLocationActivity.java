/*
 * Shows one titled marker on a Google map at a position passed as strings in the starting intent.
 * onCreate reads the title, name, lat and log extras into fields, requests the map, and sets up a
 * custom action bar. The action bar's back button finishes the activity through onClick.
 * onMapReady parses the stored lat and log strings, so they must arrive with the intent.
 */
package com.valletia.domicilepunjab.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import app.server.AppUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.valletia.domicilepunjab.R;

public class MapsLocationActivity extends BaseActivity implements View.OnClickListener,OnMapReadyCallback{

    public Button btnBack;
    public GoogleMap map;
    public String actionBarTitle ;
    public String markerName ;
    public String latitude ;
    public String longitude ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_location);

        // Without extras all four fields stay null, and onMapReady then fails when it parses them.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            actionBarTitle=bundle.getString( "title");
            markerName=bundle.getString( "name");
            latitude=bundle.getString( "lat");
            longitude=bundle.getString( "log");
        }

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The extras are read before this request, so the position is in place when onMapReady
        // runs.
        mapFragment.getMapAsync(this);


        setupActionBar();
    }

    public void setupActionBar() {

        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        // setDisplayOptions with a single flag replaces every display option, so only the custom
        // view is shown.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);

        // The back button comes from the custom action-bar layout, so it is looked up only after
        // setCustomView.
        btnBack = getSupportActionBar().getCustomView().findViewById(R.id.btnBack);
        TextView txtTitle = getSupportActionBar().getCustomView().findViewById(R.id.txtTitle);

        try {
            txtTitle.setText(actionBarTitle);
        } catch (Exception e) {
        }
        btnBack.setOnClickListener(this);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        map=googleMap;

        // Both strings must be numeric. For example, "31.5" and "74.3" give the point (31.5,
        // 74.3), while a blank or non-numeric value throws NumberFormatException.
        LatLng latLng= new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // Add a marker in latLng and move the camera
        map.addMarker(new MarkerOptions().position(latLng).title(markerName));
        // A fixed zoom of 15 is applied together with the move, unlike the plain centring in
        // MapsActivity.
        float zoomLevel = 15.0f;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
    }

    @Override
    public void onClick(View view) {

        // The keyboard is hidden on every click, before the id check.
        AppUtils.hideKeyboard(view,this);

        // Only the back button is registered with this listener, so this is the only action taken.
        if (view.getId() == R.id.btnBack) {
            finish();
        }
    }
}
