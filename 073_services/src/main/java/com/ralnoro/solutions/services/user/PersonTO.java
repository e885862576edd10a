/*
 * Holds one person's details for passing between layers: identity, contact lists, preferences,
 * locale, DAV login ID and notification settings. Contact lists and preference maps stay null
 * until the first singular setter creates them. The singular setters then add to them, while the
 * plural setters replace the whole list. Alert and email types are stored as raw strings and only
 * turned into enum values when getAlertNotificationType or getEmailNotificationType is called. In
 * those two getters a null or empty string falls back to a fixed default.
 */
package com.ralnoro.solutions.services.user;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.framework.personalization.AlertNotificationType;
import com.ralnoro.framework.personalization.EmailType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PersonTO implements Serializable {

	/**
	 * Starts as the name passed to the constructor; UserUtil.getDetails later overwrites it with
	 * the metadata Person's name.
	 */
	private String id;
	private String name;
	private String title;
	/**
	 * Raw setting text; getEmailNotificationType converts it on each call rather than caching the
	 * result.
	 */
	private String emailType;
	private String alertType;
	private Locale locale;
	/**
	 * Raw name-to-value map of Strings, created on the first setGlobalPreference call.
	 */
	private Map globalPreferences;
	private Map solutionsPreferences;
	/**
	 * Stays null, not empty, until an address is added or a list is set, so getEmailAddresses can
	 * return null.
	 */
	private List emailAddresses;
    private List phoneNumbers;
    /**
     * Filled by UserUtil.getDetails with the login user ID whose authentication domain matches the
     * publish user's DAV repository domain; null if no login matches.
     */
    private String davUserid;

    public PersonTO(String id) {
		super();
		this.id = id;
	}

	/**
	 * Appends rather than replaces, creating the list on first use; duplicate addresses are kept.
	 */
	public void setEmailAddress(String address) {
		if(this.emailAddresses == null) {
			this.emailAddresses = new ArrayList();
		}
		this.emailAddresses.add(address);
	}

	public void setPhoneNumber(String address) {
		if(this.phoneNumbers == null) {
			this.phoneNumbers = new ArrayList();
		}
		this.phoneNumbers.add(address);
	}

	/**
	 * A second put with the same name replaces the earlier value.
	 */
	public void setGlobalPreference(String name, String value) {
		if(this.globalPreferences == null) {
			this.globalPreferences = new HashMap();
		}
		this.globalPreferences.put(name, value);
	}

	public void setSolutionsPreference(String name, String value) {
		if(this.solutionsPreferences == null) {
			this.solutionsPreferences = new HashMap();
		}
		this.solutionsPreferences.put(name, value);
	}

	/**
	 * Returns null both before any solutions preference is set and when the name is absent.
	 */
	public String getSolutionsPreference(String name) {
		if(this.solutionsPreferences == null) {
			return null;
		}
		return (String)this.solutionsPreferences.get(name);
	}

	/**
	 * Returns the stored list object itself, so changes made by the caller show up in this object.
	 */
	public List getEmailAddresses() {
		return emailAddresses;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List getPhoneNumbers() {
		return phoneNumbers;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Replaces the list outright; a later setEmailAddress appends to the list passed here.
	 */
	public void setEmailAddresses(List list) {
		emailAddresses = list;
	}

	public void setId(String string) {
		id = string;
	}

	public void setName(String string) {
		name = string;
	}

	public void setPhoneNumbers(List list) {
		phoneNumbers = list;
	}

	public void setTitle(String string) {
		title = string;
	}

	/**
	 * @return Returns the alertType.
	 */
	public String getAlertType() {
		return alertType;
	}

	/**
	 * @return Returns the emailType.
	 */
	public String getEmailType() {
		return emailType;
	}

	/**
	 * @return Returns the locale.
	 */
	public Locale getLocale() {
		return locale;
	}

	/**
	 * @param alertType The alertType to set.
	 */
	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}

	/**
	 * @param emailType The emailType to set.
	 */
	public void setEmailType(String emailType) {
		this.emailType = emailType;
	}

	/**
	 * @param locale The locale to set.
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Null or "" both yield PORTAL; any other text is resolved against
	 * AlertNotificationType.OPTIONS.
	 */
	public AlertNotificationType getAlertNotificationType(){
		String alertType = getAlertType();
		if((alertType == null) || ("".equals(alertType))) {
			return AlertNotificationType.PORTAL;
		}
		return (AlertNotificationType) AbstractEnum.getInstance(alertType,  AlertNotificationType.OPTIONS);

	}

	/**
	 * Same fallback rule as getAlertNotificationType, with TEXT as the default for a null or empty
	 * email type.
	 */
	public EmailType getEmailNotificationType(){
		String emailType = getEmailType();
		if((emailType == null) || ("".equals(emailType))) {
			return EmailType.TEXT;
		}
		return (EmailType) AbstractEnum.getInstance(emailType,  EmailType.OPTIONS);
	}

    public String getDavUserid() {
        return davUserid;
    }

    public void setDavUserid(String davUserid) {
        this.davUserid = davUserid;
    }
}
