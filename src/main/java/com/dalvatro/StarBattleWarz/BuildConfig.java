package com.dalvatro.StarBattleWarz;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
