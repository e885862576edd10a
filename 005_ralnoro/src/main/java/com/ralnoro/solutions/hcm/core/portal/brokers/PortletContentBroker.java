/*
 * Static entry points for portal content and shortcuts. Each method creates a new PortletContentBO
 * for the call and forwards its arguments unchanged, so no state is kept between calls. Any
 * HCMCoreException raised below passes straight through to the caller.
 */
package com.ralnoro.solutions.hcm.core.portal.brokers;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.portal.beans.HCMPortletContent;
import com.ralnoro.solutions.hcm.core.portal.businessobjects.PortletContentBO;

import java.util.List;

public class PortletContentBroker {

	/**
	 * The private constructor stops instances from being made, so callers use the static methods.
	 */
	private PortletContentBroker() { }	
	
	public static List<HCMPortletContent> getUserPortletContent(String userId) throws HCMCoreException {
		PortletContentBO projectConfigurationBO = new PortletContentBO();
		return projectConfigurationBO.getUserPortletContent(userId);
	}
	
	public static void updateSBIPReference(String oldSBIP, String newSBIP) throws HCMCoreException {
		PortletContentBO projectConfigurationBO = new PortletContentBO();
		projectConfigurationBO.updateSBIPReference(oldSBIP, newSBIP);
	}
	
	public static List<HCMPortletContent> getUserShortcutContent(String userId) throws HCMCoreException {
		PortletContentBO projectConfigurationBO = new PortletContentBO();
		return projectConfigurationBO.getUserShortcutContent(userId);
	}
	
	/**
	 * The id stays a String here and is matched against the entry id column further down.
	 */
	public static void deleteByShortcut(String entryId) throws HCMCoreException{
		PortletContentBO projectConfigurationBO = new PortletContentBO();
		projectConfigurationBO.deleteByShortcut(entryId);
	}
	
	public static void deleteBySbip(String sbip) throws HCMCoreException{
		PortletContentBO projectConfigurationBO = new PortletContentBO();
		projectConfigurationBO.deleteBySbip(sbip);
	}	
	
	/**
	 * The update flag is forwarded as is, and the business layer writes it onto the content before
	 * storing it.
	 */
	public static void saveContent(HCMPortletContent content, boolean update) throws HCMCoreException {
		new PortletContentBO().saveContent(content, update);
	}
}
