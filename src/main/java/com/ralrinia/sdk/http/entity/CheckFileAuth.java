/*
 * Holds the request fields that HttpFileAuth reads into its request bodies. Public fields with
 * matching getters and setters. Four fields carry a @Check notNull marker with an error message;
 * appId and filecontlen carry none.
 */
package com.ralrinia.sdk.http.entity;

import com.ralrinia.sdk.verify.Check;

public class CheckFileAuth {

	/**
	 * 第三方应用id
	 */
	public String appId;

	/**
	 * 文件信息标识
	 */
	@Check(errorMsg = "filemsgflag不能为空",notNull = true)
	public String filemsgflag;

	/**
	 * 文件名称
	 */
	@Check(errorMsg = "filename不能为空",notNull = true)
	public String filename;

	/**
	 * 文件id
	 */
	@Check(errorMsg = "fileid不能为空",notNull = true)
	public String fileid;

	/**
	 * 流水号
	 */
	@Check(errorMsg = "flowid不能为空", notNull = true)
	public String flowid;

	/**
	 * 视频流文件长度
	 */
	public String filecontlen;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getFilemsgflag() {
		return filemsgflag;
	}

	public void setFilemsgflag(String filemsgflag) {
		this.filemsgflag = filemsgflag;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getFlowid() {
		return flowid;
	}

	public void setFlowid(String flowid) {
		this.flowid = flowid;
	}

	public String getFilecontlen() {
		return filecontlen;
	}

	public void setFilecontlen(String filecontlen) {
		this.filecontlen = filecontlen;
	}
}
