package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.CPO;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;

/**
 * A thin client to read cell path object factors and cell path object
 * associations.
 * <p>
 * This can be used as either <em>anonymous</em> or <em>authenticated</em>.
 * This determination is made as follows:
 * <ul>
 *   <li>if this constructor is passed a SecurityContext, it will be used
 *     as the user who initiated the activity
 *   <li>if this contructore is passed <code>null</code>, it will select
 *     <em>anonymous</em> access to the service and allow the service
 *     layer to authenticate.
 * </ul>
 */
final public class CPODelegate implements Serializable {
    /**
     * Cached service reference, obtained on first use. The delegate is Serializable, so this field
     * is serialized along with it.
     */
    private CPO ejb;
    private final SecurityContext security;

    /**
     * Create a new delegate for <em>anonymous access</em>.
     */
    public CPODelegate() {
    	this(null);
    }

    /**
     * Create a new delegate for use with an SecurityContext.
     *
     * @param sec the user's SecurityContext
     */
    public CPODelegate(SecurityContext sec) {
    	security = sec;
    }

    /**
     * Always uses the constructor's security context; there is no overload that takes a context.
     */
    public POCFactors getPOCFactors ( VCubeID vcubeId ) {
        try {
            CPO mngr = this.getEJB();
            return mngr.getPOCFactors ( vcubeId, this.security );
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }


    /**
    * See CPO.getAssociations
    */
    public POCFactors getAssociations ( VCubeID vcubeId, DimensionID[] dimIds,
    									FactDTO[] factDtos ) {
    	return getAssociations ( vcubeId, dimIds, factDtos, this.security );
    }

    /**
    * See CPO.getAssociations
    */
    public POCFactors getAssociations ( VCubeID vcubeId, DimensionID[] dimIds,
    									FactDTO[] factDtos, SecurityContext sec ) {
        // RemoteException is rethrown unchecked as ODCSRuntimeException.
        try {
            CPO mngr = this.getEJB();
            return mngr.getAssociations ( vcubeId, dimIds, factDtos, sec );    
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }


    /**
    * See CPO.getAssociations
    */
    public POCFactors getAssociations ( VCubeID vcubeId, FactSetID factId ) {
    	return getAssociations ( vcubeId, factId, this.security );
    }

    /**
    * See CPO.getAssociations
    */
    public POCFactors getAssociations ( VCubeID vcubeId, FactSetID factId, SecurityContext sec ) {
        try {
            CPO mngr = this.getEJB();
            return mngr.getAssociations ( vcubeId, factId, sec );    
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }

    /**
     * See CPO.getRelationsClosure
     */
    public POCAssociations getRelationsClosure(VCubeID vcubeId, DimensionID[] dimIds,
                                       FactDTO[] factDtos) {
        return getRelationsClosure( vcubeId, dimIds, factDtos, this.security );
    }

    /**
     * See CPO.getRelationsClosure
     */
    public POCAssociations getRelationsClosure(VCubeID vcubeId, DimensionID[] dimIds,
                                       FactDTO[] factDtos, SecurityContext sec) {
      try {
          CPO mngr = this.getEJB();
          return mngr.getRelationsClosure(vcubeId, dimIds, factDtos, sec);
      }
      catch (java.rmi.RemoteException x) {
          throw new ODCSRuntimeException(x);
      }
  }


     /**
     * See CPO.getRelationsClosure
     */
    public POCAssociations getRelationsClosure(VCubeID vcubeId, FactSetID factId) {
        return getRelationsClosure( vcubeId, factId, this.security );
    }

    /**
     * See CPO.getRelationsClosure
     */
    public POCAssociations getRelationsClosure(VCubeID vcubeId, FactSetID factId, SecurityContext sec) {
      try {
          CPO mngr = this.getEJB();
          return mngr.getRelationsClosure(vcubeId, factId, sec);
      }
      catch (java.rmi.RemoteException x) {
          throw new ODCSRuntimeException(x);
      }
  }

    private CPO getEJB()
    {
        // Lazy lookup with no synchronization, performed once per delegate instance.
        if ( this.ejb == null ) {
            ejb = (CPO) ServicesUtils.getService(CPO.class);
        }
        return this.ejb;
    }
}
