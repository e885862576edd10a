// Stand-in for the maker platform class com.ralnoro.wadmin.visuals.TransformationType (members the project calls only).
package com.ralnoro.wadmin.visuals;

public interface TransformationType {
}
