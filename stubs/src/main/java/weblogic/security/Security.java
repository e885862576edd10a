// Stand-in for WebLogic's security helper: the JAAS subject the current thread runs as (Subject.doAs).
package weblogic.security;

import java.security.AccessController;

import javax.security.auth.Subject;

public final class Security {

	private Security() {
	}

	@SuppressWarnings("removal")
	public static Subject getCurrentSubject() {
		return Subject.getSubject(AccessController.getContext());
	}
}
