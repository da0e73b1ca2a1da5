/*
 * Derives file names from URLs, Content-Disposition headers, or the current time plus the account
 * nickname. getFileNameFromUrl keeps the last path segment without its query or fragment and falls
 * back to the URL's hash. getHashedFileName always names by the URL's hash and takes only the
 * extension from the URL or the header. buildTimestampedFileName joins a formatted time, the
 * nickname and the epoch milliseconds.
 */
package com.dw.quan.util;

import android.net.Uri;
import android.text.TextUtils;

import com.dw.quan.account.AccountManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileNameUtils {
    /**
     * Regex used to parse content-disposition headers
     */
    private static final Pattern CONTENT_DISPOSITION_PATTERN =
            Pattern.compile("attachment;\\s*filename\\s*=\\s*(\"?)([^\"]*)\\1\\s*$",
                    Pattern.CASE_INSENSITIVE);

    /* 获取图片名称 */
    public static String getFileNameFromUrl(String url) {
        // The empty default survives only when url is null or parsing throws; otherwise the hash
        // fallback below fills it.
        String fileName = "";
        try {
            // The first test always holds, so this branch depends only on url being non-empty.
            if ("".trim().equals("") && url != null && url.length() > 0) {
                int beginIndex = url.lastIndexOf('/') < 0 ? 0 : url.lastIndexOf('/');
                int endIndex = url.lastIndexOf('?');
                if (endIndex < 0) {
                    // A '#' is used as the end only when there is no '?'.
                    endIndex = url.lastIndexOf('#');
                    if (endIndex < 0) endIndex = url.length();
                }
                fileName = url.substring(beginIndex + 1, endIndex);
            } else {
                fileName = "";
            }
            // A URL ending in "/" gives an empty name, which is replaced by the absolute value of
            // the URL's hash code.
            if (TextUtils.isEmpty(fileName) && url != null) {
                fileName = Integer.toString(Math.abs(url.hashCode()));
            }
        } catch (Throwable ex) {
            // A '?' that comes before the last '/' makes substring throw; the exception is caught
            // here and fileName stays empty.
            ex.printStackTrace();
        }
        return fileName;
    }

    /**
     * url must be non-null because its hashCode is taken at the end.
     */
    public static String getHashedFileName(String url, String contentDisposition) {
        // Lookup file name in URL.

        String baseName = null;
        String decodedUrl = Uri.decode(url);

        if (decodedUrl != null) {
            // The query is cut only when '?' is past position 0.
            int queryIndex = decodedUrl.indexOf('?');
            if (queryIndex > 0) {
                decodedUrl = decodedUrl.substring(0, queryIndex);
            }

            // A trailing slash yields no name from the URL, so the header is tried next.
            if (!decodedUrl.endsWith("/")) {
                int index = decodedUrl.lastIndexOf('/') + 1;
                if (index > 0) {
                    baseName = decodedUrl.substring(index);
                }
            }
        }

        // Lookup file name in Content-Disposition header.
        if (baseName == null && contentDisposition != null) {
            baseName = parseContentDispositionName(contentDisposition);
            if (baseName != null) {
                // Keeps only the final segment of a header name that contains a path.
                int index = baseName.lastIndexOf('/') + 1;
                if (index > 0) {
                    baseName = baseName.substring(index);
                }
            }
        }

        // No postfix is found when neither the URL nor the header yields a base name.
        int postfixIndex = baseName == null ? -1 : baseName.lastIndexOf('.');
        String postfix = null;
        // An index above 0 skips names whose only dot is the first character; "photo.final.png"
        // gives ".png".
        if (postfixIndex > 0) {
            postfix = baseName.substring(postfixIndex);
        }

        // Example: a hash of -123 and the name "a.jpg" give "123.jpg".
        return Integer.toString(Math.abs(url.hashCode())) + postfix;
    }

    /**
     * Extracts the destination file name from the given Content-Disposition header.
     */
    /* package */
    static String parseContentDispositionName(String contentDisposition) {
        try {
            // Matches "attachment; filename=..." case-insensitively with optional paired quotes,
            // anchored at the end of the header; group 2 is the bare name, so `attachment;
            // filename="a.pdf"` gives a.pdf.
            Matcher m = CONTENT_DISPOSITION_PATTERN.matcher(contentDisposition);
            if (m.find()) {
                return m.group(2);
            }
        } catch (IllegalStateException ex) {
            // This function is defined as returning null when it can't parse the header
        }
        return null;
    }

    /**
     * 根据当前用户和时间生成唯一的文件名并加上后缀
     *
     * @param extension 文件后缀名
     */
    public static String buildTimestampedFileName(String extension) {
        // One timestamp feeds both the formatted prefix and the trailing milliseconds, so the two
        // agree.
        long timeMillis = System.currentTimeMillis();
        String accountName = AccountManager.getInstance().getNickname();
        // Order is seconds, hour, minute, month, day, two-digit year, in the default locale and
        // time zone.
        final String formatter = "ssHHmmMMddyy";
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        Date now = new Date(timeMillis);
        String timePrefix = sdf.format(now) + "_";
        if (accountName == null || accountName.length() <= 0) {
            accountName = "username";
        }
        timePrefix += accountName + "_";
        timePrefix += Long.toString(timeMillis);
        // The extension is appended as given, so the caller includes the dot; the shape is
        // time_nickname_millis plus extension.
        timePrefix += extension;
        return timePrefix;
    }
}
