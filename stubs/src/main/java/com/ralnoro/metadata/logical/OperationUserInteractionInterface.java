// Stand-in for the maker's progress and question interface of a long operation.
package com.ralnoro.metadata.logical;

public interface OperationUserInteractionInterface {
    public void updateProgress(String text);
}
