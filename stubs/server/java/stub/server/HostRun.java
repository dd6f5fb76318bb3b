// Stands in for a device: the host runner. Under Robolectric it starts the server stand-in,
// launches MainActivity, and for each of the four tabs prints the texts shown and writes a PNG of
// the screen to target/host-run/tab<N>.png. Not a test (its name is outside surefire's patterns):
// mvn -B test -Dtest=HostRun -Dsurefire.failIfNoSpecifiedTests=false
package stub.server;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HostRun {
    private static final int[] TABS = {R.id.tv_tab_home, R.id.tv_tab_product, R.id.tv_tab_goods, R.id.tv_tab_my};

    @Test
    public void run() throws Exception {
        StubServer.start();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File dir = new File("target/host-run");
        dir.mkdirs();
        for (int i = 0; i < TABS.length; i++) {
            activity.findViewById(TABS[i]).performClick();
            settle();
            View decor = activity.getWindow().getDecorView();
            System.out.println("== tab " + (i + 1));
            printTexts(decor);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(new File(dir, "tab" + (i + 1) + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Lets the requests and image loads of the tab come back: the main looper, idled for about 3 s. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
