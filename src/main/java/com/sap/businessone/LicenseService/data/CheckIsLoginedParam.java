/*
 * XML request for CheckIsLogined. lIntension is a long here, unlike the enum the native call
 * takes.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CheckIsLoginedParam {
	public String User;
	public String Company;
	public String PCName;
	public String winUser;
	public long winSessionID;
	public String sInstallNo;
	public long lIntension;
	public String AddtionInfo;
}
