/*
 * An empty contract that SupportFragment implements so SupportPresenter can hold it as its model.
 */
package com.renmevex.fragments.support;

public interface SupportModel {
}
