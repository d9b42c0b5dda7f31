/*
 * XML request for AddOnGetLicense. Every field is a native input, and all six output arrays come
 * back in AddOnGetLicenseResult.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class AddOnGetLicenseParam {
	public String Identifier;
	public String User;
	public String Company;
	public String PCName;
	public String AddtionInfo;
	public long lDate;
	public String sInstallNo;
	public boolean CheckAddon;
	public long AddonType;
}
