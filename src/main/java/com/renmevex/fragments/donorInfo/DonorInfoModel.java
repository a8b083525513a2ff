/*
 * An empty interface that the donor info presenter receives as its view.
 */
package com.renmevex.fragments.donorInfo;

public interface DonorInfoModel {
}
