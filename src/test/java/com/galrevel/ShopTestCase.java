package com.galrevel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.galrevel.app.main.api.ApiService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Each test runs against the stand-in server afresh, and opens screens as Android does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestCase {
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

    // runs the main looper until the condition holds: the server answers on other threads
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    // opens the screen that the activity started last
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from) throws Exception {
        ShadowActivity shadow = shadowOf(from);
        Intent intent = shadow.getNextStartedActivity();
        if (shadow.peekNextStartedActivityForResult() != null && shadow.peekNextStartedActivityForResult().intent == intent) {
            shadow.getNextStartedActivityForResult();
        }
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    // the texts that the screen shows, one a line
    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static String texts(View view) {
        String texts = view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    // the row of the view that shows the text
    static View row(Activity activity, String text) {
        return (View) find(activity.getWindow().getDecorView(), text).getParent();
    }

    static void click(Activity activity, String text) {
        View clicked = find(activity.getWindow().getDecorView(), text);
        while (!clicked.hasOnClickListeners()) {
            clicked = (View) clicked.getParent();
        }
        clicked.performClick();
    }
}
