// Stand-in for the platform's implementation type of a remote metadata document.
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.Document;

public interface DocumentImpl extends Document {
}
