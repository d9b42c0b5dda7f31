/*
 * XML request for HandShake: the algorithm name and a publicKey string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class HandShakeParam {
	public String algorithm;
	public String publicKey;
}
