package com.ralnoro.solutions.rcp.dimensions.internal.core;

import com.ralnoro.solutions.rcp.commons.core.RoleUtils;

public class DimensionsRoleUtils {
	/**
	 * Dimensions model editing
	 * @return true if the current user should be allowed to edit the dimension model(s)
	 */
	static public boolean canEditDimensionsWorkspace() {
		// Either the dimension modeler role or the FMS process admin role is enough to edit.
		return RoleUtils.isDimensionModeler() || RoleUtils.isFMSProcessAdmin();
	}
}
