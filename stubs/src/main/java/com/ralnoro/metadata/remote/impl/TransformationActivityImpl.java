// Stand-in for the maker's remote metadata API: the client's object of type TransformationActivity.
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.TransformationActivity;

public interface TransformationActivityImpl extends TransformationActivity {
}
