/*
 * Empty interface that IntroActivity implements and passes to IntroPresenter as its model.
 */
package com.renmevex.activity.introSplash;

public interface IntroModel {
}
