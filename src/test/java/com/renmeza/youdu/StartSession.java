package com.renmeza.youdu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;

/** The app session that StartApp runs: launch, then one step per input line, printing the screen after each. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartSession {
    private AppDriver app;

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
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                step(line);
            } catch (AssertionError | RuntimeException e) {
                System.out.println("! " + e);
            }
            print(line);
        }
    }

    private void step(String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        String arg = line.length() > parts[0].length() ? line.substring(parts[0].length()).trim() : "";
        switch (parts[0]) {
            case "tap":
                app.tap(arg);
                break;
            case "type":
                app.type(parts[1], parts.length > 2 ? parts[2] : "");
                break;
            case "back":
                app.back();
                break;
            case "wait":
                for (long left = Long.parseLong(arg); left > 0; left -= 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
                    app.settle();
                }
                break;
            case "pick":
                app.pick(arg.equals("video") ? 1 : Integer.parseInt(arg.isEmpty() ? "1" : arg), arg.equals("video"));
                break;
            case "shot":
                shot(arg);
                break;
            default:
                System.out.println("! unknown step: " + parts[0]);
        }
    }

    private void print(String step) {
        Activity top = app.top();
        System.out.println("== " + step + " -> " + (top == null ? "(no screen)" : top.getClass().getSimpleName()));
        if (top != null) {
            list(top.getWindow().getDecorView(), "  ");
        }
        Dialog dialog = app.dialog();
        if (dialog != null) {
            System.out.println("  dialog " + dialog.getClass().getSimpleName() + ":");
            list(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private void list(View view, String indent) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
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
        View screen = app.top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.jumpDrawablesToCurrentState();
        screen.draw(canvas);
        Dialog dialog = app.dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            window.jumpDrawablesToCurrentState();
            canvas.drawColor(0x99000000);
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
        }
        File file = new File("target/screens", (name.isEmpty() ? "screen" : name) + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  wrote " + file + " (" + RuntimeEnvironment.getQualifiers() + ")");
    }
}
