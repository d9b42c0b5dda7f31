/*
 * XML request for CreateIdentifier: the Addon and sInstallNo.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CreateIdentifierParam {
	public String Addon;
	public String sInstallNo;
}
