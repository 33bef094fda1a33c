/*
 * Stand-in for the old support library's Fragment (not on Maven Central): ARouter's route
 * compiler looks this type up while it sorts @Route classes. The app's fragments are AndroidX
 * ones, and the build moves ARouter's runtime references to AndroidX (build/jetify.py).
 */
package android.support.v4.app;

public class Fragment {
}
