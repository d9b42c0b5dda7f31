/*
 * XML reply for HandShake: ReturnCode and the sessionKey string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class HandShakeResult {
	public long ReturnCode;
	public String sessionKey;
}
