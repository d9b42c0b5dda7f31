/*
 * XML reply for GetFutureExpired: ReturnCode and the pModules string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetFutureExpiredResult {
	public long ReturnCode;
	public String pModules;
}
