/*
 * Binds a PlantLocationActivity's web view container, progress bar and toolbar with ButterKnife,
 * and unbind clears those three fields. With no click handlers, there are no listeners to detach.
 */
package com.draradex.rrgf.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draradex.rrgf.widget.SubToolbar;
import com.polycab.home.R;

public class PlantLocationActivity_ViewBinding implements Unbinder {
  private PlantLocationActivity target;

  public PlantLocationActivity_ViewBinding(PlantLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlantLocationActivity_ViewBinding(PlantLocationActivity target, View source) {
    this.target = target;

    // The field lyWebView takes the view whose id is webView, and that view must be a FrameLayout
    // or the cast throws.
    target.lyWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'lyWebView'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SubToolbar.class);
  }

  @Override
  public void unbind() {
    PlantLocationActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyWebView = null;
    target.progressBar = null;
    target.toolbar = null;
  }
}
