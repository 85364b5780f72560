/*
 * Runs one scripted session of the app under Robolectric. run starts the app through an AppDriver,
 * then reads steps from the file named by the start.steps property or from standard input, sends
 * each to step, and prints the resulting screen with print. A step that throws is printed and the
 * session goes on, so one bad line does not end the script. The op step reaches the server's
 * Operator by reflection, turning words into typed arguments, and print walks the visible views of
 * the top activity and of any dialog.
 */
package com.renmeza.youdu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Operator;
import server.Store;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

/** The app session that StartApp runs: launch, then one step per input line, printing the screen after each. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartSession {
    /**
     * Set at the start of run; step, print and shot all use it, so they only work once run has
     * created it.
     */
    private AppDriver app;
    /**
     * How many toasts have been printed so far; print reports a toast only when the shown count
     * rises above this.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        app = new AppDriver();
        System.out.println("backend stand-in at " + AppDriver.server().url() + " (SMS codes are printed as [sms] <phone> -> <code>)");
        app.start();
        print("start");
        String file = System.getProperty("start.steps");
        BufferedReader in = new BufferedReader(file == null ? new InputStreamReader(System.in, "UTF-8") : new FileReader(file));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank and comment lines are skipped entirely, so they print no screen either.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // AssertionError is caught alongside exceptions because driver checks can fail with
            // it; the screen is still printed after a failed step.
            try {
                step(line);
            } catch (AssertionError | Exception e) {
                System.out.println("! " + e);
            }
            print(line);
        }
    }

    private void step(String line) throws Exception {
        // Splitting into at most three words keeps spaces in the last word of type and swipe, e.g.
        // "type name_et Zhang San" gives parts[1] = "name_et" and parts[2] = "Zhang San", while
        // arg is "name_et Zhang San". A type or swipe line with no second word throws, and run
        // prints that as an error.
        String[] parts = line.split("\\s+", 3);
        String arg = line.length() > parts[0].length() ? line.substring(parts[0].length()).trim() : "";
        switch (parts[0]) {
            case "tap":
                app.tap(arg);
                break;
            case "type":
                app.type(parts[1], parts.length > 2 ? parts[2] : "");
                break;
            case "enter":
                app.enter(arg);
                break;
            case "swipe":
                app.swipe(parts[1], parts.length > 2 ? parts[2] : "");
                break;
            case "allow":
                app.allow();
                break;
            case "scan":
                app.scan(arg);
                break;
            case "op":
                Object result = op(arg);
                if (result != null) {
                    System.out.println("  = " + result);
                }
                break;
            case "back":
                app.back();
                break;
            case "wait":
                // The wait is spent in slices of at most 100 ms, settling the app after each, e.g.
                // "wait 250" idles 100, 100, then 50 ms. A non-numeric argument throws
                // NumberFormatException.
                for (long left = Long.parseLong(arg); left > 0; left -= 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
                    app.settle();
                }
                break;
            case "pick":
                // "pick video" picks one video, a bare "pick" picks one image, and "pick 3" picks
                // three images.
                app.pick(arg.equals("video") ? 1 : Integer.parseInt(arg.isEmpty() ? "1" : arg), arg.equals("video"));
                break;
            case "shot":
                shot(arg);
                break;
            default:
                System.out.println("! unknown step: " + parts[0]);
        }
    }

    /**
     * Calls an operator step of the harness's server: the method's name, then its arguments, where a user is named by
     * phone and the last text takes the rest of the line.
     */
    private Object op(String line) throws Exception {
        String[] words = line.split("\\s+");
        for (Method method : Operator.class.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            int last = types.length - 1;
            // A method matches by name when there are at least as many words as parameters; extra
            // words are allowed only if the last parameter is a String, which then takes them all.
            // The first match in getDeclaredMethods order wins, so overloads of equal fit are not
            // ordered.
            if (!method.getName().equals(words[0]) || words.length - 1 < types.length
                    || (words.length - 1 > types.length && (last < 0 || types[last] != String.class))) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = i == last && types[i] == String.class ? String.join(" ", Arrays.copyOfRange(words, i + 1, words.length)) : words[i + 1];
                // A long parameter given as a known phone becomes that user's id, otherwise the
                // word is parsed as a number, e.g. "op approveIdentity 13812340000" passes the id
                // of the user with that phone.
                Store.User user = types[i] == long.class ? AppDriver.server().store.userByPhone(word) : null;
                args[i] = types[i] == long.class ? (user != null ? user.id : Long.parseLong(word))
                        : types[i] == int.class ? Integer.parseInt(word) : types[i] == boolean.class ? Boolean.parseBoolean(word) : word;
            }
            try {
                return method.invoke(AppDriver.server().operator, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the printed error is the operator's own
                // exception; a cause that is an Error stays wrapped.
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
        }
        throw new IllegalArgumentException("no operator step " + words[0] + " with " + (words.length - 1) + " arguments");
    }

    private void print(String step) {
        app.frames();
        Activity top = app.top();
        System.out.println("== " + step + " -> " + (top == null ? "(no screen)" : top.getClass().getSimpleName()));
        if (top != null) {
            list(top.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        Dialog dialog = app.dialog();
        if (dialog != null) {
            System.out.println("  dialog " + dialog.getClass().getSimpleName() + ":");
            list(dialog.getWindow().getDecorView(), "    ");
        }
        ShadowActivity.PermissionsRequest request = app.permissionRequest();
        if (request != null) {
            System.out.println("  permission request (allow grants it):");
            for (String permission : request.requestedPermissions) {
                System.out.println("    " + permission);
            }
        }
    }

    private void list(View view, String indent) {
        // Views that are not shown or have no visible area are skipped together with all their
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Only ids in the application's resource package (top byte 0x7f) get a name; framework ids
        // and generated ids print unnamed.
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            // An empty EditText prints its hint in parentheses instead.
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            // A TextView is listed only when it has a name or shows text; a CompoundButton gets a
            // [x] or [ ] check prefix.
            if (name != null || !shown.isEmpty()) {
                String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") : "";
                System.out.println(indent + state + (name == null ? "" : name + " ") + "\"" + shown.replace('\n', ' ') + "\"");
            }
        } else if (name != null && view.isClickable()) {
            System.out.println(indent + name + " [" + view.getClass().getSimpleName() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                list(group.getChildAt(i), indent);
            }
        }
    }

    /** Writes a PNG of the screen, and of any dialog over it, to target/screens. */
    private void shot(String name) throws Exception {
        // An empty name writes screen.png, and an existing file of the same name is overwritten;
        // the path is relative to the working directory.
        File file = new File("target/screens", (name.isEmpty() ? "screen" : name) + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            app.screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  wrote " + file + " (" + RuntimeEnvironment.getQualifiers() + ")");
    }
}
