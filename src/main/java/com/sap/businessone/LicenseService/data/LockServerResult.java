/*
 * XML reply for LockServer, holding only a ReturnCode.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class LockServerResult {
	public long ReturnCode;
}
