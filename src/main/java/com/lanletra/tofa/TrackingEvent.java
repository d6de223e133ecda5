/*
 * Tracking actions, each holding the name BuyButton sends as affsdkaction; DISPLAY_BUTTON fires
 * when a button is attached to a window.
 */
package com.lanletra.tofa;

enum TrackingEvent {
	DISPLAY_BUTTON("buynow_button_impression"),
	SET_ITEMS("buynow_button_set_items"),
	ADD_ITEM("buynow_button_add_item"),
	REMOVE_ITEM("buynow_button_remove_item"),
	UPDATE_ITEM("buynow_button_update_item");
	
	private String eventName;
	
	TrackingEvent(String eventName) {
		this.eventName = eventName;
	}
	
	String getEventName() {
		return eventName;
	}
}
