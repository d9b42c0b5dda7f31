/*
 * XML reply for GetIsLogging. ReturnCode has no native counterpart, since that call returns only a
 * boolean.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetIsLoggingResult {
	public long ReturnCode;
	public boolean IsLogging;
}
