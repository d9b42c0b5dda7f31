/*
 * XML reply for GetLogFileName: ReturnCode and wstrLogFileName.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetLogFileNameResult {
	public long ReturnCode;
	public String wstrLogFileName;
}
