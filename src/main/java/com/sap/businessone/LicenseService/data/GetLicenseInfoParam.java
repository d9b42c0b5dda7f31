/*
 * XML request for GetLicenseInfo: wstrModule and wstrInstallNo.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetLicenseInfoParam {
	public String wstrModule;
	public String wstrInstallNo;
}
