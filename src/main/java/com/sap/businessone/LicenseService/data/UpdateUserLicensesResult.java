/*
 * JAXB root-element result pairing ReturnCode with the ModulesE string.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class UpdateUserLicensesResult {
	public long ReturnCode;
	public String ModulesE;
}
