package com.valletia.domicilepunjab.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import c.c.a.a.g.b_2;
import c.c.a.a.g.c_2;
import c.c.a.a.g.e_2;
import c.c.a.a.g.j.d_2;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.valletia.domicilepunjab.R;

/**
 * Sample map screen. The coordinates and marker title are fixed, and nothing is read from the
 * intent.
 */
public class MapsActivity extends FragmentActivity implements e_2 {

    public c_2 map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.F1(this);
    }

    @Override
    public void m(c_2 googleMap) {
        map=googleMap;
        // Add a marker in Sydney and move the camera
        LatLng sydney = new LatLng(-34, 151);
        map.a(new d_2().x(sydney).y("Marker in Sydney"));
        map.b(b_2.a(sydney));
    }
}
