/*
 * Plain mutable holder for seven string-valued identifiers. Every field starts null, and each
 * setter stores its argument unchanged with no validation, trimming or format check, so whoever
 * reads these values must handle null or empty ones.
 */
package com.ralrinia.sdk.file.entity;

public class BusinessInfo {
    private String idcardNo;
    private String userId;
    private String ecifNo;
    private String creditExtensionNo;
    private String borrowNo;
    private String certificateNo;
    /**
     * Held as a String rather than a number, so nothing here checks that it parses or is positive;
     * any conversion is left to the code that reads it.
     */
    private String expectSize;

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEcifNo() {
        return ecifNo;
    }

    public void setEcifNo(String ecifNo) {
        this.ecifNo = ecifNo;
    }

    public String getCreditExtensionNo() {
        return creditExtensionNo;
    }

    public void setCreditExtensionNo(String creditExtensionNo) {
        this.creditExtensionNo = creditExtensionNo;
    }

    public String getBorrowNo() {
        return borrowNo;
    }

    public void setBorrowNo(String borrowNo) {
        this.borrowNo = borrowNo;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getExpectSize() {
        return expectSize;
    }

    public void setExpectSize(String expectSize) {
        this.expectSize = expectSize;
    }
}
