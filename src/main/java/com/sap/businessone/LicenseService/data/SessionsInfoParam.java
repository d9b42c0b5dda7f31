/*
 * XML request for SessionsInfo: User, the SessionsInfo string and lDate.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SessionsInfoParam {
	public String User;
	public String SessionsInfo;
	public long lDate;
}
