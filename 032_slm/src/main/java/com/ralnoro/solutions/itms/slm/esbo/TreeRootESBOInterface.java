/*
 * Lets the root of a tree be fetched as a single Entity.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;

public interface TreeRootESBOInterface
{
	public Entity get () throws SLMMidTierException;
}
