// Stand-in for the maker's remote metadata API: the client's object of type File.
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.File;

public interface FileImpl extends File {
}
