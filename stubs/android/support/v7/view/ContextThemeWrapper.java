// Stand-in for the old support library's ContextThemeWrapper, which the served JiaoZi video player
// still names (Gradle's Jetifier would rewrite it).
package android.support.v7.view;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
}
