// Stand-in for the maker platform class com.ralnoro.metadata.Transformation (members the project calls only).
package com.ralnoro.metadata;

public class Transformation extends com.ralnoro.metadata.AbstractTransformation {
    public Transformation() { }
}
