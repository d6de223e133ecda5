package com.selnolia.models;

import com.bumptech.glide.annotation.GlideModule;

/**
 * Declares no members; all of its behaviour comes from the superclass. Glide's annotation
 * processor generates the app's entry point GlideUtils from it.
 */
@GlideModule(glideName = "GlideUtils")
public class FutureStudioAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
