package com.nornelia.keyboard.funemoji.cutegif.adapter;

import java.util.ArrayList;

/**
 * One entry of a sound list: a parent at level 0 whose children, at level 1, name the same sound.
 */
public class Category {
    public int level;
    public String title;
    public String fileName;
    /**
     * Not set by the constructor; it stays null until assigned.
     */
    public ArrayList<Category> children;

    public Category(int level, String title, String fileName) {
        this.level = level;
        this.title = title;
        this.fileName = fileName;
    }
}
