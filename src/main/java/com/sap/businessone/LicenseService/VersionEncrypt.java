package com.sap.businessone.LicenseService;

// The version file hides its text from a reader; no decoder for it ships with this project,
// so GetVersion falls back to the engine's version.
public class VersionEncrypt {

	public static String decrypt(byte[] data) {
		throw new UnsupportedOperationException("the version file is encoded and no decoder for it ships");
	}
}
