// Stand-in for the platform preferences profile: attributes and named sub-profiles held in memory, with defaults.
package com.ralnoro.preferences;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.ProfileInterface;

public class SASProfile implements SASProfileInterface {

	protected String _application;

	protected Map _attributes;

	protected Map _subProfiles;

	private Properties defaultProperties = new Properties();

	public SASProfile(String application) throws RemoteException {
		_application = application;
		_attributes = new HashMap();
		_subProfiles = new HashMap();
	}

	private static String attributeKey(String key, String subkey) {
		return key == null ? subkey : key + "." + subkey;
	}

	/** The attribute's value, else the default property of the same key, else null. */
	public String getAttribute(String key, String subkey) throws RemoteException, ServiceException {
		Object value = _attributes.get(attributeKey(key, subkey));
		return value != null ? value.toString() : defaultProperties.getProperty(attributeKey(key, subkey));
	}

	protected void setDefaultProperties(Properties defaults) {
		defaultProperties = defaults == null ? new Properties() : defaults;
	}

	public ProfileInterface getProfile(String path) throws RemoteException, ServiceException {
		int slash = path.indexOf('/');
		ProfileInterface profile = (ProfileInterface) _subProfiles.get(slash < 0 ? path : path.substring(0, slash));
		if (profile == null) {
			throw new ServiceException("No profile " + path + " in " + _application);
		}
		return slash < 0 ? profile : profile.getProfile(path.substring(slash + 1));
	}

	public void createSubprofile(ProfileInterface profile) throws RemoteException, ServiceException {
		// held in memory: nothing to create on a server
	}

	public void addProfile(String name, ProfileInterface profile, boolean replace) throws RemoteException, ServiceException {
		if (replace || !_subProfiles.containsKey(name)) {
			_subProfiles.put(name, profile);
		}
	}

	public void persist(String name, boolean recurse) throws RemoteException, ServiceException {
		// held in memory: nothing to persist on a server
	}
}
