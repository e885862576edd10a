/*
 * Pairs a list of variable names with a KEEP or DROP role. The constructor copies the list in and
 * the getter hands out a copy, so the stored list never changes after construction. Equality and
 * hash both use the names and the role.
 */
package com.ralnoro.solutions.risk.rmx;

import java.util.ArrayList;
import java.util.List;

public class VariableSelection
{
    public enum Role { KEEP, DROP };

    private List<String> _vars = new ArrayList<String>();
    private Role _role;

    public VariableSelection(List<String> vars, Role role)
    {
        if (vars == null)
            throw new IllegalArgumentException("vars cannot be null");

        // A null role becomes KEEP, so _role is never null; hashCode relies on this.
        if (role == null)
            role = Role.KEEP;

        _vars.addAll(vars);
        _role = role;
    }

    public List<String> getVariables()
    {
        // Each call returns a new list, so changes made by callers do not reach the stored names.
        return new ArrayList<String>(_vars);
    }

    public Role getRole()
    {
        return _role;
    }

    public String toString()
    {
        return "VariableSelection{" +
                "_vars=" + _vars +
                ", _role=" + _role +
                '}';
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        VariableSelection that = (VariableSelection) o;

        if (_role != that._role)
        {
            return false;
        }
        // List equality depends on order, so [a, b] and [b, a] are not equal.
        if (!_vars.equals(that._vars))
        {
            return false;
        }

        return true;
    }

    public int hashCode()
    {
        int result;
        result = _vars.hashCode();
        result = 31 * result + _role.hashCode();
        return result;
    }

    

}
