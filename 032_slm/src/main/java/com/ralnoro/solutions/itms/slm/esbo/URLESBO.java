/*
 * Converts URL proxy wrappers to and from generic Entity objects. The URL text, begin and end
 * dates and report-include flag travel as attributes, along with TYPE set to URL. toEntity and
 * toProxyWrapper use the same attribute keys, so an entity that was read in can be written back to
 * its wrapper. newInstance creates and caches a fresh wrapper. URLs have no associations, so the
 * association and child methods return null or -1, or do nothing.
 */
package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;
import com.ralnoro.solutions.itms.slm.proxywrappers.URL;

import java.util.Date;
import java.util.List;

public class URLESBO extends NamedObjectESBO
{
    public URLESBO (Connection con)
    {
        super(con);
    }

    /**
     * Uses the shared ITMSESBO.con rather than the constructor's connection, and tags each result
     * as URL.
     */
    public List list () throws SLMMidTierException
    {
        URL pw = new URL(ITMSESBO.con);
        return ITMSESBO.toEntityList("URL", pw.list());
    }

    protected Entity toEntity (ProxyWrapper pw) throws SLMMidTierException
    {
        if (null == pw) return null;

        URL url = (URL) pw;
        Entity entity = super.toEntity (null, pw);

		// All five setAttribute calls share one try, so a failure on one skips the calls after it
		// and the partly filled entity is still returned.
		try
		{
			entity.setAttribute("TYPE", "URL");
	        entity.setAttribute("URL", url.getUrl());
	        entity.setAttribute("BEGINDATE", url.getBeginDate());
	        entity.setAttribute("ENDDATE", url.getEndDate());
	        entity.setAttribute("REPORTINCLUDE", url.getReportInclude());
		}
		catch (AttributeSetException ase)
		{
			ase.printStackTrace();
		}
		return entity;
    }
	
    protected ProxyWrapper toProxyWrapper (Entity entity) throws SLMMidTierException
    {
    	// Reads back the keys that toEntity writes; BEGINDATE and ENDDATE must hold Date values
    	// and URL and REPORTINCLUDE must hold String values, or the casts throw
    	// ClassCastException.
    	URL url = (URL) super.toProxyWrapper (entity);
        url.setUrl((String)entity.getAttribute("URL"));
        url.setBeginDate((Date)entity.getAttribute("BEGINDATE"));
        url.setEndDate((Date)entity.getAttribute("ENDDATE"));
        url.setReportInclude((String)entity.getAttribute("REPORTINCLUDE"));
        
   		return url;
    }

// **************************************  ESBOInterface METHODS ******************************************************

    public Entity newInstance () throws SLMMidTierException {
    	//	create a new proxy wrapper, cache it, and return its entity
	    URL url = new URL(ITMSESBO.con);
		// The entity is built before caching because cacheProxyWrapper takes it together with the
		// wrapper.
		Entity entity = toEntity(url);
		ITMSESBO.cacheProxyWrapper(entity, url);
		return entity;
    }

// **************************************  ObjectESBO METHODS ******************************************************
 
    public String[] getAssociations () { return new String[]{}; }

    public int getMinimumCardinality (String associationName) { return -1; }

    public int getMaximumCardinality (String associationName) { return -1; }

    public List getAssociation (Entity entity, String association) throws SLMMidTierException { return null; }

    public void setAssociation (Entity urlEntity, String association, List entityList) throws SLMMidTierException {}

    public void removeAssociation (Entity urlEntity, String association, List entityList) throws SLMMidTierException {}

    public List getChildren (Entity urlEntity) throws SLMMidTierException {	return null; }
}
