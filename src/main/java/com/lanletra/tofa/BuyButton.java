/*
 * A button that shows "Buy Now" with an icon sized to its text, gives itself a random tracking id,
 * and holds a ButtonAttributes object supplied later through its attributes setter. Attaching it
 * to a window sends a DISPLAY_BUTTON event. The event's parameters include the tracking id, the
 * event name and the publisher id from AffiliateSdk, so AffiliateSdk.initialize must run before
 * the button is attached or getPublisherId throws.
 */
package com.lanletra.tofa;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.selnolia.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BuyButton extends AppCompatButton {
	private static final String LOG_TAG = BuyButton.class.getSimpleName();

	private ButtonAttributes walmartButtonAttrs;
	/**
	 * Generated fresh for each instance by IdGenerator, so every event from one button carries the
	 * same id.
	 */
	private String trackingId;

	public BuyButton(Context context) {
		super(context);
        init(context);
	}

	public BuyButton(Context context, AttributeSet attrs) {
		// Passing 0 as the default style attribute skips the theme's button style, which the
		// two-argument superclass constructor would apply.
		super(context, attrs, 0);
        init(context);
	}

	private String buildTrackingParams(TrackingEvent trackingEvent) {
		// LinkedHashMap keeps insertion order, so the parameters come out in the order they are
		// put.
		Map<String, String> params = new LinkedHashMap<>();
		params.put("affsdktrack", trackingId);
		params.put("affsdkaction", trackingEvent.getEventName());
		// Throws AffiliateSdkException if AffiliateSdk has not been initialized.
		params.put("affpublisherid", AffiliateSdk.getPublisherId());
		walmartButtonAttrs.getTrackingParams();
		throw null;
	}

	private void requestAttributes() {
		walmartButtonAttrs.getColor();
	}

	private void trackEvent(TrackingEvent trackingEvent) {
		buildTrackingParams(trackingEvent);
	}

	private String getClickUrl() {
		Map<String, String> params = new LinkedHashMap<>();
		walmartButtonAttrs.getTrackingParams();
		throw null;
	}
	
	void init(Context context) {
		setTrackingId(IdGenerator.randomId());

		setOnClickListener(v -> {
            walmartButtonAttrs.getLineItems();
        });

        setText("Buy Now");

        Drawable drawable = ContextCompat.getDrawable(getContext(), ButtonAttributes.sparkIcon);

		// Square bounds whose side equals the text size in pixels, e.g. 42px text gives a 42x42
		// icon. setCompoundDrawables needs explicit bounds, unlike its WithIntrinsicBounds
		// variant.
		drawable.setBounds(0,0,(int)getTextSize(), (int)getTextSize());
        setCompoundDrawables(drawable, null, null, null);
		setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.com_walmart_buybutton_text_drawable_padding));
	}

    List<Object> getLineItems() {
        return walmartButtonAttrs.getLineItems();
    }

	String getTrackingId() {
		return trackingId;
	}

	public ButtonAttributes getWalmartButtonAttrs() {
		return walmartButtonAttrs;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		trackEvent(TrackingEvent.DISPLAY_BUTTON);
	}

	void setLineItems(List<Object> lineItems) {
		walmartButtonAttrs.setLineItems(lineItems);
	}

	void setTrackingId(String trackingId) {
		this.trackingId = trackingId;
	}

	/**
	 * Stores the attributes and then reads their colour straight away.
	 */
	void setWalmartButtonAttrs(ButtonAttributes walmartButtonAttrs) {
	    this.walmartButtonAttrs = walmartButtonAttrs;
		requestAttributes();
	}
}
