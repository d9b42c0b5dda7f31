/*
 * XML reply for GetLicenseInfo. Its four longs correspond to the native call's four long[]
 * outputs.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetLicenseInfoResult {
	public long ReturnCode;
	public long lNum;
	public long lAvailable;
	public long lStart;
	public long lEnd;
}
