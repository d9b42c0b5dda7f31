/*
 * XML request for GetFutureExpired: lFutureDate and sInstallNo.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetFutureExpiredParam {
	public long lFutureDate;
	public String sInstallNo;
}
