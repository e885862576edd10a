/*
 * A mutable, serializable bean of a fiscal calendar template, with a static name rule and a
 * shallow clone. Its object id is derived from the FiscalCalendarID field and its type name is
 * fixed, so it can be handled through ObjectIdentityInterface. Setters store the strings as given,
 * and the name rule is checked only where a caller calls isValidName.
 */
package com.ralnoro.solutions.data.dto;

import com.ralnoro.solutions.data.client.FiscalCalendarID;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

import java.io.Serializable;

/**
 * A fiscal calendar template: how its years end (year pattern, month, day), how its months fall (month
 * pattern) and the formats of its time members. The keys are those of the time framework's
 * FiscalYearPattern, Month, Day and FiscalMonthPattern.
 */
public class FiscalCalendarDTO implements Serializable, Cloneable, ObjectIdentityInterface {

	private static final long serialVersionUID = 1L;

	public static final String OBJECT_TYPE_NAME = "data/fiscal_calendar";

	/**
	 * The upper bound of isValidName, also exposed through getMaxNameLen.
	 */
	private static final int MAX_NAME_LEN = 32;

	private FiscalCalendarID fiscalCalendarId;

	private String name;

	private String description;

	private String yearPattern;

	private String month;

	private String day;

	private String monthPattern;

	private String memberFormats;

	public FiscalCalendarDTO() {
	}

	/** A name is 1 to 32 characters without leading or trailing blanks. */
	public static boolean isValidName(String name) {
		// For example, "Q1" passes, "" fails the length check, " Q1" fails because trimming
		// changes it, and a 33-character name fails the bound. trim also strips tabs and other
		// control characters, so those count as blanks.
		return name != null && name.length() > 0 && name.length() <= MAX_NAME_LEN && name.trim().equals(name);
	}

	public static int getMaxNameLen() {
		return MAX_NAME_LEN;
	}

	public FiscalCalendarID getFiscalCalendarId() {
		return fiscalCalendarId;
	}

	public void setFiscalCalendarId(FiscalCalendarID fiscalCalendarId) {
		this.fiscalCalendarId = fiscalCalendarId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getYearPattern() {
		return yearPattern;
	}

	public void setYearPattern(String yearPattern) {
		this.yearPattern = yearPattern;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getMonthPattern() {
		return monthPattern;
	}

	public void setMonthPattern(String monthPattern) {
		this.monthPattern = monthPattern;
	}

	public String getMemberFormats() {
		return memberFormats;
	}

	public void setMemberFormats(String memberFormats) {
		this.memberFormats = memberFormats;
	}

	public String getObjectId() {
		// Null until an id is set; otherwise the id's own text form.
		return fiscalCalendarId == null ? null : fiscalCalendarId.toString();
	}

	public String getObjectTypeName() {
		return OBJECT_TYPE_NAME;
	}

	@Override
	public Object clone() {
		try {
			// Object.clone copies the field references, so the clone shares its FiscalCalendarID
			// with the original, while the strings are immutable anyway.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this branch only turns the checked exception into
			// an unchecked one.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		// Shows the name, or null when none is set.
		return name;
	}
}
