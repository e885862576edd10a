// Stand-in for the platform's preference: how alerts reach the user.
package com.ralnoro.framework.personalization;

import com.ralnoro.framework.commons.AbstractEnum;

public final class AlertNotificationType extends AbstractEnum {

	private static final long serialVersionUID = 1L;

	public static final AlertNotificationType PORTAL = new AlertNotificationType("Portal");

	public static final AlertNotificationType EMAIL = new AlertNotificationType("Email");

	public static final AlertNotificationType[] OPTIONS = { PORTAL, EMAIL };

	private AlertNotificationType(String name) {
		super(name);
	}
}
