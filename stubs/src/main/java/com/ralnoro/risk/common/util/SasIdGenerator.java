// Stand-in for the risk platform's generator of ids valid as analytics-language names: prefix, label letters, a number if needed.
package com.ralnoro.risk.common.util;

public class SasIdGenerator implements IdGenerator {
    private static final int MAX = 32;
    private final String prefix;

    public SasIdGenerator(char prefix) {
        this.prefix = String.valueOf(prefix);
    }

    public String newId(String label, Filter<String> filter) {
        String base = (prefix + (label == null ? "" : label)).replaceAll("[^A-Za-z0-9_]", "_").toUpperCase();
        if (base.isEmpty() || Character.isDigit(base.charAt(0))) {
            base = "_" + base;
        }
        base = base.length() > MAX ? base.substring(0, MAX) : base;
        String id = base;
        for (int n = 1; filter != null && !filter.accept(id); n++) {
            String suffix = Integer.toString(n);
            id = (base.length() + suffix.length() > MAX ? base.substring(0, MAX - suffix.length()) : base) + suffix;
        }
        return id;
    }
}
