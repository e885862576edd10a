// Stand-in for the platform's user information service: with no user directory here, a user's contact information is the user id alone; groups and their members are registered in memory.
package com.ralnoro.svcs.userinfo.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UserInfoService implements UserInfoServiceInterface {

	private final Map<String, List<String>> groups = new HashMap<String, List<String>>();

	public UserContactInfo getContactInfo(String userId) {
		return new UserContactInfo(userId);
	}

	/** No user keeps a preferred locale in this directory: the JVM's default. */
	public Locale getPreferredLocale(String userId) {
		return Locale.getDefault();
	}

	/** Registers a group with the ids of its members. */
	public void addGroup(String group, String... members) {
		groups.put(group, new ArrayList<String>(Arrays.asList(members)));
	}

	/** The groups the user is a member of. */
	public String[] getGroupsOf(String userId) {
		List<String> memberOf = new ArrayList<String>();
		for (Map.Entry<String, List<String>> group : groups.entrySet()) {
			if (group.getValue().contains(userId)) {
				memberOf.add(group.getKey());
			}
		}
		return memberOf.toArray(new String[0]);
	}

	public List searchIdentities(String name) {
		List<IdentityDetails> found = new ArrayList<IdentityDetails>();
		if (groups.containsKey(name)) {
			found.add(new IdentityDetails(name, true));
		}
		return found;
	}

	public List getMembersUserDetails(String group) {
		List<UserDetails> members = new ArrayList<UserDetails>();
		for (String id : groups.getOrDefault(group, new ArrayList<String>())) {
			members.add(new UserDetails(id));
		}
		return members;
	}
}
