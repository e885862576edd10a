package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.Code;
import com.ralnoro.solutions.itms.slm.proxywrappers.Objective;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.RangeSet;
import com.ralnoro.solutions.itms.slm.proxywrappers.SourcePDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps Objective proxy wrappers to and from generic entities and exposes three single-valued
 * associations: CODE, SOURCEPDB and RANGESET.
 */
public class ObjectiveESBO extends ITMSESBO {

    public ObjectiveESBO(Connection connection) {
        super(connection);
    }

    /**
     *
     * Returns all Objectives as entities.
     *
     * @return the list of Objective entities
     *
     */
    public List list() throws SLMMidTierException {
        Objective objective = new Objective(con);

        // Every wrapper the Objective list returns is converted under the entity type name
        // "OBJECTIVE".
        return ITMSESBO.toEntityList("OBJECTIVE", objective.list());
    }

    /**
     *
     * Converts the passed Objective to an Entity.
     *
     * @param pw the Objective object
     * @return the Entity
     * @throws SLMMidTierException
     */
    protected Entity toEntity(ProxyWrapper pw)
        throws SLMMidTierException {

        // A null wrapper yields a null entity, so callers converting optional links get null
        // rather than an exception.
        if (null == pw) {
            return null;
        }

        Objective Objective = (Objective)pw;

        // The superclass builds the base entity first; the attributes below are layered on top of
        // it.
        Entity entity = super.toEntity((Entity)null, pw);

        try {
            // First set attributes related directly to the entity.
            entity.setAttribute("TYPE", "OBJECTIVE");

            // Now set the attributes from the Objective.
            entity.setAttribute("TARGETTYPE", Objective.getTargetType());
            entity.setAttribute("INDICATORTYPE", Objective.getIndicatorType());
            entity.setAttribute("COLUMN", Objective.getColumn());
            entity.setAttribute("ROLLUPMETHOD", Objective.getRollupMethod());
            entity.setAttribute("TABLE", Objective.getTable());
            entity.setAttribute("UNITLABEL", Objective.getUnitLabel());
            entity.setAttribute("OPERATOR", Objective.getOperator());
            entity.setAttribute("VALUE", Objective.getValue());
            entity.setAttribute("AVAILCOMPFLAG", Objective.getAvailCompFlag());
            entity.setAttribute("PERIOD", Objective.getPeriod());
            entity.setAttribute("RESPCOMPFLAG", Objective.getRespCompFlag());
            entity.setAttribute("THRUCOMPFLAG", Objective.getThruCompFlag());
            entity.setAttribute("OBJECTIVETYPE", Objective.getObjectiveType());
            entity.setAttribute("TARGETFLAG", Objective.getTargetEnabledFlag());
            entity.setAttribute("PROCESSINGSTATUS", Objective.getProcessingStatus());
            entity.setAttribute("REPORTSTATISTIC", Objective.getReportStatistic());
            entity.setAttribute("RANGESETFLAG", Objective.getRangeSetFlag());
            entity.setAttribute("DATASOURCEINTERVAL", Objective.getDataSourceInterval());
            entity.setAttribute("TABLEDESC", Objective.getTableDesc());
            entity.setAttribute("EXTRACTIONLSTPDATE", Objective.getExtractionLstpdate());
            entity.setAttribute("REQUESTEDPERCENTILE", Objective.getRequestedPercentile());
            entity.setAttribute("WEIGHT", Objective.getWeight());


        } catch (AttributeSetException ase) {
            // A failed attribute set is only printed, so the entity is still returned, possibly
            // missing the attributes after the one that failed.
            ase.printStackTrace();
        }

        // Call back to ITMSESBO for the shared processing.
        return toEntity(entity, pw);
    }

    /**
     *
     * Converts the passed Entity to an Objective.
     *
     * @param entity
     * @throws SLMMidTierException
     */
    protected ProxyWrapper toProxyWrapper(Entity entity)
        throws SLMMidTierException {
        // The superclass supplies the wrapper for this entity, and the cast assumes it is an
        // Objective.
        Objective objective = (Objective)super.toProxyWrapper(entity);

        objective.setTargetType((String)entity.getAttribute("TARGETTYPE"));
        objective.setIndicatorType((String)entity.getAttribute("INDICATORTYPE"));
        objective.setColumn((String)entity.getAttribute("COLUMN"));
        objective.setRollupMethod((String)entity.getAttribute("ROLLUPMETHOD"));
        objective.setTable((String)entity.getAttribute("TABLE"));
        objective.setUnitLabel((String)entity.getAttribute("UNITLABEL"));
        objective.setOperator((String)entity.getAttribute("OPERATOR"));
        // VALUE, DATASOURCEINTERVAL, EXTRACTIONLSTPDATE and REQUESTEDPERCENTILE are cast to Double
        // and the rest to String, so an attribute stored with another type throws
        // ClassCastException here.
        objective.setValue((Double)entity.getAttribute("VALUE"));
        objective.setAvailCompFlag((String)entity.getAttribute("AVAILCOMPFLAG"));
        objective.setPeriod((String)entity.getAttribute("PERIOD"));
        objective.setRespCompFlag((String)entity.getAttribute("RESPCOMPFLAG"));
        objective.setThruCompFlag((String)entity.getAttribute("THRUCOMPFLAG"));
        objective.setObjectiveType((String)entity.getAttribute("OBJECTIVETYPE"));
        objective.setTargetEnabledFlag((String)entity.getAttribute("TARGETFLAG"));
        objective.setProcessingStatus((String)entity.getAttribute("PROCESSINGSTATUS"));
        objective.setReportStatistic((String)entity.getAttribute("REPORTSTATISTIC"));
        objective.setRangeSetFlag((String)entity.getAttribute("RANGESETFLAG"));
        objective.setDataSourceInterval((Double)entity.getAttribute("DATASOURCEINTERVAL"));
        objective.setTableDesc((String)entity.getAttribute("TABLEDESC"));
        objective.setExtractionLstpdate((Double)entity.getAttribute("EXTRACTIONLSTPDATE"));
        objective.setRequestedPercentile((Double)entity.getAttribute("REQUESTEDPERCENTILE"));
        // WEIGHT is read as a String, unlike the other numeric-looking fields, and must stay a
        // String in toEntity.
        objective.setWeight((String)entity.getAttribute("WEIGHT"));

        return objective;
    }

    public Entity newInstance()
        throws SLMMidTierException {
        // A new, empty Objective is converted to an entity, then cached so later lookups on this
        // entity return this same wrapper.
        Objective p_Objective = new Objective(con);
        Entity entity = toEntity(p_Objective);

        cacheProxyWrapper(entity, p_Objective);
        return entity;
    }

    /**
     *
     * Get list of association names.
     *
     */
    public String[] getAssociations() {
        // These names must match the branches in getAssociation, setAssociation and the
        // cardinality methods.
        return new String[] {
                   "CODE", "SOURCEPDB", "RANGESET",
               };
    }

    /**
     *
     * Gets the minimum cardinality of the specified association name
     *
     * @param associationName the association name
     * @return the minimum cardinality, or -1 for an unknown association
     */
    public int getMinimumCardinality(String associationName) {
        // All three associations are optional (minimum 0) and single-valued (maximum 1).
        if ("CODE".equals(associationName)) {
            return 0;
        }

        if ("SOURCEPDB".equals(associationName)) {
            return 0;
        }

        if ("RANGESET".equals(associationName)) {
            return 0;
        }

        // An unknown name yields -1.
        return -1;
    }

    /**
     *
     * Gets the maximum cardinality of the specified association name
     *
     * @param associationName the association name
     * @return the cardinality, 1 is 1 to 1, n is 1 to n, -1 for an unknown
     *         association
     */
    public int getMaximumCardinality(String associationName) {
        if ("CODE".equals(associationName)) {
            return 1;
        }

        if ("SOURCEPDB".equals(associationName)) {
            return 1;
        }

        if ("RANGESET".equals(associationName)) {
            return 1;
        }

        return -1;
    }

    /**
     *
     * Get the list of entities associated with the given entity for the
     * named association.
     *
     * @param entity the entity that is requesting the associated entities
     * @param association the name of the association
     * @return the list of entities for the association, or null for an
     *         unknown association
     * @throws SLMMidTierException
     */
    public List getAssociation(Entity entity, String association)
        throws SLMMidTierException {
        // The superclass gets the first chance to resolve the name; a non-null result wins over
        // the branches below.
        List tempList = super.getAssociation(entity, association);

        if (null != tempList) {
            return tempList;
        } else if ("CODE".equals(association)) {
            List proxyWrappers = new ArrayList();
            // The single linked wrapper is put in a one-element list so the shared list converter
            // can be reused.
            proxyWrappers.add(((Objective)getProxyWrapper(entity)).getCode());

            // A null link gives an empty list rather than a list holding one null entity.
            if (null != proxyWrappers.get(0)) {
                return ITMSESBO.toEntityList("CODE", proxyWrappers);
            } else { // Return an empty list.
                return new ArrayList();
            }
        } else if ("SOURCEPDB".equals(association)) {
            List proxyWrappers = new ArrayList();
            proxyWrappers.add(((Objective)getProxyWrapper(entity)).getPDB());

            if (null != proxyWrappers.get(0)) {
                return ITMSESBO.toEntityList("SOURCEPDB", proxyWrappers);
            } else { // Return an empty list.
                return new ArrayList();
            }
        } else if ("RANGESET".equals(association)) {
            List proxyWrappers = new ArrayList();
            proxyWrappers.add(((Objective)getProxyWrapper(entity)).getRangeSet());

            if (null != proxyWrappers.get(0)) {
                return ITMSESBO.toEntityList("RANGESET", proxyWrappers);
            } else { // Return an empty list.
                return new ArrayList();
            }
        } else {
            // Null tells the caller that the association name is not known here.
            return null;
        }
    }

    /**
     *
     * Set the associated entity for the named association. Only the first
     * entity of the list is used.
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

       // Only the first entity of the list is used; an empty list throws
       // IndexOutOfBoundsException.
       Objective objective = (Objective)getProxyWrapper(entity);

        if ("CODE".equals(association)) {
            Entity temp = (Entity)entityList.get(0);
            String   temp_type = (String)temp.getAttribute("TYPE");

            // An entity whose TYPE does not match the association is ignored silently.
            if ("CODE".equals(temp_type)) {
                objective.setCode((Code)getProxyWrapper(temp));
            }
        } else if ("SOURCEPDB".equals(association)) {
            Entity temp = (Entity)entityList.get(0);
            String   temp_type = (String)temp.getAttribute("TYPE");

            if ("SOURCEPDB".equals(temp_type)) {
                 objective.setPDB((SourcePDB)getProxyWrapper(temp));
            }
        } else if ("RANGESET".equals(association)) {
            Entity temp = (Entity)entityList.get(0);
            String   temp_type = (String)temp.getAttribute("TYPE");

            if ("RANGESET".equals(temp_type)) {
                 objective.setRangeSet((RangeSet)getProxyWrapper(temp));
            }
        }
    }

    /**
     *
     * Un-sets the associated entity for the named association. Only the
     * RANGESET and SOURCEPDB associations can be removed.
     *
     * @param objective the entity that is unsetting the associated entities
     * @param association the name of the association
     * @param entityList the entity instances associated with the entity of the
     *                   specified association
     * @throws SLMMidTierException
     */
    public void removeAssociation(Entity objective, String association,
                                  List entityList)
        throws SLMMidTierException {
        // The entity list is never read; removal clears the whole link. CODE cannot be removed
        // here.
        Objective objectiveWrapper = (Objective)getProxyWrapper(objective);

        if ("RANGESET".equals(association)) {
            objectiveWrapper.removeRangeSet();
        }

        if ("SOURCEPDB".equals(association)) {
            objectiveWrapper.removePDB();
        }
    }

    /**
     * Objectives have no children, so an empty list is returned, never null.
     */
    public List getChildren(Entity entity)
        throws SLMMidTierException {
        return new ArrayList();
    }
}
