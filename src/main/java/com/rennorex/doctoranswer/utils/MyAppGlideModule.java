/*
 * Registers the app's Glide module and stops Glide from scanning AndroidManifest for older module
 * declarations.
 */
package com.rennorex.doctoranswer.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
