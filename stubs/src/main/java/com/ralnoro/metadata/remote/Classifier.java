// Stand-in for the maker platform class com.ralnoro.metadata.remote.Classifier (members the project calls only).
package com.ralnoro.metadata.remote;

public class Classifier extends com.ralnoro.metadata.remote.Root {
    public Classifier() { }
}
