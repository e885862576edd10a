// Stand-in for the platform's subject matter of a logon: the JAAS subject (principals and credentials) to log on as.
package com.ralnoro.svcs.authentication.client;

import javax.security.auth.Subject;

public class SubjectMatter {

	private final Subject subject;

	public SubjectMatter(Subject subject) {
		this.subject = subject;
	}

	public Subject getSubject() {
		return subject;
	}
}
