/*
 * Carries a set of string values that Jackson maps to and from one JSON object, with callers
 * filling and reading it through plain setters and getters. Every field is marked @JsonProperty
 * and every accessor @JsonIgnore, so Jackson reads and writes the private fields directly. Each
 * JSON key is therefore the field name exactly as declared, in upper case with underscores, plus
 * appId in camel case. The class itself does no checking, parsing or conversion.
 */
package com.ralrinia.sdk.entity.acctranshistoryquery;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * No constructor is declared, so Jackson creates instances through the implicit no-argument one
 * and then assigns the fields. Every field starts as null until a setter or Jackson fills it.
 */
public class AccTransHistoryQueryInfo {

    /**
     * appId is spelled in camel case while the other keys here are upper case, and both go out
     * exactly as declared because each key is taken from the field name.
     */
    @JsonProperty
    private String appId;

    @JsonProperty
    private String BASE_ACCT_NO;
    @JsonProperty
    private String ACCT_TYPE;
    @JsonProperty
    private String CCY;
    @JsonProperty
    private String CERTIFICATE_NO;
    /**
     * START_DATE and END_DATE are plain text: nothing here parses them or checks that one comes
     * before the other.
     */
    @JsonProperty
    private String START_DATE;
    @JsonProperty
    private String END_DATE;
    @JsonProperty
    private String QUERY_TRAN;
    @JsonProperty
    private String TRAN_TYPE;
    @JsonProperty
    private String OTHER_ACCT_NO;
    @JsonProperty
    private String OTHER_ACCT_NAME;
    /**
     * TRAN_AMT is a String like every other field, so whatever text is set is sent exactly as
     * given, with no number format or scale applied.
     */
    @JsonProperty
    private String TRAN_AMT;
    @JsonProperty
    private String PRINT_FLAG;
    @JsonProperty
    private String CR_DR_IND;
    @JsonProperty
    private String SOURCE_TYPE;
    /**
     * START_SEQ_NO through TOTAL_FLAG are held as text too, so any arithmetic on them has to parse
     * the strings first. A null or non-numeric value would fail at that parsing step, not when it
     * is set here.
     */
    @JsonProperty
    private String START_SEQ_NO;
    @JsonProperty
    private String PGUP_OR_PGDN;
    @JsonProperty
    private String TOTAL_NUM;
    @JsonProperty
    private String CURRENT_NUM;
    @JsonProperty
    private String PAGE_START;
    @JsonProperty
    private String PAGE_END;
    @JsonProperty
    private String TOTAL_ROWS;
    @JsonProperty
    private String TOTAL_PAGES;
    @JsonProperty
    private String TOTAL_FLAG;

    @JsonIgnore
    public void setAppId(String value){
        this.appId = value;
    }
    @JsonIgnore
    public String getAppId(){
        return this.appId;
    }
    @JsonIgnore
    public void setBASE_ACCT_NO(String value){
        this.BASE_ACCT_NO = value;
    }
    @JsonIgnore
    public String getBASE_ACCT_NO(){
        return this.BASE_ACCT_NO;
    }
    @JsonIgnore
    public void setACCT_TYPE(String value){
        this.ACCT_TYPE = value;
    }
    @JsonIgnore
    public String getACCT_TYPE(){
        return this.ACCT_TYPE;
    }
    @JsonIgnore
    public void setCCY(String value){
        this.CCY = value;
    }
    @JsonIgnore
    public String getCCY(){
        return this.CCY;
    }
    @JsonIgnore
    public void setCERTIFICATE_NO(String value){
        this.CERTIFICATE_NO = value;
    }
    @JsonIgnore
    public String getCERTIFICATE_NO(){
        return this.CERTIFICATE_NO;
    }
    @JsonIgnore
    public void setSTART_DATE(String value){
        this.START_DATE = value;
    }
    @JsonIgnore
    public String getSTART_DATE(){
        return this.START_DATE;
    }
    @JsonIgnore
    public void setEND_DATE(String value){
        this.END_DATE = value;
    }
    @JsonIgnore
    public String getEND_DATE(){
        return this.END_DATE;
    }
    @JsonIgnore
    public void setQUERY_TRAN(String value){
        this.QUERY_TRAN = value;
    }
    @JsonIgnore
    public String getQUERY_TRAN(){
        return this.QUERY_TRAN;
    }
    @JsonIgnore
    public void setTRAN_TYPE(String value){
        this.TRAN_TYPE = value;
    }
    @JsonIgnore
    public String getTRAN_TYPE(){
        return this.TRAN_TYPE;
    }
    @JsonIgnore
    public void setOTHER_ACCT_NO(String value){
        this.OTHER_ACCT_NO = value;
    }
    @JsonIgnore
    public String getOTHER_ACCT_NO(){
        return this.OTHER_ACCT_NO;
    }
    @JsonIgnore
    public void setOTHER_ACCT_NAME(String value){
        this.OTHER_ACCT_NAME = value;
    }
    @JsonIgnore
    public String getOTHER_ACCT_NAME(){
        return this.OTHER_ACCT_NAME;
    }
    @JsonIgnore
    public void setTRAN_AMT(String value){
        this.TRAN_AMT = value;
    }
    @JsonIgnore
    public String getTRAN_AMT(){
        return this.TRAN_AMT;
    }
    @JsonIgnore
    public void setPRINT_FLAG(String value){
        this.PRINT_FLAG = value;
    }
    @JsonIgnore
    public String getPRINT_FLAG(){
        return this.PRINT_FLAG;
    }
    @JsonIgnore
    public void setCR_DR_IND(String value){
        this.CR_DR_IND = value;
    }
    @JsonIgnore
    public String getCR_DR_IND(){
        return this.CR_DR_IND;
    }
    @JsonIgnore
    public void setSOURCE_TYPE(String value){
        this.SOURCE_TYPE = value;
    }
    @JsonIgnore
    public String getSOURCE_TYPE(){
        return this.SOURCE_TYPE;
    }
    @JsonIgnore
    public void setSTART_SEQ_NO(String value){
        this.START_SEQ_NO = value;
    }
    @JsonIgnore
    public String getSTART_SEQ_NO(){
        return this.START_SEQ_NO;
    }
    @JsonIgnore
    public void setPGUP_OR_PGDN(String value){
        this.PGUP_OR_PGDN = value;
    }
    @JsonIgnore
    public String getPGUP_OR_PGDN(){
        return this.PGUP_OR_PGDN;
    }
    @JsonIgnore
    public void setTOTAL_NUM(String value){
        this.TOTAL_NUM = value;
    }
    @JsonIgnore
    public String getTOTAL_NUM(){
        return this.TOTAL_NUM;
    }
    @JsonIgnore
    public void setCURRENT_NUM(String value){
        this.CURRENT_NUM = value;
    }
    @JsonIgnore
    public String getCURRENT_NUM(){
        return this.CURRENT_NUM;
    }
    @JsonIgnore
    public void setPAGE_START(String value){
        this.PAGE_START = value;
    }
    @JsonIgnore
    public String getPAGE_START(){
        return this.PAGE_START;
    }
    @JsonIgnore
    public void setPAGE_END(String value){
        this.PAGE_END = value;
    }
    @JsonIgnore
    public String getPAGE_END(){
        return this.PAGE_END;
    }
    @JsonIgnore
    public void setTOTAL_ROWS(String value){
        this.TOTAL_ROWS = value;
    }
    @JsonIgnore
    public String getTOTAL_ROWS(){
        return this.TOTAL_ROWS;
    }
    @JsonIgnore
    public void setTOTAL_PAGES(String value){
        this.TOTAL_PAGES = value;
    }
    @JsonIgnore
    public String getTOTAL_PAGES(){
        return this.TOTAL_PAGES;
    }
    /**
     * Setters accept null and any text alike. Under Jackson's default inclusion, a field left null
     * is still written under its key as a JSON null rather than being left out.
     */
    @JsonIgnore
    public void setTOTAL_FLAG(String value){
        this.TOTAL_FLAG = value;
    }
    @JsonIgnore
    public String getTOTAL_FLAG(){
        return this.TOTAL_FLAG;
    }
}
