/*
 * Binds the address-and-location layout and reuses the parent's coordinate handling; etAddr holds
 * the address text.
 */
package com.draradex.rrgf.activity;

import android.os.Bundle;

import com.draradex.rrgf.widget.SubEditText;
import com.polycab.home.R;

/**
 * Edits a plant's address and location.
 */
public class PlantLocEditActivity extends AbsPlantLocActivity {

    SubEditText etAddr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_plant_loc_edit);
    }
}
