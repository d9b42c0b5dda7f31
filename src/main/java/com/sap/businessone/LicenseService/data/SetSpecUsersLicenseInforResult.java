/*
 * JAXB root-element result pairing ReturnCode with the hasChanged flag.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SetSpecUsersLicenseInforResult {
	public long ReturnCode;
	public boolean hasChanged;
}
