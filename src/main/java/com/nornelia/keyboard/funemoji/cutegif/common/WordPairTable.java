/*
 * Two parallel lists of forty common English contractions. The pairing rests on position alone:
 * entry i of keyWords is the word typed without its apostrophe, and entry i of valueWords is its
 * written form.
 */
package com.nornelia.keyboard.funemoji.cutegif.common;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Common English word pairs: a word typed without its apostrophe and its written form.
 * keyWords/valueWords and words/pairedWords are the same two lists.
 */
public class WordPairTable {
    /**
     * Forty entries, in the same order as valueWords. Adding, removing or moving one here without
     * the matching change there shifts every later pair onto the wrong partner.
     */
    public static final ArrayList<String> keyWords = new ArrayList<String>(Arrays.asList(
            "im", "ive", "id", "ill", "dont", "cant", "wont", "isnt", "arent", "wasnt", "werent",
            "didnt", "doesnt", "havent", "hasnt", "hadnt", "couldnt", "shouldnt", "wouldnt", "youre",
            "youve", "youll", "youd", "hes", "shes", "its", "weve", "theyre", "theyve", "theyll",
            "thats", "whats", "wheres", "theres", "heres", "lets", "whos", "hows", "aint", "yall"));
    /**
     * Entry i is the written form of keyWords entry i. For example, index 4 pairs dont with don't,
     * and index 39 pairs yall with y'all.
     */
    public static final ArrayList<String> valueWords = new ArrayList<String>(Arrays.asList(
            "i'm", "i've", "i'd", "i'll", "don't", "can't", "won't", "isn't", "aren't", "wasn't", "weren't",
            "didn't", "doesn't", "haven't", "hasn't", "hadn't", "couldn't", "shouldn't", "wouldn't", "you're",
            "you've", "you'll", "you'd", "he's", "she's", "it's", "we've", "they're", "they've", "they'll",
            "that's", "what's", "where's", "there's", "here's", "let's", "who's", "how's", "ain't", "y'all"));
    /**
     * These are aliases, not copies, so a change made through words or pairedWords also shows
     * through keyWords and valueWords.
     */
    public static final ArrayList<String> words = keyWords;
    public static final ArrayList<String> pairedWords = valueWords;
}
