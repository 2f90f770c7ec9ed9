/*
 * Replays a script of text commands against the app under Robolectric, reading it from the
 * start.commands system property and printing an echo of each command followed by the screen. The
 * single test method starts a StandInServer and an AppDriver, then walks the lines. Server lines
 * change what the server answers, player2 lines act for a SecondPlayer, and every other line goes
 * through command, which dispatches on its first word to driver calls or to helpers that parse
 * intents, pad input, key codes and input sources. The server and the second player sit in static
 * fields that these helpers share.
 */
package com.briteto.jingyun.start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.SecondPlayer;
import standin.StandInServer;
import standin.WechatApp;

/**
 * The app's run for the start command (not a test: Start runs it through JUnit so that Robolectric
 * sets the app up). Each command is echoed, carried out, and followed by the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession {
    /**
     * Key of the system property that Start sets to the whole script, with one command per line,
     * before it runs this class through JUnit.
     */
    static final String COMMANDS = "start.commands";
    /**
     * Device id for the mouse command; the mouse is registered under it the first time and reused
     * after that.
     */
    private static final int MOUSE = 20;
    /**
     * Assigned at the start of run; command and server dereference it, so they work only once run
     * has started it.
     */
    static StandInServer server;
    /**
     * Created on the first player2 command and reused by every later one.
     */
    private static SecondPlayer player2;

    @Test
    public void run() throws Exception {
        server = StandInServer.start();
        AppDriver driver = new AppDriver();
        // A missing or empty property yields a single empty line, which is skipped, so only the
        // launcher runs.
        String[] lines = System.getProperty(COMMANDS, "").split("\n");
        boolean started = false;
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // Server lines are handled before the launcher check, so they can set the version or
            // loading error before the app first asks.
            if (line.startsWith("server ")) {
                System.out.println("> " + line);
                server(line.split("\\s+"));
                continue;
            }
            // the second player is another box: it needs no app here
            boolean otherBox = line.startsWith("player2 ");
            // The first app command brings up the launcher unless it is itself a start command.
            // For example, "click ok" first runs the launcher, while "start Login" replaces it.
            if (!started && !otherBox && !line.startsWith("start")) {
                System.out.println("> start (the launcher)");
                launcher(driver);
                driver.print();
            }
            // Player2 lines do not count as starting the app, so a script made only of them still
            // ends with the launcher.
            started |= !otherBox;
            System.out.println("> " + line);
            // Quit ends the run at once, with no final screen and no launcher fallback.
            if (!command(driver, line)) {
                return;
            }
            driver.print();
        }
        if (!started) {
            System.out.println("> start (the launcher)");
            launcher(driver);
            driver.print();
        }
    }

    /** Starts the launcher activity (the splash), shows it, and runs it until it hands over or asks something. */
    private static void launcher(AppDriver driver) {
        Activity splash = driver.startLauncher();
        driver.print();
        // Done once another activity is on top or a dialog shows over the splash, within a limit
        // of 20000.
        driver.waitUntil(() -> driver.top() != splash || driver.topDialog() != null, 20000);
        driver.settle();
    }

    /** Carries out one command; false on quit. */
    static boolean command(AppDriver driver, String line) throws Exception {
        // The split gives at most three words, so words[2] keeps the rest of the line with its
        // spaces. "type name Ann Lee" types "Ann Lee", while mouse and tap take only the first
        // word of it.
        String[] words = line.split("\\s+", 3);
        String verb = words[0];
        try {
            switch (verb) {
                case "start":
                    if (words.length == 1) {
                        launcher(driver);
                    } else {
                        // Split again without a limit, because any number of extras can follow the
                        // activity name.
                        driver.start(intent(driver, line.split("\\s+")));
                    }
                    break;
                case "click":
                    driver.click(words[1]);
                    break;
                case "type":
                    driver.type(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "key":
                    driver.key(keyCode(words[1]));
                    break;
                case "play":
                    driver.play(words[1]);
                    break;
                case "mouse":
                    if (InputDevice.getDevice(MOUSE) == null) {
                        driver.addDevice(MOUSE, "USB Mouse", InputDevice.SOURCE_MOUSE);
                    }
                    driver.mouseMove(MOUSE, Float.parseFloat(words[1]), Float.parseFloat(words[2].split("\\s+")[0]));
                    break;
                case "full":
                    // Without a count the mark uses 1.
                    server.play.markFull(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
                    break;
                case "push":
                    // Split into four parts, so the message text keeps its spaces: push ID [N]
                    // [TEXT], where N defaults to 0 and TEXT to "".
                    String[] push = line.split("\\s+", 4);
                    server.play.push(push[1], push.length > 2 ? Integer.parseInt(push[2]) : 0, push.length > 3 ? push[3] : "");
                    driver.settle();
                    break;
                case "back":
                    driver.back();
                    break;
                case "tap":
                    driver.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2].split("\\s+")[0]));
                    break;
                case "drag":
                    driver.drag(words[1], Integer.parseInt(words[2]));
                    break;
                case "wait":
                    driver.waitFor(words.length > 1 ? Long.parseLong(words[1]) : 1000);
                    break;
                case "shot":
                    File file = new File(words.length > 1 ? words[1] : "screen.png");
                    driver.screenshot(file);
                    System.out.println("(screenshot written to " + file.getAbsolutePath() + ")");
                    break;
                case "pad":
                    pad(driver, line.split("\\s+"));
                    break;
                case "sms":
                    // Types the code that the server's user store issued last into the named
                    // field.
                    driver.type(words[1], server.users.lastCode);
                    break;
                case "wechat":
                    if (words[1].equals("install")) {
                        WechatApp.install(driver);
                    } else if (WechatApp.lastRequest(driver) == null && server.wechatQr.confirm(words[1])) {
                        // no request to the WeChat app: the phone scans the QR code shown and confirms
                        driver.settle();
                    } else {
                        WechatApp.approve(driver, words[1]);
                    }
                    break;
                case "player2":
                    if (player2 == null) {
                        player2 = new SecondPlayer(server, "13900000002");
                    }
                    // Drops the verb and hands the remaining words to the second player.
                    player2.act(line.split("\\s+", 2)[1].split("\\s+"));
                    driver.settle();
                    break;
                // Does nothing, so only the screen printed after every command shows.
                case "screen":
                    break;
                case "quit":
                    return false;
                default:
                    System.out.println("(unknown command: " + verb + ")");
            }
        } catch (IllegalArgumentException e) {
            // Bad arguments, including NumberFormatException (a subclass), are printed and the
            // script goes on.
            System.out.println("(" + e.getMessage() + ")");
        }
        return true;
    }

    /** server version CODE [force] | server loading-error: what the server stand-in answers from now on */
    private static void server(String[] words) {
        if (words.length >= 3 && words[1].equals("version")) {
            // Only "force" as the fourth word makes the offered version forced.
            server.store.offerVersion(Integer.parseInt(words[2]), words.length > 3 && words[3].equals("force"));
        } else if (words[1].equals("loading-error")) {
            server.store.loadingFails = true;
        } else {
            System.out.println("(unknown server command: " + words[1] + ")");
        }
    }

    /** start Activity [name=value | name:int=1 | name:bool=true ...] */
    private static Intent intent(AppDriver driver, String[] words) {
        String name = words[1];
        // Resolves names as follows: ".ui.Main" becomes package + ".ui.Main", "Login" becomes
        // package + ".activity.Login", and other dotted names are used as they stand.
        if (name.startsWith(".")) {
            name = driver.app.getPackageName() + name;
        } else if (!name.contains(".")) {
            name = driver.app.getPackageName() + ".activity." + name;
        }
        // The component's package is always the app's own.
        Intent intent = new Intent().setComponent(new ComponentName(driver.app.getPackageName(), name));
        for (int i = 2; i < words.length; i++) {
            String[] pair = words[i].split("=", 2);
            String key = pair[0];
            String value = pair.length > 1 ? pair[1] : "";
            // The key's suffix picks the extra's type. "count:int=3" puts int 3 under "count",
            // "on:bool=yes" puts false because parseBoolean accepts only "true", and a word with
            // no '=' puts an empty string.
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    /**
     * pad add ID NAME | pad device ID SOURCES NAME (SOURCES: KEYBOARD|DPAD or a number) |
     * pad remove ID | pad key|down|up ID CODE | pad move ID X=0.5 Y=-1 HAT_X=1 GAS=1 ...
     */
    private static void pad(AppDriver driver, String[] words) {
        // Every pad subcommand carries its id as the third word, which is parsed before dispatch.
        if (words.length < 3) {
            throw new IllegalArgumentException("pad add|device|remove|key|down|up|move ID ...");
        }
        int id = Integer.parseInt(words[2]);
        switch (words[1]) {
            case "add":
                driver.addGamepad(id, rest(words, 3, "Gamepad " + id));
                break;
            case "device":
                // The sources come from the fourth word and the name from the fifth word on.
                driver.addDevice(id, rest(words, 4, "Device " + id), sources(words[3]));
                break;
            case "remove":
                driver.removeDevice(id);
                break;
            case "key":
            case "down":
            case "up":
                InputDevice device = ((InputManager) driver.app.getSystemService(Context.INPUT_SERVICE)).getInputDevice(id);
                // A device the input manager does not know is treated as a gamepad.
                int source = device == null ? InputDevice.SOURCE_GAMEPAD : device.getSources();
                if (words[1].equals("key")) {
                    driver.deviceKey(id, source, keyCode(words[3]));
                } else {
                    driver.deviceKey(id, source, keyCode(words[3]), words[1].equals("down") ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP);
                }
                break;
            case "move":
                // Each word after the id is one axis assignment. "hat_x=1" is upper-cased and
                // prefixed to AXIS_HAT_X with value 1.
                int[] axes = new int[words.length - 3];
                float[] values = new float[axes.length];
                for (int i = 0; i < axes.length; i++) {
                    String[] pair = words[i + 3].split("=", 2);
                    String name = pair[0].toUpperCase();
                    axes[i] = MotionEvent.axisFromString(name.startsWith("AXIS_") ? name : "AXIS_" + name);
                    // A name the lookup rejects with a negative result, or a word without "=",
                    // fails the whole move before anything is sent.
                    if (axes[i] < 0 || pair.length < 2) {
                        throw new IllegalArgumentException("no axis value " + words[i + 3]);
                    }
                    values[i] = Float.parseFloat(pair[1]);
                }
                driver.deviceMotion(id, axes, values);
                break;
            default:
                throw new IllegalArgumentException("no pad command " + words[1]);
        }
    }

    private static String rest(String[] words, int from, String otherwise) {
        // Joins the words from index "from" onward with single spaces, so "pad add 3 My Pad" names
        // the pad "My Pad". With no words left it returns "otherwise".
        return words.length > from ? String.join(" ", Arrays.copyOfRange(words, from, words.length)) : otherwise;
    }

    /** Input sources by number or by name, such as KEYBOARD|DPAD. */
    private static int sources(String word) {
        // A word of digits only is taken as the raw source bits.
        if (word.matches("\\d+")) {
            return Integer.parseInt(word);
        }
        int sources = 0;
        // Each name between '|' is looked up by reflection as an InputDevice SOURCE_ constant and
        // ORed in, so "keyboard|dpad" gives SOURCE_KEYBOARD | SOURCE_DPAD.
        for (String name : word.toUpperCase().split("\\|")) {
            try {
                sources |= InputDevice.class.getField("SOURCE_" + name).getInt(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no source " + name);
            }
        }
        return sources;
    }

    /** A key code by number or by name, such as 21, DPAD_LEFT or KEYCODE_DPAD_LEFT. */
    private static int keyCode(String word) {
        if (word.matches("\\d+")) {
            return Integer.parseInt(word);
        }
        // A name without the prefix is upper-cased and prefixed, so "dpad_left" resolves like
        // KEYCODE_DPAD_LEFT.
        int code = KeyEvent.keyCodeFromString(word.startsWith("KEYCODE_") ? word : "KEYCODE_" + word.toUpperCase());
        // Unknown names become an IllegalArgumentException, which command prints.
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            throw new IllegalArgumentException("no key " + word);
        }
        return code;
    }
}
