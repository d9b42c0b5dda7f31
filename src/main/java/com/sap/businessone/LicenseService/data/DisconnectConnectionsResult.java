/*
 * XML reply for DisconnectConnections, holding only a ReturnCode.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DisconnectConnectionsResult {
	public long ReturnCode;
}
