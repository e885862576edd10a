// Stand-in for the platform's com.ralnoro.metadata.logical.OperationUserInteractionInterface (metadata.logical): only the members this program calls.
package com.ralnoro.metadata.logical;

public interface OperationUserInteractionInterface {
    default void updateProgress(String text) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold updateProgress");
	}
}
