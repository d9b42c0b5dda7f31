/*
 * JAXB root element returning a ReturnCode and a SessionsInfoE string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SessionsInfoResult {
	public long ReturnCode;
	public String SessionsInfoE;
}
