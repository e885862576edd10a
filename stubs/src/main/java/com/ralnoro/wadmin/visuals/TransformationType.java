// Stand-in for the maker's transformation type description shown in the designer's palette.
package com.ralnoro.wadmin.visuals;

public interface TransformationType {
    public String getName();
    public String getTypeID();
    public String getDescription();
    public String getCategory();
    public javax.swing.Icon getIcon(int size);
    public java.net.URL getIconURL(int size);
}
