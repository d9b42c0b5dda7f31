/*
 * Checked and empty, so any method declaring it forces callers to handle it.
 */
package com.sap.businessone.LicenseService;

public class UserNotConnected extends Exception {
}
