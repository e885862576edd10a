package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBLocalObject;

/**
 * In-VM fact queries; result and argument arrays are shared with the bean, not copied.
 */
public interface FactFinderLocal extends EJBLocalObject {
    /*
    * Finds factsets by their codes.
    */
    public FactSetDTO[] findFactSets(String[] codes, Locator locator, SecurityDTO sec);
    /*
    * Find factsets by their IDs.
    */
    public FactSetDTO[] findFactSets(FactSetID[] ids, Locator locator, SecurityDTO sec);

    /**
     * Returns the factsets, their status and other information, not including any facts.
     */
    public FactSetDTO[] getFactSets(Locator locator, SecurityDTO sec);
 
    /**
    * Find facts by factSetID
    */
   public FactDTO[] getFacts(FactSetID factSetID, SecurityDTO sec);

    /**
    * Finds facts. The object coordinates specifies dimension members in the internal
    * ODCS dimensional model.
    */
   public FactDTO[] findFacts(FactSetID factSetID, MemberID[] coordinates, SecurityDTO sec);

    /**
     * Finds facts, returning at most maxRows rows.
     */
    public FactDTO[] findFacts(FactSetID factSetID, int maxRows, SecurityDTO sec);


   /**
     * Finds facts. The object coordinates specifies dimension members in the internal
     * ODCS dimensional model.
     */
    public FactDTO[] findFacts(FactSetID factSetID, MemberID[] coordinates, int offset, int maxRows, SecurityDTO sec);

    /**
     * Finds facts by factSetID, returning at most <code>maxRows</code> rows starting
     * at row <code>offset</code>.
     */
    public FactDTO[] findFacts(FactSetID factSetID, int offset, int maxRows, SecurityDTO sec);

    /**
     * Counts rows with the same coordinate filter that findFacts uses, so callers can size their
     * paging.
     */
    public int countFacts(FactSetID factSetID, MemberID[] coordinates, SecurityDTO sec);

}
