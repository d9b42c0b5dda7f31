/*
 * XML reply for GetUserSessionsInfo: ReturnCode and pRsltSessionsInfo.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetUserSessionsInfoResult {
	public long ReturnCode;
	public String pRsltSessionsInfo;
}
