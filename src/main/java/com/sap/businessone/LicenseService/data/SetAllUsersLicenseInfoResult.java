/*
 * JAXB root-element result carrying ReturnCode and the pConnectedUser string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SetAllUsersLicenseInfoResult {
	public long ReturnCode;
	public String pConnectedUser;
}
