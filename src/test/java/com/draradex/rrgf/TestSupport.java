package com.draradex.rrgf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

/** Helpers shared by the Robolectric tests. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Clicks the view, then runs the main looper so that the debounced click handlers run again. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
