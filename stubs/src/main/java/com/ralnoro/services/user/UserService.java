// Stand-in for the platform user service: each user signs on without a password check and sees a metadata
// repository of its own (in memory) that holds it as a person.
package com.ralnoro.services.user;

import com.ralnoro.services.information.LocalRepository;
import com.ralnoro.services.information.metadata.Person;

import java.util.ArrayList;
import java.util.List;

public class UserService implements UserServiceInterface, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public UserContextInterface getUser(String userId) {
		LocalUserContext user = new LocalUserContext();
		user.setUserName(userId);
		LocalRepository repository = new LocalRepository();
		List<Object> objects = new ArrayList<Object>();
		objects.add(new Person(userId));
		repository.setObjects(objects);
		user.setRepository(repository);
		return user;
	}

	public UserContextInterface newUser(String userId, String password, String domain) {
		return getUser(userId);
	}
}
