/*
 * XML reply for GetLoggedInUsers: ReturnCode and wbstrLogUsers as one string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetLoggedInUsersResult {
	public long ReturnCode;
	public String wbstrLogUsers;
}
