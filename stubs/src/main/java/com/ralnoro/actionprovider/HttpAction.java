// Stand-in for the platform's HTTP action of the table beans: a command whose link starts with its URL base (or, on an item, its URL template), with the strategy that gives its values there.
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
	private boolean custom;
	private com.ralnoro.util.SimpleTemplate urlTemplate;
	private com.ralnoro.actionprovider.strategies.ActionStrategyInterface actionStrategy;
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
	public void setCustom(boolean custom) { this.custom = custom; }
	/** The link of the action on an item: the template's %NAME places filled with the item's values. */
	public com.ralnoro.util.SimpleTemplate getURLTemplate() { return urlTemplate; }
	public void setURLTemplate(com.ralnoro.util.SimpleTemplate urlTemplate) { this.urlTemplate = urlTemplate; }
	/** What gives the action's values for the item it is shown on (its icon, ...). */
	public com.ralnoro.actionprovider.strategies.ActionStrategyInterface getActionStrategy() { return actionStrategy; }
	public void setActionStrategy(com.ralnoro.actionprovider.strategies.ActionStrategyInterface actionStrategy) { this.actionStrategy = actionStrategy; }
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
