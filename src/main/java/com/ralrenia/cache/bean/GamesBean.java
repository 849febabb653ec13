package com.ralrenia.cache.bean;

/** A game category with its games; position is the index of its first game in the grid. */
public class GamesBean {
    private String id;
    private String name;
    private int position;
    private java.util.List<GameItem> games;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public java.util.List<GameItem> getGames() {
        return games;
    }

    public void setGames(java.util.List<GameItem> games) {
        this.games = games;
    }
}
