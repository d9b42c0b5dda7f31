package com.sap.businessone.LicenseService;

// What a client means to do when it connects; the client sends the ordinal as lIntension.
public enum SBOConnectIntention {
	Login,
	Reconnect
}
