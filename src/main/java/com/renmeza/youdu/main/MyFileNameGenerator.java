package com.renmeza.youdu.main;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

/**
 * Builds cache file names for the video proxy cache.
 */
public class MyFileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;


    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        int slen = url.lastIndexOf('.');


        // If the last dot is past index 18, the name is the URL's MD5 followed by everything from
        // 18 characters before that dot to the end, with slashes replaced by underscores. For
        // example, a dot at index 40 keeps characters 22 onward, extension included. Otherwise the
        // name is the URL's MD5, plus the extension if there is one.
        if (url.length() > 18 && slen > 18) {
            String substring = url.substring(slen - 18);//从最后一个点之前18个字符处开始截取到末尾
            return ProxyCacheUtils.computeMD5(url) + substring.replace('/', '_');
        }
        String name = ProxyCacheUtils.computeMD5(url);
        return !TextUtils.isEmpty(extension) ? name + "." + extension : name;
    }

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // An extension counts only if the dot comes after the last slash and at most 4 characters
        // follow it. For "a/b.mp4" the dot is at 3 and the length is 7; 3+2+4=9>7, so the result
        // is "mp4".
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()
                ?
                url.substring(dotIndex + 1, url.length())
                :
                "";
    }

}
