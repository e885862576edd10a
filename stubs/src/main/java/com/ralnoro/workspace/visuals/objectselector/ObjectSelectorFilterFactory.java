// Stand-in for the designer's object selector filters: objects or types of the given public types ("Table" also takes the physical and external tables, "Folder" folders).
package com.ralnoro.workspace.visuals.objectselector;

import com.ralnoro.workspace.models.IPublicTypeFilter;
import com.ralnoro.workspace.models.ISimpleObjectFilter;
import com.ralnoro.workspace.models.SimpleObject;

public class ObjectSelectorFilterFactory {
    public static ISimpleObjectFilter createObjectFilter(String[] publicTypes) {
        final IPublicTypeFilter types = createTypeFilter(publicTypes);
        return new ISimpleObjectFilter() {
            public boolean accept(SimpleObject o) { return o != null && types.accept(o.getPublicType()); }
        };
    }
    public static IPublicTypeFilter createTypeFilter(String[] publicTypes) {
        final java.util.Set<String> set = new java.util.HashSet<String>(java.util.Arrays.asList(publicTypes));
        return new IPublicTypeFilter() {
            public boolean accept(String t) {
                return set.contains(t) || (set.contains("Table") && ("PhysicalTable".equals(t) || "ExternalTable".equals(t)));
            }
        };
    }
}
