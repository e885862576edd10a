// Stand-in for the risk platform's filter that refuses the strings of a list, ignoring case.
package com.ralnoro.risk.common.util;

import java.util.Collection;

public class StringExclusionListFilter implements Filter<String> {
    private final Collection<String> excluded;

    public StringExclusionListFilter(Collection<String> excluded) {
        this.excluded = excluded;
    }

    public boolean accept(String item) {
        for (String e : excluded) {
            if (e.equalsIgnoreCase(item)) {
                return false;
            }
        }
        return true;
    }
}
