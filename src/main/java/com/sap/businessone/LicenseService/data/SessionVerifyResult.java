/*
 * XML reply for SessionVerify: ReturnCode and the pSessionIdE string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SessionVerifyResult {
	public long ReturnCode;
	public String pSessionIdE;
}
