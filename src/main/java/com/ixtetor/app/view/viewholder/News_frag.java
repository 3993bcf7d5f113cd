package com.ixtetor.app.view.viewholder;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * View holder of the news screen (NewsFrag, layout news_frag): action bar and the news list.
 */
public class News_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.news_frag;
    }

    @ViewInject(rid = R.id.recycler_view)
    public SuperRecyclerView recycler_view;
}
