/*
 * Gathers thirty-six String fields into one flat mutable bean that Jackson serializes from and
 * deserializes into directly. The fields cover payer, payee, nominal payer and payee, client
 * account, amount and several type and id codes. Every field carries @JsonProperty and every
 * accessor @JsonIgnore, so each JSON key is the field name exactly as declared. Callers fill the
 * values through the setters before the object is turned into JSON, or read them back after
 * Jackson has filled the fields. No value is checked, parsed or converted anywhere in the class.
 */
package com.ralrinia.sdk.entity.singlepayment;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Nothing here ties related fields together: an account number can be set without its name, and
 * any mix of filled and null fields is accepted. Checking completeness is left to whatever builds
 * or receives the JSON.
 */
public class SinglePaymentInfo {
    /**
     * mcht_no, source_type, consumer_id, version and appId are spelled the same here as in
     * QueryBalanceInfo and QueryRefundInfo. Code that treats them alike across these classes
     * relies on those shared spellings, which are also the JSON keys.
     */
    @JsonProperty
    private String mcht_no;
    @JsonProperty
    private String tran_no;
    @JsonProperty
    private String priority;
    /**
     * The payer is described only by this account number and name pair, and nothing checks that
     * the two belong together.
     */
    @JsonProperty
    private String payer_acct_no;
    @JsonProperty
    private String payer_acct_name;
    /**
     * The payee carries more detail than the payer: an account type, a bank code, a phone and a
     * cer_type and cer_no pair. Each of these is its own independent JSON key.
     */
    @JsonProperty
    private String payee_acct_no;
    @JsonProperty
    private String payee_acct_type;
    @JsonProperty
    private String payee_acct_name;
    @JsonProperty
    private String payee_op_bank_code;
    @JsonProperty
    private String payee_phone;
    @JsonProperty
    private String payee_cer_type;
    @JsonProperty
    private String payee_cer_no;
    /**
     * ccy and amt are strings, so the amount text is sent exactly as set, with no rounding, scale
     * or sign check.
     */
    @JsonProperty
    private String ccy;
    @JsonProperty
    private String amt;
    @JsonProperty
    private String remark;
    @JsonProperty
    private String purpose;
    @JsonProperty
    private String msg_spare;
    @JsonProperty
    private String source_type;
    @JsonProperty
    private String consumer_id;
    /**
     * tran_type_debit and tran_type_credit are two independent keys: setting one neither sets nor
     * clears the other.
     */
    @JsonProperty
    private String tran_type_debit;
    @JsonProperty
    private String tran_type_credit;
    @JsonProperty
    private String business_id;
    @JsonProperty
    private String product_id;
    @JsonProperty
    private String txn_type;
    @JsonProperty
    private String entrusted_type;
    /**
     * client_acct_no and client_acct_name are stored apart from the payer and payee fields and are
     * serialized under their own keys.
     */
    @JsonProperty
    private String client_acct_no;
    @JsonProperty
    private String client_acct_name;
    @JsonProperty
    private String scene;
    /**
     * The nominal_ fields form a second set of payer and payee details beside the payer_ and
     * payee_ fields. The two sets are stored separately, and the class never copies one into the
     * other.
     */
    @JsonProperty
    private String nominal_payer_acct_no;
    @JsonProperty
    private String nominal_payer_acct_name;
    @JsonProperty
    private String nominal_payee_acct_no;
    @JsonProperty
    private String nominal_payee_acct_name;
    @JsonProperty
    private String nominal_payee_bank_code;
    @JsonProperty
    private String nominal_payee_bank_name;
    /**
     * version and appId are ordinary keys like the rest, mapped through their fields under exactly
     * these names.
     */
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
    public void setTran_no(String value){
        this.tran_no = value;
    }
    @JsonIgnore
    public String getTran_no(){
        return this.tran_no;
    }
    @JsonIgnore
    public void setPriority(String value){
        this.priority = value;
    }
    @JsonIgnore
    public String getPriority(){
        return this.priority;
    }
    @JsonIgnore
    public void setPayer_acct_no(String value){
        this.payer_acct_no = value;
    }
    @JsonIgnore
    public String getPayer_acct_no(){
        return this.payer_acct_no;
    }
    @JsonIgnore
    public void setPayer_acct_name(String value){
        this.payer_acct_name = value;
    }
    @JsonIgnore
    public String getPayer_acct_name(){
        return this.payer_acct_name;
    }
    @JsonIgnore
    public void setPayee_acct_no(String value){
        this.payee_acct_no = value;
    }
    @JsonIgnore
    public String getPayee_acct_no(){
        return this.payee_acct_no;
    }
    @JsonIgnore
    public void setPayee_acct_type(String value){
        this.payee_acct_type = value;
    }
    @JsonIgnore
    public String getPayee_acct_type(){
        return this.payee_acct_type;
    }
    @JsonIgnore
    public void setPayee_acct_name(String value){
        this.payee_acct_name = value;
    }
    @JsonIgnore
    public String getPayee_acct_name(){
        return this.payee_acct_name;
    }
    @JsonIgnore
    public void setPayee_op_bank_code(String value){
        this.payee_op_bank_code = value;
    }
    @JsonIgnore
    public String getPayee_op_bank_code(){
        return this.payee_op_bank_code;
    }
    @JsonIgnore
    public void setPayee_phone(String value){
        this.payee_phone = value;
    }
    @JsonIgnore
    public String getPayee_phone(){
        return this.payee_phone;
    }
    @JsonIgnore
    public void setPayee_cer_type(String value){
        this.payee_cer_type = value;
    }
    @JsonIgnore
    public String getPayee_cer_type(){
        return this.payee_cer_type;
    }
    @JsonIgnore
    public void setPayee_cer_no(String value){
        this.payee_cer_no = value;
    }
    @JsonIgnore
    public String getPayee_cer_no(){
        return this.payee_cer_no;
    }
    @JsonIgnore
    public void setCcy(String value){
        this.ccy = value;
    }
    @JsonIgnore
    public String getCcy(){
        return this.ccy;
    }
    /**
     * setAmt stores the given text untouched. A caller holding a number must format it as a string
     * first, since nothing here converts it.
     */
    @JsonIgnore
    public void setAmt(String value){
        this.amt = value;
    }
    @JsonIgnore
    public String getAmt(){
        return this.amt;
    }
    @JsonIgnore
    public void setRemark(String value){
        this.remark = value;
    }
    @JsonIgnore
    public String getRemark(){
        return this.remark;
    }
    @JsonIgnore
    public void setPurpose(String value){
        this.purpose = value;
    }
    @JsonIgnore
    public String getPurpose(){
        return this.purpose;
    }
    @JsonIgnore
    public void setMsg_spare(String value){
        this.msg_spare = value;
    }
    @JsonIgnore
    public String getMsg_spare(){
        return this.msg_spare;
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
    public void setTran_type_debit(String value){
        this.tran_type_debit = value;
    }
    @JsonIgnore
    public String getTran_type_debit(){
        return this.tran_type_debit;
    }
    @JsonIgnore
    public void setTran_type_credit(String value){
        this.tran_type_credit = value;
    }
    @JsonIgnore
    public String getTran_type_credit(){
        return this.tran_type_credit;
    }
    @JsonIgnore
    public void setBusiness_id(String value){
        this.business_id = value;
    }
    @JsonIgnore
    public String getBusiness_id(){
        return this.business_id;
    }
    @JsonIgnore
    public void setProduct_id(String value){
        this.product_id = value;
    }
    @JsonIgnore
    public String getProduct_id(){
        return this.product_id;
    }
    @JsonIgnore
    public void setTxn_type(String value){
        this.txn_type = value;
    }
    @JsonIgnore
    public String getTxn_type(){
        return this.txn_type;
    }
    @JsonIgnore
    public void setEntrusted_type(String value){
        this.entrusted_type = value;
    }
    @JsonIgnore
    public String getEntrusted_type(){
        return this.entrusted_type;
    }
    @JsonIgnore
    public void setClient_acct_no(String value){
        this.client_acct_no = value;
    }
    @JsonIgnore
    public String getClient_acct_no(){
        return this.client_acct_no;
    }
    @JsonIgnore
    public void setClient_acct_name(String value){
        this.client_acct_name = value;
    }
    @JsonIgnore
    public String getClient_acct_name(){
        return this.client_acct_name;
    }
    @JsonIgnore
    public void setScene(String value){
        this.scene = value;
    }
    @JsonIgnore
    public String getScene(){
        return this.scene;
    }
    @JsonIgnore
    public void setNominal_payer_acct_no(String value){
        this.nominal_payer_acct_no = value;
    }
    @JsonIgnore
    public String getNominal_payer_acct_no(){
        return this.nominal_payer_acct_no;
    }
    @JsonIgnore
    public void setNominal_payer_acct_name(String value){
        this.nominal_payer_acct_name = value;
    }
    @JsonIgnore
    public String getNominal_payer_acct_name(){
        return this.nominal_payer_acct_name;
    }
    @JsonIgnore
    public void setNominal_payee_acct_no(String value){
        this.nominal_payee_acct_no = value;
    }
    @JsonIgnore
    public String getNominal_payee_acct_no(){
        return this.nominal_payee_acct_no;
    }
    @JsonIgnore
    public void setNominal_payee_acct_name(String value){
        this.nominal_payee_acct_name = value;
    }
    @JsonIgnore
    public String getNominal_payee_acct_name(){
        return this.nominal_payee_acct_name;
    }
    /**
     * The nominal bank code and bank name are set separately, so the JSON can hold one of them
     * with the other left null.
     */
    @JsonIgnore
    public void setNominal_payee_bank_code(String value){
        this.nominal_payee_bank_code = value;
    }
    @JsonIgnore
    public String getNominal_payee_bank_code(){
        return this.nominal_payee_bank_code;
    }
    @JsonIgnore
    public void setNominal_payee_bank_name(String value){
        this.nominal_payee_bank_name = value;
    }
    @JsonIgnore
    public String getNominal_payee_bank_name(){
        return this.nominal_payee_bank_name;
    }
    @JsonIgnore
    public void setVersion(String value){
        this.version = value;
    }
    @JsonIgnore
    public String getVersion(){
        return this.version;
    }
    /**
     * Under Jackson's default inclusion, any field never set on this object is still written under
     * its key as a JSON null.
     */
    @JsonIgnore
    public void setAppId(String value){
        this.appId = value;
    }
    @JsonIgnore
    public String getAppId(){
        return this.appId;
    }
}
