/*
 * One scanned-item history row stored in the ScanHistory table. It records the barcode, title,
 * redirect and image URLs, time, type, user and source. Every field except id is a String,
 * including dateTime. The fields line up with the columns in ScanHistoryDao$Properties.
 */
package com.selnolia.dao.models;

public class ScanHistory {

    /**
     * Primary key in column _id. It is a Long so it can stay null until the row is inserted.
     */
    private Long id;

    private String barcodeNumber;
    private String title;
    private String redirectUrl;
    private String imageUrl;
    /**
     * Stored as text, so any ordering by this column compares characters, not time values.
     */
    private String dateTime;
    private String type;
    /**
     * Rows from different users share one table, told apart by this value.
     */
    private String userId;
    private String sourceType;
    private String sourceId;

    public ScanHistory() {
    }

    /**
     * Arguments follow the property ordinals 0 to 9 in ScanHistoryDao$Properties.
     */
    public ScanHistory(Long id, String barcodeNumber, String title, String redirectUrl, String imageUrl, String dateTime, String type,
                       String userId, String sourceType, String sourceId) {
        this.id = id;
        this.barcodeNumber = barcodeNumber;
        this.title = title;
        this.redirectUrl = redirectUrl;
        this.imageUrl = imageUrl;
        this.dateTime = dateTime;
        this.type = type;
        this.userId = userId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
    }

    public String getBarcodeNumber() {
        return barcodeNumber;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setBarcodeNumber(String barcodeNumber) {
        this.barcodeNumber = barcodeNumber;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public Long getId() {
        return id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
