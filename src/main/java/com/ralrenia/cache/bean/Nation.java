package com.ralrenia.cache.bean;

/** A star nation/region filter entry. */
public class Nation {
    private String id;
    private String title;

    public String getId() { return id; }
    public String getTitle() { return title; }
}
