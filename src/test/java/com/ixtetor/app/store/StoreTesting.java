package com.ixtetor.app.store;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.robolectric.Robolectric;

/** The store fragments have no screen of their own: they are hosted as a store screen would host them. */
final class StoreTesting {

    private StoreTesting() {
    }

    /** Shows the fragment in a FragmentActivity whose intent carries the store's "store_id". */
    static FragmentActivity host(Fragment fragment, String storeId) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class,
                new Intent().putExtra("store_id", storeId)).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }
}
