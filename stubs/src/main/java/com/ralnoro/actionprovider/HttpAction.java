// Stand-in for the platform's HTTP action of the table beans: a command whose link starts with its URL base.
package com.ralnoro.actionprovider;

import java.io.Serializable;

public class HttpAction implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private String urlBase;

	public HttpAction(String name) { this.name = name; }

	public String getName() { return name; }
	public String getURLBase() { return urlBase; }
	public void setURLBase(String urlBase) { this.urlBase = urlBase; }

	/** The link that runs this action. */
	public String getURL() { return (urlBase == null ? "" : urlBase) + (urlBase != null && urlBase.contains("?") ? "&" : "?") + "sas_action=" + name; }
}
