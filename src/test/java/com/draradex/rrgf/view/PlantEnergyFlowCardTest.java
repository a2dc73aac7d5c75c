/*
 * Lays out MainActivity with native graphics so the energy flow card and its widget get a real
 * size. The tests then build GetPlantOverviewRetBean objects from JSON and pass them to
 * updateData. They check which nodes are shown for each installation kind and where the
 * consumption node is placed, how the power texts are formatted, and whether the widget draws any
 * flow, measured with flowPixels from the widget test.
 */
package com.draradex.rrgf.view;

import static com.draradex.rrgf.widget.PlantEnergyFlowWidgetTest.flowPixels;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draradex.rrgf.activity.MainActivity;
import com.draradex.rrgf.net.retbean.online.GetPlantOverviewRetBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.polycab.home.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlantEnergyFlowCardTest {

    private MainActivity activity;
    private PlantEnergyFlowCard card;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        card = activity.findViewById(R.id.energyFlowCard);
    }

    /** An overview of the installation whose power_out and power_in are given as JSON values. */
    private static GetPlantOverviewRetBean overview(String installation, String powerOut, String powerIn) {
        // powerOut and powerIn are inserted into the JSON without quoting, so callers pass a
        // quoted string, an object or null; power_net and battery are fixed, and the battery soc
        // of 40 is what later shows as "40%".
        return new Gson().fromJson("{\"installation\":\"" + installation + "\","
                + "\"power_out\":{\"power\":" + powerOut + "},\"power_in\":" + powerIn + ","
                + "\"power_net\":{\"power\":\"0\",\"state\":\"STATAIC\"},"
                + "\"battery\":{\"power\":\"0\",\"soc\":\"40\",\"state\":\"STATIC\"}}", GetPlantOverviewRetBean.class);
    }

    /** The same overview with one node left out, as for a plant that has no such node. */
    private static GetPlantOverviewRetBean overviewWithout(String installation, String node) {
        // The full overview is turned back into a JSON tree so that one key can be removed; this
        // works only as long as Gson writes the bean's fields under the same keys it reads them
        // from.
        JsonObject json = new Gson().toJsonTree(overview(installation, "\"500\"", "{\"power\":\"500\"}")).getAsJsonObject();
        json.remove(node);
        return new Gson().fromJson(json, GetPlantOverviewRetBean.class);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void noInHidesGridAndPutsBatteryAndConsumptionBelowWidget() {
        // A NO_IN plant without power_net must hide the grid node and keep the battery node.
        card.updateData(overviewWithout("NO_IN", "power_net"));

        assertEquals(View.GONE, visibility(R.id.lyDianWang));
        assertEquals(View.VISIBLE, visibility(R.id.lyDianchi));
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) activity.findViewById(R.id.lyYongdian).getLayoutParams();
        // getRule returns the anchor id of the BELOW rule, so the consumption node must sit
        // directly under the widget once the grid node is gone.
        assertEquals(R.id.energyFlowWidget, params.getRule(RelativeLayout.BELOW));
    }

    @Test
    public void remainInHidesBatteryUntilAnotherInstallationArrives() {
        // Without a battery node, a REMAIN_IN plant hides both the battery row and its percentage.
        card.updateData(overviewWithout("REMAIN_IN", "battery"));
        assertEquals(View.GONE, visibility(R.id.lyDianchi));
        assertEquals(View.GONE, visibility(R.id.tvBatteryPercent));
        assertEquals(View.VISIBLE, visibility(R.id.lyDianWang));

        // A later STORAGE overview must show both again; the battery is not hidden for good by the
        // earlier update.
        card.updateData(overview("STORAGE", "\"500\"", "{\"power\":\"500\"}"));
        assertEquals(View.VISIBLE, visibility(R.id.lyDianchi));
        assertEquals(View.VISIBLE, visibility(R.id.tvBatteryPercent));
        assertEquals("40%", text(R.id.tvBatteryPercent));
    }

    @Test
    public void allInGroundShowsPowersButLeavesWidget() {
        // 2500000 W is shown as "2.50 MW", yet for ALL_IN_GROUND the widget must draw no flow
        // pixels at all.
        card.updateData(overview("ALL_IN_GROUND", "\"2500000\"", "{\"power\":\"500\"}"));

        assertEquals("2.50 MW", text(R.id.tvFadianPower));
        assertEquals(0, flowPixels(activity.findViewById(R.id.energyFlowWidget)));
    }

    @Test
    public void missingOrUnparsablePowerLeavesItsText() {
        // Sets the known texts first: 500 is shown as "500.00 W" and 1500 as "1.50 kW".
        card.updateData(overview("STORAGE", "\"500\"", "{\"power\":\"1500\"}"));
        // An unparsable power_out and a null power_in must leave the texts from the previous
        // update unchanged instead of clearing or zeroing them.
        card.updateData(overview("STORAGE", "\"not a number\"", "null"));

        assertEquals("500.00 W", text(R.id.tvFadianPower));
        assertEquals("1.50 kW", text(R.id.tvYongdianPower));
    }
}
