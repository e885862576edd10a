/*
 * The servers start before sign-on because signing on writes to the solutions database and defines
 * dimension types. logon's boolean is the sign-on result, so the validators' verdict decides
 * whether the workbench opens.
 */
package com.ralnoro.solutions.rcp.client;

import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.ui.application.SASApplication;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsPerspective;

/**
 * The dimensions client: the servers it talks to are started in this JVM ({@link LocalServers}), the user of the
 * setting dimensions.user signs on, and the workbench opens in the dimensions perspective.
 */
public class DimensionsApplication extends SASApplication {

	protected boolean logon(IValidator[] validators) throws Exception {
		LocalServers.start();
		return LocalServers.signOn(System.getProperty(LocalServers.USER, "odcsadmin"), validators);
	}

	protected String getInitialPerspectiveId() {
		return DimensionsPerspective.PERSPECTIVE_ID;
	}
}
