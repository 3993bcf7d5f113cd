package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for Fragmentation's anim.DefaultHorizontalAnimator (not served here): a FragmentAnimator
 * value naming horizontal slides (the framework's own slide_in_left / slide_out_right, since the
 * stand-in carries no resources).
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
