// Stand-in for the analytics server's SCL function service: reads the macro variables of the stand-in session.
package com.ralnoro.sasserver.sclfuncs;

import java.util.Map;

public class Sclfuncs implements SclfuncsV2Interface {
    private final Map macroVariables;

    public Sclfuncs(Map macroVariables) {
        this.macroVariables = macroVariables;
    }

    public String symget(String name) {
        Object value = macroVariables.get(name.toUpperCase());
        return value == null ? "" : value.toString();
    }

    public double symgetn(String name) {
        try {
            return Double.parseDouble(symget(name));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
