// Stand-in for AndroidX's ViewPropertyAnimatorCompat: only named as the value type of
// ViewHelper.animators.
package views;

public final class ViewAnimator {
}
