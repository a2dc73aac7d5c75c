/*
 * Keeps the plant's coordinates in two text fields, tvLat and tvLon, which subclasses bind and
 * whose click handlers call into this class. A value arrives in one of three ways: a dialog that
 * checks the typed number against ±90 or ±180; the first last-known fix found among the location
 * providers, after asking for location permission if neither fine nor coarse is held; or the map
 * screen, started for a result, whose returned extras overwrite both fields. Separate request
 * codes keep the permission answer apart from the map result, and the current field text goes to
 * the map so it opens there.
 */
package com.draradex.rrgf.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.polycab.home.R;

/**
 * The latitude and longitude fields and their handlers, shared by the screens that edit a
 * plant's location: typed in, taken from the device's last known location, or picked on the map.
 */
abstract class AbsPlantLocActivity extends AbsBindActivity {

    /**
     * onActivityResult matches this code to take the map's answer; REQUEST_LOCATION plays the same
     * part for onRequestPermissionsResult.
     */
    private static final int REQUEST_MAP = 1;
    private static final int REQUEST_LOCATION = 2;

    /**
     * Both fields hold plain strings; showLocation always writes them as a pair, and onMapClicked
     * reads them back as the map's starting point.
     */
    TextView tvLat;
    TextView tvLon;

    void onLatClicked() {
        // Latitude is limited to ±90 degrees, so 91 is refused and -90 accepted.
        editCoordinate(tvLat, R.string.latitude, 90, R.string.latitude_out_of_range);
    }

    void onLonClicked() {
        // Longitude is limited to ±180 degrees, so 180.5 is refused.
        editCoordinate(tvLon, R.string.longitude, 180, R.string.longitude_out_of_range);
    }

    /**
     * A dialog filled with the shown value; a number from -limit to limit replaces it, anything
     * else is refused with a message.
     */
    private void editCoordinate(TextView field, int title, double limit, int refused) {
        final EditText input = new EditText(this);
        // This only shapes the keyboard to a signed decimal one; the parse in the OK handler still
        // checks whatever text ends up in the box.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // Starting from the shown text means a small change need not retype the whole value.
        input.setText(field.getText());
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String text = input.getText().toString().trim();
                    try {
                        // Both bounds are inclusive: with limit 90, "-90" passes and "90.01"
                        // fails, and "NaN" fails because any comparison with NaN is false. The
                        // trimmed text, not the parsed double, is stored, so "45.50" keeps its
                        // trailing zero. Empty or non-numeric text throws and falls through to the
                        // message.
                        if (Math.abs(Double.parseDouble(text)) <= limit) {
                            field.setText(text);
                            return;
                        }
                    } catch (NumberFormatException e) {
                        // refused below
                    }
                    Toast.makeText(this, refused, Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    void onLocClicked() {
        // Either permission is enough; only when both are missing is the system asked for both at
        // once.
        if (hasLocationPermission()) {
            fillLastKnownLocation();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant is checked again instead of reading grantResults, so a grant of coarse only
        // still counts, and a denial leaves the fields as they were.
        if (requestCode == REQUEST_LOCATION && hasLocationPermission()) {
            fillLastKnownLocation();
        }
    }

    private boolean hasLocationPermission() {
        return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both callers reach this only after hasLocationPermission returned true.
     */
    @SuppressWarnings("MissingPermission")
    private void fillLastKnownLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Providers are tried in the order getAllProviders lists them, and the first non-null fix
        // wins however old it is; its coordinates are written without the range check the dialog
        // applies.
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                showLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                return;
            }
        }
        // Reached when no provider has a cached fix, or when there are no providers at all.
        Toast.makeText(this, R.string.no_known_location, Toast.LENGTH_SHORT).show();
    }

    private void showLocation(String lat, String lon) {
        tvLat.setText(lat);
        tvLon.setText(lon);
    }

    void onMapClicked() {
        // Empty fields travel as empty strings, which PlantLocationActivity passes on as empty
        // query parameters.
        startActivityForResult(new Intent(this, PlantLocationActivity.class)
                .putExtra(PlantLocationActivity.EXTRA_LAT, tvLat.getText().toString())
                .putExtra(PlantLocationActivity.EXTRA_LON, tvLon.getText().toString()), REQUEST_MAP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A map closed by its back arrow finishes without setResult, so it arrives as
        // RESULT_CANCELED and leaves the fields unchanged.
        if (requestCode == REQUEST_MAP && resultCode == RESULT_OK && data != null) {
            showLocation(data.getStringExtra(PlantLocationActivity.EXTRA_LAT),
                    data.getStringExtra(PlantLocationActivity.EXTRA_LON));
        }
    }
}
