// Stand-in for the platform user service: each user signs on (without a password check, unless it is given the users'
// passwords) and sees a metadata repository of its own (in memory) that holds it as a person, or the one it is given; a
// user signed on by newUser gets a session of the session service it is given.
package com.ralnoro.services.user;

import com.ralnoro.services.information.LocalRepository;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.Person;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class UserService implements UserServiceInterface, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private RepositoryInterface repository;

	private Properties passwords;

	/** The metadata repository that all the users see. */
	public void setRepository(RepositoryInterface repository) {
		this.repository = repository;
	}

	/** The users' passwords (user name: password): a user not among them, or with another password, is refused. */
	public void setPasswords(Properties passwords) {
		this.passwords = passwords;
	}

	public UserContextInterface getUser(String userId) {
		LocalUserContext user = new LocalUserContext();
		user.setUserName(userId);
		if (this.repository != null) {
			user.setRepository(this.repository);
			return user;
		}
		LocalRepository repository = new LocalRepository();
		List<Object> objects = new ArrayList<Object>();
		objects.add(new Person(userId));
		repository.setObjects(objects);
		user.setRepository(repository);
		return user;
	}

	public UserContextInterface newUser(String userId, String password, String domain) throws UserInitializationException {
		if (passwords != null && (password == null || !password.equals(passwords.getProperty(userId)))) {
			throw new UserInitializationException("The user " + userId + " could not be signed on: wrong user name or password.");
		}
		UserContextInterface user = getUser(userId);
		if (sessions != null) {
			((LocalUserContext) user).setSessionContext(sessions.newSessionContext(user));
		}
		return user;
	}

	private com.ralnoro.services.session.SessionService sessions;

	/** The session service where each user that newUser signs on gets a session (none unless given). */
	public void setSessionService(com.ralnoro.services.session.SessionService sessions) {
		this.sessions = sessions;
	}
}
