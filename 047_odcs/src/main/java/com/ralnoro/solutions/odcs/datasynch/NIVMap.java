/*
 * Indexes a set of name-id-version keys into a three-level lookup: a sorted map from name to a
 * sorted map from id to a sorted set of versions. The constructor fills it in one pass, and
 * get(name, id) then returns all known versions in order, so the last element is the highest.
 */
package com.ralnoro.solutions.odcs.datasynch;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class NIVMap {
    /**
     * A NIVMap is a map-of-maps of versions: name -> id -> set of versions
     */
    private TreeMap nameMap = new TreeMap();

    public NIVMap(Set keys) {
        Iterator iter = keys.iterator();
        while (iter.hasNext()) {
            // Every element of the set must be a NameIdVersionKey; anything else raises
            // ClassCastException.
            NameIdVersionKey niv = (NameIdVersionKey) iter.next();

            Comparable name = niv.getName();
            Comparable id = niv.getId();
            Comparable version = niv.getVersion();

            TreeMap idMap = (TreeMap) nameMap.get(name);
            if (idMap == null) {
                idMap = new TreeMap();
                nameMap.put(name, idMap);
            }
            TreeSet versionSet = (TreeSet) idMap.get(id);
            if (versionSet == null) {
                versionSet = new TreeSet();
                idMap.put(id, versionSet);
            }
            versionSet.add(version);
        }

    }

    public TreeMap names() {
        return nameMap;
    }

    public TreeMap ids(Comparable name) {
        return (TreeMap) nameMap.get(name);
    }

    public TreeSet get(Comparable name, Comparable id) {
        TreeMap idMap = (TreeMap) nameMap.get(name);
        // Null when either the name or the id is unknown.
        return idMap == null ? null : (TreeSet) idMap.get(id);

    }

}
