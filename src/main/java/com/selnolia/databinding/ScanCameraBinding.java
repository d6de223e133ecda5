/*
 * Holds final references to thirteen views of one layout: a SurfaceView, a HUDCanvasView, a
 * TouchImageView, four FrameLayouts and six ImageViews; the root itself is not among them. A
 * subclass hands the already-cast views to the protected constructor, which forwards the binding
 * component, root and observable-field count to ViewDataBinding and stores each view once.
 */
package com.selnolia.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.recieptScan.views.HUDCanvasView;
import com.ortiz.touchview.TouchImageView;

public abstract class ScanCameraBinding extends ViewDataBinding {
    public final FrameLayout flashModeButton;
    public final FrameLayout fullscreenContentControls;
    public final FrameLayout galleryButton;
    public final HUDCanvasView hudCanvas;
    /**
     * Typed as the imported TouchImageView rather than ImageView, so its own methods are reachable
     * without a cast.
     */
    public final TouchImageView ivPreview;
    public final ImageView ivFlash;
    public final ImageView ivNeAngle;
    public final ImageView ivNwAngle;
    public final FrameLayout scanDocButton;
    public final ImageView ivScanned;
    public final ImageView ivSeAngle;
    public final SurfaceView surfaceView;
    public final ImageView ivSwAngle;
    /**
     * Parameters are taken in this fixed order. Several share a type, so a swap compiles and
     * silently binds the wrong view.
     */
    protected ScanCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flashModeButton
        , FrameLayout fullscreenContentControls
        , FrameLayout galleryButton
        , HUDCanvasView hudCanvas
        , TouchImageView ivPreview
        , ImageView ivFlash
        , ImageView ivNeAngle
        , ImageView ivNwAngle
        , FrameLayout scanDocButton
        , ImageView ivScanned
        , ImageView ivSeAngle
        , SurfaceView surfaceView
        , ImageView ivSwAngle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashModeButton = flashModeButton;
        this.fullscreenContentControls = fullscreenContentControls;
        this.galleryButton = galleryButton;
        this.hudCanvas = hudCanvas;
        this.ivPreview = ivPreview;
        this.ivFlash = ivFlash;
        this.ivNeAngle = ivNeAngle;
        this.ivNwAngle = ivNwAngle;
        this.scanDocButton = scanDocButton;
        this.ivScanned = ivScanned;
        this.ivSeAngle = ivSeAngle;
        this.surfaceView = surfaceView;
        this.ivSwAngle = ivSwAngle;
    }

}
