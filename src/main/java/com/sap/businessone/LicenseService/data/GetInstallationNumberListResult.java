/*
 * XML reply for GetInstallationNumberList: ReturnCode and pInstNum as one string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetInstallationNumberListResult {
	public long ReturnCode;
	public String pInstNum;
}
