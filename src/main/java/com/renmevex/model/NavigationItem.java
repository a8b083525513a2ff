package com.renmevex.model;

// this class is used for the navigation options in home page
// which includes icon and text
public class NavigationItem {
    private String mText;
    private int mDrawable;
    private int mDrawable_c;

    /**
     * Both drawable arguments are resource ids and are stored as given.
     */
    public NavigationItem(String mText, int mDrawable, int mDrawable_c) {
        this.mText = mText;
        this.mDrawable = mDrawable;
        this.mDrawable_c = mDrawable_c;
    }

    public String getmText() {
        return mText;
    }

    public int getDrawable() {
        return mDrawable;
    }
}
