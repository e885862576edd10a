/*
 * Declares a finder whose matching can be switched between case-sensitive and case-insensitive,
 * and which builds a where string for a given locale, possibly throwing core or employee-search
 * exceptions.
 */
package com.ralnoro.solutions.hcm.core.profile.models;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.exceptions.HcmEmployeeSearchException;

import java.util.Locale;

public interface ProfileFinderModelInterface {

	public static final String PROFILE_FINDER_CASE_SENSITIVE = "CASE_SENSITIVE";

	public boolean isCaseSensitive();

	public void setCaseSensitive(boolean caseSensitive);

	public String getWhere(Locale locale) throws HCMCoreException, HcmEmployeeSearchException;
	
}
