package com.briteto.gplibrary;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;

/**
 * The CPU facts CodecPolicy weighs a software decoder against: cores, top frequency (kHz), word
 * size and architecture.
 */
public class CpuUtils {

    public static int getCPUCoreNum() {
        File[] cores = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getName().matches("cpu[0-9]+");
            }
        });
        return cores == null || cores.length == 0 ? Runtime.getRuntime().availableProcessors() : cores.length;
    }

    /** The highest of the cores' maximum frequencies in kHz, 0 when the system doesn't tell. */
    public static long getCpuMaxFreq() {
        long max = 0;
        for (int i = 0; i < getCPUCoreNum(); i++) {
            File file = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                max = Math.max(max, Long.parseLong(reader.readLine().trim()));
            } catch (IOException | RuntimeException e) {
                // this core doesn't report a frequency
            }
        }
        return max;
    }

    public static boolean isCpu64() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    public static String getArchitecture() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : System.getProperty("os.arch");
    }
}
