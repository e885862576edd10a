// Stand-in for the risk environment API's list of names that finds a name in any case.
package com.ralnoro.risk.dim.api.impl.util;

import java.util.ArrayList;
import java.util.Collection;

public class CaseInsensitiveList extends ArrayList<String> {
    private static final long serialVersionUID = 1L;

    public CaseInsensitiveList(Collection<String> names) {
        super(names);
    }

    @Override
    public boolean contains(Object name) {
        return indexOf(name) >= 0;
    }

    @Override
    public int indexOf(Object name) {
        for (int i = 0; i < size(); i++) {
            if (name instanceof String && ((String) name).equalsIgnoreCase(get(i))) {
                return i;
            }
        }
        return -1;
    }
}
