/*
 * XML request for SendMessages: the Sessions string, a Header and a Body.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SendMessagesParam {
	public String Sessions;
	public String Header;
	public String Body;
}
