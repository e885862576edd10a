// Stand-in for the maker platform class com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface (members the project calls only).
package com.ralnoro.etl.models.impl;

public interface TransformationObjectFactoryPluginInterface {
}
