/*
 * Starts a background thread in onCreate that fetches the plant overview URL, parses the JSON body
 * with Gson and posts the result back to the main thread. On success showOverview hands the same
 * bean to the energy-flow card and the income card. Any exception from the fetch, the parse or the
 * cards ends in showFailure, which logs it and shows a short toast. Nothing is cached, so each
 * creation of the activity fetches again.
 */
package com.draradex.rrgf.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.draradex.rrgf.net.retbean.online.GetPlantOverviewRetBean;
import com.draradex.rrgf.util.ExceptionUtil;
import com.draradex.rrgf.view.PlantEnergyFlowCard;
import com.draradex.rrgf.view.PlantIncomCardView;
import com.google.gson.Gson;
import com.polycab.home.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The launcher: loads the plant's overview from the plant server off the main thread and hands
 * it to the energy-flow card and the income card.
 */
public class MainActivity extends Activity {

    /**
     * Applied to both connecting and reading, so a server that never answers fails the thread
     * after about ten seconds per phase instead of leaving it waiting.
     */
    private static final int TIMEOUT_MS = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final String url = getString(R.string.plant_overview_url);
        new Thread(() -> {
            try {
                GetPlantOverviewRetBean overview = fetchOverview(url);
                runOnUiThread(() -> showOverview(overview));
            } catch (Exception e) {
                // Any failure ends here, such as an unreachable host, an HTTP error status raised
                // by getInputStream, or malformed JSON.
                runOnUiThread(() -> showFailure(e));
            }
        }, "plant-overview").start();
    }

    private static GetPlantOverviewRetBean fetchOverview(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Gson returns null for an empty body rather than throwing, so that case surfaces
            // later in showOverview.
            return new Gson().fromJson(reader, GetPlantOverviewRetBean.class);
        } finally {
            // Runs after the reader is closed, whether the parse succeeded or threw.
            connection.disconnect();
        }
    }

    private void showOverview(GetPlantOverviewRetBean overview) {
        try {
            ((PlantEnergyFlowCard) findViewById(R.id.energyFlowCard)).updateData(overview);
            ((PlantIncomCardView) findViewById(R.id.incomeCard)).updateUI(overview);
        } catch (RuntimeException e) {
            // An overview that parsed but lacks what the cards read (an empty body, say)
            showFailure(e);
        }
    }

    private void showFailure(Exception e) {
        // The toast posted here is one of the two signals AppLauncher waits for.
        ExceptionUtil.handleException(e);
        Toast.makeText(this, R.string.overview_load_failed, Toast.LENGTH_SHORT).show();
    }
}
