/*
 * Unlike Fragmentation's Parcelable FragmentAnimator, this holder of animation ids implements no
 * Parcelable.
 */
package me.yokeyword.fragmentation.anim;

/** Stand-in for Fragmentation's anim.FragmentAnimator (not served here): a plain value holding enter/exit/pop-enter/pop-exit animation resource ids. */
public class FragmentAnimator {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit) {
        this(enter, exit, 0, 0);
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() { return enter; }
    public int getExit() { return exit; }
    public int getPopEnter() { return popEnter; }
    public int getPopExit() { return popExit; }
}
