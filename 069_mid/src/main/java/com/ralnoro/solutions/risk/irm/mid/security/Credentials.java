/*
 * Immutable holder for a user id, password and domain, set once in the constructor with no null or
 * format checks.
 */
package com.ralnoro.solutions.risk.irm.mid.security;

public class Credentials {
	
	private String _userid, _password;
	private String _domain;
	
	public Credentials(String userid, String password, String domain){
		_userid = userid;
		_password = password;
		_domain = domain;
	}
		
	public String getUserId() {
		return _userid;
	}

	public String getPassword() {
		return _password;
	}
	
	public String getDomain() {
		return _domain;
	}

}
