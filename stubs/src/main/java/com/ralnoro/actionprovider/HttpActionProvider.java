// Stand-in for the platform's HTTP action provider of the table beans: the default actions of each support and area.
package com.ralnoro.actionprovider;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HttpActionProvider implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<String, HttpAction> actions = new HashMap<String, HttpAction>();
	private Locale locale;
	private String name;
	private String controllerURL;

	public Locale getLocale() { return locale; }
	public void setLocale(Locale locale) { this.locale = locale; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	/** The URL the actions of the provider post back to. */
	public String getControllerURL() { return controllerURL; }
	public void setControllerURL(String controllerURL) { this.controllerURL = controllerURL; }
	/** The folder of the actions' images: none here, a page finds them beside itself. */
	public String getImageLocation() { return null; }

	/** The action of that support, area and name, made the first time it is asked for. */
	public synchronized Object getDefaultAction(String support, String area, String action) {
		return actions.computeIfAbsent(support + "/" + area + "/" + action, k -> new HttpAction(action));
	}

	/** The name of the action the request asks for (parameter sas_action), or null; the table bean it pages reads the request itself. */
	public String executeCommand(HttpServletRequest request, HttpServletResponse response, Writer out) throws IOException {
		return request.getParameter("sas_action");
	}

	/** Sets the action on that area of each viewer; the viewers' area's action, per area name. */
	public synchronized void setAction(HttpAction action, List<?> viewers, Area area) {
		for (Object viewer : viewers)
			actions.put(System.identityHashCode(viewer) + "/" + area.getName() + "/" + action.getName(), action);
	}
}
