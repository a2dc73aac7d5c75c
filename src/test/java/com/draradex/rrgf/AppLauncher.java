/*
 * Resolves the requested activity by simple name in the activity package and runs it through
 * Robolectric's full start-up lifecycle. For MainActivity it first idles until the overview
 * request has ended, signalled by text in the income field or a toast, and prints the toast if
 * there is one. It then walks the decor view tree and draws the window into a bitmap.
 */
package com.draradex.rrgf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.polycab.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric, its host here: the activity named by the system property
 * "activity" (default MainActivity), prints each shown TextView and writes a PNG of the window to
 * target/. Run by start.sh; surefire's default patterns leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("activity", "MainActivity");
        Class<? extends Activity> activityClass =
                Class.forName("com.draradex.rrgf.activity." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.setupActivity(activityClass);
        if (name.equals("MainActivity")) {
            TextView income = activity.findViewById(R.id.tvCurIncome);
            // The fetch runs on its own thread, so without this wait the window would be printed
            // before either the card update or the failure toast.
            TestSupport.idleUntil(() -> income.length() > 0 || ShadowToast.getLatestToast() != null);
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        View window = activity.getWindow().getDecorView();
        print(window);

        // Sized from the laid-out decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target", name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            // The quality argument has no effect, because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown also skips TextViews whose parents are hidden, not only hidden views themselves.
        if (view instanceof TextView && view.isShown()) {
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
