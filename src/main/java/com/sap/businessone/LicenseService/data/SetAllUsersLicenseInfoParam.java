/*
 * JAXB root-element parameter holding the User and UsersLicInfo strings.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SetAllUsersLicenseInfoParam {
	public String User;
	public String UsersLicInfo;
}
