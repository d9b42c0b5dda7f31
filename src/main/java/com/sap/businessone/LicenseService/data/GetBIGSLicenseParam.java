/*
 * XML request for GetBIGSLicense. Every field is a native input, and pSessionsE comes back in the
 * result.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetBIGSLicenseParam {
	public String User;
	public String Company;
	public String PCName;
	public long lNum;
	public String AddtionInfo;
	public long lDate;
	public String sInstallNo;
}
