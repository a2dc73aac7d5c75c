/*
 * The constructor registers the card with its own notifier, and inflation later fills the parent's
 * view fields through that notifier. onFinishInflate is reached either from the layout inflater
 * when the card sits in XML or from build in code. Until it runs, tvCurIncome, tvIncomeTotal and
 * tvReduce stay unset, so the parent's update methods need inflation to have happened first.
 */
package com.draradex.rrgf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.polycab.home.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates plant_income_card into the card, fills the view fields of
 * PlantIncomCardView through the androidannotations view-changed notifier and shows the income
 * dialog when the info view is clicked.
 */
public final class PlantIncomCardView_ extends PlantIncomCardView implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Keeps plant_income_card from being inflated twice if onFinishInflate is called more than
     * once.
     */
    private boolean alreadyInflated_ = false;

    public PlantIncomCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PlantIncomCardView build(Context context, AttributeSet attrs) {
        PlantIncomCardView_ instance = new PlantIncomCardView_(context, attrs);
        // A view created in code is never finished by an inflater, so build calls onFinishInflate
        // itself.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.plant_income_card, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static registration goes to whichever notifier is current, so this card's notifier
        // is swapped in for the call and the previous one is then restored for any outer object.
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
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvCurIncome = hasViews.internalFindViewById(R.id.tvCurIncome);
        tvIncomeTotal = hasViews.internalFindViewById(R.id.tvIncomeTotal);
        tvReduce = hasViews.internalFindViewById(R.id.tvReduce);
        View ivIncomeInfo = hasViews.internalFindViewById(R.id.ivIncomeInfo);
        // A layout without ivIncomeInfo simply gets no click handler.
        if (ivIncomeInfo != null) {
            ivIncomeInfo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlantIncomCardView_.this.showDialog();
                }
            });
        }
    }
}
