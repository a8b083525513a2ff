/*
 * Callbacks the splash presenter uses to choose the next screen by index and to signal that
 * loading has ended.
 */
package com.renmevex.activity.splash;

public interface SplashModel {
    void moveTo(int index);
    void onDataLoaded();
}
