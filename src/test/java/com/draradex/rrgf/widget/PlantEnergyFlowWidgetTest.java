/*
 * Lays out the energy flow widget inside a set-up MainActivity with native graphics and measures
 * what it draws by counting pixels in the flow colour. flowPixels is public so that the card test
 * can reuse it. The tests check that nothing is drawn before any statuses arrive and that flow
 * appears once four statuses are given. They check that a widget switched to DISABLE and back
 * draws exactly as much flow as one that was never disabled, and that calls with the wrong number
 * of statuses or with a null one throw and draw nothing.
 */
package com.draradex.rrgf.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import com.draradex.rrgf.activity.MainActivity;
import com.draradex.rrgf.widget.PlantEnergyFlowWidget.FlowStatus;
import com.polycab.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlantEnergyFlowWidgetTest {

    /** Draws the laid-out widget and counts the pixels in the flow colour (paths and arrows). */
    public static int flowPixels(PlantEnergyFlowWidget widget) {
        // Bitmap.createBitmap throws on a zero width, so an unmeasured widget is reported with a
        // clear message instead.
        assertTrue("widget not laid out", widget.getWidth() > 0);
        Bitmap bitmap = Bitmap.createBitmap(widget.getWidth(), widget.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view into the bitmap, which starts fully transparent.
        widget.draw(new Canvas(bitmap));
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                // A pixel counts when it is not transparent and its blue exceeds twice its red
                // plus 60; for example red 40 and blue 150 counts because 150 > 140, while red 60
                // and blue 150 does not because 150 < 180.
                if (Color.alpha(pixel) > 0 && Color.blue(pixel) > 2 * Color.red(pixel) + 60) {
                    count++;
                }
            }
        }
        return count;
    }

    private static PlantEnergyFlowWidget laidOutWidget() {
        // Each call sets up a new MainActivity, so two widgets in one test never share state.
        return Robolectric.setupActivity(MainActivity.class).findViewById(R.id.energyFlowWidget);
    }

    @Test
    public void laidOutWidgetDrawsFlowWhenStatusesArrive() {
        PlantEnergyFlowWidget widget = laidOutWidget();
        // Before any statuses arrive, the widget must draw no pixels in the flow colour.
        assertEquals(0, flowPixels(widget));

        widget.updateFlowStatus(FlowStatus.IN, FlowStatus.OUT, FlowStatus.STATIC, FlowStatus.IN);

        assertTrue(flowPixels(widget) > 0);
    }

    @Test
    public void disabledFlowTurnsBackToFlowColour() {
        PlantEnergyFlowWidget recovered = laidOutWidget();
        PlantEnergyFlowWidget flowing = laidOutWidget();
        recovered.updateFlowStatus(FlowStatus.DISABLE, FlowStatus.DISABLE, FlowStatus.DISABLE, FlowStatus.DISABLE);
        // Idling runs any work that the DISABLE update posted, so it has fully taken effect before
        // the next update.
        shadowOf(Looper.getMainLooper()).idle();

        recovered.updateFlowStatus(FlowStatus.IN, FlowStatus.OUT, FlowStatus.IN, FlowStatus.OUT);
        flowing.updateFlowStatus(FlowStatus.IN, FlowStatus.OUT, FlowStatus.IN, FlowStatus.OUT);
        shadowOf(Looper.getMainLooper()).idle();

        // Equal counts mean the recovered widget draws its paths in the same flow colour and
        // extent as one that was never disabled.
        assertEquals(flowPixels(flowing), flowPixels(recovered));
    }

    @Test
    public void refusesAnythingButFourStatuses() {
        PlantEnergyFlowWidget widget = laidOutWidget();
        // Three statuses, or four with a null among them, must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> widget.updateFlowStatus(FlowStatus.IN, FlowStatus.OUT, FlowStatus.STATIC));
        assertThrows(IllegalArgumentException.class,
                () -> widget.updateFlowStatus(FlowStatus.IN, null, FlowStatus.STATIC, FlowStatus.IN));
        // No flow pixels after the rejected calls, so a refused call leaves the widget's drawing
        // unchanged.
        assertEquals(0, flowPixels(widget));
    }
}
