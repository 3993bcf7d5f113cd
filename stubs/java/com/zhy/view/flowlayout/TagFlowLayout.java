/*
 * Each adapter view is wrapped in a checkable frame that passes its state down to it. setAdapter
 * and the adapter's notifyDataChanged both rebuild every tag, which drops the current selection
 * and restores only the adapter's preset positions.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for hongyangAndroid's TagFlowLayout (not served here): a FlowLayout filled from a
 * TagAdapter. Tapping a tag toggles its selection (a checked/selected state the tag view
 * mirrors), reports the selected set to the OnSelectListener and the tap to the
 * OnTagClickListener. An XML attribute max_select limits the selection (1 = single choice,
 * 0 = none, -1 = unlimited, the default).
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter<?> tagAdapter;
    private int selectedMax = -1;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max_select".equals(attrs.getAttributeName(i))) {
                    selectedMax = attrs.getAttributeIntValue(i, -1);
                }
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        selectedMax = count;
    }

    /** The selected positions. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedPositions);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        rebuild();
    }

    @Override
    public void onChanged() {
        rebuild();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        // hongyangAndroid's TagFlowLayout saves and restores the selected positions with the
        // instance state; this stub keeps them only in this set.
        selectedPositions.clear();
        if (tagAdapter == null) {
            return;
        }
        TagAdapter adapter = tagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView wrapper = new TagView(getContext());
            ViewGroup.LayoutParams tagLp = tag.getLayoutParams();
            MarginLayoutParams wrapperLp;
            if (tagLp instanceof MarginLayoutParams) {
                wrapperLp = new MarginLayoutParams((MarginLayoutParams) tagLp);
            } else if (tagLp != null) {
                wrapperLp = new MarginLayoutParams(tagLp);
            } else {
                wrapperLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
                wrapperLp.setMargins(margin, margin, margin, margin);
            }
            tag.setDuplicateParentStateEnabled(true);
            wrapper.addView(tag, new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(wrapper, wrapperLp);
            if (preChecked.contains(i)) {
                wrapper.setChecked(true);
                selectedPositions.add(i);
            }
            wrapper.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(wrapper, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    /**
     * Unlike hongyangAndroid's TagFlowLayout, no TagAdapter onSelected or unSelected callback runs
     * here; only the wrapper's checked state and the select listener report the change.
     */
    private void toggle(TagView wrapper, int position) {
        if (selectedMax == 0) {
            return;
        }
        if (wrapper.isChecked()) {
            wrapper.setChecked(false);
            selectedPositions.remove(position);
        } else if (selectedMax == 1 && !selectedPositions.isEmpty()) {
            for (int previous : selectedPositions) {
                View old = getChildAt(previous);
                if (old instanceof TagView) {
                    ((TagView) old).setChecked(false);
                }
            }
            selectedPositions.clear();
            wrapper.setChecked(true);
            selectedPositions.add(position);
        } else if (selectedMax < 0 || selectedPositions.size() < selectedMax) {
            wrapper.setChecked(true);
            selectedPositions.add(position);
        } else {
            return;
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selectedPositions));
        }
    }

    /** Holds one tag view and carries its checked (and selected) state down to it. */
    private static final class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }

    /** The set of selected positions after each change. */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    /** A tap on the tag at this position. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
