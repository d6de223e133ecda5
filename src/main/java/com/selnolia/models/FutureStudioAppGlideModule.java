package com.selnolia.models;

/**
 * Declares no members; all of its behaviour comes from the superclass.
 */
public class FutureStudioAppGlideModule extends com.bumptech.glide.q.a {
}
