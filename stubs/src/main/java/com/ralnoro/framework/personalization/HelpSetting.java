// Stand-in for the platform's preference: when quick help is shown.
package com.ralnoro.framework.personalization;

import com.ralnoro.framework.commons.AbstractEnum;

public final class HelpSetting extends AbstractEnum {

	private static final long serialVersionUID = 1L;

	public static final HelpSetting ON = new HelpSetting("On");

	public static final HelpSetting OFF = new HelpSetting("Off");

	public static final HelpSetting ALWAYS_ON = new HelpSetting("AlwaysOn");

	public static final HelpSetting[] OPTIONS = { ON, OFF, ALWAYS_ON };

	private HelpSetting(String name) {
		super(name);
	}
}
