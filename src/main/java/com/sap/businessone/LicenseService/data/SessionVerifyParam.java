/*
 * XML request for SessionVerify: User and lSessionID.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SessionVerifyParam {
	public String User;
	public long lSessionID;
}
