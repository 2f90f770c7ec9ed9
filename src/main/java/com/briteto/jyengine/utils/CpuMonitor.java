package com.briteto.jyengine.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * The system's CPU load in percent, from /proc/stat: resume takes a first sample, and each
 * getCpuUsageAverage gives the load since the previous sample.
 */
public class CpuMonitor {
    private static final String STAT = "/proc/stat";
    private long lastTotal;
    private long lastIdle;
    private int usage;

    public CpuMonitor(Context context) {
    }

    public static boolean isSupported() {
        return new File(STAT).canRead();
    }

    public void resume() {
        getCpuUsageAverage();
    }

    public synchronized int getCpuUsageAverage() {
        try (BufferedReader reader = new BufferedReader(new FileReader(STAT))) {
            // cpu  user nice system idle iowait irq softirq ...
            String[] fields = reader.readLine().trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            // fields[0] is the "cpu" label, so fields[4] is idle and fields[5] is iowait; both
            // count as idle time.
            long idle = Long.parseLong(fields[4]) + (fields.length > 5 ? Long.parseLong(fields[5]) : 0);
            if (total > lastTotal) {
                // This is the busy share of the ticks since the last sample: 200 ticks with 50
                // idle give 75. With no new ticks, the last value stays.
                usage = (int) (100 * ((total - lastTotal) - (idle - lastIdle)) / (total - lastTotal));
            }
            lastTotal = total;
            lastIdle = idle;
        } catch (IOException | RuntimeException e) {
            // An unreadable or malformed file reports 0.
            usage = 0;
        }
        return usage;
    }
}
