/*
 * JAXB root-element parameter naming a User and a numeric lSessionID.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class UnLockServerParam {
	public String User;
	public long lSessionID;
}
