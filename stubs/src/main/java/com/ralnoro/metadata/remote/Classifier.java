// Stand-in for the maker's remote metadata API: a metadata object of type Classifier.
package com.ralnoro.metadata.remote;

public interface Classifier extends Root {
}
