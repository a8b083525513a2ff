/*
 * Callback through which the presenter hands its list adapter to the screen.
 */
package com.renmevex.activity.bankAccount;

import com.renmevex.activity.bankAccount.adapter.BankAccountAdapter;

public interface bankAccountModel {
    void setAdapter(BankAccountAdapter adapter);
}
