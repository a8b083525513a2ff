/*
 * Empty type through which BlogsPresenter holds its view; it declares no callbacks.
 */
package com.renmevex.fragments.blogs;

public interface BlogsModel {
}
