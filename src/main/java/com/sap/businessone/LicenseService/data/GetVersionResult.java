/*
 * XML reply for GetVersion: ReturnCode and the sVersion string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetVersionResult {
	public long ReturnCode;
	public String sVersion;
}
