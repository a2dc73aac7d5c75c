/*
 * Subclass that inflates plant_energy_flow_card into itself and binds the parent's view fields.
 * The constructor registers this object with its own OnViewChangedNotifier, onFinishInflate
 * inflates the layout once and fires that notifier, and onViewChanged then looks up each id
 * through internalFindViewById. build creates an instance from code and calls onFinishInflate
 * itself, since no XML inflater does it there.
 */
package com.draradex.rrgf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.polycab.home.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlantEnergyFlowCard_ extends PlantEnergyFlowCard implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Guards against a second onFinishInflate call, e.g. one from build followed by another
     * caller, which would inflate a second copy of the layout into this view.
     */
    private boolean alreadyInflated_ = false;

    public PlantEnergyFlowCard_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PlantEnergyFlowCard build(Context context, AttributeSet attrs) {
        PlantEnergyFlowCard_ instance = new PlantEnergyFlowCard_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.plant_energy_flow_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, after the fields were bound on the first one.
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this instance's notifier is
        // swapped in for the call and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is not in the inflated layout leaves its field null, and updateData would
        // then fail on it.
        energyFlowWidget = hasViews.internalFindViewById(R.id.energyFlowWidget);
        lyDianWang = hasViews.internalFindViewById(R.id.lyDianWang);
        lyFadian = hasViews.internalFindViewById(R.id.lyFadian);
        lyYongdian = hasViews.internalFindViewById(R.id.lyYongdian);
        lyDianchi = hasViews.internalFindViewById(R.id.lyDianchi);
        tvDianwangPower = hasViews.internalFindViewById(R.id.tvDianwangPower);
        tvFadianPower = hasViews.internalFindViewById(R.id.tvFadianPower);
        tvYongdianPower = hasViews.internalFindViewById(R.id.tvYongdianPower);
        tvDianchiPower = hasViews.internalFindViewById(R.id.tvDianchiPower);
        tvBatteryPercent = hasViews.internalFindViewById(R.id.tvBatteryPercent);
        ivBatteryQuantity = hasViews.internalFindViewById(R.id.ivBatteryQuantity);
    }
}
