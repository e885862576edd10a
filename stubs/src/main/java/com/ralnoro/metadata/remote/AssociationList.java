// Stand-in for the maker's remote metadata API: the objects at one end of an association.
package com.ralnoro.metadata.remote;

import java.util.Vector;

public class AssociationList extends Vector {
    private static final long serialVersionUID = 1L;
}
