package com.Welverex.ZombieCity.Stormfighters40052;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
