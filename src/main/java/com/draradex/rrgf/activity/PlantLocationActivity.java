/*
 * Builds a WebView in code, places it in lyWebView, enables JavaScript and registers MapBridge
 * under the name PlantMap, then loads the map URL with the incoming lat and lon as query
 * parameters. A progress bar follows loading and hides at 100. When the page calls PlantMap.pick,
 * the pair becomes the activity's result under the extra keys that AbsPlantLocActivity reads, and
 * the screen closes.
 */
package com.draradex.rrgf.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.draradex.rrgf.widget.SubToolbar;
import com.polycab.home.R;

import java.util.Objects;

/**
 * The web map, opened at the latitude and longitude it is given. The page picks a location
 * through the JavaScript bridge, which returns it as this activity's result.
 */
public class PlantLocationActivity extends AbsBindActivity {

    /**
     * These names serve both as intent extra keys and as the map URL's query parameter names.
     */
    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LON = "lon";
    static final String BRIDGE_NAME = "PlantMap";

    FrameLayout lyWebView;
    ProgressBar progressBar;
    SubToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_plant_location);
        showAsActionBar(toolbar);

        WebView webView = new WebView(this);
        lyWebView.addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new MapBridge(), BRIDGE_NAME);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // A missing extra becomes an empty parameter, so the URL always carries both lat and lon;
        // buildUpon encodes the values.
        webView.loadUrl(Uri.parse(getString(R.string.map_url)).buildUpon()
                .appendQueryParameter(EXTRA_LAT, Objects.toString(getIntent().getStringExtra(EXTRA_LAT), ""))
                .appendQueryParameter(EXTRA_LON, Objects.toString(getIntent().getStringExtra(EXTRA_LON), ""))
                .build().toString());
    }

    /**
     * The page's bridge: pick(lat, lon) returns that location and closes the map.
     */
    public class MapBridge {

        @JavascriptInterface
        public void pick(String lat, String lon) {
            // JavaScript bridge methods run on a WebView background thread, so setting the result
            // and finishing are posted to the main thread.
            runOnUiThread(() -> {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_LAT, lat).putExtra(EXTRA_LON, lon));
                finish();
            });
        }
    }
}
