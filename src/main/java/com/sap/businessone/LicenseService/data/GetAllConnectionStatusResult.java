/*
 * XML reply for GetAllConnectionStatus: ReturnCode and one Connections string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetAllConnectionStatusResult {
	public long ReturnCode;
	public String Connections;
}
