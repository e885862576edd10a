/*
 * Copies a source hierarchy into a destination hierarchy on the server through the destination's
 * Metadata. It then stores the DTO the server returns on the destination, so that the local object
 * reflects the copy.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.storage.olap.OLAPException;

class CopyHierarchyAction implements OLAPAction {

	private Hierarchy _dstHier;

	private Hierarchy _srcHier;

	CopyHierarchyAction(Hierarchy dstHier, Hierarchy srcHier) {
		_dstHier = dstHier;
		_srcHier = srcHier;
	}

	public void commit() throws OLAPException {
		// copy the source hierarchy on the server and store the returned DTO
		Metadata metadata = (Metadata) _dstHier.getMetadata();
		HierarchyDTO hierDTO = metadata.copyHierarchyOnServer(_dstHier, _srcHier);
		
		_dstHier.setDTO(hierDTO);
	}

	public void rollback() throws OLAPException {
		System.out
				.println("CopyHierarchyAction.rollback() is not implemented yet.");
	}
}
