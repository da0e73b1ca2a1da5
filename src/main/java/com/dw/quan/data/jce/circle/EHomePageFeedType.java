/*
 * Five home-page feed kinds as fixed singleton objects. Each carries an int value that getValue
 * returns and a name that toString returns. Each one registers itself in instances at its slot
 * while the class initializes.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EHomePageFeedType implements Serializable
{
    /**
     * index only selects the array slot; value is the code returned later, and the two need not
     * match in general.
     */
    private EHomePageFeedType(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    public int getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return name;
    }

    private String name = new String();
    private int    value;
    /**
     * Five slots for five constants; adding a feed kind means raising this length and giving the
     * new constant slot 5.
     */
    private static EHomePageFeedType[] instances = new EHomePageFeedType[5];
    
    public static final int _E_HOME_PAGE_ALL = 0;
    public static final int _E_HOME_PAGE_POST = 1;
    public static final int _E_HOME_PAGE_COMMENT = 2;
    public static final int _E_HOME_PAGE_BOOK_LIST = 3;
    public static final int _E_HOME_PAGE_BOOK_COMMENT = 4;

    /**
     * homePageAll uses value 0 and slot 0; the others follow one to one up to homePageBookComment
     * at 4.
     */
    public static final EHomePageFeedType homePageAll = new EHomePageFeedType(0, _E_HOME_PAGE_ALL, "E_HOME_PAGE_ALL");
    public static final EHomePageFeedType homePagePost = new EHomePageFeedType(1, _E_HOME_PAGE_POST, "E_HOME_PAGE_POST");
    public static final EHomePageFeedType homePageComment = new EHomePageFeedType(2, _E_HOME_PAGE_COMMENT, "E_HOME_PAGE_COMMENT");
    public static final EHomePageFeedType homePageBookList = new EHomePageFeedType(3, _E_HOME_PAGE_BOOK_LIST, "E_HOME_PAGE_BOOK_LIST");
    public static final EHomePageFeedType homePageBookComment = new EHomePageFeedType(4, _E_HOME_PAGE_BOOK_COMMENT, "E_HOME_PAGE_BOOK_COMMENT");
}
