/*
 * XML request for IsLicenseModuleExist: sInstallNO, spelled with a capital O, and moduleType.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class IsLicenseModuleExistParam {
	public String sInstallNO;
	public String moduleType;
}
