/*
 * Binds a PlantLocParamActivity to its layout with ButterKnife. The constructor fetches each
 * widget it needs (toolbar, radio groups, layouts, scroll view, discrete and circular seek bars,
 * toggle buttons, edit fields and labels), casts it to its declared type and writes it into the
 * activity's fields. It also attaches debounced click listeners that call the activity's latitude,
 * longitude, location, map and currency handlers. The five clickable views are kept in this object
 * so unbind can detach their listeners. unbind then nulls every field set here and may be called
 * only once.
 */
package com.draradex.rrgf.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appaholics.circularseekbar.CircularSeekBar;
import com.draradex.rrgf.widget.RadioGroupLinear;
import com.draradex.rrgf.widget.SubEditText;
import com.draradex.rrgf.widget.SubTextView;
import com.draradex.rrgf.widget.SubToolbar;
import com.polycab.home.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PlantLocParamActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind treats null as a sign of a second
   * call.
   */
  private PlantLocParamActivity target;

  /**
   * Only views with click handlers are kept here. lyLocAction, lyMapAction and lyCurrency have no
   * activity field, so these references are their only handle for unbinding.
   */
  private View viewTvLon;

  private View viewTvLat;

  private View viewLyLocAction;

  private View viewLyMapAction;

  private View viewLyCurrency;

  public PlantLocParamActivity_ViewBinding(PlantLocParamActivity target) {
    // This searches the window's decor view, so setContentView must already have run or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PlantLocParamActivity_ViewBinding(final PlantLocParamActivity target, View source) {
    // The target is stored before any lookup. If a lookup throws, the constructor never returns an
    // object, so unbind cannot be reached for a half-bound activity.
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws with a message naming the field when the id is
    // absent from the layout or the view is not of the given class. A layout change that drops or
    // retypes a widget therefore stops binding here rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SubToolbar.class);
    target.rgPlantType = Utils.findRequiredViewAsType(source, R.id.rgPlantType, "field 'rgPlantType'", RadioGroupLinear.class);
    target.rgInstallation = Utils.findRequiredViewAsType(source, R.id.rgInstallation, "field 'rgInstallation'", RadioGroupLinear.class);
    target.lyConsumePrice = Utils.findRequiredViewAsType(source, R.id.lyConsumePrice, "field 'lyConsumePrice'", LinearLayout.class);
    target.lyOnlinePrice = Utils.findRequiredViewAsType(source, R.id.lyOnlinePrice, "field 'lyOnlinePrice'", LinearLayout.class);
    target.lyAddr = Utils.findRequiredViewAsType(source, R.id.lyAddr, "field 'lyAddr'", LinearLayout.class);
    target.lyScrollviewRoot = Utils.findRequiredViewAsType(source, R.id.lyScrollviewRoot, "field 'lyScrollviewRoot'", LinearLayout.class);
    target.myscrollView = Utils.findRequiredViewAsType(source, R.id.myscrollView, "field 'myscrollView'", ScrollView.class);
    // These six bars are all DiscreteSeekBar from the adw library, so swapping one in the layout
    // for another seek bar type breaks the cast.
    target.seekbarSubsidyCountryYear = Utils.findRequiredViewAsType(source, R.id.seekbarSubsidyCountryYear, "field 'seekbarSubsidyCountryYear'", DiscreteSeekBar.class);
    target.seekbarSubsidyLocalYear = Utils.findRequiredViewAsType(source, R.id.seekbarSubsidyLocalYear, "field 'seekbarSubsidyLocalYear'", DiscreteSeekBar.class);
    target.seekbarSubsidyCityYear = Utils.findRequiredViewAsType(source, R.id.seekbarSubsidyCityYear, "field 'seekbarSubsidyCityYear'", DiscreteSeekBar.class);
    target.seekbarSubsidyCountyYear = Utils.findRequiredViewAsType(source, R.id.seekbarSubsidyCountyYear, "field 'seekbarSubsidyCountyYear'", DiscreteSeekBar.class);
    target.seekbarPercent = Utils.findRequiredViewAsType(source, R.id.seekbarPercent, "field 'seekbarPercent'", DiscreteSeekBar.class);
    target.seekbarYear = Utils.findRequiredViewAsType(source, R.id.seekbarYear, "field 'seekbarYear'", DiscreteSeekBar.class);
    target.rgRepay = Utils.findRequiredViewAsType(source, R.id.rgRepay, "field 'rgRepay'", RadioGroupLinear.class);
    target.etStandardPrice = Utils.findRequiredViewAsType(source, R.id.etStandardPrice, "field 'etStandardPrice'", SubEditText.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", SubTextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", SubEditText.class);
    target.etNetPrice = Utils.findRequiredViewAsType(source, R.id.etNetPrice, "field 'etNetPrice'", SubEditText.class);
    target.etSubsidyCountry = Utils.findRequiredViewAsType(source, R.id.etSubsidyCountry, "field 'etSubsidyCountry'", SubEditText.class);
    target.etSubsidyState = Utils.findRequiredViewAsType(source, R.id.etSubsidyState, "field 'etSubsidyState'", SubEditText.class);
    target.etSubsidyCity = Utils.findRequiredViewAsType(source, R.id.etSubsidyCity, "field 'etSubsidyCity'", SubEditText.class);
    target.etSubsidyCounty = Utils.findRequiredViewAsType(source, R.id.etSubsidyCounty, "field 'etSubsidyCounty'", SubEditText.class);
    target.etBuildCost = Utils.findRequiredViewAsType(source, R.id.etBuildCost, "field 'etBuildCost'", SubEditText.class);
    target.etSubsidyBuild = Utils.findRequiredViewAsType(source, R.id.etSubsidyBuild, "field 'etSubsidyBuild'", SubEditText.class);
    target.etInterest = Utils.findRequiredViewAsType(source, R.id.etInterest, "field 'etInterest'", SubEditText.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", SubEditText.class);
    target.etCapacity = Utils.findRequiredViewAsType(source, R.id.etCapacity, "field 'etCapacity'", SubEditText.class);
    // tvLat is both a field and a click source. It is found once as a plain View, cast for the
    // field and reused for the listener, and the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tvLat, "field 'tvLat' and method 'onLatClicked'");
    target.tvLat = Utils.castView(view, R.id.tvLat, "field 'tvLat'", TextView.class);
    viewTvLat = view;
    // The anonymous listener captures the constructor's final target parameter rather than
    // this.target. The view therefore keeps the activity reachable until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLon, "field 'tvLon' and method 'onLonClicked'");
    target.tvLon = Utils.castView(view, R.id.tvLon, "field 'tvLon'", TextView.class);
    viewTvLon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLonClicked();
      }
    });
    // Lookups are independent of each other, so a new widget can be bound anywhere in this
    // constructor without changing the other fields.
    target.circularSeekbar = Utils.findRequiredViewAsType(source, R.id.circularSeekbar, "field 'circularSeekbar'", CircularSeekBar.class);
    target.tbtnDip = Utils.findRequiredViewAsType(source, R.id.tbtnDip, "field 'tbtnDip'", ToggleButton.class);
    target.tbtnAzimuth = Utils.findRequiredViewAsType(source, R.id.tbtnAzimuth, "field 'tbtnAzimuth'", ToggleButton.class);
    target.etDip = Utils.findRequiredViewAsType(source, R.id.etDip, "field 'etDip'", SubEditText.class);
    target.etAzimuth = Utils.findRequiredViewAsType(source, R.id.etAzimuth, "field 'etAzimuth'", SubEditText.class);
    target.tvStandardPrice = Utils.findRequiredViewAsType(source, R.id.tvStandardPrice, "field 'tvStandardPrice'", SubTextView.class);
    target.lyStandardPrice = Utils.findRequiredViewAsType(source, R.id.lyStandardPrice, "field 'lyStandardPrice'", LinearLayout.class);
    target.lySubsidyCountry = Utils.findRequiredViewAsType(source, R.id.lySubsidyCountry, "field 'lySubsidyCountry'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", SubTextView.class);
    target.tvNetPrice = Utils.findRequiredViewAsType(source, R.id.tvNetPrice, "field 'tvNetPrice'", SubTextView.class);
    target.tvCountrySubsidy = Utils.findRequiredViewAsType(source, R.id.tvCountrySubsidy, "field 'tvCountrySubsidy'", SubTextView.class);
    target.tvStateSubsidy = Utils.findRequiredViewAsType(source, R.id.tvStateSubsidy, "field 'tvStateSubsidy'", SubTextView.class);
    target.tvCitySubsidy = Utils.findRequiredViewAsType(source, R.id.tvCitySubsidy, "field 'tvCitySubsidy'", SubTextView.class);
    target.tvCountySubsidy = Utils.findRequiredViewAsType(source, R.id.tvCountySubsidy, "field 'tvCountySubsidy'", SubTextView.class);
    target.tvBuidCost = Utils.findRequiredViewAsType(source, R.id.tvBuidCost, "field 'tvBuidCost'", SubTextView.class);
    target.tvBuidSubsidy = Utils.findRequiredViewAsType(source, R.id.tvBuidSubsidy, "field 'tvBuidSubsidy'", SubTextView.class);
    // These rows are bound only for their click handlers, so the description mentions just the
    // method name and no field is written.
    view = Utils.findRequiredView(source, R.id.lyLocAction, "method 'onLocClicked'");
    viewLyLocAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyMapAction, "method 'onMapClicked'");
    viewLyMapAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClicked();
      }
    });
    // Taps on the currency row go to onCurrency. DebouncingOnClickListener ignores clicks that
    // arrive before it has been re-enabled on the main thread, so a quick double tap calls the
    // handler once.
    view = Utils.findRequiredView(source, R.id.lyCurrency, "method 'onCurrency'");
    viewLyCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrency();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local first so the fields can still be cleared after this.target is
    // nulled. A second unbind sees null and throws.
    PlantLocParamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity holds no views after unbinding.
    // A field added to the constructor needs a matching line here.
    target.toolbar = null;
    target.rgPlantType = null;
    target.rgInstallation = null;
    target.lyConsumePrice = null;
    target.lyOnlinePrice = null;
    target.lyAddr = null;
    target.lyScrollviewRoot = null;
    target.myscrollView = null;
    target.seekbarSubsidyCountryYear = null;
    target.seekbarSubsidyLocalYear = null;
    target.seekbarSubsidyCityYear = null;
    target.seekbarSubsidyCountyYear = null;
    target.seekbarPercent = null;
    target.seekbarYear = null;
    target.rgRepay = null;
    target.etStandardPrice = null;
    target.tvCurrency = null;
    target.etPrice = null;
    target.etNetPrice = null;
    target.etSubsidyCountry = null;
    target.etSubsidyState = null;
    target.etSubsidyCity = null;
    target.etSubsidyCounty = null;
    target.etBuildCost = null;
    target.etSubsidyBuild = null;
    target.etInterest = null;
    target.etAddr = null;
    target.etCapacity = null;
    target.tvLat = null;
    target.tvLon = null;
    target.circularSeekbar = null;
    target.tbtnDip = null;
    target.tbtnAzimuth = null;
    target.etDip = null;
    target.etAzimuth = null;
    target.tvStandardPrice = null;
    target.lyStandardPrice = null;
    target.lySubsidyCountry = null;
    target.tvPrice = null;
    target.tvNetPrice = null;
    target.tvCountrySubsidy = null;
    target.tvStateSubsidy = null;
    target.tvCitySubsidy = null;
    target.tvCountySubsidy = null;
    target.tvBuidCost = null;
    target.tvBuidSubsidy = null;

    // Each listener is detached before its reference is dropped, because the listener holds the
    // activity. These five references cannot be null here, since the constructor either sets all
    // of them or throws.
    viewTvLat.setOnClickListener(null);
    viewTvLat = null;
    viewTvLon.setOnClickListener(null);
    viewTvLon = null;
    viewLyLocAction.setOnClickListener(null);
    viewLyLocAction = null;
    viewLyMapAction.setOnClickListener(null);
    viewLyMapAction = null;
    viewLyCurrency.setOnClickListener(null);
    viewLyCurrency = null;
  }
}
