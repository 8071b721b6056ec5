/*
 * Base of the Robolectric tests. Before each test it starts the local ShopServer (or reloads its
 * data) on base_url's port and builds a blank host activity to start screens from. Tests then
 * drive screens with open, waitFor, texts and click, which read the shown view tree.
 */
package com.galrevel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.galrevel.app.main.api.ApiService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestCase {
    /**
     * Nothing is expected to listen on port 1, so requests fail and tests reach error screens.
     */
    static final String DEAD_URL = "http://localhost:1/";
    Activity host;

    @Before
    public void startServer() throws Exception {
        ShopServer.run(Uri.parse(baseUrl()).getPort());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static String baseUrl() {
        return RuntimeEnvironment.getApplication().getString(R.string.base_url);
    }

    static ApiService api() {
        return RxHttpUtils.createApi(ApiService.class);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of idling the main looper and sleeping 10 ms (about 5 s). Results
        // posted to the main looper run only when it is idled.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    // opens the screen that the activity started last
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Also pops the for-result queue, so a later for-result check does not see this launch.
        shadowOf(from).getNextStartedActivityForResult();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    // the texts shown, one a line; or the view that shows the text
    static String texts(Activity activity) {
        return find(activity.getWindow().getDecorView(), null, new StringBuilder()).toString();
    }

    /**
     * Walks the tree depth-first. A shown TextView (buttons included) whose text matches is
     * returned; any other adds its text and a newline. The builder comes back when nothing
     * matches, and a null text collects the whole tree.
     */
    private static Object find(View view, String text, StringBuilder texts) {
        if (view instanceof TextView && view.isShown()) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
            texts.append(((TextView) view).getText()).append('\n');
        }
        Object found = texts;
        for (int i = 0; found == texts && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text, texts);
        }
        return found;
    }

    // taps the view with the text, or its first parent that takes taps
    static void click(Activity activity, String text) {
        View clicked = (View) find(activity.getWindow().getDecorView(), text, new StringBuilder());
        while (!clicked.hasOnClickListeners()) {
            clicked = (View) clicked.getParent();
        }
        clicked.performClick();
    }

    /**
     * The button is looked up under the text's parent, so both must sit in one row.
     */
    static void click(Activity activity, String text, int button) {
        ((View) ((View) find(activity.getWindow().getDecorView(), text, new StringBuilder())).getParent()).findViewById(button).performClick();
    }
}
