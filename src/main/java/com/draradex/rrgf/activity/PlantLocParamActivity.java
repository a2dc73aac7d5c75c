/*
 * Binds a long form layout, makes its toolbar the action bar with an up arrow that finishes the
 * screen, and inherits the latitude and longitude fields and handlers from AbsPlantLocActivity.
 * The view fields are the form's controls: radio groups, text entries with their labels, seek
 * bars, toggles and the layouts that group them. Of these controls, only the currency picker has
 * behaviour in this class.
 */
package com.draradex.rrgf.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import com.appaholics.circularseekbar.CircularSeekBar;
import com.draradex.rrgf.widget.RadioGroupLinear;
import com.draradex.rrgf.widget.SubEditText;
import com.draradex.rrgf.widget.SubTextView;
import com.draradex.rrgf.widget.SubToolbar;
import com.polycab.home.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * A plant's location and its parameters: type, installation, orientation, prices, subsidies and
 * costs.
 */
public class PlantLocParamActivity extends AbsPlantLocActivity {

    SubToolbar toolbar;
    RadioGroupLinear rgPlantType;
    RadioGroupLinear rgInstallation;
    LinearLayout lyConsumePrice;
    LinearLayout lyOnlinePrice;
    LinearLayout lyAddr;
    LinearLayout lyScrollviewRoot;
    ScrollView myscrollView;
    DiscreteSeekBar seekbarSubsidyCountryYear;
    DiscreteSeekBar seekbarSubsidyLocalYear;
    DiscreteSeekBar seekbarSubsidyCityYear;
    DiscreteSeekBar seekbarSubsidyCountyYear;
    DiscreteSeekBar seekbarPercent;
    DiscreteSeekBar seekbarYear;
    RadioGroupLinear rgRepay;
    SubEditText etStandardPrice;
    SubTextView tvCurrency;
    SubEditText etPrice;
    SubEditText etNetPrice;
    SubEditText etSubsidyCountry;
    SubEditText etSubsidyState;
    SubEditText etSubsidyCity;
    SubEditText etSubsidyCounty;
    SubEditText etBuildCost;
    SubEditText etSubsidyBuild;
    SubEditText etInterest;
    SubEditText etAddr;
    SubEditText etCapacity;
    CircularSeekBar circularSeekbar;
    ToggleButton tbtnDip;
    ToggleButton tbtnAzimuth;
    SubEditText etDip;
    SubEditText etAzimuth;
    SubTextView tvStandardPrice;
    LinearLayout lyStandardPrice;
    LinearLayout lySubsidyCountry;
    SubTextView tvPrice;
    SubTextView tvNetPrice;
    SubTextView tvCountrySubsidy;
    SubTextView tvStateSubsidy;
    SubTextView tvCitySubsidy;
    SubTextView tvCountySubsidy;
    SubTextView tvBuidCost;
    SubTextView tvBuidSubsidy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate must run before the layout is set, as Activity requires.
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_plant_loc_param);
        // Comes after bindContentView, because setActionBar and the up arrow act on the toolbar
        // belonging to the layout just set.
        showAsActionBar(toolbar);
    }

    /**
     * A list of currency codes; the chosen one shows in tvCurrency.
     */
    void onCurrency() {
        // The dialog lists the codes exactly as the resource array holds them, and which is the
        // tapped row's index into that same array, so the shown label and the stored code always
        // match.
        final String[] codes = getResources().getStringArray(R.array.currency_codes);
        new AlertDialog.Builder(this)
                .setTitle(R.string.currency)
                .setItems(codes, (dialog, which) -> tvCurrency.setText(codes[which]))
                .show();
    }
}
