/*
 * Packs the facts to delete and their delete options into a work item request, which the handler
 * reads back along with the security the request inherits.
 */
package com.ralnoro.solutions.odcs.op;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.model.FactRequestDTO;

import java.util.List;

public class DeleteFactsRequest extends WorkItemRequest {

	private List<FactRequestDTO> frDTOs;
	private DeleteOptions deleteOptions;
	
	public DeleteFactsRequest(List<FactRequestDTO> frDTOs,
			DeleteOptions deleteOptions) {
		super();
		// The list is stored by reference, so changes the caller makes after construction show
		// through the getter.
		this.frDTOs = frDTOs;
		this.deleteOptions = deleteOptions;
	}

	public List<FactRequestDTO> getFactRequestDTOs() {
		return frDTOs;
	}

	public DeleteOptions getDeleteOptions() {
		return deleteOptions;
	}		
	
}
