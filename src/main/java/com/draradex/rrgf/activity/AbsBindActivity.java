package com.draradex.rrgf.activity;

import android.app.Activity;
import android.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * An activity whose views ButterKnife binds after setContentView and unbinds when it is
 * destroyed.
 */
abstract class AbsBindActivity extends Activity {

    Unbinder unbinder;

    void bindContentView(int layoutResID) {
        setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * The toolbar becomes the action bar, titled with the activity's label, and its back arrow
     * closes the screen.
     */
    void showAsActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
