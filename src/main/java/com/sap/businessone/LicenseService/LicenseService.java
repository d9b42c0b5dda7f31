/*
 * Declares the main JAX-RS resource for client connections, add-on licenses, session polling and
 * closing, server locking, user license data, bulk connection control and a heartbeat. Each
 * operation is a POST under the root, named after the operation. Most bind an XML body to a Param
 * class and reply with a Result class whose fields largely mirror the like-named LicenseServer
 * native method. LoadLicenseFile and HeartBeat override the media types. Most operations declare
 * NotAuthenticated.
 */
package com.sap.businessone.LicenseService;

import com.sap.businessone.LicenseService.data.AddOnGetLicenseParam;
import com.sap.businessone.LicenseService.data.AddOnGetLicenseResult;
import com.sap.businessone.LicenseService.data.CheckIsLoginedParam;
import com.sap.businessone.LicenseService.data.CheckIsLoginedResult;
import com.sap.businessone.LicenseService.data.ClearUserLicensesParam;
import com.sap.businessone.LicenseService.data.ClearUserLicensesResult;
import com.sap.businessone.LicenseService.data.CloseSessionParam;
import com.sap.businessone.LicenseService.data.CloseSessionResult;
import com.sap.businessone.LicenseService.data.CloseSessionsParam;
import com.sap.businessone.LicenseService.data.CloseSessionsResult;
import com.sap.businessone.LicenseService.data.CreateIdentifierParam;
import com.sap.businessone.LicenseService.data.CreateIdentifierResult;
import com.sap.businessone.LicenseService.data.DisconnectConnectionsParam;
import com.sap.businessone.LicenseService.data.DisconnectConnectionsResult;
import com.sap.businessone.LicenseService.data.GetAllConnectionStatusResult;
import com.sap.businessone.LicenseService.data.GetAllModulesStatusResult;
import com.sap.businessone.LicenseService.data.GetAllUsersLicenseInfoResult;
import com.sap.businessone.LicenseService.data.GetBIGSLicenseParam;
import com.sap.businessone.LicenseService.data.GetBIGSLicenseResult;
import com.sap.businessone.LicenseService.data.GetFutureExpiredParam;
import com.sap.businessone.LicenseService.data.GetFutureExpiredResult;
import com.sap.businessone.LicenseService.data.GetLicenseFileGenInfoParam;
import com.sap.businessone.LicenseService.data.GetLicenseFileGenInfoResult;
import com.sap.businessone.LicenseService.data.GetUserLicenseInfoParam;
import com.sap.businessone.LicenseService.data.GetUserLicenseInfoResult;
import com.sap.businessone.LicenseService.data.GetUserSessionsInfoParam;
import com.sap.businessone.LicenseService.data.GetUserSessionsInfoResult;
import com.sap.businessone.LicenseService.data.HandShakeParam;
import com.sap.businessone.LicenseService.data.HandShakeResult;
import com.sap.businessone.LicenseService.data.IsDevExistParam;
import com.sap.businessone.LicenseService.data.IsDevExistResult;
import com.sap.businessone.LicenseService.data.IsLicenseConcurrentResult;
import com.sap.businessone.LicenseService.data.IsLicenseModuleExistParam;
import com.sap.businessone.LicenseService.data.IsLicenseModuleExistResult;
import com.sap.businessone.LicenseService.data.LockServerParam;
import com.sap.businessone.LicenseService.data.LockServerResult;
import com.sap.businessone.LicenseService.data.PollSessionParam;
import com.sap.businessone.LicenseService.data.PollSessionResult;
import com.sap.businessone.LicenseService.data.RequestNamedLicensesParam;
import com.sap.businessone.LicenseService.data.RequestNamedLicensesResult;
import com.sap.businessone.LicenseService.data.SBOConnectParam;
import com.sap.businessone.LicenseService.data.SBOConnectResult;
import com.sap.businessone.LicenseService.data.SBOConnectWithRequestLicenseParam;
import com.sap.businessone.LicenseService.data.SBOConnectWithRequestLicenseResult;
import com.sap.businessone.LicenseService.data.SendMessagesParam;
import com.sap.businessone.LicenseService.data.SendMessagesResult;
import com.sap.businessone.LicenseService.data.SessionVerifyParam;
import com.sap.businessone.LicenseService.data.SessionVerifyResult;
import com.sap.businessone.LicenseService.data.SessionsInfoParam;
import com.sap.businessone.LicenseService.data.SessionsInfoResult;
import com.sap.businessone.LicenseService.data.SetAllUsersLicenseInfoParam;
import com.sap.businessone.LicenseService.data.SetAllUsersLicenseInfoResult;
import com.sap.businessone.LicenseService.data.SetSpecUsersLicenseInforParam;
import com.sap.businessone.LicenseService.data.SetSpecUsersLicenseInforResult;
import com.sap.businessone.LicenseService.data.UnLockServerParam;
import com.sap.businessone.LicenseService.data.UnLockServerResult;
import com.sap.businessone.LicenseService.data.UpdateUserLicensesParam;
import com.sap.businessone.LicenseService.data.UpdateUserLicensesResult;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * Mounted at the root like LicensePublicService. The class-level XML media types apply to every
 * method except the two that declare their own.
 */
@Path("/")
@Consumes(MediaType.APPLICATION_XML)
@Produces(MediaType.APPLICATION_XML)
public interface LicenseService {
	/**
	 * SBOConnectParam carries lIntension as a long, while the native SBOConnect takes
	 * SBOConnectIntention. By ordinal, 0 is Login and 1 is Reconnect.
	 */
	@POST
	@Path("SBOConnect")
	SBOConnectResult SBOConnect(SBOConnectParam param) throws NotAuthenticated;

	/**
	 * The result returns plSessionID, SessionE and the four lock fields as single values, one for
	 * each native output array.
	 */
	@POST
	@Path("AddOnGetLicense")
	AddOnGetLicenseResult AddOnGetLicense(AddOnGetLicenseParam param) throws NotAuthenticated;

	@POST
	@Path("PollSession")
	PollSessionResult PollSession(PollSessionParam param) throws NotAuthenticated;

	@POST
	@Path("SessionsInfo")
	SessionsInfoResult SessionsInfo(SessionsInfoParam param) throws NotAuthenticated;

	@POST
	@Path("SessionVerify")
	SessionVerifyResult SessionVerify(SessionVerifyParam param) throws NotAuthenticated;

	@POST
	@Path("CloseSession")
	CloseSessionResult CloseSession(CloseSessionParam param) throws NotAuthenticated;

	/**
	 * Takes the same User and lSessionID pair that UnLockServer takes.
	 */
	@POST
	@Path("LockServer")
	LockServerResult LockServer(LockServerParam param) throws NotAuthenticated;

	@POST
	@Path("UnLockServer")
	UnLockServerResult UnLockServer(UnLockServerParam param) throws NotAuthenticated;

	@POST
	@Path("GetUserLicenseInfo")
	GetUserLicenseInfoResult GetUserLicenseInfo(GetUserLicenseInfoParam param) throws NotAuthenticated;

	@POST
	@Path("GetAllModulesStatus")
	GetAllModulesStatusResult GetAllModulesStatus() throws NotAuthenticated;

	/**
	 * The body binds straight to byte[] from an octet stream and the String reply is written as
	 * plain text. No Param or Result class wraps either side.
	 */
	@POST
	@Path("LoadLicenseFile")
	@Consumes(MediaType.APPLICATION_OCTET_STREAM)
	@Produces(MediaType.TEXT_PLAIN)
	String LoadLicenseFile(byte[] file) throws NotAuthenticated;

	@POST
	@Path("CreateIdentifier")
	CreateIdentifierResult CreateIdentifier(CreateIdentifierParam param) throws NotAuthenticated;

	@POST
	@Path("GetAllUsersLicenseInfo")
	GetAllUsersLicenseInfoResult GetAllUsersLicenseInfo() throws NotAuthenticated;

	/**
	 * UserNotConnected is checked, so a Java caller of this method must catch or declare it.
	 * NotAuthenticated needs neither.
	 */
	@POST
	@Path("SetAllUsersLicenseInfo")
	SetAllUsersLicenseInfoResult SetAllUsersLicenseInfo(SetAllUsersLicenseInfoParam param) throws NotAuthenticated, UserNotConnected;

	/**
	 * IsDevExist, GetFutureExpired, GetUserSessionsInfo and GetLicenseFileGenInfo are the only
	 * operations here without a NotAuthenticated clause.
	 */
	@POST
	@Path("IsDevExist")
	IsDevExistResult IsDevExist(IsDevExistParam param);

	/**
	 * lFutureDate goes in as a long, and the modules come back together in the single pModules
	 * string.
	 */
	@POST
	@Path("GetFutureExpired")
	GetFutureExpiredResult GetFutureExpired(GetFutureExpiredParam param);

	@POST
	@Path("GetUserSessionsInfo")
	GetUserSessionsInfoResult GetUserSessionsInfo(GetUserSessionsInfoParam param);

	@POST
	@Path("GetBIGSLicense")
	GetBIGSLicenseResult GetBIGSLicense(GetBIGSLicenseParam param) throws NotAuthenticated;

	@POST
	@Path("ClearUserLicenses")
	ClearUserLicensesResult ClearUserLicenses(ClearUserLicensesParam param) throws NotAuthenticated;

	@POST
	@Path("UpdateUserLicenses")
	UpdateUserLicensesResult UpdateUserLicenses(UpdateUserLicensesParam param) throws NotAuthenticated;

	/**
	 * ModulesE, a String[] argument of the native call, is absent from the param and appears only
	 * in the result.
	 */
	@POST
	@Path("RequestNamedLicenses")
	RequestNamedLicensesResult RequestNamedLicenses(RequestNamedLicensesParam param) throws NotAuthenticated;

	@POST
	@Path("IsLicenseConcurrent")
	IsLicenseConcurrentResult IsLicenseConcurrent() throws NotAuthenticated;

	@POST
	@Path("GetLicenseFileGenInfo")
	GetLicenseFileGenInfoResult GetLicenseFileGenInfo(GetLicenseFileGenInfoParam param);

	/**
	 * The caller sends algorithm and publicKey and receives sessionKey.
	 */
	@POST
	@Path("HandShake")
	HandShakeResult HandShake(HandShakeParam param) throws NotAuthenticated;

	@POST
	@Path("SetSpecUsersLicenseInfor")
	SetSpecUsersLicenseInforResult SetSpecUsersLicenseInfor(SetSpecUsersLicenseInforParam param) throws NotAuthenticated;

	@POST
	@Path("IsLicenseModuleExist")
	IsLicenseModuleExistResult IsLicenseModuleExist(IsLicenseModuleExistParam param) throws NotAuthenticated;

	/**
	 * This operation and the three after it each pass sessions or connections as one string rather
	 * than as a list.
	 */
	@POST
	@Path("GetAllConnectionStatus")
	GetAllConnectionStatusResult GetAllConnectionStatus() throws NotAuthenticated;

	@POST
	@Path("DisconnectConnections")
	DisconnectConnectionsResult DisconnectConnections(DisconnectConnectionsParam param) throws NotAuthenticated;

	@POST
	@Path("CloseSessions")
	CloseSessionsResult CloseSessions(CloseSessionsParam param) throws NotAuthenticated;

	@POST
	@Path("SendMessages")
	SendMessagesResult SendMessages(SendMessagesParam param) throws NotAuthenticated;

	/**
	 * Replies with IsLogined, LockIP and LockPC. Its param holds the SBOConnect inputs except
	 * lDate.
	 */
	@POST
	@Path("CheckIsLogined")
	CheckIsLoginedResult CheckIsLogined(CheckIsLoginedParam param) throws NotAuthenticated;

	/**
	 * Request and response are bare text, so neither is wrapped in a Param or Result class.
	 */
	@POST
	@Path("HeartBeat")
	@Consumes(MediaType.TEXT_PLAIN)
	@Produces(MediaType.TEXT_PLAIN)
	String HeartBeat(String request) throws NotAuthenticated;

	/**
	 * Its param repeats every SBOConnectParam field, including lIntension as a long, and adds
	 * CmpLocalization and CmpVersion.
	 */
	@POST
	@Path("SBOConnectWithRequestLicense")
	SBOConnectWithRequestLicenseResult SBOConnectWithRequestLicense(SBOConnectWithRequestLicenseParam param) throws NotAuthenticated;
}
