// Stand-in for the metadata server's repository: objects held in memory, searched by type and Name.
package com.ralnoro.services.information;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LocalRepository implements RepositoryInterface {
    private List<Object> objects = new ArrayList<Object>();

    public void setObjects(List<Object> objects) {
        this.objects = objects;
    }

    /** Objects whose class name ends with the filter's type and whose property equals the value. */
    public List search(Filter filter) throws Exception {
        List<Object> found = new ArrayList<Object>();
        FilterComponent fc = filter.getFilterComponent();
        for (Object o : objects) {
            if (filter.getType() != null && !o.getClass().getSimpleName().endsWith(filter.getType())) {
                continue;
            }
            if (fc != null) {
                Method getter = o.getClass().getMethod("get" + fc.getProperty());
                if (!String.valueOf(fc.getValue()).equals(String.valueOf(getter.invoke(o)))) {
                    continue;
                }
            }
            found.add(o);
        }
        return found;
    }
}
