// Stand-in for the metadata server's stored process definition.
package com.ralnoro.services.storedprocess.metadata;

import com.ralnoro.services.information.metadata.MetadataObjectInterface;

import java.util.List;

public interface StoredProcessInterface extends MetadataObjectInterface {
    List getPrompts() throws Exception;
}
