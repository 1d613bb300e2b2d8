package com.torletia.KillTerrorists;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
