/*
 * XML reply for CreateIdentifier: ReturnCode and the filled pIdentifier.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CreateIdentifierResult {
	public long ReturnCode;
	public String pIdentifier;
}
