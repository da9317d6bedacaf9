/*
 * Base class for Robolectric tests run with the main looper paused, so posted work runs only when
 * a test idles it. Before each test it starts ShopServer on the base_url port, clears the
 * signed-in user and sticky events, and routes Glide's picture loads to that server; after each
 * test it settles and stops the server. waitUntil and settle bring the real OkHttp threads and the
 * paused looper together, and the other helpers launch screens, find views by text and act on them
 * as a user would.
 */
package com.elbenia.yanxuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.ui.EditAddressActivity;
import com.elbenia.yanxuan.ui.GoodActivity;
import com.elbenia.yanxuan.ui.SignInActivity;
import com.elbenia.yanxuan.network.core.ApiClient;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import shopserver.ShopServer;

/** Runs the app under Robolectric against the stand-in shop server on the port of R.string.base_url. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    /**
     * These are the credentials signIn() uses; a rejected pair makes its waitUntil time out after
     * 10 seconds.
     */
    protected static final String MEMBER = "13800000001";
    protected static final String PASSWORD = "123456";
    protected ShopServer server;

    @Before
    public void startServer() {
        // The port comes from base_url, so the app's own requests reach this server; Uri.getPort
        // gives -1 if the URL names no port.
        String url = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        server = ShopServer.start(Uri.parse(url).getPort());
        // UserManager is a process-wide singleton, so a sign-in from an earlier test would
        // otherwise still count here.
        UserManager.getInstance().clear();
        EventBus.getDefault().removeAllStickyEvents();
        idle();
    }

    /** As a hosts setting of this machine would: pictures from the shop's hosts (http://NAME.example/...) come from the stand-in. */
    @Before
    public void servePictures() {
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // Replaces Glide's loader for GlideUrl, so every picture URL passes through the rewrite
        // below before the normal HTTP fetch.
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                        return (url, width, height) -> new HttpUrlFetcher(new GlideUrl(url.toStringUrl().replaceFirst("^http://[^/]+\\.example(?=/|$)", base)));
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    @After
    public void stopServer() {
        settle(); // no reply of this test may land in the next one
        server.stop();
    }

    /** The network comes back once the replies in flight are in: the stopped shop serves again with all it held. */
    protected void reconnect() throws IOException {
        settle();
        server.listen(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
    }

    protected static void idle() {
        // Runs the tasks already due on the paused main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets replies arrive until the condition holds (10 s at most). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline uses wall-clock time because replies arrive on OkHttp's own threads, which
        // the looper clock does not drive.
        long deadline = System.currentTimeMillis() + 10_000;
        idle();
        // Sleeps 10 ms between checks and idles after each sleep, so callbacks those threads
        // posted run before the condition is read again. The final assert checks once more, so the
        // timeout message names what was awaited.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Starts the activity and lets the requests it sends on start be answered, as a user waits for a screen. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views are attached and laid out before settle runs.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Starts the program as the launcher does: the splash, a tap on start_text, then MainActivity.
     * The splash sways until it is destroyed, so it is not left to idle on the main looper.
     */
    protected static MainActivity startApp() {
        ActivityController<InitActivity> splash = Robolectric.buildActivity(InitActivity.class).create().start().resume();
        splash.get().findViewById(R.id.start_text).performClick();
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        splash.pause().stop().destroy();
        // The tap's debouncer re-enables clicks from a runnable posted to the splash's view, which never
        // gets attached here; run that step directly.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return launch(MainActivity.class, next);
    }

    /** Waits until every request in flight has been answered and its reply handled. */
    protected static void settle() {
        // Reaches ApiClient's private static sClient by field name; its Dispatcher counts both the
        // calls running and those queued.
        Dispatcher sender = ((OkHttpClient) ReflectionHelpers.getStaticField(ApiClient.class, "sClient")).dispatcher();
        waitUntil("replies", () -> {
            // The counts before and after idling must both be zero. Handling a reply on the main
            // looper can send a further request, and that call shows up only in the second count.
            boolean done = sender.runningCallsCount() + sender.queuedCallsCount() == 0;
            idle();
            return done && sender.runningCallsCount() + sender.queuedCallsCount() == 0;
        });
    }

    /** Starts the activity that from asked for, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each recorded start is followed
        // at most once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started by " + from, next != null);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        // performClick runs the listener at once; idle then runs whatever it posted to the main
        // looper.
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of all shown TextViews under root, in layout order. */
    protected static List<String> visibleText(View root) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree. Only the visibility flags count, not
        // whether a view is scrolled out of sight or covered.
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(visibleText(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Adds the shown views of this type under root to into, in layout order. */
    protected static <T extends View> void collect(View root, Class<T> type, List<T> into) {
        // Unlike visibleText, a hidden view is only skipped itself: its children are still visited
        // and can be added.
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            into.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, into);
            }
        }
    }

    /** The first shown TextView under root with exactly this text, or null. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly, so surrounding spaces or a longer label do not match;
        // the search is depth first and returns the first hit.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(lastToast()));
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The content of the dialog shown last. */
    protected static View dialog() {
        // ShadowDialog keeps the latest dialog even after it is dismissed, hence the isShowing
        // check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Taps the view as a finger would: the nearest clickable view from it up, or its list row. */
    protected static void tap(View view) {
        // Climbs from the view toward the root until it finds a clickable one, so a clickable view
        // inside a list row is clicked directly.
        while (!view.isClickable() && view.getParent() instanceof View) {
            // Reaching the list means nothing clickable lies between the view and its row, so the
            // row's position and id go to performItemClick, as a tap on that row would.
            if (view.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps the text shown under root. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("no \"" + text + "\" shown", view != null);
        tap(view);
    }

    /** Signs the seed member in. */
    protected static void signIn() {
        signIn(MEMBER, PASSWORD);
    }

    /** Signs a member in (e.g. the KOL 13800000002 / 654321) through the app's own screen, sender and UserManager. */
    protected static void signIn(String phone, String password) {
        signInScreen(phone, password);
        // Polls UserManager rather than the screen, so it returns as soon as the sign-in reply has
        // been stored.
        waitUntil("sign-in", () -> UserManager.getInstance().isLogin());
        settle(); // the replies that signing in sets off (the mine tab's user info) land before the next tap
    }

    /** Types the phone and password into a new sign-in screen and taps 登录. */
    protected static SignInActivity signInScreen(String phone, String password) {
        SignInActivity signIn = launch(SignInActivity.class);
        type(signIn, R.id.edit_name, phone);
        type(signIn, R.id.edit_password, password);
        click(signIn, R.id.button_signin);
        return signIn;
    }

    /** Taps the region field until the regions have come and the picker opens. */
    protected static void openRegionPicker(EditAddressActivity edit) {
        // Clicks again on each poll, because a click made before the region data arrived may open
        // nothing. It is done once a showing dialog contains the text 城市选择.
        waitUntil("region picker", () -> {
            click(edit, R.id.text_region);
            Dialog picker = ShadowDialog.getLatestDialog();
            return picker != null && picker.isShowing() && find(picker.getWindow().getDecorView(), "城市选择") != null;
        });
    }

    /** Opens the goods screen as Route.toGood does, once its info (and warehouses) arrived. */
    protected static GoodActivity goods(Activity from, int productId) {
        // Route.toGood starts GoodActivity from the given activity; follow then launches that
        // recorded intent.
        Route.toGood(from, productId);
        GoodActivity good = follow(from, GoodActivity.class);
        // Waits until tv_current_goods on the vp_content page contains 仓, which marks that the
        // goods info with its warehouses has been shown.
        waitUntil("goods info", () -> text(good.findViewById(R.id.vp_content), R.id.tv_current_goods).contains("仓"));
        return good;
    }
}
