/*
 * Persists app settings and session values in the private preference file named by NAME, through
 * one lazily created shared instance. Each setter writes with commit, so the value is stored when
 * the call returns. Each getter reads the same SharedPreferences with a fixed default: the two
 * handle flags default to true, cookies to null, and the string values to an empty string.
 */
package com.briteto.jyengine.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class SharePreUtil {
    private static SharePreUtil instance;
    private static String NAME = "jingyun";
    private SharedPreferences sp;
    /**
     * A single editor is reused by every setter, and each commit writes the changes put since the
     * previous one.
     */
    private SharedPreferences.Editor editor;

    private SharePreUtil(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static SharePreUtil getInstance(Context context) {
        if (instance == null) {
            // The first context passed in fixes the preferences; later calls ignore their
            // argument.
            instance = new SharePreUtil(context);
        }
        return instance;
    }

    public void setShowLocallHandle(boolean isShow) {
        editor.putBoolean("SHOW_LOCAL_HANDLE", isShow);
        editor.commit();
    }

    public boolean getShowLocallHandle() {
        return sp.getBoolean("SHOW_LOCAL_HANDLE", true);
    }

    public void setHandleVibrator(boolean isShow) {
        editor.putBoolean("HANDLE_VIBRATOR", isShow);
        editor.commit();
    }

    public boolean getHandleVibrator() {
        return sp.getBoolean("HANDLE_VIBRATOR", true);
    }

    public void setCookies(HashSet<String> set) {
        editor.putStringSet("cookies", set);
        editor.commit();
    }

    public Set<String> getCookies() {
        // Returns null until setCookies has stored a set.
        return sp.getStringSet("cookies", null);
    }

    public void setBaseUrl(String url) {
        editor.putString("base_url", url);
        editor.commit();
    }

    public String getBaseUrl() {
        return sp.getString("base_url", "");
    }

    public void setChannelToken(String token) {
        editor.putString("channel_token", token);
        editor.commit();
    }

    public String getChannelToken() {
        return sp.getString("channel_token", "");
    }

    public void setUUID(String uuid) {
        editor.putString("uuid", uuid);
        editor.commit();
    }

    public String getUUID() {
        return sp.getString("uuid", "");
    }

    public void setVersionName(String versionName) {
        editor.putString("version_name", versionName);
        editor.commit();
    }

    public String getVersionName() {
        return sp.getString("version_name", "");
    }
}
