// Stand-in for the platform's user context: one identity, logged on to a metadata server that knows the user's groups.
package com.ralnoro.services.user;

import com.ralnoro.services.information.MetadataServer;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.Person;

import java.util.Collections;
import java.util.List;

public class UserContext implements UserContextInterface {

    private final UserIdentity identity;
    private final MetadataServer server;

    public UserContext(String user, String password, String... groups) {
        identity = new UserIdentity(user, password);
        server = new MetadataServer("omi://localhost", new Person(user, groups));
    }

    public List getIdentities() {
        return Collections.singletonList(identity);
    }

    public List getRepositories() {
        return Collections.singletonList(server);
    }

    public ServerInterface getAuthServer() {
        return server;
    }
}
