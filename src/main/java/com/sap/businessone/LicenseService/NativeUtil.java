/*
 * Loads the native libraries a license service needs and reads database connection settings from a
 * container data source. On Windows, loadLibraries looks for a library folder on java.library.path
 * and loads DLLs from it by absolute path; elsewhere, and when no folder matches, it loads the
 * engine library by name. The two usr_paths helpers let a directory be added to the native search
 * path while running, and extractLinuxNatives with getClassPath copies bundled shared objects out
 * of the classpath onto disk. The remaining helpers decode byte text, look up connection details
 * through JNDI, and return the HTTP session id of the current JAX-RS request.
 */
package com.sap.businessone.LicenseService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLDecoder;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.cxf.helpers.IOUtils;
import org.apache.cxf.jaxrs.utils.JAXRSUtils;
import org.apache.cxf.message.Message;
import org.apache.tomcat.dbcp.dbcp.BasicDataSource;

public class NativeUtil {

	/**
	 * Classpath-relative folder that holds the bundled shared objects. It is used both as the
	 * resource prefix and as the subfolder written under the classpath root.
	 */
	private static String linux_lib_path = "/META-INF/linux/lib-x86/";

	/**
	 * Any OS name without "windows" counts as Linux, so "Mac OS X" also yields true.
	 */
	public static boolean isLinux() {
		String os = System.getProperty("os.name").toLowerCase();
		if (os.indexOf("windows") >= 0) {
			return false;
		}
		return true;
	}

	/**
	 * Adds a directory to the private usr_paths array that ClassLoader searches when loading
	 * native libraries by name. A path already present returns early, so repeated calls add no
	 * duplicates. If the field is absent or cannot be accessed, the failure is rethrown as an
	 * IOException.
	 */
	public static void addDir(final String s) throws IOException {
		try {
			Field field = ClassLoader.class.getDeclaredField("usr_paths");
			field.setAccessible(true);
			String[] paths = (String[]) field.get(null);
			for (int i = 0; i < paths.length; i++) {
				if (s.equals(paths[i])) {
					// library path already added
					return;
				}
			}
			// The array is replaced with a copy that is one element longer, not modified in place.
			String[] tmp = new String[paths.length + 1];
			System.arraycopy(paths, 0, tmp, 0, paths.length);
			tmp[paths.length] = s;
			field.set(null, tmp);
		} catch (IllegalAccessException e) {
			throw new IOException(
					"Failed to get permissions to set library path");
		} catch (NoSuchFieldException e) {
			throw new IOException(
					"Failed to get field handle to set library path");
		}
	}

	/**
	 * Reads the JVM data model property, so "64" gives true and "32" gives false.
	 */
	public static boolean is64bit() {
		Properties props = System.getProperties();
		String sys_bit = (String) props.get("sun.arch.data.model");
		return sys_bit.trim().equals("64");
	}

	public static void loadLibraries() {

		try {

			String os = System.getProperty("os.name");
			if (os.toLowerCase().startsWith("win")) {
				String paths = System.getProperty("java.library.path");
				// Every entry is checked with no break, so if several entries match, the last one
				// wins.
				String[] pathArr = paths.split(File.pathSeparator);
				String libFolder = "";
				String targetPath;
				//find out the curr path
				for (String aPath : pathArr) {
					targetPath = aPath;
					// Dropping one trailing backslash lets "...LicenseHTTPS\webapps\lib\" match
					// the suffix test as well.
					if (targetPath.endsWith("\\")) {
						targetPath = targetPath.substring(0,
								targetPath.length() - 1);
					}
					if (targetPath.endsWith("LicenseHTTPS\\webapps\\lib")) {
						libFolder = targetPath;
					}
				}
				if (!libFolder.isEmpty()) {
					// These four loads use absolute paths in a fixed order, and the engine library
					// comes last.
					System.load(libFolder + "\\" + "B1_Engine.dll");
					System.load(libFolder + "\\"
							+ "B1_LicenseWSInterface.dll");
					System.load(libFolder + "\\"
							+ "B1_DIInternalFields90.dll");
					System.load(libFolder + "\\" + "B1_LicenseEngine.dll");
				} else {
					// With no matching folder, the engine is found by name on java.library.path.
					System.loadLibrary("B1_LicenseEngine");
				}
			} else {
				System.loadLibrary("B1_LicenseEngine");
			}
		} catch (Exception e) {
			throw new RuntimeException("Failed to load required library", e);
		}
	}

    public static String[] GetConnectionInfo() {
        
        // Slots are filled only as far as the lookup gets; any slot not reached stays null.
        String[] ret	= new String[6]; // db type, server addr, db name, db username, db password, whether it is integrated security connection
        
        InitialContext ctx = null;
		BasicDataSource ds = null;
        try {
        	System.out.println("Begin Lookup");
		    ctx = new InitialContext();
		    // If the lookup yields null, calling getClass throws, and the general catch returns an
		    // all-null array.
		    if(null != ctx.lookup("java:comp/env/sld").getClass())
		    {	
			    ds = (BasicDataSource)ctx.lookup("java:comp/env/sld");
			    if(ds != null)
			    {
				    System.out.println("Datasource is not null");
				    
				    String url  = ds.getUrl();
        		
        			System.out.println(url);
        		
				    Pattern reg	= Pattern.compile("jdbc:([a-zA-Z_0-9]*)://([^;/?]*)[;/?]\\s?(DatabaseName=|reconnect=on\\&currentschema=|currentschema=)([^;\\s]*)");
	                
	                Matcher m	= reg.matcher( url );
	                
	                if( m.find() )
	                {
	                    ret[1]	= m.group( 2 );
	                    ret[2]	= m.group( 4 );
	                    ret[3]	= ds.getUsername();
	                    ret[4]	= ds.getPassword();
	                    // Slot 5 is "y" only when the URL text literally contains
	                    // integratedSecurity=true.
	                    ret[5]	= url.contains("integratedSecurity=true") ? "y" : "n";
	                    
	                    Connection conn	= ds.getConnection();
	                    
	                    if( conn != null )
	                    {
	                        try
	                        {
	                            if( m.group( 1 ).equals( "sqlserver" ) )
	                            {
	                                // For this subprotocol the database major version is appended,
	                                // so major version 13 gives "sqlserver13".
	                                ret[0]	= m.group( 1 ) + String.valueOf( conn.getMetaData().getDatabaseMajorVersion() );
	                            } else   
	                            {     
	                                if(m.group(1).equals("sap"))
	                                {
	                                    // For this subprotocol the schema name in slot 2 is
	                                    // replaced by its upper-case form.
	                                    ret[2]	= m.group( 4 ).toUpperCase();
	                                }
	                                ret[0]	= m.group( 1 );
	                            }
	                        }
	                        finally
	                        {
	                            // hand the pooled connection back
	                            conn.close();
	                        }
	                    }
	                }
			    }
			    else
			    {
			    	System.out.println("Datasource is  null");
			    }
		    }
        }
        catch(NamingException ne)
        {
        	System.out.println("GetConnectionInfo Failed");
        }
        catch(Exception ex)
        {
            System.out.println("GetConnectionInfo Failed");
        }
        
        return ret;
    }


	/**
	 * Works like addDir, but after updating usr_paths it also appends the directory to the
	 * java.library.path property. This way, code that later reads the property, such as
	 * loadLibraries, sees the directory too.
	 */
	public static void addLibraryPathAtRuntime(String libraryDirPath)throws Exception {
		try {
			Field field = ClassLoader.class.getDeclaredField("usr_paths");
			field.setAccessible(true);
			String[] paths = (String[]) field.get(null);
			for (int i = 0; i < paths.length; i++) {
				if (libraryDirPath.equals(paths[i])) {
					// library path already added
					return;
				}
			}
			String[] tmp = new String[paths.length + 1];
			System.arraycopy(paths, 0, tmp, 0, paths.length);
			tmp[paths.length] = libraryDirPath;
			field.set(null, tmp);
	        String javaLib="java.library.path";
	        System.setProperty(javaLib, System.getProperty(javaLib)+File.pathSeparator+libraryDirPath);
		} catch (IllegalAccessException e) {
			throw new IOException(
					"Failed to get permissions to set library path to "+libraryDirPath);
		} catch (NoSuchFieldException e) {
			throw new IOException(
					"Failed to get field handle to set library path to "+libraryDirPath);
		}
	}

	/**
	 * Copies each listed library from classpath resources into the same relative folder under the
	 * classpath root directory. Resources that are not found are skipped with a message. Existing
	 * files are overwritten because the stream is opened with append set to false.
	 */
	private static void extractLinuxNatives() {

		String[] linux_libraries = { "libxalan-c.so.110", "libxalan-c.so.110.0",
				"libxalanMsg.so.110", "libxalanMsg.so.110.0",
				"libxerces-c.so.28", "libxerces-c.so.28.0",
				"libACE.so.6.0.1", "libB1_Zipper90.so",
				"libB1_LicenseEngine.so" };

		final String classPath = getClassPath();

		try {
			// The target folder is created first, so that the FileOutputStream below can create
			// files inside it.
			File theDir = new File(classPath + linux_lib_path);
			if (!theDir.exists()) {
				theDir.mkdirs();
			}

			for (String filename : linux_libraries) {

				final String filePath = classPath + linux_lib_path + filename;
				File file = new File(filePath);

				InputStream is = LicenseServiceImpl.class
						.getResourceAsStream(linux_lib_path + filename);
				if (is == null) {
					System.out.println(linux_lib_path + filename
							+ "  skipped.");
					continue;
				}
				if (!file.exists()) {
					file.createNewFile();
				}
				FileOutputStream out = new FileOutputStream(file, false);
				if (out == null) {
					System.out.println(filePath + "  open failed.");
					is.close();
					continue;
				}
				IOUtils.copy(is, out);
				is.close();
				out.close();

			}
		} catch (Exception e) {
			throw new RuntimeException("Failed to load required library", e);
		}

	}

	private static String getClassPath() {
		// Resolves the classpath root URL to a file path and percent-decodes it, so "%20" becomes
		// a space. If decoding fails, the undecoded string is returned.
		URL url = NativeUtil.class.getResource("/");
		String strURL = url.getFile();
		try {
			strURL = URLDecoder.decode(strURL, "UTF-8");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return strURL;
	}

	/**
	 * Decodes the bytes as UTF-8 and falls back to windows-1252 when re-encoding does not give
	 * back the same bytes. For example, the single byte 0xE9 decodes to a replacement character
	 * that re-encodes as three bytes, so it is read as "é" instead. If an exception is caught,
	 * null is returned.
	 */
	public static String getStringFromUTF8orAnsi(byte[] bArray) {
		String convertStr = null;
		String TmpConvertStr = null; // declare a temp variable to store the converted String
		int len = bArray.length;
		try {
			TmpConvertStr = new String(bArray, "UTF-8");
			// bytes that do not survive a UTF-8 round trip are treated as windows-1252
			if (!Arrays.equals(bArray, TmpConvertStr.getBytes("UTF-8"))) {
				TmpConvertStr = new String(bArray, "windows-1252");
				convertStr = TmpConvertStr;
			} else {
				convertStr = TmpConvertStr;
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}		
		return convertStr;
	}
	
	public static String GetCurrentSessionID()
	{
		// CXF binds the current message to the request thread, so this works only while a JAX-RS
		// request is being served.
		Message message = JAXRSUtils.getCurrentMessage();

        HttpServletRequest request = (HttpServletRequest) message.get("HTTP.REQUEST");
        // Passing true creates a session when none exists, so a request always yields an id.
        HttpSession session = request.getSession(true);
		return  session.getId();
	}
	
}
