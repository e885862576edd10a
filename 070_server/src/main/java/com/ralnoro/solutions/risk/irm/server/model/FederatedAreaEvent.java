/*
 * Declares one string constant naming the landing-area-updated event.
 */
package com.ralnoro.solutions.risk.irm.server.model;

public interface FederatedAreaEvent {
	public static String LANDING_AREA_UPDATED = "LANDING_AREA_UPDATED";
}
