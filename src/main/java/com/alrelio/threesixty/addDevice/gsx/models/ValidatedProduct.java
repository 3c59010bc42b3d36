/*
 * Holds one product record read from JSON with Gson, where each @SerializedName gives the exact,
 * case-sensitive key the field maps to, plus two display flags and a header text that carry no key
 * annotation. Every field has a plain getter and setter with no checks or conversion, so dates and
 * statuses stay as the raw strings the JSON held. When a key is missing, Gson leaves the field at
 * its Java default: 0 for the ints, false for the booleans and null for the strings.
 */
package com.alrelio.threesixty.addDevice.gsx.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidatedProduct {

    /**
     * Key casing differs between fields, camelCase here and PascalCase for WarrantyTill below, so
     * a renamed key must match letter for letter or the field silently keeps its default.
     */
    @SerializedName("daysRemaining")
    @Expose
    private int daysRemaining;

    @SerializedName("estimatedPurchaseDate")
    @Expose
    private String estimatedPurchaseDate;

    /**
     * WarrantyTill and warrantyTillDate further down are two separate keys with separate fields,
     * and filling one never fills the other.
     */
    @SerializedName("WarrantyTill")
    @Expose
    private String warrantyTill;

    /**
     * A JSON false and an absent IsVerified key both end up as false, so callers cannot tell them
     * apart.
     */
    @SerializedName("IsVerified")
    @Expose
    private boolean isVerified;

    @SerializedName("DateOfPurchase")
    @Expose
    private String dateOfPurchase;

    @SerializedName("ProductID")
    @Expose
    private int productID;

    @SerializedName("ProductUniqueID")
    @Expose
    private String productUniqueID;

    @SerializedName("ProductName")
    @Expose
    private String productName;

    @SerializedName("ProductSubCategory")
    @Expose
    private String productSubCategory;

    @Expose
    @SerializedName("warrantyTillDate")
    private String warrantyTillDate;

    @Expose
    @SerializedName("warrantyStatus")
    private String warrantyStatus;

    @Expose
    @SerializedName("WarrantyType")
    private String warrantyType;

    @Expose
    @SerializedName("AlternateUniqueKey")
    private String alternateUniqueKey;

    @Expose
    @SerializedName("IsUnderWarranty")
    private boolean isUnderWarranty;

    @Expose
    @SerializedName("ProductSubCategoryID")
    private int productSubCategoryID;

    @Expose
    @SerializedName("serialNumber")
    private String serialNumber;

    @Expose
    @SerializedName("productDescription")
    private String productDescription;

    @SerializedName("status_message")
    private String statusMessage;

    @Expose
    @SerializedName("BrandID")
    private int brandID;

    private boolean ShowMessage = false;

    private boolean ShowContact = false;

    private String HeaderText;


    public String getWarrantyTillDate() {
        return warrantyTillDate;
    }

    public void setWarrantyTillDate(String warrantyTillDate) {
        this.warrantyTillDate = warrantyTillDate;
    }

    public String getEstimatedPurchaseDate() {
        return estimatedPurchaseDate;
    }

    public void setEstimatedPurchaseDate(String estimatedPurchaseDate) {
        this.estimatedPurchaseDate = estimatedPurchaseDate;
    }

    public boolean getIsUnderWarranty() {
        return isUnderWarranty;
    }

    public void setIsUnderWarranty(boolean isUnderWarranty) {
        this.isUnderWarranty = isUnderWarranty;
    }

    public int getProductSubCategoryID() {
        return productSubCategoryID;
    }

    public void setProductSubCategoryID(int productSubCategoryID) {
        this.productSubCategoryID = productSubCategoryID;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getWarrantyType() {
        return warrantyType;
    }

    public void setWarrantyType(String warrantyType) {
        this.warrantyType = warrantyType;
    }

    public String getAlternateUniqueKey() {
        return alternateUniqueKey;
    }

    public void setAlternateUniqueKey(String alternateUniqueKey) {
        this.alternateUniqueKey = alternateUniqueKey;
    }

    public String getWarrantyStatus() {
        return warrantyStatus;
    }

    public void setWarrantyStatus(String warrantyStatus) {
        this.warrantyStatus = warrantyStatus;
    }


    public int getBrandID() {
        return brandID;
    }

    public void setBrandID(int brandID) {
        this.brandID = brandID;
    }

    public String getProductUniqueID() {
        return productUniqueID;
    }

    public void setProductUniqueID(String productUniqueID) {
        this.productUniqueID = productUniqueID;
    }

    /**
     * Returned exactly as received, and not recomputed from warrantyTill or any other date field.
     */
    public int getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public String getDateOfPurchase() {
        return dateOfPurchase;
    }

    public void setDateOfPurchase(String dateOfPurchase) {
        this.dateOfPurchase = dateOfPurchase;
    }

    public boolean getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSubCategory() {
        return productSubCategory;
    }

    public void setProductSubCategory(String productSubCategory) {
        this.productSubCategory = productSubCategory;
    }

    public String getWarrantyTill() {
        return warrantyTill;
    }

    public void setWarrantyTill(String warrantyTill) {
        this.warrantyTill = warrantyTill;
    }

    /**
     * The display fields change only through these setters, or through JSON keys that happen to
     * match their field names.
     */
    public boolean isShowMessage() {
        return ShowMessage;
    }

    public void setShowMessage(boolean showMessage) {
        ShowMessage = showMessage;
    }

    public boolean isShowContact() {
        return ShowContact;
    }

    public void setShowContact(boolean showContact) {
        ShowContact = showContact;
    }

    public String getHeaderText() {
        return HeaderText;
    }

    public void setHeaderText(String headerText) {
        HeaderText = headerText;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
