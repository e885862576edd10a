// Stand-in for the maker's metadata type: an OLAP cube, its schema, file, dimensions and measures held in memory.
package com.ralnoro.metadata;

public class Cube extends com.ralnoro.metadata.Root {
    public Cube() { }
    public OLAPSchema getAssociatedOLAPSchema() { return (OLAPSchema) ref("AssociatedOLAPSchema"); }
    public void setAssociatedOLAPSchema(OLAPSchema schema) { attr("AssociatedOLAPSchema", schema); }
    public String getCubeName() { return attr("CubeName"); }
    public void setCubeName(String value) { attr("CubeName", value); }
    public String getCubeType() { return attr("CubeType"); }
    public void setCubeType(String value) { attr("CubeType", value); }
    /** Held as an association, so that updateMetadataAll writes the file with the cube. */
    public File getAssociatedFile() { AssociationList l = list("AssociatedFile"); return l.isEmpty() ? null : (File) l.get(0); }
    public void setAssociatedFile(File file) { setList("AssociatedFile", java.util.Collections.singletonList(file)); }
    public AssociationList getTargetClassifierMaps() { return list("TargetClassifierMaps"); }
    public AssociationList getDimensions() { return list("Dimensions"); }
    public AssociationList getMeasures() { return list("Measures"); }
}
