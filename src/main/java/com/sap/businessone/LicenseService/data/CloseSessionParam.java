/*
 * XML request for CloseSession: a User and one lSessionId.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CloseSessionParam {
	public String User;
	public long lSessionId;
}
