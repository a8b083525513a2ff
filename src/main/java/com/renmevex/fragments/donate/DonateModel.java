/*
 * Empty interface that the donate fragment implements and passes to its presenter.
 */
package com.renmevex.fragments.donate;

public interface DonateModel {
}
