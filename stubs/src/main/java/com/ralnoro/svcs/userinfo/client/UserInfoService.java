// Stand-in for the platform's user information service: with no user directory here, a user's contact information is the user id alone.
package com.ralnoro.svcs.userinfo.client;

public class UserInfoService implements UserInfoServiceInterface {

	public UserContactInfo getContactInfo(String userId) {
		return new UserContactInfo(userId);
	}
}
