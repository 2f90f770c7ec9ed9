/*
 * Asks for audio focus on the music stream when start is called and gives it up on stop. Between
 * them, start reports the output once, synchronously, to the caller's events. The speaker phone is
 * always in the available set, and a wired headset, when plugged in at that moment, is added and
 * chosen. Outputs are not watched after start, so a headset plugged in later is not reported.
 */
package com.briteto.jyengine.audio;

import android.content.Context;
import android.media.AudioManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The game's sound while it plays: takes the music stream's audio focus on start and gives it back
 * on stop, and tells the caller which output plays it.
 */
public class AppRTCAudioManager {
    public enum AudioDevice {
        SPEAKER_PHONE, WIRED_HEADSET
    }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final AudioManager audioManager;

    private AppRTCAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    @SuppressWarnings("deprecation")
    public void start(AudioManagerEvents events) {
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // A mutable copy of the singleton, so that the headset can be added below.
        Set<AudioDevice> available = new HashSet<>(Collections.singleton(AudioDevice.SPEAKER_PHONE));
        AudioDevice selected = AudioDevice.SPEAKER_PHONE;
        if (audioManager.isWiredHeadsetOn()) {
            available.add(AudioDevice.WIRED_HEADSET);
            selected = AudioDevice.WIRED_HEADSET;
        }
        // Called exactly once per start, on the caller's thread.
        events.onAudioDeviceChanged(selected, available);
    }

    @SuppressWarnings("deprecation")
    public void stop() {
        // Focus was requested with a null listener, so it is abandoned with null to match that
        // request.
        audioManager.abandonAudioFocus(null);
    }
}
