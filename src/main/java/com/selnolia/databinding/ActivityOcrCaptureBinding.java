/*
 * Holds final references to the views of the OCR capture screen: a camera preview and graphic
 * overlay from the app's camera package, a back image, a toolbar, a frame layout, two text views
 * and the prompt target layout. The protected constructor initializes ViewDataBinding with the
 * binding component, root and local field count, then stores the eight views unchanged in declared
 * order.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.opencv.uicamera.CameraSourcePreview;
import com.selnolia.opencv.uicamera.GraphicOverlay;
import com.selnolia.widgets.TextView;

/**
 * OCR capture screen: camera preview with its graphic overlay, the instruction text and the prompt target.
 */
public abstract class ActivityOcrCaptureBinding extends ViewDataBinding {
    public final GraphicOverlay graphicOverlay;
    public final ImageView ivBack;
    public final CameraSourcePreview cameraPreview;
    public final RelativeLayout promptTarget;
    public final Toolbar toolbarChat;
    public final FrameLayout topLayout;
    public final TextView tv;
    public final TextView instructionText;

    /**
     * Parameter order matches the fields; the two TextView parameters share a type, so swapping
     * them compiles but binds the wrong view.
     */
    protected ActivityOcrCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GraphicOverlay graphicOverlay,
            ImageView ivBack,
            CameraSourcePreview cameraPreview,
            RelativeLayout promptTarget,
            Toolbar toolbarChat,
            FrameLayout topLayout,
            TextView tv,
            TextView instructionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.graphicOverlay = graphicOverlay;
        this.ivBack = ivBack;
        this.cameraPreview = cameraPreview;
        this.promptTarget = promptTarget;
        this.toolbarChat = toolbarChat;
        this.topLayout = topLayout;
        this.tv = tv;
        this.instructionText = instructionText;
    }
}
