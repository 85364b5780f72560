// Stand-in for the JPush SDK, which no registry serves: the answer to an alias request.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
