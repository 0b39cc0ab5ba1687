package com.brarolia.famobile.fa.daichienzombie.zombiedaichien.zombie.daichien.vi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
