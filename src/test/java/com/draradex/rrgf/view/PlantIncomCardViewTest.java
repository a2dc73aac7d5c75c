/*
 * Gets the income card from a set-up MainActivity, feeds updateUI with beans parsed from JSON
 * strings, and reads the three income texts back. The tests cover the currency symbol taken from
 * the currency code or a default, rounding to two decimals, which total is used for each
 * energy_type, dashes for missing or unparsable values, and the info dialog opened from the card
 * and closed by its button.
 */
package com.draradex.rrgf.view;

import static com.draradex.rrgf.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.draradex.rrgf.activity.MainActivity;
import com.draradex.rrgf.net.retbean.online.GetPlantOverviewRetBean;
import com.google.gson.Gson;
import com.polycab.home.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlantIncomCardViewTest {

    private MainActivity activity;
    private PlantIncomCardView card;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        card = activity.findViewById(R.id.incomeCard);
    }

    private static GetPlantOverviewRetBean overview(String json) {
        return new Gson().fromJson(json, GetPlantOverviewRetBean.class);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void currencyCodeGivesItsSymbolAndNoneTheDefault() {
        // income_accu of 9.999 rounds to two decimals, so the total reads "¥10.00" while income 7
        // reads "¥7.00".
        String income = "\"income\":{\"income\":\"7\",\"income_accu\":\"9.999\",\"saving\":\"0.5\"}";
        card.updateUI(overview("{\"energy_type\":1," + income + ",\"currency\":{\"currencyCode\":\"JPY\"}}"));
        assertEquals("¥7.00", text(R.id.tvCurIncome));
        assertEquals("¥10.00", text(R.id.tvIncomeTotal));

        // With no currency object the default "$" is used, and a saving of 0.5 is shown as "0.50
        // t".
        card.updateUI(overview("{\"energy_type\":1," + income + "}"));
        assertEquals("$7.00", text(R.id.tvCurIncome));
        assertEquals("0.50 t", text(R.id.tvReduce));
    }

    @Test
    public void otherEnergyTypeShowsRealTotal() {
        // With energy_type 2 the total comes from income_accu_real (80) and not income_accu (100);
        // with energy_type 1, as in the first test, income_accu is used.
        card.updateUI(overview("{\"energy_type\":2,\"income\":{\"income\":\"1\",\"income_accu\":\"100\","
                + "\"income_accu_real\":\"80\",\"saving\":\"1\"}}"));
        assertEquals("$80.00", text(R.id.tvIncomeTotal));
    }

    @Test
    public void missingValuesShowDashes() {
        // An unparsable income, a saving of "-" and a missing income_accu all give "--".
        card.updateUI(overview("{\"income\":{\"income\":\"abc\",\"saving\":\"-\"}}"));
        assertEquals("--", text(R.id.tvCurIncome));
        assertEquals("--", text(R.id.tvIncomeTotal));
        assertEquals("--", text(R.id.tvReduce));

        // Fills all three fields first, so the next update checks that missing values reset them
        // to "--" instead of keeping the old text.
        card.updateUI(overview("{\"income\":{\"income\":\"1\",\"income_accu_real\":\"2\",\"saving\":\"3\"}}"));
        card.updateUI(overview("{}"));
        assertEquals("--", text(R.id.tvCurIncome));
        assertEquals("--", text(R.id.tvIncomeTotal));
        assertEquals("--", text(R.id.tvReduce));
    }

    @Test
    public void infoClickShowsExplanationAndButtonClosesIt() {
        // click also idles the main looper, so the dialog is showing before it is fetched.
        click(activity.findViewById(R.id.ivIncomeInfo));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.plant_income_view_6),
                ((TextView) dialog.findViewById(R.id.tvDialogTitle)).getText().toString());
        assertEquals(activity.getString(R.string.plant_income_view_7),
                ((TextView) dialog.findViewById(R.id.tvDialogMessage)).getText().toString());

        // The positive button must dismiss the dialog.
        click(dialog.findViewById(R.id.btnDialogPositive));
        assertFalse(dialog.isShowing());
    }
}
