/*
 * Lets Glide's annotation processor generate the GlideApp class that PayAct loads images with.
 */
package com.ixtetor.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
