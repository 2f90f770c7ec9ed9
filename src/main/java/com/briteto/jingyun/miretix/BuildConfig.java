package com.briteto.jingyun.miretix;

public final class BuildConfig {
}
