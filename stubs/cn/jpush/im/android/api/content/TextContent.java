// Stand-in for the JMessage SDK's TextContent (a sign-in/IM service, not rebuilt): a message's text.
package cn.jpush.im.android.api.content;

public class TextContent {
    private final String text;

    public TextContent(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }
}
