// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.data.jce.circle.*;
import stubserver.HandlerRegistry.Call;
import stubserver.HandlerRegistry.Reply;
import stubserver.ServerState.Comment;
import stubserver.ServerState.Post;
import stubserver.ServerState.StoredFile;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;

/** Chunked uploads (uploadFile); finished files are served by QuanServer at /file/&lt;id&gt;. */
final class FileHandlers {
    static final int STORAGE_FULL = -502, UPLOAD_FAILED = -503, BAD_OFFSET = -504;


    static void register(HandlerRegistry r) {
        r.add("uploadFile", new FileUploadReq(), FileHandlers::uploadFile);
    }

    /**
     * The first fragment (no sFileId) opens a file and gets an id; later fragments name it. A
     * fragment lands at iBeginPos (-504 if outside iFileSize). Once the fragments cover the file
     * from 0 without a gap (or, with no iFileSize, once iTotalFragment arrived) the answer carries
     * sFileUrl; if sPid names a post or comment, the file becomes its image (eFileType 1) or
     * voice (2) number iIndex. iUploadPieceSize is always the server's piece size. A fragment
     * whose data does not match sFragmentMd5, or a whole file that does not match sFileMd5, is
     * refused with -503 (the whole file is dropped); one that would take the stored bytes past the
     * storage limit, with -502.
     */
    static Reply uploadFile(Call<FileUploadReq> c) {
        ClientFileItem in = c.req.stClientFile;
        if (in == null || in.stFragment == null || in.stFragment.vData == null) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        FileFragment fr = in.stFragment;
        if (!matches(fr.sFragmentMd5, fr.vData)) return Reply.fail(UPLOAD_FAILED);
        if (stored(c.state) + fr.vData.length > c.state.storageLimit) return Reply.fail(STORAGE_FULL);
        StoredFile f;
        if (HandlerRegistry.empty(in.sFileId)) {
            f = new StoredFile();
            f.id = c.state.newId("f", c.state.files);
            f.owner = c.user;
            f.name = in.sFileName == null ? "" : in.sFileName;
            f.size = in.iFileSize;
            f.totalFragments = in.iTotalFragment;
            f.type = in.eFileType;
            f.pid = in.sPid == null ? "" : in.sPid;
            f.index = in.iIndex;
            c.state.files.put(f.id, f);
        } else {
            f = c.state.files.get(in.sFileId);
            if (f == null || f.owner != c.user) return Reply.fail(UPLOAD_FAILED);
        }
        int begin = fr.iBeginPos, len = fr.vData.length;
        if (f.data != null || begin < 0 || (f.size > 0 && begin + len > f.size)) return Reply.fail(BAD_OFFSET);
        f.parts.put(begin, fr.vData);
        ServerFileItem out = new ServerFileItem();
        out.sFileId = f.id;
        out.iFragmentIndex = fr.iFragmentIndex;
        out.iUploadPieceSize = c.state.uploadPieceSize;
        if (complete(f)) {
            if (f.size > 0) { // parts may overlap after a resend: place each at its offset
                f.data = new byte[f.size];
                for (Map.Entry<Integer, byte[]> e : f.parts.entrySet()) {
                    System.arraycopy(e.getValue(), 0, f.data, e.getKey(), e.getValue().length);
                }
            } else {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (byte[] part : f.parts.values()) all.write(part, 0, part.length);
                f.data = all.toByteArray();
            }
            f.parts.clear();
            if (!matches(in.sFileMd5, f.data)) {
                c.state.files.remove(f.id);
                return Reply.fail(UPLOAD_FAILED);
            }
            out.sFileUrl = c.state.baseUrl + "/file/" + f.id;
            attach(c.state, f, out.sFileUrl);
        }
        FileUploadRsp rsp = new FileUploadRsp();
        rsp.stServerFile = out;
        return Reply.ok(rsp);
    }

    /** An empty md5 is not checked. */
    private static boolean matches(String md5, byte[] data) {
        try {
            return HandlerRegistry.empty(md5) || md5.equalsIgnoreCase(String.format("%032x",
                    new BigInteger(1, MessageDigest.getInstance("MD5").digest(data))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long stored(ServerState st) {
        long n = 0;
        for (StoredFile f : st.files.values()) {
            if (f.data != null) n += f.data.length;
            for (byte[] part : f.parts.values()) n += part.length;
        }
        return n;
    }

    private static boolean complete(StoredFile f) {
        if (f.size <= 0) return f.parts.size() >= Math.max(1, f.totalFragments);
        int expect = 0;
        for (Map.Entry<Integer, byte[]> e : f.parts.entrySet()) {
            if (e.getKey() > expect) return false;
            expect = Math.max(expect, e.getKey() + e.getValue().length);
        }
        return expect >= f.size;
    }

    private static void attach(ServerState st, StoredFile f, String url) {
        PostFieldDetail field = null;
        Post p = st.post(f.pid);
        Comment cm = st.comment(f.pid);
        if (p != null) field = p.field;
        else if (cm != null) field = cm.field;
        if (field == null || f.index < 0) return;
        if (f.type == 2) {
            if (field.vVoices == null) field.vVoices = new ArrayList<VoiceInfo>();
            while (field.vVoices.size() <= f.index) field.vVoices.add(new VoiceInfo());
            VoiceInfo v = field.vVoices.get(f.index);
            v.sVoiceUrl = url;
            v.iFileSize = f.data.length;
        } else {
            if (field.vImages == null) field.vImages = new ArrayList<ImageInfo>();
            while (field.vImages.size() <= f.index) field.vImages.add(new ImageInfo());
            field.vImages.get(f.index).sPicUrl = url;
        }
    }
}
