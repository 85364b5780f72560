package com.renmeza.youdu;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric and drives it with steps read from a file (the first argument)
 * or from standard input, one per line:
 * tap &lt;id-name or text&gt; | type &lt;id-name&gt; &lt;text&gt; | enter &lt;id-name&gt; | swipe &lt;id-name&gt; up|down|left|right |
 * back | wait &lt;ms&gt; | shot &lt;name&gt; | pick &lt;n&gt; | pick video | allow | scan &lt;text&gt; | op &lt;Operator method&gt; &lt;args&gt;
 */
public class StartApp {
    public static void main(String[] args) {
        if (args.length > 0 && !args[0].isEmpty()) {
            System.setProperty("start.steps", args[0]);
        }
        Result result = new JUnitCore().run(StartSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
