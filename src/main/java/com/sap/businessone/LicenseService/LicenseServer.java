/*
 * Gives Java code static entry points into a native license engine. Every call crosses into native
 * code with plain strings, numbers and one enum. Most calls return a long status and write their
 * answers into arrays the caller allocates and reads after the call returns. IsUserLicensed and
 * GetIsLogging instead return a boolean directly. If the library is not loaded before the first
 * call, the JVM throws UnsatisfiedLinkError.
 */
package com.sap.businessone.LicenseService;

// JNI binding of the native license engine B1_LicenseEngine (loaded by NativeUtil.loadLibraries).
// Outputs are one-element arrays that the engine fills.
public class LicenseServer {
	public static native long GetMasterUrl(String[] urls);
	/**
	 * The answer comes back as the boolean itself, so unlike the other calls there is no separate
	 * status code to inspect.
	 */
	public static native boolean IsUserLicensed(String wstrUser, String wstrModule, String wstrInstallNo);
	public static native long GetHardwareKey(String[] pHK);
	public static native long GetInstallationNumberList(String[] pInstNum);
	public static native long GetSystemNumber(String[] pSysNum, String sInstallNo);
	/**
	 * Each of lNum, lAvailable, lStart and lEnd needs its own array, e.g. four separate new
	 * long[1] allocations.
	 */
	public static native long GetLicenseInfo(String wstrModule, long[] lNum, long[] lAvailable, long[] lStart, long[] lEnd, String wstrInstallNo);
	public static native long GetLoggedInUsers(String[] wbstrLogUsers);
	public static native long StartLogging();
	public static native long StopLogging();
	public static native long GetLicenseNum(String wstrKey, String wstrInstallNo, long[] plNum);
	public static native long GetLogFileName(String[] wstrLogFileName);
	public static native boolean GetIsLogging();
	public static native long LoadLicenseFile(String NewLicenseFile);
	public static native long ResetAllLicenses();
	public static native long GetVersion(String[] sVersion);
	/**
	 * intention is passed as the SBOConnectIntention object, not as a number. SessionE is the only
	 * output array.
	 */
	public static native long SBOConnect(String User, String Company, String PCName, String winUser, long winSessionID, String AddtionInfo, String[] SessionE, long lDate, String sInstallNo, SBOConnectIntention intention);
	/**
	 * Has six output arrays: plSessionID, SessionE, LockIP, LockPC, LockProcessName and
	 * LockProcessID. CheckAddon and AddonType are plain inputs.
	 */
	public static native long AddOnGetLicense(String Identifier, String User, String Company, String PCName, String AddtionInfo, long[] plSessionID, String[] SessionE, long lDate, String sInstallNo, boolean CheckAddon,
			String[] LockIP, String[] LockPC, String[] LockProcessName, String[] LockProcessID, long AddonType);
	public static native long PollSession(String User, String SIDs, String[] RetE);
	public static native long SessionsInfo(String User, String SessionsInfo, String[] SessionsInfoE, long lDate);
	public static native long SessionVerify(String User, long lSessionID, String[] pSessionIdE);
	public static native long CloseSession(String User, long lSessionId);
	public static native long LockServer(String User, long lSessionID);
	public static native long UnLockServer(String User, long lSessionID);
	/**
	 * Its two outputs differ in type: pModules is a String[] and pbIsConnected is a boolean[].
	 */
	public static native long GetUserLicenseInfo(String User, String[] pModules, boolean[] pbIsConnected);
	public static native long GetAllModulesStatus(String[] pModulesInfo);
	public static native long CreateIdentifier(String Addon, String[] pIdentifier, String sInstallNo);
	public static native long GetAllUsersLicenseInfo(String[] pUsersLicInfo);
	public static native long SetAllUsersLicenseInfo(String User, String UsersLicInfo, String[] pConnectedUser);
	/**
	 * Has no output array, so the long return is the whole answer.
	 */
	public static native long IsDevExist(String sInstallNo);
	public static native long GetFutureExpired(long lFutureDate, String[] pModules, String sInstallNo);
	public static native long GetUserSessionsInfo(String UserName, String[] pRsltSessionsInfo);
	public static native long GetBIGSLicense(String User, String Company, String PCName, long lNum, String AddtionInfo, String[] pSessionsE, long lDate, String sInstallNo);
	public static native long ClearUserLicenses(String User);
	public static native long UpdateUserLicenses(String User, String[] ModulesE, long lDate, long lSessionID, String sCmpLocalization, String sCmpVersion);
	public static native long RequestNamedLicenses(String User, String[] ModulesE, long lDate, long lSessionID, String sCmpLocalization, String sCmpVersion);
	public static native long IsLicenseConcurrent();
	public static native long GetLicenseFileGenInfo(String sInstallNo, String[] sLicGenInfo);
	/**
	 * algorithm and publicKey go in and sessionKey is the only output, the same triple that
	 * HandShakeParam and HandShakeResult carry.
	 */
	public static native long HandShake(String algorithm, String publicKey, String[] sessionKey);
	public static native long SetSpecUsersLicenseInfor(String licRequest, boolean[] hasChanged);
	public static native long IsLicenseModuleExist(String sInstallNO, String moduleType, boolean[] isExist);
	public static native long GetAllConnectionStatus(String[] Connections);
	public static native long DisconnectConnections(String Sessions);
	public static native long CloseSessions(String Sessions);
	public static native long SendMessages(String Sessions, String Header, String Body);
	/**
	 * Takes the SBOConnect inputs except lDate, with intention placed before AddtionInfo, and
	 * answers through IsLogined, LockIP and LockPC.
	 */
	public static native long CheckIsLogined(String User, String Company, String PCName, String winUser, long winSessionID, String sInstallNo, SBOConnectIntention intention,
			String AddtionInfo, boolean[] IsLogined, String[] LockIP, String[] LockPC);
	/**
	 * A bare string exchange, with request in and responses filled out, matching the plain-text
	 * HeartBeat endpoint.
	 */
	public static native long HeartBeat(String request, String[] responses);
	/**
	 * Adds CmpLocalization and CmpVersion to the SBOConnect inputs and fills both SessionE and
	 * ModulesE.
	 */
	public static native long SBOConnectWithRequestLicense(String User, String Company, String PCName, String winUser, long winSessionID, String AddtionInfo, long lDate, String sInstallNo,
			SBOConnectIntention intention, String CmpLocalization, String CmpVersion, String[] SessionE, String[] ModulesE);
}
