// Stand-in for the maker's metadata type: an OLAP level, held in memory.
package com.ralnoro.metadata;

public class Level extends com.ralnoro.metadata.Root {
    public Level() { }
    public String getUniqueName() { return attr("UniqueName"); }
    public void setUniqueName(String value) { attr("UniqueName", value); }
    public Dimension getOwningDimension() { return (Dimension) ref("OwningDimension"); }
    public void setOwningDimension(Dimension dim) { attr("OwningDimension", dim); }
}
