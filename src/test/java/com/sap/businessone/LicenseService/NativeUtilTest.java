/*
 * Checks NativeUtil's byte-to-text decoding, its OS test and its database connection info without
 * a server. Tests that change system properties clone them first and restore them in finally,
 * because os.name and the JNDI factory setting are JVM-wide. The connection test installs
 * TestContextFactory, so every JNDI lookup returns a DBCP data source whose URL names a port with
 * nothing listening.
 */
package com.sap.businessone.LicenseService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

import org.apache.tomcat.dbcp.dbcp.BasicDataSource;
import org.junit.Test;

public class NativeUtilTest {

	@Test
	public void getStringFromUTF8orAnsiKeepsUTF8AndReadsOtherBytesAsWindows1252() throws Exception {
		assertEquals("Café €", NativeUtil.getStringFromUTF8orAnsi("Café €".getBytes("UTF-8")));
		// In windows-1252 both é and € are single bytes that are not valid UTF-8, so this checks
		// the fallback decoding.
		assertEquals("Café €", NativeUtil.getStringFromUTF8orAnsi("Café €".getBytes("windows-1252")));
	}

	@Test
	public void isLinuxUnlessTheOsNameSaysWindows() {
		Properties saved = (Properties) System.getProperties().clone();
		try {
			System.setProperty("os.name", "Mac OS X");
			// Any os.name not naming Windows, Mac OS X included, counts as Linux.
			assertTrue(NativeUtil.isLinux());
			System.setProperty("os.name", "Windows Server 2019");
			assertFalse(NativeUtil.isLinux());
		} finally {
			System.setProperties(saved);
		}
	}

	// The initial context of this test: every lookup hands out the data source below.
	public static class TestContextFactory implements InitialContextFactory {
		static BasicDataSource ds = new BasicDataSource();

		public Context getInitialContext(Hashtable<?, ?> env) {
			// A dynamic proxy: lookup returns ds and every other Context method returns null.
			return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
					(proxy, method, args) -> method.getName().equals("lookup") ? ds : null);
		}
	}

	@Test
	public void GetConnectionInfoReadsTheDataSourceWhenNoConnectionOpens() throws Exception {
		int port;
		// Released right away, so a connection attempt to this port fails.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		TestContextFactory.ds.setUrl("jdbc:mariadb://localhost:" + port + "?currentschema=sld");
		TestContextFactory.ds.setUsername("sld");
		TestContextFactory.ds.setPassword("secret");
		Properties saved = (Properties) System.getProperties().clone();
		try {
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY, TestContextFactory.class.getName());
			System.clearProperty(Context.URL_PKG_PREFIXES);
			// No connection can open, so the values come from the data source; the second entry is
			// host and port taken from its URL, e.g. localhost:54321.
			assertArrayEquals(new String[] { null, "localhost:" + port, "sld", "sld", "secret", "n" }, NativeUtil.GetConnectionInfo());
		} finally {
			System.setProperties(saved);
		}
	}
}
