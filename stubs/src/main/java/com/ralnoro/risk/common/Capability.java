// Stand-in for the risk platform's application capability (action name, id and type).
package com.ralnoro.risk.common;

public class Capability {
    private final String name;
    private final String identifier;
    private final String type;

    public Capability(String name, String identifier, String type) {
        this.name = name;
        this.identifier = identifier;
        this.type = type;
    }

    public String getApplicationActionName() {
        return name;
    }

    public String getApplicationActionIdentifier() {
        return identifier;
    }

    public String getActionType() {
        return type;
    }
}
