/*
 * Unchecked and empty, so a throws clause naming it forces no catch.
 */
package com.sap.businessone.LicenseService;

public class NotAuthenticated extends RuntimeException {
}
