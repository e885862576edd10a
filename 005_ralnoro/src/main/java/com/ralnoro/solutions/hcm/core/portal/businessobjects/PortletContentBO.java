/*
 * Business layer between the broker and HCMPortletContentOperation. Each method creates its own
 * operation object and delegates to it, so the class has no fields. Only saveContent does more
 * than forward the call, because it sets the content's stored flag first.
 */
package com.ralnoro.solutions.hcm.core.portal.businessobjects;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.portal.beans.HCMPortletContent;
import com.ralnoro.solutions.hcm.core.portal.operations.HCMPortletContentOperation;

import java.util.List;

public class PortletContentBO {

	public List<HCMPortletContent> getUserPortletContent(String userId) throws HCMCoreException {
		HCMPortletContentOperation pco = new HCMPortletContentOperation();
		return pco.getPortalContent(userId);
	}	

	public List<HCMPortletContent> getUserShortcutContent(String userId) throws HCMCoreException {
		HCMPortletContentOperation pco = new HCMPortletContentOperation();
		return pco.getShortcutContent(userId);
	}	
	
	/**
	 * The shortcut id is used as the entry id, the key column of the content table.
	 */
	public void deleteByShortcut(String shortcutId) throws HCMCoreException{
		HCMPortletContentOperation pco = new HCMPortletContentOperation();
		pco.deleteByEntryId(shortcutId);
	}
	
	public void updateSBIPReference(String oldSBIP, String newSBIP) throws HCMCoreException {
		HCMPortletContentOperation pco = new HCMPortletContentOperation();
		pco.updateSBIPReference(oldSBIP, newSBIP);
	}
	
	public void deleteBySbip(String sbip) throws HCMCoreException{
		HCMPortletContentOperation pco = new HCMPortletContentOperation();
		pco.deleteBySbip(sbip);
	}

	public void saveContent(HCMPortletContent content, boolean update) throws HCMCoreException {
		HCMPortletContentOperation pco = new HCMPortletContentOperation();
		// The flag is set on the bean before store is called, so store sees the caller's update
		// choice.
		content.setStoredInDb(update);
		pco.store(content);
	}
	
}
