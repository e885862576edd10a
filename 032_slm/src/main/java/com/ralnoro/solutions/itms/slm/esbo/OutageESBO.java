package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Agreement;
import com.ralnoro.solutions.itms.slm.proxywrappers.Component;
import com.ralnoro.solutions.itms.slm.proxywrappers.Contract;
import com.ralnoro.solutions.itms.slm.proxywrappers.Outage;
import com.ralnoro.solutions.itms.slm.proxywrappers.OutageException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.Service;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Maps Outage proxy wrappers to and from entities, including the owning node and outage exception
 * links.
 */
public class OutageESBO extends NamedObjectESBO {

    public OutageESBO(Connection connection) {
        super(connection);
    }

     /**
     *
     * Returns all Outages as entities.
     *
     * @return the list of Outage entities
     * @throws SLMMidTierException
     *
     */
    public List list()
        throws SLMMidTierException {
        Outage outage = new Outage(con);

        // Every listed wrapper is converted under the entity type name "OUTAGE".
        return ITMSESBO.toEntityList("OUTAGE", outage.list());
    }

     /**
     *
     * Converts the passed Outage to an Entity.
     *
     * @param proxyWrapper the Outage object
     * @return the Entity
     * @throws SLMMidTierException
     */
    protected Entity toEntity(ProxyWrapper proxyWrapper)
                              throws SLMMidTierException {
        // A null wrapper yields a null entity.
        if (null == proxyWrapper) {
            return null;
        }

        Outage Outage = (Outage)proxyWrapper;

        Entity entity = super.toEntity((Entity)null, proxyWrapper);

        try {
            // First set attributes related directly to the entity.
            entity.setAttribute("TYPE", "OUTAGE");

            // Now set the attributes from the Outage.
            entity.setAttribute("ACTIVE", Outage.getActive());
            // The wrapper's type is stored as OUTAGETYPE because TYPE already holds the entity
            // kind "OUTAGE".
            entity.setAttribute("OUTAGETYPE", Outage.getType());
            entity.setAttribute("BEGINTIME", Outage.getBeginTime());
            entity.setAttribute("ENDTIME", Outage.getEndTime());
            entity.setAttribute("BEGINDATE", Outage.getBeginDate());
            entity.setAttribute("ENDDATE", Outage.getEndDate());
            entity.setAttribute("RECURRENCEPATTERN", Outage.getRecurrencePattern());
            entity.setAttribute("DAYOFWEEK", Outage.getDayOfWeek());
            entity.setAttribute("DAYOFMONTH", Outage.getDayOfMonth());
            entity.setAttribute("WEEKINMONTH", Outage.getWeekInMonth());
            entity.setAttribute("LASTDAYOFMONTH", Outage.getLastDayOfMonth());
            entity.setAttribute("REASON", Outage.getReason());
            entity.setAttribute("SUNDAY", Outage.getSunday());
            entity.setAttribute("MONDAY", Outage.getMonday());
            entity.setAttribute("TUESDAY", Outage.getTuesday());
            entity.setAttribute("WEDNESDAY", Outage.getWednesday());
            entity.setAttribute("THURSDAY", Outage.getThursday());
            entity.setAttribute("FRIDAY", Outage.getFriday());
            entity.setAttribute("SATURDAY", Outage.getSaturday());

        } catch (AttributeSetException ase) {
            // The error is only printed; the entity is still returned, maybe missing later
            // attributes.
            ase.printStackTrace();
        }

        // Call back to ITMSESBO for the shared processing.
        return toEntity(entity, proxyWrapper);
    }

    /**
     *
     * Converts the passed Entity to an Outage.
     *
     * @param entity
     * @throws SLMMidTierException
     */
    protected ProxyWrapper toProxyWrapper(Entity entity)
        throws SLMMidTierException {
        // The superclass supplies the wrapper for this entity, and the cast assumes it is an
        // Outage.
        Outage outage = (Outage)super.toProxyWrapper(entity);

        outage.setActive( (String)entity.getAttribute("ACTIVE"));
        outage.setType( (String)entity.getAttribute("OUTAGETYPE"));
        // The time and date attributes are cast to Date, and DAYOFMONTH and WEEKINMONTH to Double,
        // so toEntity must store them with those types.
        outage.setBeginTime((Date)entity.getAttribute("BEGINTIME"));
        outage.setEndTime((Date)entity.getAttribute("ENDTIME"));
        outage.setBeginDate((Date)entity.getAttribute("BEGINDATE"));
        outage.setEndDate((Date)entity.getAttribute("ENDDATE"));
        outage.setReason((String)entity.getAttribute("REASON"));
        outage.setRecurrencePattern( (String)entity.getAttribute("RECURRENCEPATTERN"));
        outage.setDayOfWeek( (String)entity.getAttribute("DAYOFWEEK"));
        outage.setDayOfMonth( (Double)entity.getAttribute("DAYOFMONTH"));
        outage.setWeekInMonth( (Double)entity.getAttribute("WEEKINMONTH"));
        outage.setLastDayOfMonth( (String)entity.getAttribute("LASTDAYOFMONTH"));
        outage.setSunday( (String)entity.getAttribute("SUNDAY"));
        outage.setMonday( (String)entity.getAttribute("MONDAY"));
        outage.setTuesday((String)entity.getAttribute("TUESDAY"));
        outage.setWednesday( (String)entity.getAttribute("WEDNESDAY"));
        outage.setThursday( (String)entity.getAttribute("THURSDAY"));
        outage.setFriday((String)entity.getAttribute("FRIDAY"));
        outage.setSaturday((String)entity.getAttribute("SATURDAY"));

        return outage;
    }

    /**
     * The new Outage is cached so that later operations on the returned entity use this same
     * wrapper.
     */
    public Entity newInstance()
        throws SLMMidTierException {
        Outage p_Outage = new Outage(con);
        Entity entity = toEntity(p_Outage);

        cacheProxyWrapper(entity, p_Outage);
        return entity;
    }

    /**
     *
     * Get list of association names.
     *
     */
    public String[] getAssociations() {
        // No names are listed, yet getAssociation below still resolves OWNINGNODE and
        // OUTAGEEXCEPTION.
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
     * Get the list of entities associated with the given entity for the
     * named association.
     *
     * @param entity the entity that is requesting the associated entities
     * @param association the name of the association
     * @return the list of entities for the association, or null if it
     *         could not be resolved
     * @throws SLMMidTierException
     */
    public List getAssociation(Entity entity, String association)
        throws SLMMidTierException {
        List entityList = null;

        // The superclass gets the first chance; any non-null result is returned unchanged.
        entityList = super.getAssociation(entity, association);

        if (null != entityList) {
            return entityList;
        }

        entityList = new ArrayList();

        // A null association name throws NullPointerException here, because equals is called on
        // it.
        if (association.equals("OWNINGNODE")) {
            List proxyWrapperList = ( (Outage) getProxyWrapper(entity)).getOwningNode();

            // The owning node comes back as a list whose first slot may hold null when no owner is
            // set.
            if (null == proxyWrapperList.get(0)) { // It was null.
                return entityList;
            }

            ProxyWrapper entityAsProxyWrapper = (ProxyWrapper)proxyWrapperList.get(0);

            // The entity type name comes from the runtime class of the first owner; an owner of
            // any other class falls through to the null return.
            if (entityAsProxyWrapper instanceof Contract) {
                return ITMSESBO.toEntityList("CONTRACT", proxyWrapperList);
            } else if (entityAsProxyWrapper instanceof Agreement) {
                return ITMSESBO.toEntityList("AGREEMENT", proxyWrapperList);
            } else if (entityAsProxyWrapper instanceof Service) {
                return ITMSESBO.toEntityList("SERVICE", proxyWrapperList);
            } else if (entityAsProxyWrapper instanceof Component) {
                return ITMSESBO.toEntityList("COMPONENT", proxyWrapperList);
            }
        } else if ("OUTAGEEXCEPTION".equals(association)) {
            List proxyWrapperList = ( (Outage) getProxyWrapper(entity)).getOutageExceptions();

            // A null first element means there are no exceptions, so an empty list is returned.
            if (null != proxyWrapperList.get(0)) {
                return ITMSESBO.toEntityList("OUTAGEEXCEPTION", proxyWrapperList);
            } else {
                return new ArrayList();
            }
        }
        return null;
    }

    /**
     *
     * Set the associated entities for the named association.
     *
     * @param outage the entity that is setting the associated entities
     * @param association the name of the association
     * @param entityList the entity instances associated with the entity of the
     *                   specified association
     * @throws SLMMidTierException
     */
    public void setAssociation(Entity outage, String association,
                               List entityList)
        throws SLMMidTierException {
        // The superclass handles its own associations first; this method then adds any
        // OUTAGEEXCEPTION links.
        super.setAssociation(outage, association, entityList);

        Outage proxyWrapper_outage = (Outage)getProxyWrapper(outage);

        if ("OUTAGEEXCEPTION".equals(association)) {
            // Every entity in the list is added, and entities whose TYPE is not OUTAGEEXCEPTION
            // are skipped.
            for (int i = 0; i < entityList.size(); i++) {

                Entity entity = (Entity)entityList.get(i);
                String type = (String)entity.getAttribute("TYPE");

                if ("OUTAGEEXCEPTION".equals(type)) {
                    proxyWrapper_outage.addOutageException(
                        (OutageException)getProxyWrapper(entity));
                }
            }
        }
    }

    /**
     *
     * Un-sets the associated entities for the named association.
     *
     * @param outage the entity that is unsetting the associated entities
     * @param association the name of the association
     * @param entityList the entity instances associated with the entity of the
     *                   specified association
     * @throws SLMMidTierException
     */
    public void removeAssociation(Entity outage, String association,
                                  List entityList)
        throws SLMMidTierException {
        // Each listed exception is removed individually, after the superclass has handled its own
        // associations.
        super.removeAssociation(outage, association, entityList);

        Outage proxyWrapper_outage = (Outage)getProxyWrapper(outage);

        if ("OUTAGEEXCEPTION".equals(association)) {
            for (int i = 0; i < entityList.size(); i++) {

                Entity entity = (Entity)entityList.get(i);
                String type = (String)entity.getAttribute("TYPE");

                if ("OUTAGEEXCEPTION".equals(type)) {
                    proxyWrapper_outage.removeOutageException(
                        (OutageException)getProxyWrapper(entity));
                }
            }
        }
    }

    public List getChildren(Entity entity)
        throws SLMMidTierException {
        return null;
    }

    /**
     * Drops all outage exceptions from the cached wrapper in one call.
     */
    public void clearOutageExceptions(Entity entity) {
        Outage outage = (Outage)getProxyWrapper(entity);
        outage.clearOutageExceptions();
    }

}
