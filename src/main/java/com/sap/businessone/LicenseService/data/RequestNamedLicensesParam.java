/*
 * XML request for RequestNamedLicenses. ModulesE, a native String[] argument, appears only in the
 * result.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RequestNamedLicensesParam {
	public String User;
	public long lDate;
	public long lSessionID;
	public String sCmpLocalization;
	public String sCmpVersion;
}
