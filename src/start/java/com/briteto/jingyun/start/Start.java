package com.briteto.jingyun.start;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app in Robolectric against the server stand-in and drives it with
 * the commands given as arguments (separated by ';') or, with no arguments, read from standard
 * input, one per line. See the README for the commands.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        String commands;
        if (args.length > 0) {
            // Each ';' becomes a line break, so "click ok; back" gives the commands "click ok" and
            // "back"; a ';' inside typed text splits it too.
            commands = String.join(" ", args).replace(';', '\n');
        } else {
            StringBuilder in = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                in.append(line).append('\n');
            }
            commands = in.toString();
        }
        // JUnit builds StartSession itself, so the commands reach it through a system property set
        // before the run.
        System.setProperty(StartSession.COMMANDS, commands);
        Result result = new JUnitCore().run(StartSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        // Exit status 1 on any failure, so scripts can test it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
