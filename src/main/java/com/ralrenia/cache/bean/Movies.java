package com.ralrenia.cache.bean;

import java.io.Serializable;

/** A movie as listed by the app's movie lists. */
public class Movies implements Serializable {
    private String id;
    private String title;
    private String cover;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getCover() { return cover; }
}
