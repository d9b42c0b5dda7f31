/*
 * XML reply for CheckIsLogined: ReturnCode, IsLogined, LockIP and LockPC.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CheckIsLoginedResult {
	public long ReturnCode;
	public boolean IsLogined;
	public String LockIP;
	public String LockPC;
}
