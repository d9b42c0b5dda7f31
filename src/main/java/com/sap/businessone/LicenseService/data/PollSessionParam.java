/*
 * XML request for PollSession: User and the SIDs string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class PollSessionParam {
	public String User;
	public String SIDs;
}
