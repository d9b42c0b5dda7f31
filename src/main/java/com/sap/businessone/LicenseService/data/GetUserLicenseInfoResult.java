/*
 * XML reply for GetUserLicenseInfo: ReturnCode, the pModules string and the pbIsConnected flag.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetUserLicenseInfoResult {
	public long ReturnCode;
	public String pModules;
	public boolean pbIsConnected;
}
