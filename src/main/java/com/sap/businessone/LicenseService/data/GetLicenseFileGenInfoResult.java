/*
 * XML reply for GetLicenseFileGenInfo: ReturnCode and sLicGenInfo.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetLicenseFileGenInfoResult {
	public long ReturnCode;
	public String sLicGenInfo;
}
