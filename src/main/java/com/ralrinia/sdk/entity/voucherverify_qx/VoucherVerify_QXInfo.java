/*
 * Holds one voucher-verification record as eleven String properties covering card, order, product
 * and request identifiers, with nothing computed or checked. Each field carries @JsonProperty
 * while every getter and setter carries @JsonIgnore, so Jackson reads and writes the JSON through
 * the fields themselves, keyed by the field names, and the accessors serve only plain Java
 * callers.
 */
package com.ralrinia.sdk.entity.voucherverify_qx;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * With no constructor declared, the implicit no-argument one is what lets Jackson create an
 * instance before it fills the fields.
 */
public class VoucherVerify_QXInfo {
	/**
	 * 	商品卡号	
	 */
	@JsonProperty
	private String cardNo;
	/**
	 * 	商品密码	
	 */
	@JsonProperty
	private String cardPwd;
	/**
	 * 	商品订单号	
	 */
	@JsonProperty
	private String orderNo;
	/**
	 * 	订单状态	
	 */
	@JsonProperty
	private String orderStatus;
	/**
	 * 	订单面值	
	 */
	@JsonProperty
	private String orderFace;
	/**
	 * 	商品名称	
	 */
	@JsonProperty
	private String productName;
	/**
	 * 	订单时间	
	 */
	@JsonProperty
	private String orderTime;
	/**
	 * 供应商id
	 * 	
	 */
	@JsonProperty
	private String supplierId;
	 
	/**
	 * 请求id  
	 */
	@JsonProperty
	private String transId;
	
	/**
	 * 	券id	
	 */
	@JsonProperty
	private String couponId;
	/**
	 * 	渠道id	
	 */
	@JsonProperty
	private String appId;
	
	/**
	 * Setters store the argument as given, with no trimming, format or null check, so a null
	 * passed here stays null in the field.
	 */
	@JsonIgnore
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	@JsonIgnore
	public String getCardNo() {
		return cardNo;
	}
	@JsonIgnore
	public void setCardPwd(String cardPwd) {
		this.cardPwd = cardPwd;
	}
	@JsonIgnore
	public String getCardPwd() {
		return cardPwd;
	}
	@JsonIgnore
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	@JsonIgnore
	public String getOrderNo() {
		return orderNo;
	}
	@JsonIgnore
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	@JsonIgnore
	public String getOrderStatus() {
		return orderStatus;
	}
	/**
	 * Face value stays text, so no parsing or rounding happens here; a value such as 100.00 comes
	 * back unchanged from the getter.
	 */
	@JsonIgnore
	public void setOrderFace(String orderFace) {
		this.orderFace = orderFace;
	}
	@JsonIgnore
	public String getOrderFace() {
		return orderFace;
	}
	@JsonIgnore
	public void setProductName(String productName) {
		this.productName = productName;
	}
	@JsonIgnore
	public String getProductName() {
		return productName;
	}
	@JsonIgnore
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	@JsonIgnore
	public String getOrderTime() {
		return orderTime;
	}
	@JsonIgnore
	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}
	@JsonIgnore
	public String getSupplierId() {
		return supplierId;
	}
	@JsonIgnore
	public void setTransId(String transId) {
		this.transId = transId;
	}
	@JsonIgnore
	public String getTransId() {
		return transId;
	}
	@JsonIgnore
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	@JsonIgnore
	public String getCouponId() {
		return couponId;
	}
	@JsonIgnore
	public void setAppId(String appId) {
		this.appId = appId;
	}
	@JsonIgnore
	public String getAppId() {
		return appId;
	}

}
