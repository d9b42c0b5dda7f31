/*
 * XML request for LockServer: User and lSessionID.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class LockServerParam {
	public String User;
	public long lSessionID;
}
