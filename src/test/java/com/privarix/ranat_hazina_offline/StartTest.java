/*
 * Before each test, a local JSON server on port 8765 is started over TestSupport.SERVER_DATA, and
 * it is stopped afterwards. The single test checks the start screen's version and button labels,
 * then waits on the main looper until the secondary button turns visible. It then lays out the
 * decor view at 1080 by 1920, draws it into an ARGB bitmap and writes it as PNG to
 * target/start.png.
 */
package com.privarix.ranat_hazina_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.privarix.ranat_hazina_offline.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app starts on its start screen; the README's start command runs this and keeps the screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer(TestSupport.SERVER_DATA);
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void startsOnTheStartScreen() throws Exception {
        MainActivity activity = TestSupport.startApp();
        assertEquals("V.1.6", ((TextView) activity.findViewById(R.id.versionText)).getText().toString());
        assertEquals("About", ((TextView) activity.findViewById(R.id.aboutButton)).getText().toString());
        assertEquals("Help", ((TextView) activity.findViewById(R.id.helpButton)).getText().toString());
        assertEquals("Share", ((TextView) activity.findViewById(R.id.shareButton)).getText().toString());
        assertEquals("Review", ((TextView) activity.findViewById(R.id.reviewButton)).getText().toString());
        // TestSupport.waitFor tries up to 500 times with 10 ms sleeps, about 5 s in all, and
        // throws AssertionError if the button is still not visible.
        TestSupport.waitFor(() -> activity.findViewById(R.id.secondaryButton).getVisibility() == View.VISIBLE);

        View root = activity.getWindow().getDecorView();
        // Measures and lays out at exactly 1080 by 1920, so that the drawing fills the bitmap of
        // the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. If the target folder does not
        // exist, FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 is ignored. compress returns false if
            // writing fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
