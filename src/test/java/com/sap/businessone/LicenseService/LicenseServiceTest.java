/*
 * Starts the server once per class, then drives it through CXF JAX-RS client proxies for
 * LicensePublicService and LicenseService. start must finish before any test: it writes a fresh
 * keystore, opens both connectors on ports the OS picks, and only then builds the proxies from the
 * bound http port. All tests share those static proxies, so settings one test puts on a proxy stay
 * on it for later tests. Results are checked against the refusal code or against cookies read back
 * from the last response of a proxy.
 */
package com.sap.businessone.LicenseService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.ws.rs.InternalServerErrorException;

import org.apache.catalina.Context;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Tomcat;
import org.apache.cxf.jaxrs.client.JAXRSClientFactory;
import org.apache.cxf.jaxrs.client.WebClient;
import org.apache.cxf.message.Message;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.businessone.LicenseService.data.ClearUserLicensesParam;
import com.sap.businessone.LicenseService.data.CloseSessionParam;
import com.sap.businessone.LicenseService.data.HandShakeParam;
import com.sap.businessone.LicenseService.data.IsUserLicensedParam;
import com.sap.businessone.LicenseService.data.LoadLicenseFileParam;
import com.sap.businessone.LicenseService.data.SBOConnectParam;

// The web application of src/main/webapp in an embedded Tomcat 7, over http and https, with the engine
// stand-in of stubs/.
public class LicenseServiceTest {

	static final long REFUSED = -1; // the stand-in's one refusal code

	/**
	 * Static, so the server and both connectors outlive each test; start and stop run once for the
	 * whole class.
	 */
	static Tomcat tomcat = new Tomcat();
	static Connector https = new Connector();
	/**
	 * Both proxies target the http connector and are shared by every test, so the MAINTAIN_SESSION
	 * flag set on service stays on for any test that runs after
	 * closeSessionEndsTheHttpSessionOfHandShake.
	 */
	static LicensePublicService pub;
	static LicenseService service;

	@BeforeClass
	public static void start() throws Exception {
		File base = Files.createTempDirectory("tomcat").toFile();
		File keystore = new File(base, "master.p12");
		// keytool from the running JDK writes a new RSA key pair for localhost into master.p12;
		// waitFor blocks so the https connector never starts before that file exists.
		new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair", "-alias", "master", "-keyalg", "RSA",
				"-dname", "CN=localhost", "-keystore", keystore.getPath(), "-storepass", "changeit", "-keypass", "changeit").inheritIO().start().waitFor();
		tomcat.setBaseDir(base.getPath());
		// Port 0 lets the OS choose a free port; the real number is read with getLocalPort only
		// after start.
		tomcat.setPort(0);
		// Creates the default http connector now, so it exists alongside the https one added
		// below.
		tomcat.getConnector();
		https.setPort(0);
		https.setScheme("https");
		https.setSecure(true);
		https.setProperty("SSLEnabled", "true");
		https.setProperty("keystoreFile", keystore.getPath());
		https.setProperty("keystorePass", "changeit");
		tomcat.getService().addConnector(https);
		// JNDI naming is needed for resources declared in the webapp's context.xml to be looked
		// up.
		tomcat.enableNaming();
		Context context = tomcat.addWebapp("/LicenseService", new File("src/main/webapp").getAbsolutePath());
		context.setConfigFile(new File("src/main/webapp/META-INF/context.xml").toURI().toURL());
		tomcat.start();
		// The URL can only be built here, because the bound port is unknown until start returns.
		String url = "http://localhost:" + tomcat.getConnector().getLocalPort() + "/LicenseService";
		pub = JAXRSClientFactory.create(url, LicensePublicService.class);
		service = JAXRSClientFactory.create(url, LicenseService.class);
	}

	@AfterClass
	public static void stop() throws Exception {
		tomcat.stop();
	}

	/**
	 * Returns the Set-Cookie header of the proxy's most recent response, or null when that
	 * response set no cookie.
	 */
	static String sessionCookie(Object proxy) {
		return WebClient.client(proxy).getResponse().getHeaderString("Set-Cookie");
	}

	@Test
	public void publicQueriesAnswerFromTheEngine() {
		IsUserLicensedParam param = new IsUserLicensedParam();
		param.wstrUser = "manager";
		assertFalse(pub.IsUserLicensed(param).IsUserLicensed);
		// no version file ships, so the version is the engine's
		assertEquals("B1_LicenseEngine stand-in 1.0", pub.GetVersion().sVersion);
	}

	@Test
	public void loggingWritesEachCallWithItsHttpSession() throws Exception {
		pub.StartLogging();
		try {
			assertTrue(pub.GetIsLogging().IsLogging);
			String file = pub.GetLogFileName().wstrLogFileName;
			String cookie = sessionCookie(pub);
			// E.g. "JSESSIONID=ABC123; Path=/LicenseService" gives ABC123: the text after the
			// 11-character prefix, up to the first semicolon.
			String id = cookie.substring("JSESSIONID=".length(), cookie.indexOf(';'));
			// Each call is logged as one line of the method name, a space and the HTTP session id.
			assertTrue(Files.readAllLines(Paths.get(file)).contains("GetLogFileName " + id));
		} finally {
			// In finally, so logging is switched off even if an assertion fails and later calls do
			// not keep writing to the file.
			pub.StopLogging();
		}
		assertFalse(pub.GetIsLogging().IsLogging);
	}

	@Test
	public void loadLicenseFileIsRefusedBothWays() throws Exception {
		LoadLicenseFileParam param = new LoadLicenseFileParam();
		param.NewLicenseFile = "<license/>";
		assertEquals(REFUSED, pub.LoadLicenseFile(param).ReturnCode);
		// The byte form sends windows-1252 text, in which é is a single non-UTF-8 byte; this
		// overload answers with the code as text, so it is compared with "-1".
		assertEquals(Long.toString(REFUSED), service.LoadLicenseFile("<license>Café</license>".getBytes("windows-1252")));
	}

	@Test
	public void closeSessionEndsTheHttpSessionOfHandShake() {
		// Keeps cookies on this proxy, so the second HandShake presents the first session's
		// cookie.
		WebClient.getConfig(service).getRequestContext().put(Message.MAINTAIN_SESSION, Boolean.TRUE);
		service.HandShake(new HandShakeParam());
		String first = sessionCookie(service);
		assertNotNull(first);
		// The engine refuses the close, yet the HTTP session is still expected to end.
		assertEquals(REFUSED, service.CloseSession(new CloseSessionParam()).ReturnCode);
		// the kept cookie names an ended session, so a new one is made
		service.HandShake(new HandShakeParam());
		assertNotNull(sessionCookie(service));
		// A new Set-Cookie with a different value shows the old session was ended, not reused.
		assertNotEquals(first, sessionCookie(service));
	}

	@Test
	public void sboConnectTakesTheIntentionByOrdinal() {
		SBOConnectParam param = new SBOConnectParam();
		// The last valid ordinal reaches the engine and is refused; one past the end, e.g. 3 with
		// three constants, fails on the server and comes back as HTTP 500.
		param.lIntension = SBOConnectIntention.values().length - 1;
		assertEquals(REFUSED, service.SBOConnect(param).ReturnCode);
		param.lIntension = SBOConnectIntention.values().length;
		assertThrows(InternalServerErrorException.class, () -> service.SBOConnect(param));
	}

	@Test
	public void forwardsToTheMasterOverTlsAndGivesNullWhileItIsDown() throws Exception {
		int down;
		// Binds and at once releases a free port, so down names a port with nothing listening.
		try (ServerSocket socket = new ServerSocket(0)) {
			down = socket.getLocalPort();
		}
		try {
			// The master URL is set before each LicenseServiceImpl is built; here it points at
			// this same server's TLS connector.
			System.setProperty("license.masterUrl", "https://localhost:" + https.getLocalPort() + "/LicenseService");
			LicenseServiceImpl forwarder = new LicenseServiceImpl();
			// The master is this same server, so its forwarded hardware key must equal the local
			// public answer.
			assertEquals(pub.GetHardwareKey().pHK, forwarder.GetHardwareKey().pHK);
			assertEquals(REFUSED, forwarder.ClearUserLicenses(new ClearUserLicensesParam()).ReturnCode);
			System.setProperty("license.masterUrl", "https://localhost:" + down + "/LicenseService");
			forwarder = new LicenseServiceImpl();
			// With the master unreachable, a forwarded call returns null rather than throwing.
			assertNull(forwarder.ClearUserLicenses(new ClearUserLicensesParam()));
			// a call that is not forwarded still answers from the local engine
			assertEquals(REFUSED, forwarder.GetInstallationNumberList().ReturnCode);
		} finally {
			// Cleared so the setting does not leak into later tests in the same JVM.
			System.clearProperty("license.masterUrl");
		}
	}
}
