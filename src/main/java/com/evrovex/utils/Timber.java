/*
 * Forwards each d() message to every planted Tree in planting order. With none planted nothing is
 * logged, and planting one tree twice logs each message twice.
 */
package com.evrovex.utils;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 日志：plant 一个 Tree 后 d() 才会输出
 */
public final class Timber {
    /**
     * Copy-on-write, so d() can iterate while another thread plants a tree.
     */
    private static final List<Tree> FOREST = new CopyOnWriteArrayList<>();

    public static void plant(Tree tree) {
        FOREST.add(tree);
    }

    public static void d(String message) {
        for (Tree tree : FOREST) {
            tree.log(message);
        }
    }

    public abstract static class Tree {
        protected abstract void log(String message);
    }

    public static class DebugTree extends Tree {
        @Override
        protected void log(String message) {
            Log.d("Timber", message);
        }
    }
}
