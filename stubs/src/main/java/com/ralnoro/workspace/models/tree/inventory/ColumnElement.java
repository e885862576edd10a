// Stand-in for the designer's inventory tree element of columns (which objects of a hierarchy model hold them).
package com.ralnoro.workspace.models.tree.inventory;

public class ColumnElement {
    public ColumnElement() { }
}
