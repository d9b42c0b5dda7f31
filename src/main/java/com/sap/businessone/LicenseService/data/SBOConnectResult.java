/*
 * XML reply for SBOConnect: ReturnCode and the SessionE string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SBOConnectResult {
	public long ReturnCode;
	public String SessionE;
}
