/*
 * Maps HCMPortletContent beans to rows of the portal content table through SqlTableOperation.
 * getProperties turns a bean into column-to-string pairs for writing, decode turns a result row
 * back into a bean, and getKeyFields names the entry id as the key. Each public query or delete
 * builds a map of column to required value and passes it to queryUsing or deleteUsing. Entry type
 * "0" is read as portal content and "1" as shortcuts.
 */
package com.ralnoro.solutions.hcm.core.portal.operations;

import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.portal.beans.HCMPortletContent;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Persists objects data in the DBMS 
 * */
public class HCMPortletContentOperation extends SqlTableOperation<HCMPortletContent>
{
	public HCMPortletContentOperation()
	{
		// The table name is fixed here, so every query, delete and store through this instance
		// uses the portal content table.
		super(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_TABLE.toString());
	}
	
	public List<HCMPortletContent> getPortalContent(String userId) throws HCMCoreException
    {
		// Each map key is a column and its value the value to match, for example user "u1" with
		// entry type "0".
		Map<String,String> where = new HashMap<String,String>();
		where.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_USER_ID.toString(), userId);
		where.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_ENTRY_TYPE.toString(), "0");
		return queryUsing(where);
    }

	public List<HCMPortletContent> getShortcutContent(String userId) throws HCMCoreException
    {
		Map<String,String> where = new HashMap<String,String>();
		where.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_USER_ID.toString(), userId);
		where.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_ENTRY_TYPE.toString(), "1");
		return queryUsing(where);
    }
	
	public void deleteBySbip(String sbip) throws HCMCoreException{
		Map<String,String> map = new HashMap<String,String>();
		// Only the SBIP URL is matched here, with no user or type condition, so rows of both entry
		// types are removed.
		map.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_SBIP_URL.toString(), sbip);
		deleteUsing(map);
	}
	
	public void updateSBIPReference(String oldSBIP, String newSBIP) throws HCMCoreException {
		Map<String,String> where = new HashMap<String,String>();
		where.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_SBIP_URL.toString(), oldSBIP);			
		// All rows with the old URL are loaded first and then rewritten one at a time. An empty
		// result means the loop does not run and nothing is stored.
		List<HCMPortletContent> items = queryUsing(where);
		for(int i=0; i<items.size(); i++) {
			HCMPortletContent item = items.get(i);
			item.setSbipUrl(newSBIP);
			// The bean came from the database, so it is marked as already stored before store is
			// called.
			item.setStoredInDb(true);
			store(item);
		}
	}
	
	public void deleteByEntryId(String entryId) throws HCMCoreException{
		Map<String,String> map = new HashMap<String,String>();
		map.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_ENTRY_ID.toString(), entryId);
		deleteUsing(map);
	}
	
	@Override
	protected List<String> getAttributes() {
		// A new empty list is returned on each call.
		return new ArrayList<String>();
	}

	@Override
	protected List<String> getKeyFields() {
		List<String> keyFields = new ArrayList<String>();
		// The entry id is the only key column named.
		keyFields.add(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_ENTRY_ID.toString());
		return keyFields;
	}

	@Override
	protected Map<String,String> getProperties(
			HCMPortletContent po) {
		HCMPortletContent hcmPortalContent = po;
		Map<String,String> props = new HashMap<String, String>();
		// Numbers are turned into strings with +"", so entryOrder 3 becomes "3". A null user id or
		// URL is put into the map as null, which HashMap allows.
		props.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_ENTRY_ID.toString(), hcmPortalContent.getEntryId()+"");
		props.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_USER_ID.toString(), hcmPortalContent.getUserId());
		props.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_SBIP_URL.toString(), hcmPortalContent.getSbipUrl());
		props.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_SHOW_DESC.toString(), hcmPortalContent.getShowDesc()+"");
		props.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_SHOW_SBIP.toString(), hcmPortalContent.getShowSbip()+"");
		props.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_ENTRY_ORDER.toString(), hcmPortalContent.getEntryOrder()+"");
		props.put(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_ENTRY_TYPE.toString(), hcmPortalContent.getEntryType()+"");
		return props;
	}

	@Override
	protected HCMPortletContent decode(ResultSet rs) throws HCMCoreException {
		HCMPortletContent hcmPortalContent = new HCMPortletContent();
		try {
			// Columns are read by name. For SQL NULL, getInt returns 0, so missing numbers come
			// back as 0, while missing strings stay null.
			hcmPortalContent.setEntryId(rs.getInt(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_ENTRY_ID.toString()));
			hcmPortalContent.setUserId(rs.getString(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_USER_ID.toString()));
			hcmPortalContent.setSbipUrl(rs.getString(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_SBIP_URL.toString()));
			hcmPortalContent.setShowDesc(rs.getInt(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_SHOW_DESC.toString()));
			hcmPortalContent.setShowSbip(rs.getInt(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_SHOW_SBIP.toString()));
			hcmPortalContent.setEntryOrder(rs.getInt(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_ENTRY_ORDER.toString()));
			hcmPortalContent.setEntryType(rs.getInt(PersistenceConstants.SASPortletConstants.HCM_PORTAL_CONTENT_ENTRY_TYPE.toString()));
		} catch (SQLException e) {
			// The SQLException is wrapped and kept as the cause, so callers only have to handle
			// HCMCoreException.
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HCMPortletContentOperation.decode()", e);
			throw hcmCoreEx;
		}
		
		return hcmPortalContent;
	}
	
	

}
