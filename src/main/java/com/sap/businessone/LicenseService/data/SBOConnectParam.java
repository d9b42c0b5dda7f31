/*
 * XML request for SBOConnect, holding every native input. lIntension is a long where the native
 * call takes the enum, and SessionE comes back in SBOConnectResult.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SBOConnectParam {
	public String User;
	public String Company;
	public String PCName;
	public String winUser;
	public long winSessionID;
	public String AddtionInfo;
	public long lDate;
	public String sInstallNo;
	public long lIntension;
}
