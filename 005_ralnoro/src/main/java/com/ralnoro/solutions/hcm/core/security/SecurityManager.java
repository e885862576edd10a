/*
 * Creates a new HCMSecurityMemberUtil for the given entity key on each call, with no caching or
 * shared state.
 */
package com.ralnoro.solutions.hcm.core.security;

import com.ralnoro.solutions.hcm.core.security.helper.HCMSecurityMemberUtil;

public class SecurityManager {


	public static HCMSecurityMemberUtil getSecurityMemeberUtil(String entityKey) {
		HCMSecurityMemberUtil secMemberUtil =null;
		secMemberUtil = new HCMSecurityMemberUtil(entityKey);
		return secMemberUtil;
	}

	
	

}
