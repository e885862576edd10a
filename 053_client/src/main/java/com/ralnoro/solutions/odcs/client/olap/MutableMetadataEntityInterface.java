/*
 * Adds setters for label and description to the storage metadata entity interface; MemberDelegate
 * forwards both to its source.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

public interface MutableMetadataEntityInterface extends MetadataEntityInterface {
	
	void setLabel(String label) throws OLAPException;
	
	void setDescription(String description) throws OLAPException;

}
