// Stand-in for AndroidVideoCache's HttpProxyCacheServer, which no registry serves: no local proxy, only a lookup of already cached files.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

/**
 * Maps a media URL to what the player should load: the cached file when the cache directory holds
 * one for the URL (named by the FileNameGenerator), otherwise the original URL. Nothing is
 * downloaded or proxied here.
 */
public class HttpProxyCacheServer {

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;

    public HttpProxyCacheServer(Context context) {
        this(new Builder(context));
    }

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        fileNameGenerator = builder.fileNameGenerator;
    }

    public String getProxyUrl(String url) {
        if (url == null || url.isEmpty()) return url;
        File cached = new File(cacheRoot, fileNameGenerator.generate(url));
        return cached.isFile() && cached.length() > 0 ? Uri.fromFile(cached).toString() : url;
    }

    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator = ProxyCacheUtils::computeMD5;

        public Builder(Context context) {
            Context app = context.getApplicationContext();
            cacheRoot = new File((app != null ? app : context).getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        /** Accepted for compatibility: this stand-in never writes to the cache, so there is nothing to limit. */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
