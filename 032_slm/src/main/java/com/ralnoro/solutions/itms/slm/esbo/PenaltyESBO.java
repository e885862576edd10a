package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Penalty;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.util.List;

/**
 * Maps Penalty proxy wrappers to and from entities; a penalty has no associations.
 */
public class PenaltyESBO extends NamedObjectESBO {

    public PenaltyESBO(Connection connection) {
        super(connection);
    }

     /**
     *
     * Returns all Penalties as entities.
     *
     * @return the list of Penalty entities
     * @throws SLMMidTierException
     *
     */
    public List list()
        throws SLMMidTierException {
        Penalty penalty = new Penalty(con);

        // Every listed wrapper is converted under the entity type name "PENALTY".
        return ITMSESBO.toEntityList("PENALTY", penalty.list());
    }

     /**
     *
     * Converts the passed Penalty to an Entity.
     *
     * @param pw the Penalty object
     * @return the Entity
     * @throws SLMMidTierException
     */
    protected Entity toEntity(ProxyWrapper pw)
                              throws SLMMidTierException {
        // A null wrapper yields a null entity.
        if (null == pw) {
            return null;
        }

        Penalty penalty = (Penalty)pw;

        Entity entity = super.toEntity((Entity)null, pw);

        try {
            // First set attributes related directly to the entity.
            entity.setAttribute("TYPE", "PENALTY");

            // Now set the attributes from the Penalty.
            entity.setAttribute("CURRENCY", penalty.getCurrency());
            entity.setAttribute("AMOUNT", penalty.getAmount());
            entity.setAttribute("TERM", penalty.getTerm());

        } catch (AttributeSetException ase) {
            // The error is only printed; the entity is still returned, maybe without the later
            // attributes.
            ase.printStackTrace();
        }

        // The entity is returned directly, without the two-argument toEntity callback.
        return entity;
    }

    /**
     *
     * Converts the passed Entity to a Penalty.
     *
     * @param entity
     * @throws SLMMidTierException
     */
    protected ProxyWrapper toProxyWrapper(Entity entity)
        throws SLMMidTierException {

        Penalty penalty = (Penalty)super.toProxyWrapper(entity);

        penalty.setCurrency((String)entity.getAttribute("CURRENCY"));
        // AMOUNT is kept as a String on both sides of the conversion, with no numeric parsing.
        penalty.setAmount((String)entity.getAttribute("AMOUNT"));
        penalty.setTerm((String)entity.getAttribute("TERM"));

        return penalty;
    }

    public Entity newInstance()
        throws SLMMidTierException {
        // The new wrapper is cached so that the returned entity resolves back to it.
        Penalty p_Penalty = new Penalty(con);
        Entity entity = toEntity(p_Penalty);

        cacheProxyWrapper(entity, p_Penalty);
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
     * Penalties have no associations.
     *
     * @param entity the entity that is requesting the associated entities
     * @param association the name of the association
     * @return always null
     * @throws SLMMidTierException
     */
    public List getAssociation(Entity entity, String association)
        throws SLMMidTierException {
        // Null for every name, since nothing is resolved here.
        return null;
    }

    /**
     *
     * Penalties have no associations; does nothing.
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
     * Penalties have no associations; does nothing.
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
