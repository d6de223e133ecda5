/*
 * Holds the icon resource BuyButton draws beside its text, and declares the colour, line-item and
 * tracking-parameter accessors that the button calls.
 */
package com.lanletra.tofa;

import com.selnolia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ButtonAttributes {

	static final int sparkIcon = R.drawable.com_walmart_spark;
	
	public ButtonColor getColor() {
	    throw null;
	}

	void setLineItems(List<Object> lineItems) {
	    throw null;
	}

	Map<String, String> getTrackingParams() {
	    throw null;
    }

    public ArrayList<Object> getLineItems() {
        throw null;
    }
}
