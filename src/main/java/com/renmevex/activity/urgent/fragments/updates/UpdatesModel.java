/*
 * Empty type that the presenter keeps as its reference to the fragment.
 */
package com.renmevex.activity.urgent.fragments.updates;

public interface UpdatesModel {
}
