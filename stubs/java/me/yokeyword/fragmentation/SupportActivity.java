/**
 * Stand-in for Fragmentation's SupportActivity (not served here): an AppCompatActivity that loads a
 * root SupportFragment into a container and finds fragments by class. Fragments pushed with
 * SupportFragment.start go on the support back stack, so the back key (FragmentActivity's
 * onBackPressed) pops them first and finishes the activity when the stack is empty. The
 * FragmentAnimator is kept as a value; transactions run without animation.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentAnimator = onCreateFragmentAnimator();
    }

    /** Override to choose the animator for this activity's fragments. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    /** Adds the root fragment to containerId (tagged with its class name), not on the back stack. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitNow();
    }

    /** The added fragment of exactly this class, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment found = fm.findFragmentByTag(fragmentClass.getName());
        if (found == null) {
            for (Fragment f : fm.getFragments()) {
                if (f != null && f.getClass() == fragmentClass) {
                    found = f;
                    break;
                }
            }
        }
        return fragmentClass.isInstance(found) ? fragmentClass.cast(found) : null;
    }
}
