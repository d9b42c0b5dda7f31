/*
 * XML reply for GetLicenseNum: ReturnCode, with plNum as a plain long.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetLicenseNumResult {
	public long ReturnCode;
	public long plNum;
}
