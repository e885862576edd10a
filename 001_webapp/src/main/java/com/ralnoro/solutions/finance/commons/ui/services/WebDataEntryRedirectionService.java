package com.ralnoro.solutions.finance.commons.ui.services;

import com.ralnoro.solutions.finance.commons.ui.Exceptions.CannotDetermineWdeHostForFormException;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.EchoServiceUnavailableException;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.SessionEntityKeyLookupException;
import com.ralnoro.solutions.finance.commons.ui.Exceptions.UnknownFormTypeException;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/** Where the web data entry application opens a form. */
public interface WebDataEntryRedirectionService {

	/** The URL that opens the form in the web data entry application, in the user's platform session. */
	String getUrl(HttpServletRequest request, Locale locale, IFormIDO form) throws SessionEntityKeyLookupException, UnknownFormTypeException,
			CannotDetermineWdeHostForFormException, EchoServiceUnavailableException;
}
