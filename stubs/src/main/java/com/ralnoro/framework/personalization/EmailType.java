// Stand-in for the platform's preference: the format of notification mail.
package com.ralnoro.framework.personalization;

import com.ralnoro.framework.commons.AbstractEnum;

public final class EmailType extends AbstractEnum {

	private static final long serialVersionUID = 1L;

	public static final EmailType TEXT = new EmailType("Text");

	public static final EmailType HTML = new EmailType("HTML");

	public static final EmailType[] OPTIONS = { TEXT, HTML };

	private EmailType(String name) {
		super(name);
	}
}
