/*
 * XML reply for IsLicenseModuleExist: ReturnCode and the isExist flag.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class IsLicenseModuleExistResult {
	public long ReturnCode;
	public boolean isExist;
}
