/*
 * XML reply for GetSystemNumber: ReturnCode and the pSysNum string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetSystemNumberResult {
	public long ReturnCode;
	public String pSysNum;
}
