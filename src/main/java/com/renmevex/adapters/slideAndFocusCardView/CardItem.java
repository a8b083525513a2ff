/*
 * One bank account card. The text fields are package-visible so CardItemAdapter can read them
 * directly.
 */
package com.renmevex.adapters.slideAndFocusCardView;

/**
 * One beneficiary bank account shown as a card.
 */
public class CardItem {

    private final String id;
    final String holderName, bankName, accountNo, branch;
    private final String status;
    /**
     * Not final: CardItemAdapter.updateViews rewrites it for every card.
     */
    boolean selected;

    public CardItem(String id, String holderName, String bankName, String accountNo, String branch, String status, boolean selected) {
        this.id = id;
        this.holderName = holderName;
        this.bankName = bankName;
        this.accountNo = accountNo;
        this.branch = branch;
        this.status = status;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getCardStatus() {
        return status;
    }
}
