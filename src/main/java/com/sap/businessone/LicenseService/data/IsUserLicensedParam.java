/*
 * XML request for IsUserLicensed: wstrUser, wstrModule and wstrInstallNo, the native call's three
 * inputs.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class IsUserLicensedParam {
	public String wstrUser;
	public String wstrModule;
	public String wstrInstallNo;
}
