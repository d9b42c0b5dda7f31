/*
 * XML request for GetUserLicenseInfo, carrying only the User.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetUserLicenseInfoParam {
	public String User;
}
