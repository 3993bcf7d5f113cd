package com.ixtetor.app.shop.activity;

/**
 * New goods (推荐新品): ShopProductListActivity opened with "title" and "type" 1; its own class so
 * that the screen has its own entry.
 */
public class TuiJianNewListActivity extends ShopProductListActivity {
}
