// Stand-in for the platform web framework's wizard page: its name, title and the URL of the action that shows it.
package com.ralnoro.framework.webapp.forms;

import java.io.Serializable;

public class WizardPage implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String title;
	private final String url;

	public WizardPage(String name, String title, String url) {
		this.name = name;
		this.title = title;
		this.url = url;
	}

	public String getName() { return name; }
	public String getTitle() { return title; }
	public String getUrl() { return url; }
}
