/*
 * Declares a JAX-RS resource of license queries, logging controls and license-file operations.
 * Each operation is a POST at a path named after it and exchanges XML bound to a Param or Result
 * class. Each operation has the same name as a native method in LicenseServer. Result fields reuse
 * the names of that method's outputs, e.g. pHK for the String[] pHK filled by GetHardwareKey.
 * Operations without a parameter take no request entity even though they use POST.
 */
package com.sap.businessone.LicenseService;

import com.sap.businessone.LicenseService.data.GetHardwareKeyResult;
import com.sap.businessone.LicenseService.data.GetInstallationNumberListResult;
import com.sap.businessone.LicenseService.data.GetIsLoggingResult;
import com.sap.businessone.LicenseService.data.GetLicenseInfoParam;
import com.sap.businessone.LicenseService.data.GetLicenseInfoResult;
import com.sap.businessone.LicenseService.data.GetLicenseNumParam;
import com.sap.businessone.LicenseService.data.GetLicenseNumResult;
import com.sap.businessone.LicenseService.data.GetLogFileNameResult;
import com.sap.businessone.LicenseService.data.GetLoggedInUsersResult;
import com.sap.businessone.LicenseService.data.GetSystemNumberParam;
import com.sap.businessone.LicenseService.data.GetSystemNumberResult;
import com.sap.businessone.LicenseService.data.GetVersionResult;
import com.sap.businessone.LicenseService.data.IsUserLicensedParam;
import com.sap.businessone.LicenseService.data.IsUserLicensedResult;
import com.sap.businessone.LicenseService.data.LoadLicenseFileParam;
import com.sap.businessone.LicenseService.data.LoadLicenseFileResult;
import com.sap.businessone.LicenseService.data.ResetAllLicensesResult;
import com.sap.businessone.LicenseService.data.StartLoggingResult;
import com.sap.businessone.LicenseService.data.StopLoggingResult;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * Routes are relative to where the resource is deployed, e.g. POST GetVersion. None of the
 * fourteen operations overrides the class-level XML media types.
 */
@Path("/")
@Consumes(MediaType.APPLICATION_XML)
@Produces(MediaType.APPLICATION_XML)
public interface LicensePublicService {
	@POST
	@Path("IsUserLicensed")
	IsUserLicensedResult IsUserLicensed(IsUserLicensedParam param);

	/**
	 * Only GetHardwareKey and LoadLicenseFile declare NotAuthenticated here, and because it is
	 * unchecked the clause forces no catch on callers.
	 */
	@POST
	@Path("GetHardwareKey")
	GetHardwareKeyResult GetHardwareKey() throws NotAuthenticated;

	@POST
	@Path("GetInstallationNumberList")
	GetInstallationNumberListResult GetInstallationNumberList();

	@POST
	@Path("GetSystemNumber")
	GetSystemNumberResult GetSystemNumber(GetSystemNumberParam param);

	/**
	 * wstrModule and wstrInstallNo match the native GetLicenseInfo inputs. The result's lNum,
	 * lAvailable, lStart and lEnd match its four long[] outputs.
	 */
	@POST
	@Path("GetLicenseInfo")
	GetLicenseInfoResult GetLicenseInfo(GetLicenseInfoParam param);

	@POST
	@Path("GetLoggedInUsers")
	GetLoggedInUsersResult GetLoggedInUsers();

	@POST
	@Path("StartLogging")
	StartLoggingResult StartLogging();

	@POST
	@Path("StopLogging")
	StopLoggingResult StopLogging();

	@POST
	@Path("GetLicenseNum")
	GetLicenseNumResult GetLicenseNum(GetLicenseNumParam param);

	@POST
	@Path("GetLogFileName")
	GetLogFileNameResult GetLogFileName();

	@POST
	@Path("GetIsLogging")
	GetIsLoggingResult GetIsLogging();

	/**
	 * Here the license file travels as the string field NewLicenseFile, like the native
	 * LoadLicenseFile argument, not as the raw bytes LicenseService accepts.
	 */
	@POST
	@Path("LoadLicenseFile")
	LoadLicenseFileResult LoadLicenseFile(LoadLicenseFileParam param) throws NotAuthenticated;

	@POST
	@Path("ResetAllLicenses")
	ResetAllLicensesResult ResetAllLicenses();

	@POST
	@Path("GetVersion")
	GetVersionResult GetVersion();
}
