/*
 * Serves license requests by passing each call's parameter fields to the static LicenseServer
 * methods, then packing the return code and the values left in single-element out arrays into a
 * result object. The constructor looks up a master server URL, and when one is found, the hardware
 * key, license file loading, module status and user license listing and updates are forwarded
 * through JAX-RS client proxies to that server instead of being handled locally. masterUrl and the
 * two proxies are per-instance state built by LoadRemoteServer and rebuilt by
 * CheckRemoteServerStatus when a proxy is missing. Native libraries and the version string live in
 * static state loaded once per class. HandShake marks the HTTP session and sets its idle timeout,
 * and CloseSession invalidates it.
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
import com.sap.businessone.LicenseService.data.GetHardwareKeyResult;
import com.sap.businessone.LicenseService.data.GetInstallationNumberListResult;
import com.sap.businessone.LicenseService.data.GetIsLoggingResult;
import com.sap.businessone.LicenseService.data.GetLicenseFileGenInfoParam;
import com.sap.businessone.LicenseService.data.GetLicenseFileGenInfoResult;
import com.sap.businessone.LicenseService.data.GetLicenseInfoParam;
import com.sap.businessone.LicenseService.data.GetLicenseInfoResult;
import com.sap.businessone.LicenseService.data.GetLicenseNumParam;
import com.sap.businessone.LicenseService.data.GetLicenseNumResult;
import com.sap.businessone.LicenseService.data.GetLogFileNameResult;
import com.sap.businessone.LicenseService.data.GetLoggedInUsersResult;
import com.sap.businessone.LicenseService.data.GetSystemNumberParam;
import com.sap.businessone.LicenseService.data.GetSystemNumberResult;
import com.sap.businessone.LicenseService.data.GetUserLicenseInfoParam;
import com.sap.businessone.LicenseService.data.GetUserLicenseInfoResult;
import com.sap.businessone.LicenseService.data.GetUserSessionsInfoParam;
import com.sap.businessone.LicenseService.data.GetUserSessionsInfoResult;
import com.sap.businessone.LicenseService.data.GetVersionResult;
import com.sap.businessone.LicenseService.data.HandShakeParam;
import com.sap.businessone.LicenseService.data.HandShakeResult;
import com.sap.businessone.LicenseService.data.IsDevExistParam;
import com.sap.businessone.LicenseService.data.IsDevExistResult;
import com.sap.businessone.LicenseService.data.IsLicenseConcurrentResult;
import com.sap.businessone.LicenseService.data.IsLicenseModuleExistParam;
import com.sap.businessone.LicenseService.data.IsLicenseModuleExistResult;
import com.sap.businessone.LicenseService.data.IsUserLicensedParam;
import com.sap.businessone.LicenseService.data.IsUserLicensedResult;
import com.sap.businessone.LicenseService.data.LoadLicenseFileParam;
import com.sap.businessone.LicenseService.data.LoadLicenseFileResult;
import com.sap.businessone.LicenseService.data.LockServerParam;
import com.sap.businessone.LicenseService.data.LockServerResult;
import com.sap.businessone.LicenseService.data.PollSessionParam;
import com.sap.businessone.LicenseService.data.PollSessionResult;
import com.sap.businessone.LicenseService.data.RequestNamedLicensesParam;
import com.sap.businessone.LicenseService.data.RequestNamedLicensesResult;
import com.sap.businessone.LicenseService.data.ResetAllLicensesResult;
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
import com.sap.businessone.LicenseService.data.StartLoggingResult;
import com.sap.businessone.LicenseService.data.StopLoggingResult;
import com.sap.businessone.LicenseService.data.UnLockServerParam;
import com.sap.businessone.LicenseService.data.UnLockServerResult;
import com.sap.businessone.LicenseService.data.UpdateUserLicensesParam;
import com.sap.businessone.LicenseService.data.UpdateUserLicensesResult;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.servlet.http.HttpSession;
import javax.ws.rs.core.Context;

import org.apache.cxf.common.util.StringUtils;
import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.jaxrs.client.ClientConfiguration;
import org.apache.cxf.jaxrs.client.JAXRSClientFactory;
import org.apache.cxf.jaxrs.client.WebClient;
import org.apache.cxf.jaxrs.ext.MessageContext;
import org.apache.cxf.transport.http.HTTPConduit;

/**
 * One instance implements both service interfaces, and the remote proxies are split the same way:
 * remotepublic for LicensePublicService operations and remoteservice for LicenseService ones.
 */
public class LicenseServiceImpl implements LicenseService, LicensePublicService {
	
	/**
	 * Idle limit for the HTTP session in seconds, as setMaxInactiveInterval takes it; HandShake
	 * applies it, so a session unused for 120 seconds expires.
	 */
	private final int _TIME_OUT = 120;
	/**
	 * Version text shared by all instances; GetVersion compares it to "" by reference, which
	 * matches this interned initial literal until it is reassigned, so it is read on the first
	 * call and reused afterwards.
	 */
	private static String LicenseConstantVersion = "";
	/**
	 * Classpath resource that GetVersion opens as a java.io.File from its URL path, so reading
	 * succeeds only when the resource resolves to a file on disk; otherwise GetVersion falls back
	 * to the native version call.
	 */
	private static String VersionFile = "Resource/info";
	private static String VersionIndentier = "SBO_VERSION_STR";
	private static long  MASTER_SERVER_IS_DOWN = 100000086;


	/**
	 * Base URL of the master server; while empty, every operation runs against the local
	 * LicenseServer, and while non-empty, the forwarding operations go through the proxies below.
	 */
	private String masterUrl = "";
	/**
	 * JAX-RS proxy for the public interface at masterUrl; null until LoadRemoteServer creates it
	 * successfully.
	 */
	private LicensePublicService remotepublic;
	/**
	 * JAX-RS proxy for the LicenseService interface at the same masterUrl; checked together with
	 * remotepublic by CheckRemoteServerStatus.
	 */
	private LicenseService remoteservice;
	
	/**
	 * Injected by the JAX-RS runtime and used to reach the servlet request and its HTTP session in
	 * the session helpers and HandShake.
	 */
	@Context
	private MessageContext context;
	static{
		try
		{
			NativeUtil.loadLibraries();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}		
	}	
	
	/**
	 * Configures TLS on a client proxy's HTTP conduit. When both system properties are set, it
	 * trusts the certificates in that PKCS12 store. Otherwise it installs a DumbX509TrustManager.
	 * Both paths turn off the host name (CN) check. It must run after JAXRSClientFactory.create,
	 * because WebClient.getConfig needs the proxy.
	 */
	private void SetUnCheckSSL(Object remote)
	{
		String b1trustStore = System.getProperty("com.sap.b1.ssl.trustStore");
		String b1trustStorePassword = System.getProperty("com.sap.b1.ssl.trustStorePassword");
		// Both the store path and its password must be non-empty to use the store; if either is
		// missing, the else branch is taken.
		if(!StringUtils.isEmpty(b1trustStore) && !StringUtils.isEmpty(b1trustStorePassword))
		{
			try {
				// Any failure while loading the store or building the factory is printed and
				// skipped; if it happens before setTrustManagers, the conduit keeps whatever TLS
				// settings it already had.
				KeyStore ks = KeyStore.getInstance( "PKCS12" );
				FileInputStream stream = new FileInputStream(b1trustStore);
				ks.load(stream, b1trustStorePassword.toCharArray());
				stream.close();

				// Uses the platform default trust algorithm, initialised from the loaded store, so
				// the trust managers accept exactly the certificates that store trusts.
				String alg = TrustManagerFactory.getDefaultAlgorithm();
				TrustManagerFactory factory = TrustManagerFactory.getInstance(alg);
				factory.init(ks);

				TrustManager[] tms = factory.getTrustManagers();	
				ClientConfiguration config = WebClient.getConfig(remote);
				HTTPConduit conduit = (HTTPConduit) config.getConduit();			
				TLSClientParameters params = conduit.getTlsClientParameters();
                // A fresh conduit may have no TLS parameters yet; creating and attaching them
                // first makes the setters below take effect on this conduit.
                if (params == null) {
                    params = new TLSClientParameters();
                    conduit.setTlsClientParameters(params);
                }
                params.setDisableCNCheck(true);
                params.setTrustManagers(tms);            
			}catch(Exception exp)
			{
				exp.printStackTrace();
			}
			
		}else
		{
			// Without a configured store, the same conduit setup is done with a single
			// DumbX509TrustManager as the only trust manager.
			ClientConfiguration config = WebClient.getConfig(remote);
			HTTPConduit conduit = (HTTPConduit) config.getConduit();			
			TLSClientParameters params = conduit.getTlsClientParameters();
            if (params == null) {
                params = new TLSClientParameters();
                conduit.setTlsClientParameters(params);
            }
            params.setTrustManagers(new TrustManager[] { new DumbX509TrustManager() });
            params.setDisableCNCheck(true);		
		}
	}
	
	/**
	 * Asks LicenseServer for the master URL through a one-element out array and, if it is
	 * non-empty, builds both proxies with their TLS setup. masterUrl is assigned before the
	 * proxies are created, so if creation throws, masterUrl can be non-empty while a proxy is
	 * still null. CheckRemoteServerStatus then retries the whole load.
	 */
	private void LoadRemoteServer()
	{
		String []urls = new String[]{""};
		try {
			LicenseServer.GetMasterUrl(urls);
			masterUrl = urls[0];	
			// An empty URL leaves any existing proxies untouched and makes the callers' masterUrl
			// checks choose the local path.
			if(!masterUrl.isEmpty() )
			{
				remotepublic = JAXRSClientFactory.create(masterUrl, LicensePublicService.class);
				SetUnCheckSSL(remotepublic);
				remoteservice = JAXRSClientFactory.create(masterUrl, LicenseService.class);
				SetUnCheckSSL(remoteservice);				
			}
		}catch (Throwable exp)
		{
			System.out.println("Load Remote failed");
			System.out.println("Url:" + urls[0]);
		}
	}
	
	/**
	 * getSession() without an argument creates a session when the request has none, so callers
	 * always get a session object.
	 */
	private HttpSession getHttpSession()
	{
		HttpSession s = context.getHttpServletRequest().getSession();
		return s;
	}

	/**
	 * Session attribute key that setAuthenticated sets to "true" during HandShake.
	 */
	private static String AUTHENTICATED_ATTR = "_authenticated_";
	private void checkAuthentication() throws NotAuthenticated
	{
		// Authentication is currently not enforced.
	}
	
	private void setAuthenticated()
	{
		getHttpSession().setAttribute(AUTHENTICATED_ATTR, "true");
	}
	
	/**
	 * Invalidates the current request's HTTP session, dropping every attribute, including the
	 * authenticated marker; the next getHttpSession call creates a new one.
	 */
	private void logOut()
	{
		getHttpSession().invalidate();
	}	
	/**
	 * Resolves the master URL and proxies at construction time, so whether calls are forwarded is
	 * fixed for this instance unless a later reload changes masterUrl.
	 */
	public LicenseServiceImpl()
	{ 
		LoadRemoteServer();
	}
	/**
	 * ReturnCode is always 0 here; the licensed answer comes straight from the native boolean, not
	 * from a status code.
	 */
	public IsUserLicensedResult IsUserLicensed(IsUserLicensedParam param) {
		IsUserLicensedResult resp = new IsUserLicensedResult();
		resp.ReturnCode = 0;
		resp.IsUserLicensed = LicenseServer.IsUserLicensed(param.wstrUser, param.wstrModule, param.wstrInstallNo);
		return resp;
	}

	/**
	 * With a master URL set, the local hardware key is never read; the master's key is returned,
	 * or null if the remote call fails.
	 */
	public GetHardwareKeyResult GetHardwareKey() throws NotAuthenticated
	{
		if(!masterUrl.isEmpty() )
		{
			 CheckRemoteServerStatus();
			 return RemoteCall(remotepublic,"GetHardwareKey",null, null,GetHardwareKeyResult.class);
		}			
		GetHardwareKeyResult resp = new GetHardwareKeyResult();
		// One-element array used as an out parameter: LicenseServer fills element 0, and the
		// method copies it into the result after the call. The same pattern is used in the methods
		// below.
		String []ret = new String[]{""};
		resp.ReturnCode = LicenseServer.GetHardwareKey(ret);
		resp.pHK = ret[0];
		return resp;
	}

	public GetInstallationNumberListResult GetInstallationNumberList()
	{
		GetInstallationNumberListResult resp = new GetInstallationNumberListResult();
		String []ret = new String[]{""};
		resp.ReturnCode = LicenseServer.GetInstallationNumberList(ret);
		resp.pInstNum = ret[0];
		return resp;
	}

	public GetSystemNumberResult GetSystemNumber(GetSystemNumberParam param)
	{
		GetSystemNumberResult resp = new GetSystemNumberResult();
		String []ret = new String[]{""};
		resp.ReturnCode = LicenseServer.GetSystemNumber(ret, param.sInstallNo);
		resp.pSysNum = ret[0];
		return resp;
	}


	public GetLicenseInfoResult GetLicenseInfo(GetLicenseInfoParam param)
	{
		GetLicenseInfoResult resp = new GetLicenseInfoResult();
		// Four separate out holders start at 0, so a field the native call does not set is
		// returned as 0.
		long []lNum = new long[]{0};
		long []lAvailable = new long[]{0};
		long []lStart =new long[]{0};
		long []lEnd = new long[]{0};
		resp.ReturnCode = LicenseServer.GetLicenseInfo(param.wstrModule,lNum,lAvailable,lStart,lEnd,param.wstrInstallNo);
		resp.lNum = lNum[0];
		resp.lAvailable = lAvailable[0];
		resp.lStart = lStart[0];
		resp.lEnd = lEnd[0];
		return resp;
	}

	public GetLoggedInUsersResult GetLoggedInUsers()
	{
		GetLoggedInUsersResult resp = new GetLoggedInUsersResult();
		String []wbstrLogUsers = new String[]{""};
		resp.ReturnCode = LicenseServer.GetLoggedInUsers(wbstrLogUsers);
		resp.wbstrLogUsers = wbstrLogUsers[0];
		return resp;
	}

	public StartLoggingResult StartLogging()
	{
		StartLoggingResult resp = new StartLoggingResult();
		resp.ReturnCode = LicenseServer.StartLogging();
		return resp;
	}

	public StopLoggingResult StopLogging()
	{
		StopLoggingResult resp = new StopLoggingResult();
		resp.ReturnCode = LicenseServer.StopLogging();
		return resp;		
	}

	public GetLicenseNumResult GetLicenseNum(GetLicenseNumParam param)
	{
		GetLicenseNumResult resp = new GetLicenseNumResult();
		long []plNum = new long[]{0};
		// The license count comes back through plNum[0]; ReturnCode carries the native status.
		resp.ReturnCode = LicenseServer.GetLicenseNum(param.wstrKey, param.wstrInstallNo, plNum);
		resp.plNum = plNum[0];
		return resp;
	}

	public GetLogFileNameResult GetLogFileName()
	{
		GetLogFileNameResult resp = new GetLogFileNameResult();
		String [] wstrLogFileName = new String[]{""};
		resp.ReturnCode = LicenseServer.GetLogFileName(wstrLogFileName);
		resp.wstrLogFileName = wstrLogFileName[0];
		return resp;
	}

	public GetIsLoggingResult GetIsLogging()
	{
		GetIsLoggingResult resp = new GetIsLoggingResult();
		resp.ReturnCode = 0;
		// As in IsUserLicensed, ReturnCode is fixed at 0 and only the boolean state is reported.
		resp.IsLogging = LicenseServer.GetIsLogging();
		return resp;		
	}
	/**
	 * Rebuilds the proxies only when one of them is missing; existing proxies are reused as they
	 * are, whether or not the server currently answers.
	 */
	public void CheckRemoteServerStatus()
	{
		if(remotepublic == null || remoteservice == null)
	    {
			LoadRemoteServer();
	    }
	}
	
	/**
	 * Wraps RemoteCallInternal and turns every exception into a printed message and a null return,
	 * so a forwarding operation returns null to its client when the master cannot be reached or
	 * the lookup fails.
	 */
	public <T,P> T RemoteCall(Object stub,String method, P param,Class<?> ptype, Class<T> rtype)
	{
		try
		{
			return RemoteCallInternal(stub,method,param,ptype,rtype);
		}
		catch (Exception ex)
		{
			System.out.println("Remote Server is not avaible");
			System.out.println("Method:" + method);
			System.out.println(ex.getMessage());
		}

		return null;
	}	
	/**
	 * Finds the operation on the proxy by name through reflection and invokes it. With ptype null,
	 * only a no-argument method matches. For example, "GetHardwareKey" resolves to the
	 * zero-parameter method and is invoked as m.invoke(stub). With a ptype, the lookup is by name
	 * plus that single parameter type, and param is passed. A null stub makes getClass throw,
	 * which RemoteCall catches, returning null.
	 */
	public <T,P> T RemoteCallInternal(Object stub,String method, P param,Class<?> ptype, Class<T> rtype) throws NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException
	{
		Method m = null;
		// The parameter type tells overloads apart: LoadLicenseFile(LoadLicenseFileParam) and
		// LoadLicenseFile(byte[]) share a name, and only the exact type selects the right one.
		if(ptype != null)
		{
			m = stub.getClass().getMethod(method, ptype);
		}
		else
		{
			m = stub.getClass().getMethod(method);
		}
		// The parameter count of the method actually found decides whether param is passed, so a
		// lookup with ptype null never receives an argument.
		if(m.getParameterCount() == 0)
		{
			return (T)m.invoke(stub);
		}

		return (T)m.invoke(stub,param);
	}
	/**
	 * Forwarded to the public proxy with the whole parameter object; locally only NewLicenseFile
	 * is passed to the native loader.
	 */
	public LoadLicenseFileResult LoadLicenseFile(LoadLicenseFileParam param) throws NotAuthenticated 
	{
		if(!masterUrl.isEmpty() )
		{
			 CheckRemoteServerStatus();
			 return RemoteCall(remotepublic,"LoadLicenseFile",param, LoadLicenseFileParam.class,LoadLicenseFileResult.class);
		}
		LoadLicenseFileResult resp = new LoadLicenseFileResult();
		resp.ReturnCode = LicenseServer.LoadLicenseFile(param.NewLicenseFile);
		return resp;
	}

	public ResetAllLicensesResult ResetAllLicenses()
	{
		ResetAllLicensesResult resp = new ResetAllLicensesResult();
		resp.ReturnCode = LicenseServer.ResetAllLicenses();
		return resp;
	}

	/**
	 * Resolves the version once per class load. It first reads and decrypts the bundled info
	 * resource, and only if that leaves the cache at its initial literal does it ask
	 * LicenseServer. After the first call, ReturnCode is 0 and the cached text is returned without
	 * any lookup.
	 */
	public GetVersionResult GetVersion() {
		GetVersionResult resp = new GetVersionResult();
		String []version = new String[]{""};
		long RetCode = 0;
		// Reference comparison: it is true only while the field still holds the initial ""
		// literal. Any value assigned later, even an empty string produced at run time, ends the
		// lookups.
		if(LicenseConstantVersion == "")
		{
			try {
				URL url = this.getClass().getClassLoader().getResource(VersionFile);
				if (url != null) {
					URI uri = new URI(url.toString());
					File target = new File(uri.getPath());
					// The buffer is sized from the file length, and a single read call fills it
					// before decryption.
					byte[] buffer = new byte[(int) target.length()];
					FileInputStream stream = new FileInputStream(target);
					stream.read(buffer);
					LicenseConstantVersion = VersionEncrypt.decrypt(buffer);
					stream.close();
					System.out.println("GetVersion:" + LicenseConstantVersion);
				} else {
					System.out.println("Error: info file is not exist");
				}
			} catch (Exception e) {
				System.out.println("Failed to read version from info");
				System.out.println(e.getMessage());
			}

			// Reached when the resource was missing or could not be read or decoded; the native
			// version and its status code are used instead.
			if (LicenseConstantVersion == "") {
				RetCode = LicenseServer.GetVersion(version);
				LicenseConstantVersion = version[0];
			}
		}
		
		// RetCode stays 0 unless the native fallback ran on this call.
		resp.ReturnCode = RetCode;
		resp.sVersion = LicenseConstantVersion;
		return resp;
	}

	public SBOConnectResult SBOConnect(SBOConnectParam param) throws NotAuthenticated
	{
		checkAuthentication();
		SBOConnectResult resp = new SBOConnectResult();
		String []sess = new String[]{""};
		
		// lIntension is used as an ordinal index into SBOConnectIntention.values(); for example, 0
		// selects the first declared constant. A value outside the constant count throws
		// ArrayIndexOutOfBoundsException before LicenseServer is called.
		resp.ReturnCode = LicenseServer.SBOConnect(param.User, param.Company, param.PCName, param.winUser, param.winSessionID, param.AddtionInfo, sess, param.lDate, param.sInstallNo,SBOConnectIntention.values()[(int)param.lIntension]);
		resp.SessionE = sess[0];
		return resp;
	}
	public AddOnGetLicenseResult AddOnGetLicense(AddOnGetLicenseParam param) throws NotAuthenticated
	{
		checkAuthentication();
		AddOnGetLicenseResult resp = new AddOnGetLicenseResult();
		String []sess = new String[]{""};

		String [] lockip = new String[]{""};
		String [] lockpc = new String[]{""};
		String [] lockpname = new String[]{""};
		String [] lockpid = new String[]{""};
		long[] sid = new long[]{0};
		

		
		// The native call fills six out holders: the session string, the numeric session id, and
		// four lock fields describing the lock holder's IP, PC, process name and process id. All
		// six are copied into the result below.
		resp.ReturnCode = LicenseServer.AddOnGetLicense(param.Identifier, param.User, param.Company, param.PCName, param.AddtionInfo, sid,sess, param.lDate, param.sInstallNo,param.CheckAddon,
		lockip,lockpc,lockpname,lockpid, param.AddonType);
		
		resp.SessionE = sess[0];
		resp.plSessionID = sid[0];
		resp.LockIP = lockip[0];
		resp.LockPC = lockpc[0];
		resp.LockProcessName = lockpname[0];
		resp.LockProcessID = lockpid[0];
		return resp;
	}

	public PollSessionResult PollSession(PollSessionParam param) throws NotAuthenticated
	{
		checkAuthentication();
		PollSessionResult resp = new PollSessionResult();
		String []ret = new String[]{""};
		// SIDs is passed through as received, and the combined reply comes back in RetE.
		resp.ReturnCode = LicenseServer.PollSession(param.User, param.SIDs, ret);
		resp.RetE = ret[0];
		return resp;
	}

	public SessionsInfoResult SessionsInfo(SessionsInfoParam param) throws NotAuthenticated
	{
		checkAuthentication();
		SessionsInfoResult resp = new SessionsInfoResult();	
		String []ret = new String[]{""};
		resp.ReturnCode = LicenseServer.SessionsInfo(param.User, param.SessionsInfo, ret, param.lDate);
		resp.SessionsInfoE = ret[0];
		return resp;
	}

	public SessionVerifyResult SessionVerify(SessionVerifyParam param) throws NotAuthenticated
	{
		checkAuthentication();
		SessionVerifyResult resp = new SessionVerifyResult();	
		String []ret = new String[]{""};
		resp.ReturnCode = LicenseServer.SessionVerify(param.User, param.lSessionID, ret);
		resp.pSessionIdE= ret[0];
		return resp;
	}

	/**
	 * Closes the license session, then invalidates the HTTP session. A later request on the same
	 * client therefore starts a new session, which a new HandShake would have to mark again.
	 */
	public CloseSessionResult CloseSession(CloseSessionParam param) throws NotAuthenticated
	{
		
		CloseSessionResult resp = new CloseSessionResult();		
		resp.ReturnCode = LicenseServer.CloseSession(param.User, param.lSessionId);
		logOut();
		return resp;
	}

	/**
	 * The server lock is requested for the given user and session id; the result carries only the
	 * native status, and UnLockServer below mirrors it.
	 */
	public LockServerResult LockServer(LockServerParam param) throws NotAuthenticated
	{
		checkAuthentication();
		LockServerResult resp = new LockServerResult();		
		resp.ReturnCode = LicenseServer.LockServer(param.User, param.lSessionID);
		return resp;
	}

	public UnLockServerResult UnLockServer(UnLockServerParam param) throws NotAuthenticated
	{
		checkAuthentication();
		UnLockServerResult resp = new UnLockServerResult();		
		resp.ReturnCode = LicenseServer.UnLockServer(param.User, param.lSessionID);
		return resp;
	}

	public GetUserLicenseInfoResult GetUserLicenseInfo(GetUserLicenseInfoParam param) throws NotAuthenticated
	{
		checkAuthentication();
		GetUserLicenseInfoResult resp = new GetUserLicenseInfoResult();	
		String []ret = new String[]{""};
		boolean []isConnected = new boolean[]{false};

		// Two out holders: the module list text and whether the user is currently connected, which
		// defaults to false if not set.
		resp.ReturnCode = LicenseServer.GetUserLicenseInfo(param.User, ret,isConnected);
		resp.pModules = ret[0];
		resp.pbIsConnected = isConnected[0];
		return resp;
	}

	/**
	 * Forwarded to remoteservice without an argument when a master URL is set; a failed remote
	 * call yields null.
	 */
	public GetAllModulesStatusResult GetAllModulesStatus() throws NotAuthenticated
	{
		checkAuthentication();
		if(!masterUrl.isEmpty() )
		{
			 CheckRemoteServerStatus();
			 return RemoteCall(remoteservice,"GetAllModulesStatus",null, null,GetAllModulesStatusResult.class);
		}		
		GetAllModulesStatusResult resp = new GetAllModulesStatusResult();	
		String []ret = new String[]{""};
		resp.ReturnCode = LicenseServer.GetAllModulesStatus(ret);
		resp.pModulesInfo = ret[0];
		return resp;		
	}


	
	/**
	 * Byte-array upload variant. Locally, the bytes are converted to text by
	 * NativeUtil.getStringFromUTF8orAnsi, and the native status is returned as decimal text, for
	 * example a code of 0 becomes "0". Remotely, the call goes through remoteservice, with byte[]
	 * as the lookup type, and the remote string is returned.
	 */
	public String LoadLicenseFile(byte [] file) throws NotAuthenticated
	{
		if(!masterUrl.isEmpty() )
		{
			 CheckRemoteServerStatus();
			 return RemoteCall(remoteservice,"LoadLicenseFile",file,file.getClass(),String.class);
		}			
		long res = LicenseServer.LoadLicenseFile(NativeUtil.getStringFromUTF8orAnsi(file));
		return Long.toString(res);
	}
	

	public CreateIdentifierResult CreateIdentifier(CreateIdentifierParam param) throws NotAuthenticated
	{
		checkAuthentication();
		CreateIdentifierResult resp = new CreateIdentifierResult();	
		String []ret = new String[]{""};
		resp.ReturnCode = LicenseServer.CreateIdentifier(param.Addon, ret, param.sInstallNo);
		resp.pIdentifier = ret[0];
		return resp;			
	}

	/**
	 * Unlike its neighbours, this method catches Throwable around both the remote and local paths
	 * and returns null after printing the trace.
	 */
	public GetAllUsersLicenseInfoResult GetAllUsersLicenseInfo() throws NotAuthenticated
	{
		checkAuthentication();
		try
		{
			if(!masterUrl.isEmpty() )
			{
				 CheckRemoteServerStatus();
				 return RemoteCall(remoteservice,"GetAllUsersLicenseInfo",null, null,GetAllUsersLicenseInfoResult.class);
			}			
			GetAllUsersLicenseInfoResult resp = new GetAllUsersLicenseInfoResult();	
			String []ret = new String[]{""};
			resp.ReturnCode = LicenseServer.GetAllUsersLicenseInfo(ret);
			resp.pUsersLicInfo = ret[0];
			return resp;
		}
		catch(Throwable e)
		{
			e.printStackTrace();
		}
		return null;		
	}

	/**
	 * Forwarded when a master URL is set. Locally, pConnectedUser receives the text the native
	 * call reports for connected users.
	 */
	public SetAllUsersLicenseInfoResult SetAllUsersLicenseInfo(SetAllUsersLicenseInfoParam param) throws NotAuthenticated, UserNotConnected
	{
		checkAuthentication();
		if(!masterUrl.isEmpty() )
		{
			 CheckRemoteServerStatus();
			 return RemoteCall(remoteservice,"SetAllUsersLicenseInfo",param, SetAllUsersLicenseInfoParam.class,SetAllUsersLicenseInfoResult.class);
		}			
		SetAllUsersLicenseInfoResult resp = new SetAllUsersLicenseInfoResult();
		String []ret = new String[]{""};
		resp.ReturnCode = LicenseServer.SetAllUsersLicenseInfo(param.User, param.UsersLicInfo, ret);
		resp.pConnectedUser = ret[0];
		return resp;
	}

	public IsDevExistResult IsDevExist(IsDevExistParam param)
	{
		checkAuthentication();
		IsDevExistResult resp = new IsDevExistResult();	
		resp.ReturnCode = LicenseServer.IsDevExist(param.sInstallNo);
		return resp;			
	}

	public GetFutureExpiredResult GetFutureExpired(GetFutureExpiredParam param)
	{
		checkAuthentication();
		GetFutureExpiredResult resp = new GetFutureExpiredResult();	
		String []ret = new String[]{""};	
		// lFutureDate is passed as the cut-off, and modules expiring by then come back as text in
		// pModules.
		resp.ReturnCode = LicenseServer.GetFutureExpired(param.lFutureDate, ret, param.sInstallNo);
		resp.pModules = ret[0];
		return resp;			
	}

	public GetUserSessionsInfoResult GetUserSessionsInfo(GetUserSessionsInfoParam param)
	{
		checkAuthentication();
		GetUserSessionsInfoResult resp = new GetUserSessionsInfoResult();	
		String []ret = new String[]{""};	
		resp.ReturnCode = LicenseServer.GetUserSessionsInfo(param.UserName, ret);
		resp.pRsltSessionsInfo = ret[0];
		return resp;					
	}

	public GetBIGSLicenseResult GetBIGSLicense(GetBIGSLicenseParam param) throws NotAuthenticated
	{
		checkAuthentication();
		GetBIGSLicenseResult resp = new GetBIGSLicenseResult();	
		String []ret = new String[]{""};	
		resp.ReturnCode = LicenseServer.GetBIGSLicense(param.User, param.Company, param.PCName, param.lNum, param.AddtionInfo, ret, param.lDate, param.sInstallNo);
		resp.pSessionsE = ret[0];
		return resp;						
	}

	/**
	 * Forwarded with the full parameter object when a master URL is set; locally, only the user
	 * name is passed.
	 */
	public ClearUserLicensesResult ClearUserLicenses(ClearUserLicensesParam param) throws NotAuthenticated
	{
		checkAuthentication();
		if(!masterUrl.isEmpty() )
		{
			 CheckRemoteServerStatus();
			 return RemoteCall(remoteservice,"ClearUserLicenses",param, ClearUserLicensesParam.class,ClearUserLicensesResult.class);
		}			
		ClearUserLicensesResult resp = new ClearUserLicensesResult();	
		resp.ReturnCode = LicenseServer.ClearUserLicenses(param.User);
		return resp;							
	}

	/**
	 * Forwarded when a master URL is set. Locally, the native call gets the user, date, session id
	 * and company localization and version, and returns module text in ModulesE.
	 */
	public UpdateUserLicensesResult UpdateUserLicenses(UpdateUserLicensesParam param) throws NotAuthenticated
	{
		checkAuthentication();
		if(!masterUrl.isEmpty() )
		{
			 CheckRemoteServerStatus();
			 return RemoteCall(remoteservice,"UpdateUserLicenses",param, UpdateUserLicensesParam.class,UpdateUserLicensesResult.class);
		}			
		UpdateUserLicensesResult resp = new UpdateUserLicensesResult();	
		String []ret = new String[]{""};	
		resp.ReturnCode = LicenseServer.UpdateUserLicenses(param.User, ret, param.lDate, param.lSessionID, param.sCmpLocalization, param.sCmpVersion);
		resp.ModulesE = ret[0];
		return resp;								
	}

	/**
	 * Takes the same inputs as UpdateUserLicenses but is always handled locally, even when a
	 * master URL is configured.
	 */
	public RequestNamedLicensesResult RequestNamedLicenses(RequestNamedLicensesParam param) throws NotAuthenticated
	{
		checkAuthentication();
		RequestNamedLicensesResult resp = new RequestNamedLicensesResult();	

		String []ret = new String[]{""};	
		resp.ReturnCode = LicenseServer.RequestNamedLicenses(param.User, ret, param.lDate, param.lSessionID, param.sCmpLocalization, param.sCmpVersion);
		resp.ModulesE = ret[0];
		return resp;					
	}

	public IsLicenseConcurrentResult IsLicenseConcurrent()throws NotAuthenticated
	{
		checkAuthentication();
		IsLicenseConcurrentResult resp = new IsLicenseConcurrentResult();	
		resp.ReturnCode = LicenseServer.IsLicenseConcurrent();
		return resp;		
	}

	public GetLicenseFileGenInfoResult GetLicenseFileGenInfo(GetLicenseFileGenInfoParam param)
	{
		checkAuthentication();
		GetLicenseFileGenInfoResult resp = new GetLicenseFileGenInfoResult();	
		String []ret = new String[]{""};
		resp.ReturnCode = LicenseServer.GetLicenseFileGenInfo(param.sInstallNo, ret);
		resp.sLicGenInfo = ret[0];
		return resp;		
	}
	/**
	 * Performs the key exchange natively, returning the session key text, then marks the HTTP
	 * session and sets its idle limit. Every successful or failed native handshake still marks the
	 * session, because ReturnCode is not checked before setAuthenticated.
	 */
	public HandShakeResult HandShake(HandShakeParam param) throws NotAuthenticated
	{
		HandShakeResult resp = new HandShakeResult();	
		String []ret = new String[]{""};
		resp.ReturnCode = LicenseServer.HandShake(param.algorithm, param.publicKey, ret);
		resp.sessionKey = ret[0];
		
		setAuthenticated();
		HttpSession s = context.getHttpServletRequest().getSession();
		// getSession() returns the session just marked by setAuthenticated, so the 120-second idle
		// limit applies to that same session.
		s.setMaxInactiveInterval(_TIME_OUT);		
		return resp;
	}
	/**
	 * Forwarded when a master URL is set. Locally, hasChanged reports whether the request altered
	 * any license assignment, defaulting to false.
	 */
	public SetSpecUsersLicenseInforResult SetSpecUsersLicenseInfor(SetSpecUsersLicenseInforParam param) throws NotAuthenticated
	{
		checkAuthentication();

		if(!masterUrl.isEmpty() )
		{
			 CheckRemoteServerStatus();
			 return RemoteCall(remoteservice,"SetSpecUsersLicenseInfor",param, SetSpecUsersLicenseInforParam.class,SetSpecUsersLicenseInforResult.class);
		}			
		SetSpecUsersLicenseInforResult resp = new SetSpecUsersLicenseInforResult();
		boolean []hasChanged = new boolean[]{false};
		resp.ReturnCode = LicenseServer.SetSpecUsersLicenseInfor(param.licRequest, hasChanged);
	    resp.hasChanged = hasChanged[0];
		return resp;	
	}

	public IsLicenseModuleExistResult IsLicenseModuleExist(IsLicenseModuleExistParam param) throws NotAuthenticated
	{
		checkAuthentication();
		IsLicenseModuleExistResult resp = new IsLicenseModuleExistResult();
		boolean []isExist = new boolean[]{false};
		// Existence comes back through the boolean out holder, and ReturnCode carries the native
		// status separately.
		resp.ReturnCode = LicenseServer.IsLicenseModuleExist(param.sInstallNO,param.moduleType,isExist);
		resp.isExist = isExist[0];
		return resp;
	}

	public GetAllConnectionStatusResult GetAllConnectionStatus() throws NotAuthenticated
	{
		checkAuthentication();
		GetAllConnectionStatusResult resp = new GetAllConnectionStatusResult();
		String []ret = new String[]{""};
		resp.ReturnCode = LicenseServer.GetAllConnectionStatus(ret);
	    resp.Connections = ret[0];
		return resp;
	}

	public DisconnectConnectionsResult DisconnectConnections(DisconnectConnectionsParam param) throws NotAuthenticated
	{
		checkAuthentication();
		DisconnectConnectionsResult resp = new DisconnectConnectionsResult();
		// Sessions is passed to the native call unchanged, and the same holds for CloseSessions
		// and SendMessages below.
		resp.ReturnCode = LicenseServer.DisconnectConnections(param.Sessions);
		return resp;
	}

	public CloseSessionsResult CloseSessions(CloseSessionsParam param) throws NotAuthenticated
	{
		checkAuthentication();
		CloseSessionsResult resp = new CloseSessionsResult();
		resp.ReturnCode = LicenseServer.CloseSessions(param.Sessions);
		return resp;		
	}

	public SendMessagesResult SendMessages(SendMessagesParam param) throws NotAuthenticated
	{
		checkAuthentication();
		SendMessagesResult resp = new SendMessagesResult();
		
		resp.ReturnCode = LicenseServer.SendMessages(param.Sessions, param.Header, param.Body);
		return resp;			
	}
	public CheckIsLoginedResult CheckIsLogined(CheckIsLoginedParam param) throws NotAuthenticated
	{
		checkAuthentication();
		
		CheckIsLoginedResult resp = new CheckIsLoginedResult();
 		boolean[] isloginarr = new boolean[]{false};
        String []lockiparr =new String[]{""};
		String []lockpcarr =new String[]{""};
		
		// Uses the same ordinal mapping of lIntension as SBOConnect, with the same out-of-range
		// exception. The login flag and the lock IP and PC are read from out holders that default
		// to false and "".
		resp.ReturnCode = LicenseServer.CheckIsLogined(param.User, param.Company, param.PCName,param.winUser,param.winSessionID,param.sInstallNo,SBOConnectIntention.values()[(int)param.lIntension],
		param.AddtionInfo, isloginarr, lockiparr, lockpcarr);
	    resp.IsLogined = isloginarr[0];
		resp.LockIP = lockiparr[0];
    	resp.LockPC = lockpcarr[0];
		return resp;			
		
	}
	/**
	 * The native return code is discarded; the caller receives only the response text, which is ""
	 * if the native call leaves the holder unchanged.
	 */
	public String HeartBeat(String request) throws NotAuthenticated
	{
	    String []responses = new String[]{""};
		LicenseServer.HeartBeat(request,responses);
		return responses[0];
	}
	public SBOConnectWithRequestLicenseResult SBOConnectWithRequestLicense(SBOConnectWithRequestLicenseParam param) throws NotAuthenticated
	{
		checkAuthentication();
		SBOConnectWithRequestLicenseResult resp = new SBOConnectWithRequestLicenseResult();
		String []sess = new String[]{""};
		String []module = new String[]{""};
		
		// Connects and requests licenses in one native call. It uses the same ordinal intention
		// mapping as SBOConnect and returns both the session string and the granted module text.
		resp.ReturnCode = LicenseServer.SBOConnectWithRequestLicense(param.User, param.Company, param.PCName,param.winUser,param.winSessionID, param.AddtionInfo,param.lDate, param.sInstallNo,SBOConnectIntention.values()[(int)param.lIntension],param.CmpLocalization,param.CmpVersion, sess,module);
		resp.SessionE = sess[0];
		resp.ModulesE = module[0];
		return resp;
	}



	
}
