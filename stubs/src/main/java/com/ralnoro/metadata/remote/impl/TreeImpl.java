// Stand-in for the platform's implementation type of a remote metadata tree (folder).
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.Tree;

public interface TreeImpl extends Tree {
}
