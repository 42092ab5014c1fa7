package com.brabevel;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide's annotation processor generate GlideApp, the entry point the screens load images
 * with.
 */
@GlideModule
public final class BrabevelGlideModule extends AppGlideModule {
}
