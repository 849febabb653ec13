package com.ralrenia.cache.bean;

/** Game wallet and account balances. */
public class GameWallet {
    private String balance;
    private String gold;
    private String game_balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getGame_balance() {
        return game_balance;
    }

    public void setGame_balance(String game_balance) {
        this.game_balance = game_balance;
    }
}
