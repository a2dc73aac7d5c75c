/*
 * Fills an income card from a plant overview response. updateUI writes the current income, an
 * accumulated income and a saving figure, or "--" in all three when the response has no income
 * node. showDialog opens a CustomScrollDialog whose title, message and single button text come
 * from string resources.
 */
package com.draradex.rrgf.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.draradex.commonutil.unitutil.CurrencyUtils;
import com.draradex.commonutil.unitutil.CurrencykConvertOperator;
import com.draradex.rrgf.activity.MainActivity;
import com.draradex.rrgf.base.AbsFrameLayout;
import com.draradex.rrgf.dialog.CustomScrollDialog;
import com.draradex.rrgf.net.retbean.online.GetPlantOverviewRetBean;
import com.draradex.rrgf.util.UnitUtil;
import com.polycab.home.R;

/**
 * Description: 收益卡片
 */

public class PlantIncomCardView extends AbsFrameLayout<MainActivity> {

    TextView tvCurIncome;//本日收益(或本月，本年)
    TextView tvIncomeTotal;//累计收益
    TextView tvReduce;//减排

    public PlantIncomCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateUI(GetPlantOverviewRetBean response) {

        final GetPlantOverviewRetBean.IncomeEntity incomeEntity = response.getIncome();
        if (incomeEntity != null) {

            // A non-empty currency code goes into a CurrencykConvertOperator that is passed to the
            // conversion; a missing currency node or an empty code uses the overload without one.
            // The same choice repeats for the accumulated income below.
            if (response.getCurrency() != null && !TextUtils.isEmpty(response.getCurrency().getCurrencyCode())){
                CurrencykConvertOperator convertOperator= new CurrencykConvertOperator();
                convertOperator.setCurrency(response.getCurrency().getCurrencyCode());
                tvCurIncome.setText(CurrencyUtils.convertCurrencyWithDefaultValue(mAppContext,incomeEntity.getIncome(),46,15,convertOperator));
            }else {
                tvCurIncome.setText(CurrencyUtils.convertCurrencyWithDefaultValue(mAppContext,incomeEntity.getIncome(),46,15));
            }

            // energy_type 1 shows getIncome_accu, and any other value shows getIncome_accu_real;
            // both branches use the same size arguments.
            if (response.getEnergy_type() == 1){
                if (response.getCurrency() != null && !TextUtils.isEmpty(response.getCurrency().getCurrencyCode())){
                    CurrencykConvertOperator convertOperator= new CurrencykConvertOperator();
                    convertOperator.setCurrency(response.getCurrency().getCurrencyCode());
                    tvIncomeTotal.setText(CurrencyUtils.convertCurrencyWithDefaultValue(mAppContext,incomeEntity.getIncome_accu(),27,12,convertOperator));
                }else {
                    tvIncomeTotal.setText(CurrencyUtils.convertCurrencyWithDefaultValue(mAppContext,incomeEntity.getIncome_accu(),27,12));
                }
            }else {
                if (response.getCurrency() != null && !TextUtils.isEmpty(response.getCurrency().getCurrencyCode())){
                    CurrencykConvertOperator convertOperator= new CurrencykConvertOperator();
                    convertOperator.setCurrency(response.getCurrency().getCurrencyCode());
                    tvIncomeTotal.setText(CurrencyUtils.convertCurrencyWithDefaultValue(mAppContext,incomeEntity.getIncome_accu_real(),27,12,convertOperator));
                }else {
                    tvIncomeTotal.setText(CurrencyUtils.convertCurrencyWithDefaultValue(mAppContext,incomeEntity.getIncome_accu_real(),27,12));
                }
            }

            // An empty saving string or "-" shows "--"; otherwise the string is parsed as a float
            // and formatted by UnitUtil.convertWeightT.
            if (!TextUtils.isEmpty(incomeEntity.getSaving()) && !incomeEntity.getSaving().equals("-")) {
                float saving = Float.parseFloat(response.getIncome().getSaving());
                tvReduce.setText(UnitUtil.convertWeightT(saving, 27, 12));
            } else {
                tvReduce.setText("--");
            }

        } else {
            // With no income node, all three texts are set to "--", so no value from an earlier
            // response stays on screen.
            tvCurIncome.setText("--");
            tvIncomeTotal.setText("--");
            tvReduce.setText("--");
        }

    }

    /**
     * Package-private. The button's listener has an empty body, so a click runs no code of this
     * class.
     */
    void showDialog(){

        new CustomScrollDialog.Builder(mPActivity)
                .setTitle(getResources().getString(R.string.plant_income_view_6))
                .setMessage(getResources().getString(R.string.plant_income_view_7))
                .setPositiveButton(getResources().getString(R.string.plant_income_view_8),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
    }

}
