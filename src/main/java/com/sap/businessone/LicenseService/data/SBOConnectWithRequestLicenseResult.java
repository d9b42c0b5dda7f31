/*
 * XML reply for SBOConnectWithRequestLicense: ReturnCode plus SessionE and ModulesE, the native
 * call's two outputs.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SBOConnectWithRequestLicenseResult {
	public long ReturnCode;
	public String SessionE;
	public String ModulesE;
}
