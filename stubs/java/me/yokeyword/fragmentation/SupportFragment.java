package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stand-in for Fragmentation's SupportFragment (not served here): a support Fragment that knows its
 * host activity (_mActivity), starts a sibling fragment in its own container (hiding itself and
 * pushing the new one on the back stack), pops back, and hides the soft keyboard.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    /** Shows toFragment in this fragment's container; back (or pop()) returns to this one. */
    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), to, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Undoes the last start(): removes the top fragment and shows the one below it. */
    public void pop() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack();
        }
    }

    /** Hides the soft keyboard for the focused view (or this fragment's view). */
    public void hideSoftInput() {
        FragmentActivity activity = _mActivity != null ? _mActivity : getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = getView();
        }
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
