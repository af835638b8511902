/*
 * Checked exception that keeps an error code and a description as separate readable fields, and
 * also joins them with one space into the standard exception message.
 */
package com.dalretra.portal.bo;

/**
 * 业务异常，错误码取自PortalErrorCodes
 */
public class PortalServiceException extends Exception {

	private static final long serialVersionUID = -4012496311745212318L;

	private String errorCode;
	private String errorDescription;

	public PortalServiceException(String errorCode, String errorDescription) {
		super(errorCode + " " + errorDescription);
		this.errorCode = errorCode;
		this.errorDescription = errorDescription;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}
}
