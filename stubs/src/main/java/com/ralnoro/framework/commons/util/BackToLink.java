// Stand-in for the platform's "back to" link of the page navigation: a URL and its label.
package com.ralnoro.framework.commons.util;

import java.io.Serializable;

public class BackToLink implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String url;
	private final String label;
	private final boolean intraApplication;

	public BackToLink(String url, String label, boolean intraApplication) {
		this.url = url;
		this.label = label;
		this.intraApplication = intraApplication;
	}

	public String getURL() { return url; }
	public String getLabel() { return label; }
	public boolean isIntraApplication() { return intraApplication; }
}
