/*
 * XML reply for IsUserLicensed. ReturnCode has no native counterpart, since that call returns only
 * a boolean.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class IsUserLicensedResult {
	public long ReturnCode;
	public boolean IsUserLicensed;
}
