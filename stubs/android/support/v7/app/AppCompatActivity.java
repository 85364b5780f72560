// Stand-in for the old support library's AppCompatActivity, which the served JiaoZi video player
// still names (Gradle's Jetifier would rewrite it): nothing is one, so the player's fullscreen path
// falls back to the plain activity.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
