// Stand-in for the designer's filter of public object types.
package com.ralnoro.workspace.models;

public interface IPublicTypeFilter {
    boolean accept(String publicType);
}
