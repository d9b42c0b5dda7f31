/*
 * XML reply for GetAllUsersLicenseInfo: ReturnCode and the pUsersLicInfo string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetAllUsersLicenseInfoResult {
	public long ReturnCode;
	public String pUsersLicInfo;
}
