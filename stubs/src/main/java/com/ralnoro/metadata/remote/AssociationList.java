// Stand-in for the maker's remote metadata API: the objects at one end of an association.
package com.ralnoro.metadata.remote;

import java.util.ArrayList;

public class AssociationList extends ArrayList<Object> {
    private static final long serialVersionUID = 1L;
}
