/*
 * Thirteen post field kinds as constant objects, each pairing an int code with its constant name.
 * The private constructor keeps the set closed and stores every instance in a static table by slot
 * during class initialization. Codes start at 1, so each slot is one less than its code.
 */
package com.dw.quan.data.jce.circle;

import java.io.Serializable;

public final class EPostFieldFlag implements Serializable
{
    /**
     * Assigns name and value, then writes this into instances[index]. The index must be 0 to 12
     * and distinct for each constant; otherwise an entry is overwritten or class initialization
     * fails.
     */
    private EPostFieldFlag(int index, int value, String name)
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
     * Length 13 matches the thirteen constants below, and it sits above them so it is not null
     * when their constructors run.
     */
    private static EPostFieldFlag[] instances = new EPostFieldFlag[13];
    
    public static final int _E_POST_TEXT = 1;
    public static final int _E_POST_IMAGE = 2;
    public static final int _E_POST_VOICE = 3;
    public static final int _E_POST_VOTE = 4;
    public static final int _E_POST_WEBPAGE = 5;
    public static final int _E_POST_NOVEL = 6;
    public static final int _E_POST_VIDEO = 7;
    public static final int _E_HTML = 8;
    public static final int _E_VOTE_HTML = 9;
    public static final int _E_POST_MIX = 10;
    public static final int _E_POST_LIVE_VIDEO = 11;
    public static final int _E_POST_HAS_COME = 12;
    public static final int _E_POST_TOPIC = 13;

    /**
     * Slot is code minus one: postText is slot 0 with code 1, and postTopic is slot 12 with code
     * 13.
     */
    public static final EPostFieldFlag postText = new EPostFieldFlag(0, _E_POST_TEXT, "E_POST_TEXT");
    public static final EPostFieldFlag postImage = new EPostFieldFlag(1, _E_POST_IMAGE, "E_POST_IMAGE");
    public static final EPostFieldFlag postVoice = new EPostFieldFlag(2, _E_POST_VOICE, "E_POST_VOICE");
    public static final EPostFieldFlag postVote = new EPostFieldFlag(3, _E_POST_VOTE, "E_POST_VOTE");
    public static final EPostFieldFlag postWebpage = new EPostFieldFlag(4, _E_POST_WEBPAGE, "E_POST_WEBPAGE");
    public static final EPostFieldFlag postNovel = new EPostFieldFlag(5, _E_POST_NOVEL, "E_POST_NOVEL");
    public static final EPostFieldFlag postVideo = new EPostFieldFlag(6, _E_POST_VIDEO, "E_POST_VIDEO");
    /**
     * Field names and name strings differ in form here: postHtml prints as E_HTML and postVoteHtml
     * as E_VOTE_HTML.
     */
    public static final EPostFieldFlag postHtml = new EPostFieldFlag(7, _E_HTML, "E_HTML");
    public static final EPostFieldFlag postVoteHtml = new EPostFieldFlag(8, _E_VOTE_HTML, "E_VOTE_HTML");
    public static final EPostFieldFlag postMix = new EPostFieldFlag(9, _E_POST_MIX, "E_POST_MIX");
    public static final EPostFieldFlag postLiveVideo = new EPostFieldFlag(10, _E_POST_LIVE_VIDEO, "E_POST_LIVE_VIDEO");
    public static final EPostFieldFlag postHasCome = new EPostFieldFlag(11, _E_POST_HAS_COME, "E_POST_HAS_COME");
    /**
     * Keeping the pattern, a next constant would take slot 13 and code 14, with the array length
     * raised to 14.
     */
    public static final EPostFieldFlag postTopic = new EPostFieldFlag(12, _E_POST_TOPIC, "E_POST_TOPIC");
}
