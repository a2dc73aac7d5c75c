/*
 * Starts a local HTTP server that answers on the port and path of the plant overview URL resource,
 * launches MainActivity, and waits on the main looper until the screen has reacted to the
 * response. Each test serves its body once through serve, which keeps the server in a field, and
 * stopServer shuts it down after every test so the next test can bind the same port. One test
 * serves a JSON file and checks the formatted texts and visibilities on both cards; the other
 * serves a broken body and expects a toast with the income text left empty.
 */
package com.draradex.rrgf.activity;

import static org.junit.Assert.assertEquals;
import static com.draradex.rrgf.TestSupport.idleUntil;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.polycab.home.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by serve and read by stopServer; it stays null in a test that never calls serve.
     */
    private HttpServer server;

    /** Serves the body at the configured overview URL's port and path. */
    private void serve(byte[] body) throws Exception {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.plant_overview_url));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        // Every request on that path gets status 200 and the whole body with its exact length;
        // closing the response stream in try-with-resources ends the exchange.
        server.createContext(url.getPath(), exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stopping with a delay of 0 releases the port at once, which the next test needs in order
        // to bind it again.
        if (server != null) {
            server.stop(0);
        }
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void servedOverviewFillsBothCards() throws Exception {
        // The path is resolved against the working directory of the test run.
        serve(Files.readAllBytes(Paths.get("stubs/server/plant_overview.json")));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The overview arrives asynchronously, so the test polls until the income text is
        // non-empty and treats that as the sign that the response has been applied before reading
        // the other fields.
        idleUntil(() -> text(activity, R.id.tvCurIncome).length() > 0);

        assertEquals("3.25 kW", text(activity, R.id.tvFadianPower));
        assertEquals("850.00 W", text(activity, R.id.tvDianwangPower));
        assertEquals("1.20 kW", text(activity, R.id.tvYongdianPower));
        assertEquals("1.20 kW", text(activity, R.id.tvDianchiPower));
        assertEquals("85%", text(activity, R.id.tvBatteryPercent));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyDianWang).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyDianchi).getVisibility());
        assertEquals("€12.50", text(activity, R.id.tvCurIncome));
        assertEquals("€3560.80", text(activity, R.id.tvIncomeTotal));
        assertEquals("1.20 t", text(activity, R.id.tvReduce));
    }

    @Test
    public void unparsableOverviewShowsToastAndAppStaysUp() throws Exception {
        serve("{not json".getBytes());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Any toast ends the wait; the assertion below then checks that it is the load failure
        // message.
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.overview_load_failed), ShadowToast.getTextOfLatestToast());
        // The income text stays empty, so the broken body wrote nothing to the card.
        assertEquals("", text(activity, R.id.tvCurIncome));
    }
}
