/*
 * Spring factory bean that exposes a map given to its constructor as one Properties object;
 * entries are copied once and the same instance is returned on each getObject call.
 */
package com.ralnoro.solutions.risk.spring;

import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.FactoryBean;

public class PropertiesFactoryBean implements FactoryBean {

	@SuppressWarnings({ "unchecked" })
	Properties _properties = new Properties();
	
	@SuppressWarnings({ "unchecked" })
	public PropertiesFactoryBean(Map properties) {
		if (properties == null) {
			throw new IllegalArgumentException("properties cannot be null");
		}
		// Properties extends Hashtable, so a null key or value in the map makes putAll throw.
		_properties.putAll(properties);
	}

	public Object getObject() throws Exception {
		return _properties;
	}

	public Class getObjectType() {
		return Properties.class;
	}

	public boolean isSingleton() {
		return true;
	}

}
