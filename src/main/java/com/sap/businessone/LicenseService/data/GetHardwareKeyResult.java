/*
 * XML reply for GetHardwareKey: ReturnCode and the pHK string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetHardwareKeyResult {
	public long ReturnCode;
	public String pHK;
}
