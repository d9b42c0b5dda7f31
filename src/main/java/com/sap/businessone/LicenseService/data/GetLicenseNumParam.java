/*
 * XML request for GetLicenseNum: wstrKey and wstrInstallNo.
 */
package com.sap.businessone.LicenseService.data;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class GetLicenseNumParam {
	public String wstrKey;
	public String wstrInstallNo;
}
