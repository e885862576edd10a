/*
 * A content area that holds library definitions keyed by lowercase name and a set of configuration
 * input names, both in concurrent maps. Lookups lowercase their argument and return null or false
 * for a null or empty name.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

public class ConfigArea extends ContentArea {

	private Map<String, Libname> _libnames = new ConcurrentHashMap<String, Libname>();
	private Map<String, String> _configInputs = new ConcurrentHashMap<String, String>();

	public ConfigArea() {
	}

	public ConfigArea(ConfigArea rhs) {
		// Field initializers run before this body, so the maps that copyFrom fills already exist.
		copyFrom(rhs);
	}

	/**
	 * Get the libraries defined in this configuration area
	 * @return List of libraries
	 */
	public Map<String, Libname> getLibnames() { return _libnames; }
	/**
	 * The map is stored as given; since lookups lowercase the name, its keys must be lowercase to
	 * be found.
	 */
	public void setLibnames(Map<String, Libname> value) { _libnames = value; }

	public Libname getLibname(String libname) {
		if (!StringUtils.isNotEmpty(libname)) {
			return null;
		}

		return _libnames.get(libname.toLowerCase());
	}

	public boolean hasLibname(String libname) {
		if (!StringUtils.isNotEmpty(libname)) {
			return false;
		}

		return _libnames.containsKey(libname.toLowerCase());
	}

	public Set<String> getConfigInputs() { return _configInputs.keySet(); }
	/**
	 * Adds to the inputs already held rather than replacing them; each name maps to itself, so the
	 * map acts as a concurrent set.
	 */
	public void setConfigInputs(Set<String> value) {
		for (String v : value) {
			_configInputs.put(v, v);
		}
	}

	public void copyFrom(ConfigArea rhs) {
		super.copyFrom(rhs);
		// Only the libnames are replaced here; config inputs are not copied.
		_libnames.clear();
		if (rhs._libnames != null) {
			for (Libname l : rhs._libnames.values()) {
				// Copies are keyed by the lowercased name so getLibname can find them.
				_libnames.put(l.getName().toLowerCase(), new Libname(l));
			}
		}
	}
}
