/*
 * Maps source PDB records, which carry a PATH, between proxy wrappers and Entity objects, with one
 * optional association to an ITRMCONNECTION. It also exposes the wrapper's library assignment
 * calls and turns any nonzero return code into an SLMMidTierException. Its table and column
 * queries turn each returned map into an Entity through makeEntities. The assignment and query
 * methods each fetch the entity's wrapper with getProxyWrapper and delegate to it.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ITRMConnection;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.SourcePDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SourcePDBESBO extends NamedObjectESBO {

    public SourcePDBESBO(Connection con){
        super(con);
    }

    public List list() throws SLMMidTierException {
        SourcePDB pw = new SourcePDB(con);
        return toEntityList("SOURCEPDB", pw.list());
    }

    /**
     * Null gives null; otherwise the wrapper must be a SourcePDB. After TYPE and PATH are set, the
     * filled entity goes through the two-argument overload once more, now passed in place of null.
     * A failed attribute set is only printed.
     */
    protected Entity toEntity(ProxyWrapper pw) throws SLMMidTierException {
        if (null == pw)
            return null;

        SourcePDB c = (SourcePDB) pw;
        Entity entity = super.toEntity(null, pw);
        try {
            entity.setAttribute("TYPE", "SOURCEPDB");
            entity.setAttribute("PATH", c.getPath());
        } catch (AttributeSetException ase) {
            ase.printStackTrace();
        }

        return toEntity(entity, pw);
    }

    /**
     * Only PATH is copied back onto the wrapper produced by the superclass conversion.
     */
    protected ProxyWrapper toProxyWrapper(Entity entity)
        throws SLMMidTierException {

        SourcePDB c = (SourcePDB) super.toProxyWrapper(entity);
        c.setPath((String) entity.getAttribute("PATH"));

        return c;
    }

    /**
     * A fresh SourcePDB is converted and cached against its entity before the entity is returned.
     */
    public Entity newInstance() throws SLMMidTierException {

        SourcePDB sourcePDB = new SourcePDB(con);
        Entity entity = toEntity(sourcePDB);
        cacheProxyWrapper(entity, sourcePDB);
        return entity;
    }

    public String[] getAssociations() {

        return new String[]{"ITRMCONNECTION"};
    }

    /**
     * The connection is optional, so the minimum is zero; any other name gives -1.
     */
    public int getMinimumCardinality(String associationName) {

        if ("ITRMCONNECTION".equals(associationName))
            return 0;
        return -1;
    }

    /**
     * At most one connection is allowed; any other name gives -1.
     */
    public int getMaximumCardinality(String associationName) {

        if ("ITRMCONNECTION".equals(associationName))
            return 1;
        return -1;
    }

    /**
     * The superclass result wins when non-null. The single connection is wrapped in a one-element
     * list, so a null connection is detected at index 0 and returned as an empty list. Other names
     * give null.
     */
    public List getAssociation(Entity entity, String association) throws SLMMidTierException {

        List assocs = super.getAssociation(entity, association);
        if (null != assocs)
            return assocs;
        if ("ITRMCONNECTION".equals(association)) {
            List proxyWrappers = new ArrayList();
            proxyWrappers.add(((SourcePDB) getProxyWrapper(entity)).getConnection());
            if (null != proxyWrappers.get(0)) {
                return toEntityList("ITRMCONNECTION", proxyWrappers);
            }
            else {
                return new ArrayList();
            }
        }
        return null;
    }

    public void setAssociation(Entity sourcePDBEntity, String association, List entityList) throws SLMMidTierException {

        super.setAssociation(sourcePDBEntity, association, entityList);
        SourcePDB sourcePDB = (SourcePDB) getProxyWrapper(sourcePDBEntity);
        if ("ITRMCONNECTION".equals(association)) {
            // Only the first entity is used, so the list must not be empty, and it is applied only
            // when its TYPE is ITRMCONNECTION.
            Entity entity = (Entity) entityList.get(0);
            if ("ITRMCONNECTION".equals((String) entity.getAttribute("TYPE")))
                sourcePDB.setConnection((ITRMConnection) getProxyWrapper(entity));
        }
    }

    public void removeAssociation(Entity sourcePDBEntity, String association, List entityList) throws SLMMidTierException {

    }

    /**
     * Always returns a new empty list; no child associations are resolved here.
     */
    public List getChildren(Entity sourcePDBEntity) throws SLMMidTierException {
        return new ArrayList();
    }



    /**
     * The wrapper reports success as 0. Any other code raises an SLMMidTierException with no
     * message or cause, and each assign and deassign method below follows the same rule.
     */
    public void assign(Entity sourcePDBEntity, String libref) throws SLMMidTierException {
        SourcePDB sourcePDB = (SourcePDB) getProxyWrapper(sourcePDBEntity);
        if (sourcePDB.assign(libref) != 0 )
            throw new SLMMidTierException();
    }
    public void deassign(Entity sourcePDBEntity, String libref) throws SLMMidTierException {
        SourcePDB sourcePDB = (SourcePDB) getProxyWrapper(sourcePDBEntity);
        if (sourcePDB.deassign(libref) != 0 )
            throw new SLMMidTierException();
    }
    public void assignDictlib(Entity sourcePDBEntity) throws SLMMidTierException {
        SourcePDB sourcePDB = (SourcePDB) getProxyWrapper(sourcePDBEntity);
        if (sourcePDB.assignDictlib() != 0 )
            throw new SLMMidTierException();
    }
    public void deassignDictlib(Entity sourcePDBEntity) throws SLMMidTierException {
        SourcePDB sourcePDB = (SourcePDB) getProxyWrapper(sourcePDBEntity);
        if (sourcePDB.deassignDictlib() != 0 )
            throw new SLMMidTierException();
    }
    public void assignDetail(Entity sourcePDBEntity) throws SLMMidTierException {
        SourcePDB sourcePDB = (SourcePDB) getProxyWrapper(sourcePDBEntity);
        if (sourcePDB.assignDetail() != 0 )
            throw new SLMMidTierException();
    }
    public void deassignDetail(Entity sourcePDBEntity) throws SLMMidTierException {
        SourcePDB sourcePDB = (SourcePDB) getProxyWrapper(sourcePDBEntity);
        if (sourcePDB.deassignDetail() != 0 )
            throw new SLMMidTierException();
    }
    /**
     * The table and column queries get lists of maps from the wrapper, and makeEntities turns each
     * list into a list of entities.
     */
    public List getTables(Entity sourcePDBEntity) throws SLMMidTierException {
        SourcePDB sourcePDB = (SourcePDB) getProxyWrapper(sourcePDBEntity);
        return makeEntities(sourcePDB.getTables());
    }
    public List getWeightColumns(Entity sourcePDBEntity, String table, String column) throws SLMMidTierException {
        SourcePDB sourcePDB = (SourcePDB) getProxyWrapper(sourcePDBEntity);
        return makeEntities(sourcePDB.getWeightColumns(table, column));
    }
    public List getMeasureColumns(Entity sourcePDBEntity, String table) throws SLMMidTierException {
        SourcePDB sourcePDB = (SourcePDB) getProxyWrapper(sourcePDBEntity);
        return makeEntities(sourcePDB.getMeasureColumns(table));
    }
    public List getAllResourceColumns(Entity sourcePDBEntity, String table) throws SLMMidTierException {
        SourcePDB sourcePDB = (SourcePDB) getProxyWrapper(sourcePDBEntity);
        return makeEntities(sourcePDB.getAllResourceColumns(table));
    }
    public List getClassResourceColumns(Entity sourcePDBEntity, String table) throws SLMMidTierException {
        SourcePDB sourcePDB = (SourcePDB) getProxyWrapper(sourcePDBEntity);
        return makeEntities(sourcePDB.getClassResourceColumns(table));
    }
    /**
     * Unlike the column queries, this returns the wrapper's list unconverted.
     */
    public List getClassValues(Entity sourcePDBEntity, String table, String columns)
        throws SLMMidTierException {

       SourcePDB sourcePDB = (SourcePDB) getProxyWrapper(sourcePDBEntity);
       return sourcePDB.getClassValues(table, columns);
    }

     /**
      * Builds one Entity per map and sets an attribute for each key with that key's value. For
      * example, the map {NAME=X, LABEL=Y} becomes an entity with NAME X and LABEL Y. Null or empty
      * input gives an empty list. Any exception, such as from a non-HashMap element, a non-String
      * key or a failed set, is wrapped in SLMMidTierException, so no partial list is returned.
      */
     private List makeEntities(List fromList)
            throws SLMMidTierException {
        List list = new ArrayList();
       try {
           if (fromList != null && fromList.size() > 0) {
               for (int i =0; i < fromList.size(); i++) {
                   Entity newE = new Entity();
                   list.add(newE);
                   // Values and keys come from the same unmodified HashMap, and pairing attr[j]
                   // with attrName[j] relies on their iteration orders matching.
                   Object[] attr = ((HashMap)fromList.get(i)).values().toArray();
                   Object[] attrName = ((HashMap)fromList.get(i)).keySet().toArray();
                   for (int j = 0; j < attr.length; j++) {
                       newE.setAttribute((String)attrName[j], attr[j]);
                   }
              }
           }
       }
       catch (Exception e) {
           throw new SLMMidTierException(e);
       }
        return list;
    }
}
