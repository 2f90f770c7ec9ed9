package com.briteto.jingyun.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.input.InputManager;
import android.hardware.input.InputManagerGlobal;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.briteto.jingyun.zjvinson.interfaces.GameCallback;
import com.briteto.jingyun.zjvinson.newsdkapi.ApiRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.StandInServer;

/**
 * Plays the part of Android's activity manager and of the user for the app running in Robolectric:
 * starts the activities the app asks for (delivering results back), finishes and resumes them,
 * keeps the main looper's clock in step with real time, and clicks, types and presses keys on the
 * screen. Used by the start command and by the tests.
 */
public class AppDriver {
    static {
        // This box reaches no server but the stand-in on 127.0.0.1 (over http): the WeChat SDK's QR
        // sign-in goes to the stand-in of WeChat's QR server there (under the host's name), and any
        // other https request fails at once instead of looking for the internet.
        try {
            // The factory can be set only once per JVM, and a second call throws an Error, caught
            // below. Returning null for every protocol but https keeps the JVM's own handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (url.getHost().equals("open.weixin.qq.com") || url.getHost().equals("long.open.weixin.qq.com")) {
                        return new URL("http", "127.0.0.1", StandInServer.PORT, "/" + url.getHost() + url.getFile()).openConnection();
                    }
                    throw new UnknownHostException(url.getHost() + ": no network here");
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier sandbox of this JVM
        }
    }

    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * The back stack, with the top last; an entry stays until step sees its activity finish or be
     * destroyed.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Keyed by a started activity: who started it and with what request code, so its result can be
     * delivered when it finishes.
     */
    private final Map<Activity, Activity> callers = new HashMap<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private long clock = SystemClock.uptimeMillis();
    private int toastsSeen;
    /** the intents the app sent to other apps' activities, in order */
    public final List<Intent> outside = new ArrayList<>();

    /** Starts an activity from outside the app, as the launcher or `am start` would. */
    public Activity start(Intent intent) {
        launch(intent, null, -1);
        settle();
        return top();
    }

    /**
     * Starts the manifest's launcher activity and returns with its first screen shown, without
     * waiting for it to settle: a splash moves on by itself (wait for the next screen with waitUntil).
     */
    public Activity startLauncher() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Throws a NullPointerException when the manifest declares no launcher activity.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setComponent(new ComponentName(app, info.activityInfo.name));
        launch(intent, null, -1);
        // Only one step, not settle: a splash that moves on by itself would otherwise be gone
        // before the caller sees it.
        step();
        return top();
    }

    /** Destroys every activity, top first, as the system does when the app's process ends. */
    public void closeAll() {
        while (!stack.isEmpty()) {
            // Removes the top first; already destroyed entries are only dropped, and no result
            // reaches a caller.
            ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, Activity caller, int requestCode) {
        ComponentName component = intent.getComponent();
        // An implicit intent is resolved against this app; anything handled elsewhere, or by
        // nothing, is only recorded in outside.
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("(an app outside this one was asked for: " + intent + ")");
                outside.add(intent);
                return;
            }
            component = new ComponentName(app, info.activityInfo.name);
            intent.setComponent(component);
        } else if (!app.getPackageName().equals(component.getPackageName())) {
            System.out.println("(" + component.getPackageName() + ", an app outside this one, was asked for: " + intent + ")");
            outside.add(intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + component.getClassName(), e);
        }
        // The activity below is paused and stopped before the new one is set up, as when the
        // system covers it.
        Activity below = top();
        if (below != null) {
            stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        // setup runs create, start, post-create and resume and makes the window visible; focus
        // then comes as it does for a shown window.
        controller.setup();
        controller.windowFocusChanged(true);
        // Recorded for every start an activity makes. Step returns a result only for a request
        // code of 0 or more, so a plain startActivity (-1) gets none.
        if (caller != null) {
            callers.put(controller.get(), caller);
            requestCodes.put(controller.get(), requestCode);
        }
    }

    /** The activity that asked for a start: the top one that is not finishing. */
    private Activity caller() {
        // An activity may start the next screen and finish in the same round; the start is then
        // credited to the nearest live activity below. If every activity is finishing, the top one
        // is used.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                return stack.get(i).get();
            }
        }
        return top();
    }

    /** One round of the system's work; true when an activity was started or finished. */
    private boolean step() {
        long now = System.nanoTime() / 1_000_000;
        // Runs the looper's tasks due in the real time since the last step, so postDelayed timers
        // fire when they would on a device; a clock that goes back counts as 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - clock)));
        clock = now;
        for (View window : windows()) {
            scroll(window);
        }
        boolean changed = false;
        ShadowActivity.IntentForResult started;
        // top() is checked again after each launch, so starts made in a new activity's onCreate
        // are handled in this same loop.
        while (top() != null && (started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            // Keeps the application's list of started intents in step, removing one per start
            // handled.
            shadowOf(app).getNextStartedActivity();
            launch(started.intent, caller(), started.requestCode);
            changed = true;
        }
        // Walks down from the top, so removing entry i leaves the entries still to visit in place.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity activity = controller.get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            if (!activity.isDestroyed()) {
                // Only the top activity still runs; the ones below were already stopped at launch.
                if (wasTop) {
                    controller.pause().stop();
                }
                controller.destroy();
            }
            stack.remove(i);
            changed = true;
            Activity caller = callers.remove(activity);
            Integer requestCode = requestCodes.remove(activity);
            // The finished activity's setResult values reach the caller's onActivityResult, as
            // when the system delivers a result.
            if (caller != null && requestCode != null && requestCode >= 0 && !caller.isDestroyed()) {
                ShadowActivity finished = shadowOf(activity);
                shadowOf(caller).callOnActivityResult(requestCode, finished.getResultCode(), finished.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).restart().resume();
            }
        }
        return changed;
    }

    /**
     * The scroll step of a frame's drawing (Robolectric draws no frames): each shown view moves on
     * with its scroller, as a ViewPager's page change or a marquee does.
     */
    private static void scroll(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks backward and re-checks the count, since computeScroll may remove children
            // during the walk.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (i < group.getChildCount()) {
                    scroll(group.getChildAt(i));
                }
            }
        }
    }

    /** Lets the app work until its screen stops changing (at least a short while, at most 15 s). */
    public void settle() {
        long start = System.currentTimeMillis();
        long stableSince = start;
        String last = null;
        // Returns after 300 ms with no start, finish or screen change, but never before 500 ms.
        // After 15 s it returns without error even if the screen is still changing.
        while (System.currentTimeMillis() - start < 15000) {
            boolean changed = step();
            String now = screen();
            if (changed || !now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 300 && System.currentTimeMillis() - start > 500) {
                return;
            }
            sleep(20);
        }
    }

    /** Lets the app run for the given time. */
    public void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            sleep(20);
        }
    }

    /** Lets the app run until the condition holds; false if it doesn't within the timeout. */
    public boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            step();
            // The condition is checked after each step, so one already true returns after a single
            // round.
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        }
        return false;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The windows on screen, the top one last: the foreground activity, then the shown dialogs. */
    public List<View> windows() {
        List<View> windows = new ArrayList<>();
        if (top() != null) {
            windows.add(top().getWindow().getDecorView());
        }
        for (Dialog dialog : shownDialogs()) {
            if (dialog.getWindow() != null) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        return windows;
    }

    /** The dialogs shown over the foreground activity (or over no activity), each once, the top one last. */
    private List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // Unwraps ContextThemeWrapper and the like to reach the owning activity, if there is
            // one.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Each dialog is taken once even if listed again. Dialogs of a covered activity are
            // left out, while those owned by no activity always count.
            if (dialog.isShowing() && !shown.contains(dialog) && (!(context instanceof Activity) || context == top())) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** The app's shown float windows (overlays added to the window manager, such as a queue's place). */
    public List<View> floatWindows() {
        List<View> found = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            // Types from FIRST_SYSTEM_WINDOW up are overlays; activity and dialog windows have
            // application types below it and are left out.
            if (view.getVisibility() == View.VISIBLE && view.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) view.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
                found.add(view);
            }
        }
        return found;
    }

    public Dialog topDialog() {
        List<Dialog> shown = shownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /**
     * A shown view by its id name; "name@2" is the third shown view with that id. Dialogs are
     * searched before the activity.
     */
    public View find(String name) {
        int at = 0;
        if (name.contains("@")) {
            at = Integer.parseInt(name.substring(name.indexOf('@') + 1));
            name = name.substring(0, name.indexOf('@'));
        }
        // "android:" is 8 characters long. getIdentifier returns 0 for an unknown name, which
        // makes the name a text to match instead.
        int id = name.startsWith("android:") ? app.getResources().getIdentifier(name.substring(8), "id", "android")
                : app.getResources().getIdentifier(name, "id", app.getPackageName());
        // a view with no id (such as a dialog's button made in code) is found by its text
        String text = id == 0 ? name : null;
        List<View> found = new ArrayList<>();
        List<View> windows = windows();
        // Searches the top window first, so a dialog's match comes before the activity's; within a
        // window the search is depth-first in child order.
        for (int i = windows.size() - 1; i >= 0; i--) {
            collect(windows.get(i), id, text, found);
        }
        if (found.size() <= at) {
            throw new IllegalArgumentException("no view " + name + (at > 0 ? "@" + at : "") + " on screen");
        }
        return found.get(at);
    }

    private static void collect(View view, int id, String text, List<View> found) {
        // A hidden or scrolled-away view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE || scrolledAway(view)) {
            return;
        }
        if (text == null ? view.getId() == id
                : view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, text, found);
            }
        }
    }

    /** Clicks a view as a touch on it would: a view that takes no clicks passes it to the nearest parent that does. */
    public void click(String name) {
        View view = find(name);
        // Stops at the root when nothing above is clickable, and performClick then runs on that
        // view.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // Returns false when no OnClickListener ran; the driver still settles.
        if (!view.performClick()) {
            System.out.println("(" + name + " has no click handler)");
        }
        settle();
    }

    public void type(String name, String text) {
        View view = find(name);
        // Takes focus first, as a tap on the field would; a view that is not an EditText throws
        // ClassCastException.
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
    }

    /** Presses and releases a key on the top window; arrows move the focus when nothing takes them. */
    public void key(int code) {
        // The window is taken before dispatch, since the key may close or open one.
        View window = windows().isEmpty() ? null : windows().get(windows().size() - 1);
        KeyEvent down = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, code, 0);
        KeyEvent up = KeyEvent.changeAction(down, KeyEvent.ACTION_UP);
        // The non-short-circuit | sends the release even when the press was handled.
        boolean handled = dispatch(down) | dispatch(up);
        int direction = direction(code);
        // The fallback applies only to D-pad arrows nobody handled; the search starts from the
        // focused view of the top window.
        if (!handled && direction != 0 && window != null) {
            View focused = window.findFocus();
            View next = focused == null ? null : focused.focusSearch(direction);
            if (next != null) {
                next.requestFocus(direction);
            }
        }
        settle();
    }

    private boolean dispatch(KeyEvent event) {
        leaveTouchMode();
        // A shown dialog takes the key instead of the activity under it.
        Dialog dialog = topDialog();
        if (dialog != null) {
            return dialog.dispatchKeyEvent(event);
        }
        return top() != null && top().dispatchKeyEvent(event);
    }

    /** A key leaves touch mode, as ViewRootImpl does for a real key, so that D-pad focus moves. */
    private void leaveTouchMode() {
        for (View window : windows()) {
            try {
                // ensureTouchModeLocally is a hidden method reached by reflection; if it is
                // missing, this throws IllegalStateException.
                Method method = ViewRootImpl.class.getDeclaredMethod("ensureTouchModeLocally", boolean.class);
                method.setAccessible(true);
                if (window.getViewRootImpl() != null) {
                    method.invoke(window.getViewRootImpl(), false);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static int direction(int code) {
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            default:
                return 0;
        }
    }

    /**
     * Plugs in a gamepad (or another input device with the given sources) as InputManager reports
     * it, and tells the app's InputDeviceListeners.
     */
    public InputDevice addDevice(int id, String name, int sources) {
        InputDevice.Builder builder = new InputDevice.Builder().setId(id).setName(name).setSources(sources)
                .setDescriptor("standin-" + id).setExternal(true).setEnabled(true)
                .setKeyCharacterMap(KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD));
        // All of SOURCE_JOYSTICK's bits must be set, not just one of them.
        if ((sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK) {
            for (int axis : new int[]{MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ,
                    MotionEvent.AXIS_HAT_X, MotionEvent.AXIS_HAT_Y, MotionEvent.AXIS_LTRIGGER, MotionEvent.AXIS_RTRIGGER}) {
                boolean trigger = axis == MotionEvent.AXIS_LTRIGGER || axis == MotionEvent.AXIS_RTRIGGER;
                // Sticks and hat span -1..1 and triggers 0..1; flat and fuzz are 0.01 and
                // resolution is 0.
                builder.addMotionRange(axis, InputDevice.SOURCE_JOYSTICK, trigger ? 0f : -1f, 1f, 0.01f, 0.01f, 0f);
            }
        }
        InputDevice device = builder.build();
        shadowOf(inputManager()).addInputDevice(device);
        // Listeners are told after the device is added, so getInputDevice(id) already finds it in
        // their callback.
        notifyDevice("onInputDeviceAdded", id);
        settle();
        return device;
    }

    /** A gamepad with a joystick, as a USB or Bluetooth pad reports itself. */
    public InputDevice addGamepad(int id, String name) {
        return addDevice(id, name, InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK | InputDevice.SOURCE_DPAD);
    }

    public void removeDevice(int id) {
        shadowOf(inputManager()).removeInputDevice(id);
        notifyDevice("onInputDeviceRemoved", id);
        settle();
    }

    private InputManager inputManager() {
        return (InputManager) app.getSystemService(Context.INPUT_SERVICE);
    }

    private void notifyDevice(String callback, int id) {
        try {
            Object global = InputManagerGlobal.getInstance();
            Field field = InputManagerGlobal.class.getDeclaredField("mInputDeviceListeners");
            field.setAccessible(true);
            // Iterates over a copy, since a listener may register or unregister during its
            // callback; each listener is called directly on this thread.
            for (Object delegate : new ArrayList<>((List<?>) field.get(global))) {
                Object listener = delegate.getClass().getField("mListener").get(delegate);
                InputManager.InputDeviceListener.class.getMethod(callback, int.class).invoke(listener, id);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Presses and releases a key of an input device, as the device sends it to the app. */
    public void deviceKey(int deviceId, int source, int code) {
        deviceKey(deviceId, source, code, KeyEvent.ACTION_DOWN);
        deviceKey(deviceId, source, code, KeyEvent.ACTION_UP);
    }

    /** Only presses (ACTION_DOWN) or only releases (ACTION_UP) a key of an input device. */
    public void deviceKey(int deviceId, int source, int code, int action) {
        long now = SystemClock.uptimeMillis();
        dispatch(new KeyEvent(now, now, action, code, 0, 0, deviceId, 0, 0, source));
        settle();
    }

    /** Moves a gamepad's axes (AXIS_X=0.5 ...) in one joystick motion event. */
    public void deviceMotion(int deviceId, int[] axes, float[] values) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        properties.toolType = MotionEvent.TOOL_TYPE_UNKNOWN;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        // axes and values pair by index, so values must be at least as long as axes.
        for (int i = 0; i < axes.length; i++) {
            coords.setAxisValue(axes[i], values[i]);
        }
        long now = SystemClock.uptimeMillis();
        // One pointer with the given axes and source SOURCE_JOYSTICK, sent as a generic motion
        // event rather than a touch.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1,
                new MotionEvent.PointerProperties[]{properties}, new MotionEvent.PointerCoords[]{coords},
                0, 0, 1f, 1f, deviceId, 0, InputDevice.SOURCE_JOYSTICK, 0);
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.dispatchGenericMotionEvent(event);
        } else if (top() != null) {
            top().dispatchGenericMotionEvent(event);
        }
        event.recycle();
        settle();
    }

    /**
     * Starts a game from the top screen as GameDetailActivity's play button does:
     * ApiRequest.startGame(game_key, new GameCallback(screen)).
     */
    public void play(String gameKey) {
        if (top() == null) {
            throw new IllegalArgumentException("no screen to play from: start one first");
        }
        ApiRequest.getInstance().startGame(gameKey, new GameCallback(top()));
        settle();
    }

    /** Moves a mouse (an input device with SOURCE_MOUSE) to x, y over the top window, as a hover move. */
    public void mouseMove(int deviceId, float x, float y) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        properties.toolType = MotionEvent.TOOL_TYPE_MOUSE;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        // x and y are in the activity window's coordinates; dialogs never get the hover.
        coords.x = x;
        coords.y = y;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1,
                new MotionEvent.PointerProperties[]{properties}, new MotionEvent.PointerCoords[]{coords},
                0, 0, 1f, 1f, deviceId, 0, InputDevice.SOURCE_MOUSE, 0);
        if (top() != null) {
            top().dispatchGenericMotionEvent(event);
        }
        event.recycle();
        settle();
    }

    public void back() {
        key(KeyEvent.KEYCODE_BACK);
    }

    /** Drags a finger from the view's middle dy pixels down (up when negative), as a pull or a push of a list. */
    public void drag(String name, int dy) {
        View view = find(name);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Sends five events: down at the middle, moves at a third, two thirds and all of dy, and
        // up there. For example, dy 300 moves y by 100, 200 and 300.
        for (int step = 0; step <= 4; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy * Math.min(step, 3) / 3f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** A finger touches the screen at x, y and lifts, as the foreground window (the top dialog, else the activity) gets it. */
    public void tap(float x, float y) {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            throw new IllegalArgumentException("no window to touch");
        }
        View window = windows.get(windows.size() - 1);
        int[] at = new int[2];
        window.getLocationOnScreen(at);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Screen coordinates are turned into the window's: with the window at 100, 200, a tap
            // at 150, 260 lands at 50, 60.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x - at[0], y - at[1], 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** The screen as text: each window, then each shown view that has an id or a text. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("== ").append(top == null ? "(no activity: the app is closed)" : top.getClass().getName()).append('\n');
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) {
                out.append("== dialog\n");
            }
            describe(windows.get(i), 1, out);
        }
        for (View window : floatWindows()) {
            out.append("== float window\n");
            describe(window, 1, out);
        }
        // Shows the latest toast ever shown, however old; print drops it when it is not new.
        if (ShadowToast.shownToastCount() > 0) {
            out.append("== toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    /** Prints the screen, with the toast only when a new one was shown since the last print. */
    public void print() {
        String screen = screen();
        if (ShadowToast.shownToastCount() == toastsSeen) {
            screen = screen.replaceAll("== toast: .*\n", "");
        }
        toastsSeen = ShadowToast.shownToastCount();
        System.out.print(screen);
        System.out.flush();
    }

    /**
     * True for a view laid out wholly outside what its parent shows (a ViewPager's other pages,
     * which stay VISIBLE beside the current one): the user sees none of it.
     */
    private static boolean scrolledAway(View view) {
        if (!(view.getParent() instanceof ViewGroup) || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        boolean clip = parent.getClipToPadding();
        // The parent's shown area in the child's coordinates, scroll included; padding is cut off
        // only when the parent clips to it.
        int left = parent.getScrollX() + (clip ? parent.getPaddingLeft() : 0);
        int right = parent.getScrollX() + parent.getWidth() - (clip ? parent.getPaddingRight() : 0);
        int top = parent.getScrollY() + (clip ? parent.getPaddingTop() : 0);
        int bottom = parent.getScrollY() + parent.getHeight() - (clip ? parent.getPaddingBottom() : 0);
        // For example, a pager 1080 wide scrolled to 1080 shows 1080..2160, so a page at 0..1080
        // is away. A parent of size 0 never hides a child here.
        return parent.getWidth() > 0 && parent.getHeight() > 0 && (view.getRight() <= left
                || view.getLeft() >= right || view.getBottom() <= top || view.getTop() >= bottom);
    }

    private void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || scrolledAway(view)) {
            return;
        }
        String id = null;
        // The top byte of a resource id is its package. Ids where it is 0, such as
        // generateViewId's, have no name and are left unnamed.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                String idPackage = app.getResources().getResourcePackageName(view.getId());
                if (app.getPackageName().equals(idPackage)) {
                    id = app.getResources().getResourceEntryName(view.getId());
                } else if ("android".equals(idPackage)) {
                    id = "android:" + app.getResources().getResourceEntryName(view.getId());
                }
            } catch (RuntimeException e) {
                id = null;
            }
        }
        String text = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            text = textView.getText().toString();
            // An empty EditText shows its hint instead, marked as one.
            if (text.isEmpty() && textView.getHint() != null && view instanceof EditText) {
                text = "hint: " + textView.getHint();
            }
        }
        // A view with no id, no text and no focus prints no line, and its children keep its depth.
        boolean shown = id != null || (text != null && !text.isEmpty()) || view.isFocused();
        if (shown) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(id == null ? "-" : id).append(' ').append(view.getClass().getSimpleName());
            if (text != null) {
                line.append(" \"").append(text.replace("\n", "\\n")).append('"');
            }
            if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
                line.append(" [checked]");
            }
            if (view instanceof ProgressBar) {
                line.append(" [").append(((ProgressBar) view).getProgress()).append('/')
                        .append(((ProgressBar) view).getMax()).append(']');
            }
            if (view instanceof ImageView && ((ImageView) view).getDrawable() == null) {
                line.append(" [no image]");
            } else if (view instanceof ImageView && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() > 0) {
                line.append(" [").append(app.getResources().getResourceEntryName(
                        shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId())).append(']');
            }
            if (view.isSelected()) {
                line.append(" [selected]");
            }
            if (view.isFocused()) {
                line.append(" [focused]");
            }
            out.append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), shown ? depth + 1 : depth, out);
            }
        }
    }

    /** Draws the foreground activity, with any shown dialog centred over it, to a PNG file. */
    public void screenshot(File file) throws Exception {
        // Needs a foreground activity and throws NullPointerException without one.
        View decor = top().getWindow().getDecorView();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View window : windows()) {
            if (window != decor) {
                // Each dialog dims everything drawn before it with 60% black, as a dialog's dim
                // does.
                canvas.drawColor(0x99000000);
            }
            // The activity fills the screen exactly, while a dialog is measured at most screen
            // size and centred. The windows keep this layout afterward.
            window.measure(View.MeasureSpec.makeMeasureSpec(width, window == decor ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, window == decor ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            int save = canvas.save();
            canvas.translate((width - window.getMeasuredWidth()) / 2f, (height - window.getMeasuredHeight()) / 2f);
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        // A folder that can't be made shows up as the FileOutputStream's exception.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
