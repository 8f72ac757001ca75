/*
 * Holds six String fields that Jackson binds to and from JSON through the fields, each key being
 * the field name as written. It shares the version, mcht_no, source_type, consumer_id and appId
 * keys with QueryBalanceInfo, but has refund_date where that class has acct_no and bal_date.
 */
package com.ralrinia.sdk.entity.queryrefund;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The implicit no-argument constructor leaves every field null until it is set.
 */
public class QueryRefundInfo {
    @JsonProperty
    private String mcht_no;
    /**
     * refund_date is plain text and is not parsed or validated here.
     */
    @JsonProperty
    private String refund_date;
    @JsonProperty
    private String source_type;
    @JsonProperty
    private String consumer_id;
    @JsonProperty
    private String version;
    @JsonProperty
    private String appId;

    @JsonIgnore
    public void setMcht_no(String value){
        this.mcht_no = value;
    }
    @JsonIgnore
    public String getMcht_no(){
        return this.mcht_no;
    }
    @JsonIgnore
    public void setRefund_date(String value){
        this.refund_date = value;
    }
    @JsonIgnore
    public String getRefund_date(){
        return this.refund_date;
    }
    @JsonIgnore
    public void setSource_type(String value){
        this.source_type = value;
    }
    @JsonIgnore
    public String getSource_type(){
        return this.source_type;
    }
    @JsonIgnore
    public void setConsumer_id(String value){
        this.consumer_id = value;
    }
    @JsonIgnore
    public String getConsumer_id(){
        return this.consumer_id;
    }
    @JsonIgnore
    public void setVersion(String value){
        this.version = value;
    }
    @JsonIgnore
    public String getVersion(){
        return this.version;
    }
    @JsonIgnore
    public void setAppId(String value){
        this.appId = value;
    }
    @JsonIgnore
    public String getAppId(){
        return this.appId;
    }
}
