/*
 * XML reply for PollSession: ReturnCode and the RetE string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class PollSessionResult {
	public long ReturnCode;
	public String RetE;
}
