/*
 * Keeps typed references to a layout built around a SurfaceView: four FrameLayouts, seven icon
 * ImageViews, a TouchImageView, a HUDCanvasView, a toolbar and two text views. A subclass passes
 * each view into the protected constructor, which stores it in a final field. No nested bindings,
 * variables or binding expressions are declared.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnolia.recieptScan.views.HUDCanvasView;

/**
 * Abstract, so instances come only from a subclass that has mapped the view tree.
 */
public abstract class ScanPreviewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout overlayFrame;
    @NonNull
    public final android.widget.FrameLayout bottomFrame;
    @NonNull
    public final android.widget.FrameLayout topFrame;
    @NonNull
    public final android.widget.FrameLayout middleFrame;
    @NonNull
    public final android.widget.ImageView flashIcon;
    @NonNull
    public final android.widget.ImageView captureIcon;
    @NonNull
    public final android.widget.ImageView helpIcon;
    @NonNull
    public final android.widget.ImageView galleryIcon;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.ImageView rotateIcon;
    @NonNull
    public final android.widget.ImageView zoomIcon;
    /**
     * A SurfaceView draws on its own surface, which exists only between the SurfaceHolder
     * surfaceCreated and surfaceDestroyed callbacks, so drawing into it must wait for creation.
     */
    @NonNull
    public final android.view.SurfaceView surfaceView;
    /**
     * TouchImageView from com.ortiz.touchview is an ImageView that adds pinch zoom and panning.
     */
    @NonNull
    public final com.ortiz.touchview.TouchImageView photoView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar scanToolbar;
    @NonNull
    public final com.selnolia.recieptScan.views.HUDCanvasView hudCanvas;
    @NonNull
    public final com.selnolia.widgets.TextView titleText;
    @NonNull
    public final com.selnolia.widgets.TextView hintText;

    /**
     * Parameter order differs from field order, and many neighbours share the ImageView or
     * FrameLayout type, so a swapped argument still compiles; callers must follow this order.
     */
    protected ScanPreviewBinding(@Nullable Object _bindingComponent, @Nullable View _root
        , int _localFieldCount
        , android.widget.FrameLayout topFrame, android.widget.FrameLayout middleFrame
        , android.widget.FrameLayout bottomFrame, HUDCanvasView hudCanvas
        , com.ortiz.touchview.TouchImageView photoView
        , android.widget.ImageView flashIcon, android.widget.ImageView captureIcon
        , android.widget.ImageView closeIcon, android.widget.ImageView galleryIcon
        , android.widget.FrameLayout overlayFrame, android.widget.ImageView rotateIcon
        , android.widget.ImageView zoomIcon
        , android.view.SurfaceView surfaceView, ImageView helpIcon, androidx.appcompat.widget.Toolbar scanToolbar
        , com.selnolia.widgets.TextView titleText, com.selnolia.widgets.TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
        this.bottomFrame = bottomFrame;
        this.hudCanvas = hudCanvas;
        this.photoView = photoView;
        this.flashIcon = flashIcon;
        this.captureIcon = captureIcon;
        this.closeIcon = closeIcon;
        this.galleryIcon = galleryIcon;
        this.overlayFrame = overlayFrame;
        this.rotateIcon = rotateIcon;
        this.zoomIcon = zoomIcon;
        this.surfaceView = surfaceView;
        // helpIcon is declared with the imported ImageView name, the same android.widget.ImageView
        // type as the other icons.
        this.helpIcon = helpIcon;
        this.scanToolbar = scanToolbar;
        this.titleText = titleText;
        this.hintText = hintText;
    }

}
