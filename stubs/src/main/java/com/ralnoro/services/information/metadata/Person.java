// Stand-in for the platform's person of the metadata server (an identity): a name and the groups it belongs to.
package com.ralnoro.services.information.metadata;

import java.util.ArrayList;
import java.util.List;

public class Person implements PersonInterface, IdentityInterface {

    private final String name;
    private final List<IdentityGroupInterface> groups = new ArrayList<IdentityGroupInterface>();

    public Person(String name, String... groupNames) {
        this.name = name;
        for (String groupName : groupNames) {
            groups.add(new IdentityGroup(groupName));
        }
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /** The stand-in person is described by its name alone. */
    public String getDescription() {
        return null;
    }

    public String getType() {
        return "Person";
    }

    public void refresh() {
    }

    private com.ralnoro.services.information.RepositoryInterface repository;

    /** The repository that holds the person (and the server's permissions). */
    public com.ralnoro.services.information.RepositoryInterface getRepository() {
        return repository;
    }

    public void setRepository(com.ralnoro.services.information.RepositoryInterface repository) {
        this.repository = repository;
    }

    public List getIdentityGroups() {
        return groups;
    }

    public String toString() {
        return name;
    }
}
