/*
 * Subclasses Glide's request options so that every chained option call returns this subclass
 * rather than the base type. Each override calls the base method and casts its result, so a chain
 * such as override, then priority, then diskCacheStrategy keeps the CustomRequestOptions type from
 * start to end. The casts hold because the base methods hand back this instance or a clone of it,
 * and a clone keeps its runtime class. GlideRequestManager converts any other options it receives
 * into this type.
 */
package com.selnolia.models;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * @see GlideRequestManager
 * @see GlideRequestBuilder
 */
public final class CustomRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Delegates to the base method and narrows the return type. The letter-named methods below
     * follow the same pattern.
     */
    @Override
    public CustomRequestOptions b() {
        return (CustomRequestOptions) super.b();
    }

    @Override
    public CustomRequestOptions c() {
        return (CustomRequestOptions) super.c();
    }

    @Override
    public CustomRequestOptions d() {
        return (CustomRequestOptions) super.d();
    }

    /**
     * super.clone copies the object together with its runtime class, so the cast succeeds for
     * clones of this class.
     */
    @Override
    public CustomRequestOptions clone() {
        return (CustomRequestOptions) super.clone();
    }

    /**
     * Unlike the other overrides, this one ignores what the base method returns and hands back
     * this instance, so no cast is needed.
     */
    @Override
    public CustomRequestOptions G() {
        super.G();
        return this;
    }

    @Override
    public CustomRequestOptions H() {
        return (CustomRequestOptions) super.H();
    }

    @Override
    public CustomRequestOptions I() {
        return (CustomRequestOptions) super.I();
    }

    @Override
    public CustomRequestOptions J() {
        return (CustomRequestOptions) super.J();
    }

    @Override
    public CustomRequestOptions a(float v) {
        return (CustomRequestOptions) super.a(v);
    }

    @Override
    public CustomRequestOptions a(int v) {
        return (CustomRequestOptions) super.a(v);
    }

    /**
     * Width and height pass straight to the base method; any checks on them happen there.
     */
    @Override
    public CustomRequestOptions override(int v, int v1) {
        return (CustomRequestOptions) super.override(v, v1);
    }

    @Override
    public CustomRequestOptions priority(Priority priority) {
        return (CustomRequestOptions) super.priority(priority);
    }

    @Override
    public CustomRequestOptions signature(Key key) {
        return (CustomRequestOptions) super.signature(key);
    }

    @Override
    public <Y> CustomRequestOptions set(Option<Y> option, Y y) {
        return (CustomRequestOptions) super.set(option, y);
    }

    @Override
    public CustomRequestOptions transform(Transformation<Bitmap> transformation) {
        return (CustomRequestOptions) super.transform(transformation);
    }

    @Override
    public CustomRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (CustomRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public CustomRequestOptions downsample(DownsampleStrategy strategy) {
        return (CustomRequestOptions) super.downsample(strategy);
    }

    /**
     * Merges the given options' settings into these and returns the result as this type.
     * GlideRequestManager uses this to turn plain options into CustomRequestOptions.
     */
    @Override
    public CustomRequestOptions apply(BaseRequestOptions<?> o) {
        return (CustomRequestOptions) super.apply(o);
    }

    @Override
    public CustomRequestOptions decode(Class<?> resourceClass) {
        return (CustomRequestOptions) super.decode(resourceClass);
    }

    @Override
    public CustomRequestOptions a(boolean b) {
        return (CustomRequestOptions) super.a(b);
    }

    @Override
    public CustomRequestOptions b(boolean b) {
        return (CustomRequestOptions) super.b(b);
    }
}
