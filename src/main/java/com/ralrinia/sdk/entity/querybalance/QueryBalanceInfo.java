/*
 * Holds seven String fields that Jackson maps to and from JSON through the fields themselves, so
 * each key is the field name as written: lower case with underscores, plus appId in camel case.
 * The @JsonIgnore accessors serve Java callers only, and no value is checked or converted.
 */
package com.ralrinia.sdk.entity.querybalance;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Built through the implicit no-argument constructor, with every field null until a setter or
 * Jackson assigns it.
 */
public class QueryBalanceInfo {
    @JsonProperty
    private String version;
    @JsonProperty
    private String mcht_no;
    @JsonProperty
    private String acct_no;
    /**
     * bal_date is kept as text, in whatever format the caller supplies, and is never parsed here.
     */
    @JsonProperty
    private String bal_date;
    @JsonProperty
    private String source_type;
    @JsonProperty
    private String consumer_id;
    @JsonProperty
    private String appId;

    /**
     * Setters overwrite without checks, so setting a field twice keeps only the last value.
     * Jackson ignores these methods and binds the fields directly.
     */
    @JsonIgnore
    public void setVersion(String value){
        this.version = value;
    }
    @JsonIgnore
    public String getVersion(){
        return this.version;
    }
    @JsonIgnore
    public void setMcht_no(String value){
        this.mcht_no = value;
    }
    @JsonIgnore
    public String getMcht_no(){
        return this.mcht_no;
    }
    @JsonIgnore
    public void setAcct_no(String value){
        this.acct_no = value;
    }
    @JsonIgnore
    public String getAcct_no(){
        return this.acct_no;
    }
    @JsonIgnore
    public void setBal_date(String value){
        this.bal_date = value;
    }
    @JsonIgnore
    public String getBal_date(){
        return this.bal_date;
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
    public void setAppId(String value){
        this.appId = value;
    }
    @JsonIgnore
    public String getAppId(){
        return this.appId;
    }
}
