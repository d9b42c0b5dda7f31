/*
 * XML reply for AddOnGetLicense: ReturnCode plus one value for each native output array.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class AddOnGetLicenseResult {
	public long ReturnCode;
	public String SessionE;
	public long plSessionID;
	public String LockIP;
	public String LockPC;
	public String LockProcessName;
	public String LockProcessID;
}
