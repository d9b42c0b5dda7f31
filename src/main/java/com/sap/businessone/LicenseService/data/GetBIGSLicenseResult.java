/*
 * XML reply for GetBIGSLicense: ReturnCode and the pSessionsE string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetBIGSLicenseResult {
	public long ReturnCode;
	public String pSessionsE;
}
