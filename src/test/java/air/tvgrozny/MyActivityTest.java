/*
 * Robolectric tests that drive the launcher screen. Most tests click a button or menu item on the
 * shared main activity and pop the intent it started. They check which class or URI that intent
 * names, then build the target activity from the same intent. Last, they check its views, dialogs
 * and loaded URLs, and that the home arrow finishes it.
 */
package air.tvgrozny;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    /**
     * JUnit makes a new test-class instance for each test, so every test gets its own freshly
     * created and resumed main activity.
     */
    private final MyActivity main = Robolectric.setupActivity(MyActivity.class);

    /**
     * Passes the started intent on when building the screen, so the screen sees any extras the
     * click put in it.
     */
    private <T extends Activity> T open(int button, Class<T> screen) {
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Pops the next started intent from the shadow's queue, giving null when the click started
     * nothing.
     */
    private Intent menu(int item) {
        shadowOf(main).clickMenuItem(item);
        return shadowOf(main).getNextStartedActivity();
    }

    // как лаунчер: активити MAIN/LAUNCHER из манифеста, пять кнопок и меню ActionBar
    @Test
    public void start() throws Exception {
        // Takes the launcher from the manifest's MAIN/LAUNCHER entry instead of naming MyActivity,
        // so the test checks the declared entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("air.tvgrozny");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window; without it isShown() would be false for every button.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        for (int id : new int[] {R.id.btn_online, R.id.btn_news, R.id.btn_program, R.id.btn_about, R.id.btn_exit}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals("Выход", ((TextView) activity.findViewById(R.id.btn_exit)).getText().toString());
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("Поделиться", menu.findItem(R.id.item_share).getTitle().toString());
        // Four items, matching the four ids the menu test clicks.
        assertEquals(4, menu.size());
    }

    @Test
    public void online() {
        tv_online activity = open(R.id.btn_online, tv_online.class);
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video_view));
        assertEquals("http://live2.mediacdn.ru/sr1/grozny/playlist.m3u8", video.getVideoPath());
        // VideoView has no getter for its controller, so the private field is read to prove a
        // MediaController was set.
        assertNotNull(ReflectionHelpers.getField(activity.findViewById(R.id.video_view), "mMediaController"));
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Passes a null player, so the test fails if the listener uses its argument.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertFalse(loading.isShowing());
    }

    /**
     * Shared checks for the WebView screens: the first URL loaded, the fallback page on error and
     * the home arrow finishing the activity.
     */
    private ShadowWebView page(Activity activity, String url) {
        WebView view = activity.findViewById(R.id.webViewN);
        ShadowWebView web = shadowOf(view);
        assertEquals(url, web.getLastLoadedUrl());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the client must then load the bundled error page.
        web.getWebViewClient().onReceivedError(view, -2, "", url);
        assertEquals("file:///android_asset/custom_url_error.htm", web.getLastLoadedUrl());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        return web;
    }

    @Test
    public void news() {
        tv_news activity = open(R.id.btn_news, tv_news.class);
        WebView view = activity.findViewById(R.id.webViewN);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // View exposes no getter for its key listener, so it is read through the private
        // mListenerInfo holder.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
        // The shadow reports no history yet, so BACK must return false and fall through to the
        // activity.
        assertFalse(keys.onKey(view, KeyEvent.KEYCODE_BACK, back));
        ShadowWebView web = page(activity, "http://devstudio.example/m/tv/news/index.php");
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        assertFalse(activity.pd.isShowing());
        web.setCanGoBack(true);
        // With history, BACK is consumed and goBack runs exactly once.
        assertTrue(keys.onKey(view, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web.getGoBackInvocations());
    }

    @Test
    public void program() {
        page(open(R.id.btn_program, tv_program.class), "http://devstudio.example/m/tv/program/index.php");
    }

    @Test
    public void about() {
        tv_about activity = open(R.id.btn_about, tv_about.class);
        // innerText gathers the text of every view under the content root, wherever the layout
        // puts it.
        String text = shadowOf((View) activity.findViewById(android.R.id.content)).innerText();
        assertTrue(text, text.contains("ТВ Грозный") && text.contains("ЧГТРК"));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exit() {
        // An array lets the anonymous manager record the exit code from inside its method.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException();
            }
        });
        try {
            main.findViewById(R.id.btn_exit).performClick();
            fail();
        } catch (SecurityException expected) {
        } finally {
            // Cleared in finally so later tests do not run under this manager.
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        // exit throws before any code after it runs, so this passes only if finish() was called
        // before System.exit.
        assertTrue(main.isFinishing());
    }

    @Test
    public void menu() {
        Intent share = menu(R.id.item_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ЧГТРК"));
        assertEquals("market://details?id=air.tvgrozny", menu(R.id.item_otcenka).getDataString());
        // Contact-us starts a chooser, and the mail intent is read back from its EXTRA_INTENT.
        Intent mail = menu(R.id.item_contact_us).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@devstudio.example", mail.getDataString());
        assertEquals("App: Support TV Grozny", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNotNull(mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://play.google.com/store/apps/developer?id=DevStudio", menu(R.id.item_other_app).getDataString());
        // From here startActivity throws when nothing resolves the intent. Nothing is started, so
        // menu() gives null and the app shows its toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(menu(R.id.item_contact_us));
        assertEquals("У Вас не настроено эл. почта.", ShadowToast.getTextOfLatestToast());
    }
}
