// Stand-in for the platform's signed-in user: a name and the metadata repository it sees.
package com.ralnoro.services.user;

import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;

public class LocalUserContext implements UserContextInterface, IdentityInterface {
    private String userName;
    private RepositoryInterface repository;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public IdentityInterface getPerson() {
        return this;
    }

    public ServerInterface getAuthServer() {
        return (ServerInterface) repository;
    }

    public RepositoryInterface getRepository() {
        return repository;
    }

    public void setRepository(RepositoryInterface repository) {
        this.repository = repository;
    }
}
