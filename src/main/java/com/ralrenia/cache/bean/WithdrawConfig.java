package com.ralrenia.cache.bean;

/** Withdraw limits; -1 means unknown. */
public class WithdrawConfig {
    private int max_amount;
    private int balance_amount;

    public int getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(int max_amount) {
        this.max_amount = max_amount;
    }

    public int getBalance_amount() {
        return balance_amount;
    }

    public void setBalance_amount(int balance_amount) {
        this.balance_amount = balance_amount;
    }
}
