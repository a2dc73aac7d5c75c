/*
 * Drives the plant location screens through Robolectric shadows by reading and writing their
 * package-visible fields, such as tvLat, tvLon, tvCurrency, lyWebView, progressBar and unbinder.
 * The coordinate rows open an input dialog that typeInto fills and confirms. The location row goes
 * through the permission request and the last known location from the shadow LocationManager. The
 * map row starts PlantLocationActivity for a result and writes back its answer.
 * PlantLocationActivity is checked for the URL it loads, its progress bar and the result it
 * returns from its JavaScript bridge, and PlantLocParamActivity for its currency picker and for
 * unbinding in onDestroy. Each test builds its own activity.
 */
package com.draradex.rrgf.activity;

import static com.draradex.rrgf.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.polycab.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PlantLocScreensTest {

    /** Clicks the view, types the text into the dialog that opens and confirms it. */
    private static void typeInto(View view, String text) {
        // The click has to open an AlertDialog whose custom view is an EditText;
        // getLatestAlertDialog returns the newest dialog, so repeated calls always act on the
        // dialog that was opened last.
        click(view);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        // Confirming through click also idles the main looper, so the handler has written the
        // value before the caller's assertions.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void latitudeInRangeReplacesShownValue() {
        PlantLocEditActivity activity = Robolectric.setupActivity(PlantLocEditActivity.class);
        // The spaces around the typed value must be trimmed before it is shown.
        typeInto(activity.tvLat, " -45.5 ");
        assertEquals("-45.5", activity.tvLat.getText().toString());
    }

    @Test
    public void longitudeOutOfRangeIsRefused() {
        PlantLocParamActivity activity = Robolectric.setupActivity(PlantLocParamActivity.class);
        // The first value, 120, is accepted and becomes the shown text.
        typeInto(activity.tvLon, "120");
        // The second value, 180.5, is refused, so the text keeps 120 and the latest toast is the
        // out-of-range message.
        typeInto(activity.tvLon, "180.5");

        assertEquals("120", activity.tvLon.getText().toString());
        assertEquals(activity.getString(R.string.longitude_out_of_range), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationAsksPermissionThenFillsLastKnownLocation() {
        PlantLocEditActivity activity = Robolectric.setupActivity(PlantLocEditActivity.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.25);
        location.setLongitude(121.5);
        // The shadow LocationManager hands this fix to any lookup of the last known GPS location.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        // The permission is not granted yet, so the click must request ACCESS_FINE_LOCATION and
        // leave the coordinates empty.
        click(activity.findViewById(R.id.lyLocAction));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        assertEquals("", activity.tvLat.getText().toString());

        // The shadow application is granted the permission before the result is delivered, so that
        // the granted state it reports matches the result below.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The second result entry is DENIED, and the fields are still filled, so the activity must
        // accept the grant of the fine location permission even when another entry is denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("31.25", activity.tvLat.getText().toString());
        assertEquals("121.5", activity.tvLon.getText().toString());
    }

    @Test
    public void noKnownLocationShowsMessage() {
        PlantLocParamActivity activity = Robolectric.setupActivity(PlantLocParamActivity.class);
        // Only coarse permission is granted and no fix is set on the shadow LocationManager, so
        // the lookup finds nothing and the no-location toast is expected.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        click(activity.findViewById(R.id.lyLocAction));
        assertEquals(activity.getString(R.string.no_known_location), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapGetsShownLocationAndItsPickFillsIt() {
        PlantLocEditActivity activity = Robolectric.setupActivity(PlantLocEditActivity.class);
        activity.tvLat.setText("10");
        activity.tvLon.setText("20");
        click(activity.findViewById(R.id.lyMapAction));

        // The shown coordinates must be passed to the map as the same strings that are displayed,
        // for example "10" and not "10.0".
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PlantLocationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("10", started.getStringExtra(PlantLocationActivity.EXTRA_LAT));
        assertEquals("20", started.getStringExtra(PlantLocationActivity.EXTRA_LON));

        // receiveResult delivers the result to the activity's result handling for the same intent;
        // the picked strings are expected to appear verbatim, so "-20.25" is shown unchanged.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent()
                .putExtra(PlantLocationActivity.EXTRA_LAT, "11.5").putExtra(PlantLocationActivity.EXTRA_LON, "-20.25"));
        assertEquals("11.5", activity.tvLat.getText().toString());
        assertEquals("-20.25", activity.tvLon.getText().toString());
    }

    @Test
    public void chosenCurrencyShows() {
        PlantLocParamActivity activity = Robolectric.setupActivity(PlantLocParamActivity.class);
        click(activity.findViewById(R.id.lyCurrency));
        // clickOnItem(1) picks the second entry, and the expected text is the entry at the same
        // index of currency_codes, so the dialog's list must be in the order of that array.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(activity.getResources().getStringArray(R.array.currency_codes)[1],
                activity.tvCurrency.getText().toString());
    }

    @Test
    public void mapLoadsUrlShowsProgressAndReturnsPickedLocation() {
        Intent intent = new Intent().putExtra(PlantLocationActivity.EXTRA_LAT, "1.5").putExtra(PlantLocationActivity.EXTRA_LON, "2");
        // The extras are strings, and "2" is passed without a decimal part to check that it
        // reaches the URL exactly as given.
        PlantLocationActivity activity = Robolectric.buildActivity(PlantLocationActivity.class, intent).setup().get();
        // The WebView must be the first child of lyWebView for this cast to hold.
        WebView webView = (WebView) activity.lyWebView.getChildAt(0);
        ShadowWebView shadowWebView = shadowOf(webView);
        // The map URL is the map_url resource followed by lat and lon as query parameters, copied
        // verbatim from the extras.
        assertEquals(activity.getString(R.string.map_url) + "?lat=1.5&lon=2", shadowWebView.getLastLoadedUrl());

        // Progress below 100 keeps the bar visible and sets it to that value; at 100 the bar
        // becomes GONE.
        shadowWebView.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(40, activity.progressBar.getProgress());
        shadowWebView.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        ((PlantLocationActivity.MapBridge) shadowWebView.getJavascriptInterface(PlantLocationActivity.BRIDGE_NAME))
                .pick("3.25", "-4");
        // Idling the main looper runs any work that the bridge posted, so the finish and result
        // checks below see it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("3.25", result.getStringExtra(PlantLocationActivity.EXTRA_LAT));
        assertEquals("-4", result.getStringExtra(PlantLocationActivity.EXTRA_LON));
    }

    @Test
    public void unbindOnDestroyLeavesNoSecondUnbind() {
        // setup runs the activity through create, start and resume, so its views are bound before
        // destroy runs onDestroy.
        ActivityController<PlantLocParamActivity> controller = Robolectric.buildActivity(PlantLocParamActivity.class).setup();
        PlantLocParamActivity activity = controller.get();
        controller.destroy();
        // A field that is null after destroy shows that the bindings were cleared.
        assertNull(activity.tvCurrency);
        // The unbinder throws IllegalStateException on a second unbind, which proves that
        // onDestroy already called it once.
        assertThrows(IllegalStateException.class, () -> activity.unbinder.unbind());
    }
}
