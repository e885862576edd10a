/*
 * Declares one contract-domain duplication call that takes an entity and returns an Entity.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;

public interface ContractableESBOInterface {
	public Entity duplicateToContractDomain(Entity entity) throws SLMMidTierException;
}
