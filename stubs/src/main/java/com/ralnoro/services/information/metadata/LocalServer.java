// Stand-in for a metadata server's logical server definition: its name and class identifier.
package com.ralnoro.services.information.metadata;

public class LocalServer implements LogicalServerInterface {
    private String name;
    private String classIdentifier;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassIdentifier() {
        return classIdentifier;
    }

    public void setClassIdentifier(String classIdentifier) {
        this.classIdentifier = classIdentifier;
    }
}
