/*
 * XML reply for GetAllModulesStatus: ReturnCode and the pModulesInfo string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetAllModulesStatusResult {
	public long ReturnCode;
	public String pModulesInfo;
}
