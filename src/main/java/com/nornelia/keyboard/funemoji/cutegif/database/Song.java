/*
 * Plain holder for one songs-table row, with every field, the id included, kept as a String.
 * SongDao fills it from a cursor and reads it when inserting.
 */
package com.nornelia.keyboard.funemoji.cutegif.database;

public class Song {
    String id;
    String name;
    String category;
    String favourite;
    String showName;

    /**
     * Used for new rows: id stays null, because insertSong leaves the id to the database anyway.
     */
    public Song(String name, String category, String favourite, String showName) {
        this.name = name;
        this.category = category;
        this.favourite = favourite;
        this.showName = showName;
    }

    public Song(String id, String name, String category, String favourite, String showName) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.favourite = favourite;
        this.showName = showName;
    }

    /**
     * Used by SongDao.cursorToSong, which fills the fields through the setters.
     */
    public Song() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowName() {
        return showName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }
}
