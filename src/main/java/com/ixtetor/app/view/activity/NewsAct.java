package com.ixtetor.app.view.activity;

import com.ixtetor.app.view.fragment.NewsFrag;

/**
 *资讯界面
 */
public class NewsAct extends BasicFragmentActivity<NewsFrag> {

}
