// Stand-in for the platform's HTTP action of the table beans: a command whose link starts with its URL base.
package com.ralnoro.actionprovider;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.ralnoro.entities.AttributeDescriptorInterface;

public class HttpAction implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private String urlBase;

	private String actionType;
	private boolean external;
	private final Map<String, Object> values = new HashMap<String, Object>();
	private final Map<String, Map<String, Object>> supplementalProperties = new HashMap<String, Map<String, Object>>();

	public HttpAction(String name) { this.name = name; }

	public HttpAction() { this(null); }

	public String getName() { return name; }
	public String getURLBase() { return urlBase; }
	public void setURLBase(String urlBase) { this.urlBase = urlBase; }

	/** The link that runs this action. */
	public String getURL() { return (urlBase == null ? "" : urlBase) + (urlBase != null && urlBase.contains("?") ? "&" : "?") + "sas_action=" + name; }

	public String getActionType() { return actionType; }
	public void setActionType(String actionType) { this.actionType = actionType; }
	/** Whether the link leaves the viewer's page. */
	public boolean isExternal() { return external; }
	public void setExternal(boolean external) { this.external = external; }
	/** A value (attribute) of the action, such as its "Name" or a parameter its link passes. */
	public void putValue(String key, Object value) { values.put(key, value); }
	public Object getValue(String key) { return values.get(key); }

	/** The description of an attribute the action holds, or null. */
	public AttributeDescriptorInterface getAttributeDescriptor(final String key) {
		if (!values.containsKey(key))
			return null;
		return new AttributeDescriptorInterface() {
			public void setSupplementalProperty(String name, Object value) {
				supplementalProperties.computeIfAbsent(key, k -> new HashMap<String, Object>()).put(name, value);
			}

			public Object getSupplementalProperty(String name) {
				Map<String, Object> properties = supplementalProperties.get(key);
				return properties == null ? null : properties.get(name);
			}
		};
	}
}
