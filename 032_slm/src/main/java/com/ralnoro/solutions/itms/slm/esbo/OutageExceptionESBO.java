package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.OutageException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.Date;
import java.util.List;

/**
 * Maps OutageException proxy wrappers to and from entities; this type has no associations.
 */
public class OutageExceptionESBO extends ITMSESBO {

    public OutageExceptionESBO(Connection connection) {
        super(connection);
    }

     /**
     *
     * Returns all OutageExceptions as entities.
     *
     * @return the list of OutageException entities
     * @throws SLMMidTierException
     *
     */
    public List list()
        throws SLMMidTierException {
        OutageException outageException = new OutageException(con);

        // Every listed wrapper is converted under the entity type name "OUTAGEEXCEPTION".
        return ITMSESBO.toEntityList("OUTAGEEXCEPTION", outageException.list());
    }

     /**
     *
     * Converts the passed OutageException to an Entity.
     *
     * @param outageException proxywrapper OutageException
     * @return the Entity
     * @throws SLMMidTierException
     */
    protected Entity toEntity(ProxyWrapper outageException)
        throws SLMMidTierException {

        // A null wrapper yields a null entity.
        if (null == outageException){
          return null;
        }
        OutageException proxyWrapper_outageException = (OutageException)outageException;

        Entity entity = super.toEntity((Entity)null, outageException);

        try {
            // First set attributes related directly to the entity.
            entity.setAttribute("TYPE", "OUTAGEEXCEPTION");

            // Now set the attributes from the OutageException.
            entity.setAttribute("EXCEPTIONDATE", proxyWrapper_outageException.getExceptionDate());
            entity.setAttribute("REASON", proxyWrapper_outageException.getReason());

        } catch (AttributeSetException ase) {
            ase.printStackTrace();
        }

        // Unlike Objective and Outage, this method returns the entity directly without the
        // two-argument toEntity callback.
        return entity;
    }

    /**
     *
     * Converts the passed Entity to an OutageException.
     *
     * @param entity
     * @throws SLMMidTierException
     */
    protected ProxyWrapper toProxyWrapper(Entity entity)
        throws SLMMidTierException {

        OutageException outageException = (OutageException)super.toProxyWrapper(entity);

        // EXCEPTIONDATE must hold a Date, or the cast throws ClassCastException.
        outageException.setExceptionDate((Date)entity.getAttribute("EXCEPTIONDATE"));
        outageException.setReason((String)entity.getAttribute("REASON"));

        return outageException;
    }

    public Entity newInstance()
        throws SLMMidTierException {
        // The new wrapper is cached so that the returned entity resolves back to it.
        OutageException p_OutageException = new OutageException(con);
        Entity entity = toEntity(p_OutageException);

        cacheProxyWrapper(entity, p_OutageException);
        return entity;
    }

    /**
     *
     * Get list of association names.
     *
     */
    public String[] getAssociations() {
        return new String[] {
        };
    }

    /**
     *
     * Gets the minimum cardinality of the specified association name
     *
     * @param associationName the association name
     * @return always -1
     */
    public int getMinimumCardinality(String associationName) {
        return -1;
    }

    /**
     *
     * Gets the maximum cardinality of the specified association name
     *
     * @param associationName the association name
     * @return always -1
     */
    public int getMaximumCardinality(String associationName) {
        return -1;
    }

    /**
     *
     * OutageExceptions have no associations.
     *
     * @param entity the entity that is requesting the associated entities
     * @param association the name of the association
     * @return always null
     * @throws SLMMidTierException
     */
    public List getAssociation(Entity entity, String association)
        throws SLMMidTierException {
        // Null for every name, including an unknown one, since nothing is resolved here.
        return null;
    }

    /**
     *
     * OutageExceptions have no associations; does nothing.
     *
     * @param entity the entity that is setting the associated entities
     * @param association the name of the association
     * @param entityList the entity instances associated with the entity of the
     *                   specified association
     * @throws SLMMidTierException
     */
    public void setAssociation(Entity entity, String association,
                               List entityList)
        throws SLMMidTierException {
    }

    /**
     *
     * OutageExceptions have no associations; does nothing.
     *
     * @param entity the entity that is unsetting the associated entities
     * @param association the name of the association
     * @param entityList the entity instances associated with the entity of the
     *                   specified association
     * @throws SLMMidTierException
     */
    public void removeAssociation(Entity entity, String association,
                                  List entityList)
        throws SLMMidTierException {
    }

    public List getChildren(Entity entity)
        throws SLMMidTierException {
        return null;
    }

}
