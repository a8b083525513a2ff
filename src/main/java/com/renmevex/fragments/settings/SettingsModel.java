/*
 * Has no methods; the presenter stores it but calls nothing on it.
 */
package com.renmevex.fragments.settings;

public interface SettingsModel {
}
