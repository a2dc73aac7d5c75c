/*
 * Binds a PlantLocEditActivity's address field and its latitude and longitude text views with
 * ButterKnife. It sends debounced taps on those coordinates, and on the location and map rows, to
 * the activity's handlers. unbind detaches the four listeners, nulls the fields and may run only
 * once.
 */
package com.draradex.rrgf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draradex.rrgf.widget.SubEditText;
import com.polycab.home.R;

public class PlantLocEditActivity_ViewBinding implements Unbinder {
  private PlantLocEditActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners, since the location and map
   * rows have no activity field.
   */
  private View viewLyLocAction;

  private View viewLyMapAction;

  private View viewTvLon;

  private View viewTvLat;

  public PlantLocEditActivity_ViewBinding(PlantLocEditActivity target) {
    // This searches the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PlantLocEditActivity_ViewBinding(final PlantLocEditActivity target, View source) {
    this.target = target;

    View view;
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", SubEditText.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing view's exception points at each use.
    view = Utils.findRequiredView(source, R.id.tvLat, "field 'tvLat' and method 'onLatClicked'");
    target.tvLat = Utils.castView(view, R.id.tvLat, "field 'tvLat'", TextView.class);
    viewTvLat = view;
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
  }

  @Override
  public void unbind() {
    PlantLocEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddr = null;
    target.tvLat = null;
    target.tvLon = null;

    // Listeners are removed because each one holds the activity captured in the constructor, which
    // nulling this.target alone would not release.
    viewTvLat.setOnClickListener(null);
    viewTvLat = null;
    viewTvLon.setOnClickListener(null);
    viewTvLon = null;
    viewLyLocAction.setOnClickListener(null);
    viewLyLocAction = null;
    viewLyMapAction.setOnClickListener(null);
    viewLyMapAction = null;
  }
}
