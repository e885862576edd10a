// Stand-in for the risk platform's choice of columns: the named ones kept, or dropped.
package com.ralnoro.risk.common.data;

import java.util.ArrayList;
import java.util.List;

public class VariableSelection {
    public enum Role { KEEP, DROP }

    private final List<String> variables;
    private final Role role;

    public VariableSelection(List<String> variables, Role role) {
        this.variables = new ArrayList<String>(variables);
        this.role = role == null ? Role.KEEP : role;
    }

    public List<String> getVariables() {
        return new ArrayList<String>(variables);
    }

    public Role getRole() {
        return role;
    }
}
