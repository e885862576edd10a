// Stand-in for the designer's filter of the objects a tree shows.
package com.ralnoro.workspace.models;

public interface ISimpleObjectFilter {
    boolean accept(SimpleObject simpleObject);
}
