/*
 * Extends Glide's RequestManager so that the requests it starts use GlideRequestBuilder, and the
 * options it stores are always CustomRequestOptions. The as method builds the typed builder, and
 * the load methods and letter-named starters cast the base results to it. The protected options
 * hook wraps plain options before passing them on.
 */
package com.selnolia.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Builds the subclass builder directly, passing along the inherited b and c together with this
     * manager and the requested class.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(b, this, resourceClass, c);
    }

    @Override
    public GlideRequestBuilder<Bitmap> a() {
        return (GlideRequestBuilder<Bitmap>) super.a();
    }

    @Override
    public GlideRequestBuilder<Drawable> b() {
        return (GlideRequestBuilder<Drawable>) super.b();
    }

    /**
     * loadString and loadFile are new names rather than overrides. Each delegates to the base load
     * overload for its argument type and casts the result.
     */
    public GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    public GlideRequestBuilder<Drawable> loadFile(File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    /**
     * A plain RequestOptions is copied into a new CustomRequestOptions through apply, so the base
     * class always receives the subclass. An instance that is already a CustomRequestOptions
     * passes through unchanged.
     */
    @Override
    protected void a(RequestOptions requestOptions) {
        if (!(requestOptions instanceof CustomRequestOptions)) {
            requestOptions = new CustomRequestOptions().apply(requestOptions);
        }
        super.a(requestOptions);
    }
}
