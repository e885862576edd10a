/*
 * Declares the local operations for detail facts: write them into a fact set, clean up sets and
 * load them for a VCube.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import javax.ejb.EJBLocalObject;

public abstract interface LoadDetailFactsLocal
  extends EJBLocalObject
{
  /**
   * Writing and cleanup can throw ConnectionException; loadDetailFacts declares no checked
   * exception.
   */
  public abstract void writeDetailFacts(FactDTO[] facts, FactSetID factSetId, SecurityContext securityContext)
    throws ConnectionException;
  
  public abstract void cleanupDetailFacts(FactSetID[] factSetIds, SecurityContext securityContext)
    throws ConnectionException;
  
  /**
   * Takes the target set, an array of other sets and Selector filters for one VCube.
   */
  public abstract void loadDetailFacts(VCubeID vcubeId, FactSetID factSetId, FactSetID[] factSetIds, Selector[] selectors, SecurityContext securityContext);
}
