/*
 * Holds a post detail, a list of comments and an integer position, and converts them to and from
 * the JCE tagged binary format. writeTo emits tags 0 to 2, and readFrom reads the same tags back
 * with each one marked required. The static templates tell the reader which types to decode.
 * display and displaySimple render the same three fields as text, and clone returns a shallow copy
 * that shares the nested post and list with the original.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AnchorCommentRsp extends JceStruct implements Cloneable {
    static PostDetail postDetailDefault;
    /**
     * Holds one blank Comment so that the reader has an element type to decode into for the list
     * at tag 1.
     */
    static ArrayList<Comment> commentListDefault;
    public PostDetail stPostDetail = null;
    public ArrayList<Comment> vComment = null;
    public int iCommentPos = 0;

    static {
        AnchorCommentRsp.postDetailDefault = new PostDetail();
        AnchorCommentRsp.commentListDefault = new ArrayList<Comment>();
        final Comment comment = new Comment();
        AnchorCommentRsp.commentListDefault.add(comment);
    }

    public AnchorCommentRsp() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final AnchorCommentRsp anchorCommentRsp = (AnchorCommentRsp) o;
        return JceUtil.equals(this.stPostDetail, anchorCommentRsp.stPostDetail) && JceUtil.equals(this.vComment, anchorCommentRsp.vComment) && JceUtil.equals(this.iCommentPos, anchorCommentRsp.iCommentPos);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return clone;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Each field goes out without a null check, and readFrom requires all three tags, so
        // stPostDetail and vComment must be given values before writing.
        jceOutputStream.write(this.stPostDetail, 0);
        jceOutputStream.write(this.vComment, 1);
        jceOutputStream.write(this.iCommentPos, 2);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.stPostDetail = (PostDetail) jceInputStream.read(AnchorCommentRsp.postDetailDefault, 0, true);
        this.vComment = (ArrayList<Comment>) jceInputStream.read(AnchorCommentRsp.commentListDefault, 1, true);
        // The current value is passed as the fallback argument, but the required flag means a
        // stream without tag 2 is not accepted.
        this.iCommentPos = jceInputStream.read(this.iCommentPos, 2, true);
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.stPostDetail, "stPostDetail");
        jceDisplayer.display(this.vComment, "vComment");
        jceDisplayer.display(this.iCommentPos, "iCommentPos");
    }

    @Override
    public void displaySimple(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.stPostDetail, true);
        jceDisplayer.displaySimple(this.vComment, true);
        // false is passed only for the last field, so no separator follows the final value.
        jceDisplayer.displaySimple(this.iCommentPos, false);
    }
}
