/*
 * One food recall record stored in the FDARecall table. The fields match the columns listed in
 * FDARecallDao$Properties, from id through detailLink. The recall date is held twice: as text in
 * recallDate and as a Date in rDate. Both are set separately, and nothing here keeps them in step.
 */
package com.selnolia.dao.models;

import java.util.Date;

public class FDARecall {

    /**
     * Primary key in column _id. It is a Long so it can be null before the row is inserted.
     */
    private Long id;

    private String recallProductMasterId;
    private String recallDate;
    private String title;
    private String brandName;
    private String productName;
    private String reason;
    private String source;
    /**
     * Typed date kept in column R_DATE, apart from the text recallDate.
     */
    private Date rDate;
    private String detailLink;

    /**
     * No-argument constructor, so a record can be built empty and filled in through the setters.
     */
    public FDARecall() {
    }

    /**
     * Arguments follow the property ordinals 0 to 9 in FDARecallDao$Properties.
     */
    public FDARecall(Long id, String recallProductMasterId, String recallDate, String title, String brandName, String productName, String reason, String source, Date rDate, String detailLink) {
        this.id = id;
        this.recallProductMasterId = recallProductMasterId;
        this.recallDate = recallDate;
        this.title = title;
        this.brandName = brandName;
        this.productName = productName;
        this.reason = reason;
        this.source = source;
        this.rDate = rDate;
        this.detailLink = detailLink;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setRDate(Date rDate) {
        this.rDate = rDate;
    }

    public String getDetailLink() {
        return detailLink;
    }

    public void setDetailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    public Long getId() {
        return id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public java.util.Date getRDate() {
        return rDate;
    }

    public void setRecallDate(String recallDate) {
        this.recallDate = recallDate;
    }

    public String getReason() {
        return reason;
    }

    public void setRecallProductMasterId(String recallProductMasterId) {
        this.recallProductMasterId = recallProductMasterId;
    }

    public String getRecallDate() {
        return recallDate;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRecallProductMasterId() {
        return recallProductMasterId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }
}
