/*
 * Shows a plant's power readings and flow directions on a card. updateData first puts back the
 * LayoutParams captured on its first call. It then sets the battery level view from the battery
 * SoC, parses the power strings of the power_net, power_out, power_in and battery nodes into
 * doubles, and writes each parsed value as formatted text. Next it turns node states and the signs
 * of the parsed values into FlowStatus values and passes them to PlantEnergyFlowWidget. The
 * installation type decides which node is hidden and how the remaining node views are placed. The
 * view fields are bound by PlantEnergyFlowCard_ after inflation, so updateData needs that to have
 * happened first.
 */
package com.draradex.rrgf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draradex.commonutil.formatutil.FormatUtils;
import com.draradex.commonutil.javautil.BigDecimalUtils;
import com.draradex.commonutil.unitutil.UnitUtils;
import com.draradex.commonutil.viewutil.SizeUtils;
import com.draradex.rrgf.activity.MainActivity;
import com.draradex.rrgf.base.AbsFrameLayout;
import com.draradex.rrgf.base.IPlantCard;
import com.draradex.rrgf.net.retbean.online.GetPlantOverviewRetBean;
import com.draradex.rrgf.util.ExceptionUtil;
import com.draradex.rrgf.util.StationUtil;
import com.draradex.rrgf.util.StringUtil;
import com.draradex.rrgf.widget.BatteryQuantityImageView;
import com.draradex.rrgf.widget.PlantEnergyFlowWidget;
import com.draradex.rrgf.widget.PlantEnergyFlowWidget.FlowStatus;
import com.polycab.home.R;

import java.math.BigDecimal;

/**
 * The texts follow four response nodes: tvDianwangPower comes from power_net, tvFadianPower from
 * power_out, tvYongdianPower from power_in, and tvDianchiPower plus the battery views from
 * battery. The matching ly* layouts are the ones hidden or moved for each installation type.
 */
public class PlantEnergyFlowCard extends AbsFrameLayout<MainActivity> implements IPlantCard<GetPlantOverviewRetBean> {

    /**
     * These view fields are package-private so PlantEnergyFlowCard_.onViewChanged can assign them,
     * and each stays null until that runs.
     */
    PlantEnergyFlowWidget energyFlowWidget;
    LinearLayout lyDianWang;

    LinearLayout lyFadian;

    LinearLayout lyYongdian;

    LinearLayout lyDianchi;

    TextView tvDianwangPower;

    TextView tvFadianPower;

    TextView tvYongdianPower;

    TextView tvDianchiPower;

    TextView tvBatteryPercent;

    BatteryQuantityImageView ivBatteryQuantity;

    // The XML layout's LayoutParams of lyFadian, lyDianchi and lyYongdian, kept at the first update.
    private ViewGroup.LayoutParams[] mLayoutParams;

    /**
     * No views are looked up here; the fields are assigned only in
     * PlantEnergyFlowCard_.onViewChanged.
     */
    public PlantEnergyFlowCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null quantity means no state of charge is known: the fallback icon is shown and the
     * percentage text is hidden. Only the non-null path sets the image's level and makes it and
     * the text visible.
     */
    private void updateBatteryPercent(BigDecimal quantity) {
        if (quantity != null) {
            ivBatteryQuantity.setVisibility(View.VISIBLE);
            ivBatteryQuantity.setImageResource(R.drawable.selector_battery_quantity_flow_card);
            // quantity is the fraction built in updateData, e.g. 0.85 for a SoC of "85", and it
            // drives both the image level and the text from FormatUtils.toPercent.
            ivBatteryQuantity.setElectricQuantity(quantity);
            tvBatteryPercent.setVisibility(View.VISIBLE);
            tvBatteryPercent.setText(FormatUtils.toPercent(quantity));
        } else {
            ivBatteryQuantity.setImageResource(R.drawable.ic_battery_quantity_flow);
            tvBatteryPercent.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void updateData(GetPlantOverviewRetBean data) {
        // Enabled state, visibility and LayoutParams are reset on every update because the NO_IN
        // and REMAIN_IN branches below hide one node and move the others.
        if (mLayoutParams == null) {
            // The params are captured only on the first call, before any branch has replaced them.
            // Taking them again on a later call would record the params set by an earlier NO_IN or
            // REMAIN_IN pass instead of the XML ones.
            mLayoutParams = new ViewGroup.LayoutParams[]{lyFadian.getLayoutParams(), lyDianchi.getLayoutParams(), lyYongdian.getLayoutParams()};
        }
        // Restoring first lets a plant whose installation changes, e.g. from NO_IN to STORAGE,
        // return its nodes to the XML positions before the switch below may replace them again.
        lyFadian.setLayoutParams(mLayoutParams[0]);
        lyDianchi.setLayoutParams(mLayoutParams[1]);
        lyYongdian.setLayoutParams(mLayoutParams[2]);
        lyDianchi.setEnabled(true);
        lyDianWang.setEnabled(true);
        lyFadian.setEnabled(true);
        lyYongdian.setEnabled(true);
        lyDianWang.setVisibility(View.VISIBLE);
        lyDianchi.setVisibility(View.VISIBLE);


        // SoC arrives as a percentage string and is turned into a fraction with two decimal
        // places, e.g. "85" becomes 0.85. A missing battery node counts as no state of charge.
        if (data.getBattery() != null && StringUtil.isStringValueValid(data.getBattery().getSoc())) {
            updateBatteryPercent(BigDecimalUtils.divide(new BigDecimal(data.getBattery().getSoc()), new BigDecimal("100"), 2));
        } else {
            updateBatteryPercent(null);
        }
        // -1 marks a value that is missing or could not be parsed
        double dianwangValue = -1;
        double fadianValue = -1;
        double yongdianValue = -1;
        double dianchiValue = -1;
        // Each of the four parses is guarded separately, so one bad string only leaves its own
        // value at -1 after ExceptionUtil handles the exception. A null node or an invalid string
        // skips parsing without any exception.
        if (data.getPower_net() != null) {
            try {
                if (StringUtil.isStringValueValid(data.getPower_net().getPower())) {
                    dianwangValue = Double.parseDouble(data.getPower_net().getPower());
                }
            } catch (Exception e) {
                ExceptionUtil.handleException(e);
            }
        }
        if (data.getPower_out() != null) {
            try {
                if (StringUtil.isStringValueValid(data.getPower_out().getPower())) {
                    fadianValue = Double.parseDouble(data.getPower_out().getPower());
                }
            } catch (Exception e) {
                ExceptionUtil.handleException(e);
            }
        }
        if (data.getPower_in() != null) {
            try {
                if (StringUtil.isStringValueValid(data.getPower_in().getPower())) {
                    yongdianValue = Double.parseDouble(data.getPower_in().getPower());
                }
            } catch (Exception e) {
                ExceptionUtil.handleException(e);
            }
        }
        // The battery node feeds two values: its soc went to the level view above, and its power
        // string is parsed here on its own.
        if (data.getBattery() != null){
            try {
                if (StringUtil.isStringValueValid(data.getBattery().getPower())) {
                    dianchiValue = Double.parseDouble(data.getBattery().getPower());
                }
            } catch (Exception e) {
                ExceptionUtil.handleException(e);
            }
        }
        // A value still at -1 skips setText, so the text view keeps whatever it showed before this
        // update. Grid and battery power pass through abs(), so -1500 and 1500 give the same text,
        // while power_out and power_in keep their sign.
        if (dianwangValue != -1) {
            tvDianwangPower.setText(UnitUtils.convertPower(mAppContext,
                    BigDecimal.valueOf(dianwangValue).abs(),
                    15, 12));
        }
        if (fadianValue != -1) {
            tvFadianPower.setText(UnitUtils.convertPower(mAppContext,
                    BigDecimal.valueOf(fadianValue),
                    15, 12));
        }
        if (yongdianValue != -1) {
            tvYongdianPower.setText(UnitUtils.convertPower(mAppContext,
                    BigDecimal.valueOf(yongdianValue),
                    15, 12));
        }
        if (dianchiValue != -1) {
            tvDianchiPower.setText(UnitUtils.convertPower(mAppContext,
                    BigDecimal.valueOf(dianchiValue).abs(),
                    15, 12));
        }
        // A flow left null here is passed to the widget as null. This happens for a missing node,
        // for a state no case lists, or for a node no branch below sets.
        FlowStatus dianwangFlow = null;
        FlowStatus dianchiFlow = null;
        FlowStatus fadianFlow = null;
        FlowStatus yongdianFlow = null;

        FlowStatus defaultFlow = null;


        // The widget's direction is the reverse of the power_net state name: IN maps to OUT and
        // BUY_FROM to IN. Any state not listed, or a missing power_net node, leaves the flow null.
        if (data.getPower_net() != null) {
            switch (data.getPower_net().getState()) {
                case IN:
                    dianwangFlow = FlowStatus.OUT;
                    break;
                case BUY_FROM:
                    dianwangFlow = FlowStatus.IN;
                    break;
                case STATAIC:
                    dianwangFlow = FlowStatus.STATIC;
                    break;
                case ERROR:
                    dianwangFlow = FlowStatus.DISABLE;
                    break;
            }
        }
        // The battery state is also reversed: CHARGING maps to OUT and DISCHARGING to IN. A missing
        // battery node leaves the flow null.
        if (data.getBattery() != null) {
            switch (data.getBattery().getState()) {
                case CHARGING:
                    dianchiFlow = FlowStatus.OUT;
                    break;
                case DISCHARGING:
                    dianchiFlow = FlowStatus.IN;
                    break;
                case STATIC:
                    dianchiFlow = FlowStatus.STATIC;
                    break;
                case ERROR:
                    dianchiFlow = FlowStatus.DISABLE;
                    break;
            }
        }
        // Only STORAGE, NO_IN and REMAIN_IN set the power_out and power_in flows from the sign of
        // the parsed value. Above 0 gives IN for power_out and OUT for power_in, exactly 0 gives
        // STATIC, and anything below 0, including the -1 of a missing value, gives DISABLE. For
        // example, power_out "2300" gives IN, while a missing power_out gives DISABLE. An
        // installation type matched by no case leaves both flows null.
        switch (StationUtil.parseInstallation(data.getInstallation())) {
            case STORAGE:
                if (fadianValue > 0) {
                    fadianFlow = FlowStatus.IN;
                } else if (fadianValue == 0) {
                    fadianFlow = FlowStatus.STATIC;
                } else {
                    fadianFlow = FlowStatus.DISABLE;
                }
                if (yongdianValue > 0) {
                    yongdianFlow = FlowStatus.OUT;
                } else if (yongdianValue == 0) {
                    yongdianFlow = FlowStatus.STATIC;
                } else {
                    yongdianFlow = FlowStatus.DISABLE;
                }
                if (dianchiFlow == FlowStatus.DISABLE) {
                    if (yongdianFlow == FlowStatus.OUT) {
                        defaultFlow = FlowStatus.OUT;
                    } else if (yongdianFlow == FlowStatus.DISABLE) {
                        defaultFlow = FlowStatus.DISABLE;
                    } else {
                        defaultFlow = FlowStatus.STATIC;
                    }
                } else if (dianwangFlow == FlowStatus.DISABLE) {
                    if (yongdianFlow == FlowStatus.OUT) {
                        defaultFlow = FlowStatus.OUT;
                    } else if (yongdianFlow == FlowStatus.DISABLE) {
                        defaultFlow = FlowStatus.DISABLE;
                    } else {
                        defaultFlow = FlowStatus.STATIC;
                    }
                } else {
                    if (dianchiFlow == FlowStatus.OUT) {
                        defaultFlow = FlowStatus.OUT;
                    } else if (dianchiFlow == FlowStatus.IN && yongdianFlow == FlowStatus.OUT) {
                        if (dianchiValue > yongdianValue) {
                            if (dianwangFlow == FlowStatus.OUT) {
                                defaultFlow = FlowStatus.IN;
                            } else if (dianwangFlow == FlowStatus.STATIC) {
                                defaultFlow = fadianFlow == FlowStatus.IN ? FlowStatus.OUT : FlowStatus.STATIC;
                            } else {
                                defaultFlow = fadianFlow == FlowStatus.IN ? FlowStatus.OUT : fadianFlow == FlowStatus.STATIC ? FlowStatus.STATIC : FlowStatus.DISABLE;
                            }
                        } else if (dianchiValue == yongdianValue) {
                            if (dianwangFlow == FlowStatus.DISABLE && fadianFlow == FlowStatus.DISABLE) {
                                defaultFlow = FlowStatus.HIDE;
                            } else if (dianwangFlow == FlowStatus.DISABLE && fadianFlow == FlowStatus.IN) {
                                defaultFlow = FlowStatus.OUT;
                            } else if (dianwangFlow == FlowStatus.DISABLE) {
                                defaultFlow = FlowStatus.STATIC;
                            } else if (dianwangFlow == FlowStatus.IN) {
                                defaultFlow = FlowStatus.OUT;
                            } else if (dianwangFlow == FlowStatus.OUT) {
                                if (fadianValue == dianwangValue) {
                                    defaultFlow = FlowStatus.HIDE;
                                } else if (fadianValue > dianwangValue) {
                                    defaultFlow = FlowStatus.OUT;
                                } else if (fadianValue < dianwangValue) {
                                    defaultFlow = FlowStatus.IN;
                                }
                            } else if (dianwangFlow == FlowStatus.STATIC && fadianFlow == FlowStatus.IN) {
                                defaultFlow = FlowStatus.OUT;
                            } else if (dianwangFlow == FlowStatus.STATIC && fadianFlow == FlowStatus.STATIC) {
                                defaultFlow = FlowStatus.STATIC;
                            } else if (dianwangFlow == FlowStatus.STATIC && fadianFlow == FlowStatus.DISABLE) {
                                defaultFlow = FlowStatus.STATIC;
                            }

                        } else if (dianchiValue < yongdianValue) {
                            defaultFlow = FlowStatus.OUT;
                        }
                    }
                }
                break;
            // The power_net node is hidden and its flow set to HIDE, replacing the state mapped
            // above. The three new params are RelativeLayout ones, whose rules only take effect
            // when the nodes' parent is a RelativeLayout. The power_out layout is centred
            // horizontally, the battery layout sits below energyFlowWidget with a left margin of
            // 25 passed through SizeUtils.dip2px, and the power_in layout is aligned right below
            // the widget.
            case NO_IN:
                lyDianWang.setEnabled(false);
                dianwangFlow = FlowStatus.HIDE;
                lyDianWang.setVisibility(View.GONE);
                RelativeLayout.LayoutParams fadianParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                fadianParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                lyFadian.setLayoutParams(fadianParams);

                RelativeLayout.LayoutParams dianChiParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dianChiParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                dianChiParams.addRule(RelativeLayout.BELOW, R.id.energyFlowWidget);
                dianChiParams.setMargins(SizeUtils.dip2px(mAppContext, 25), 0, 0, 0);
                lyDianchi.setLayoutParams(dianChiParams);


                RelativeLayout.LayoutParams yongdianParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                yongdianParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                yongdianParams.addRule(RelativeLayout.BELOW, R.id.energyFlowWidget);
                lyYongdian.setLayoutParams(yongdianParams);

                if (fadianValue > 0) {
                    fadianFlow = FlowStatus.IN;
                    defaultFlow = FlowStatus.OUT;
                } else if (fadianValue == 0) {
                    fadianFlow = FlowStatus.STATIC;
                    defaultFlow = FlowStatus.STATIC;
                } else {
                    fadianFlow = FlowStatus.DISABLE;
                    defaultFlow = FlowStatus.HIDE;
                }
                if (yongdianValue > 0) {
                    yongdianFlow = FlowStatus.OUT;
                } else if (yongdianValue == 0) {
                    yongdianFlow = FlowStatus.STATIC;
                } else {
                    yongdianFlow = FlowStatus.DISABLE;
                }
                break;
            // These types return before updateFlowStatus, so the widget keeps its flows from an
            // earlier update, while the power texts and battery views were already refreshed
            // above.
            case ALL_IN_GROUND:
            case ALL_IN_DISTRIBUTED:
                return;
            // The battery node is hidden and its flow set to HIDE, replacing the mapped battery
            // state. The power_in layout is re-centred below energyFlowWidget, and power_out keeps
            // its restored XML params.
            case REMAIN_IN:
                lyDianchi.setEnabled(false);
                dianchiFlow = FlowStatus.HIDE;
                lyDianchi.setVisibility(View.GONE);
                RelativeLayout.LayoutParams yongdianParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                yongdianParams1.addRule(RelativeLayout.BELOW, R.id.energyFlowWidget);
                yongdianParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                lyYongdian.setLayoutParams(yongdianParams1);
                if (fadianValue > 0) {
                    fadianFlow = FlowStatus.IN;
                } else if (fadianValue == 0) {
                    fadianFlow = FlowStatus.STATIC;
                } else {
                    fadianFlow = FlowStatus.DISABLE;
                }
                if (yongdianValue > 0) {
                    yongdianFlow = FlowStatus.OUT;
                    defaultFlow = FlowStatus.OUT;
                } else if (yongdianValue == 0) {
                    yongdianFlow = FlowStatus.STATIC;
                    defaultFlow = FlowStatus.STATIC;
                } else {
                    yongdianFlow = FlowStatus.DISABLE;
                    defaultFlow = FlowStatus.DISABLE;
                }
                break;
        }
        if (defaultFlow == null)
            defaultFlow = FlowStatus.STATIC;
        // The arguments go in the order power_out, power_net, battery, power_in flow, which
        // differs from the order the variables were declared in; swapping two would give one
        // node's flow to another.
        energyFlowWidget.updateFlowStatus(
                fadianFlow,
                dianwangFlow,
                dianchiFlow,
                yongdianFlow
        );
    }
}
