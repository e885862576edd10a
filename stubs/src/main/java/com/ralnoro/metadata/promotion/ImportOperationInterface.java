// Stand-in for the maker platform class com.ralnoro.metadata.promotion.ImportOperationInterface (members the project calls only).
package com.ralnoro.metadata.promotion;

public interface ImportOperationInterface {
    public default com.ralnoro.metadata.remote.Tree[] getFolderImportingInto() { return null; }
    public default com.ralnoro.services.logging.LoggerInterface getLogger() { return com.ralnoro.workspace.Workspace.getDefaultLogger(); }
}
