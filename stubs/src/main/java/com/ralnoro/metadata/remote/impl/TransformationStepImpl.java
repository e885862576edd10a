// Stand-in for the maker's remote metadata API: the client's object of type TransformationStep.
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.TransformationStep;

public interface TransformationStepImpl extends TransformationStep {
}
