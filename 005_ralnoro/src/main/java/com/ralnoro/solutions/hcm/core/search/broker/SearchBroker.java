/*
 * Thin static facade over SearchBO: each method builds a new SearchBO, forwards its arguments and
 * returns the result, so no state is kept between calls. getSearchResults yields an int id list.
 * That is the same parameter type that getSearchTableModel, getFullModel and getAllEmail take.
 * HCMCoreException and RemoteException from the business object reach the caller unchanged.
 */
package com.ralnoro.solutions.hcm.core.search.broker;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.search.businessobject.SearchBO;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import javax.swing.table.DefaultTableModel;

/**
 * This class calls SearchBO getSearchTableModel()
 * 
 * 
 */
public class SearchBroker {

	public static final String className = "com.ralnoro.solutions.hcm.core.util.SearchBroker";

	public SearchBroker() {

	}

	/**
	 * The model and id list are handed straight to SearchBO.getSearchTableModel; the broker adds
	 * no checks, so null or empty input is whatever SearchBO makes of it.
	 */
	public static DefaultTableModel getSearchTableModel(SearchModel profMetadatModel, int[] id_list, SessionContextInterface sci)
			throws HCMCoreException {

		DefaultTableModel searchTableModel = null;

		SearchBO bo = new SearchBO();

		searchTableModel = bo.getSearchTableModel(profMetadatModel, id_list, sci);

		return searchTableModel;
	}

	/**
	 * removedWhere is neither created nor read here; the same set object reaches SearchBO, so any
	 * entries it adds are visible to the caller.
	 */
	public static int[] getSearchResults(String searchString, String table, SessionContextInterface sci, HashSet<String> removedWhere)
			throws HCMCoreException {

		int[] id_list = null;

		SearchBO searchBO = new SearchBO();

		id_list = searchBO.getSearchResults(searchString, table, sci, removedWhere);

		return id_list;
	}

	/**
	 * Unlike the other methods, it takes no session context; the where text comes only from these
	 * arguments via SearchBO.getFullWhere.
	 */
	public static String getFullWhere(String searchText, String searchType, Locale locale, boolean isSqlCaseSensitive,
			boolean isResIncludeActive, boolean isResIncludeInActive, HashSet<String> removedWhere) throws HCMCoreException {

		SearchBO searchBO = new SearchBO();

		return searchBO.getFullWhere(searchText, searchType, locale, isSqlCaseSensitive, isResIncludeActive, isResIncludeInActive,
				removedWhere);
	}

	public static DefaultTableModel getFullModel(SearchModel profMetadatModel, int[] id_list, SessionContextInterface sci)
			throws HCMCoreException {

		DefaultTableModel searchTableModel = null;

		SearchBO bo = new SearchBO();

		searchTableModel = bo.getFullModel(profMetadatModel, id_list, sci);

		return searchTableModel;
	}

	/**
	 * SearchBO takes the arguments in the opposite order, columns first and session second.
	 */
	public static void saveSelectedDisplayColumns(SessionContextInterface sci, List columns) throws HCMCoreException, RemoteException {

		SearchBO bo = new SearchBO();

		bo.saveSelectedDisplayColumns(columns, sci);

	}

	/**
	 * Access rights come from the SecurityDTO here rather than from a session context.
	 */
	public static List<String> getAllEmail(int id_list[], SearchModel metadataModel, SecurityDTO securityDTO) throws HCMCoreException {

		SearchBO searchBO = new SearchBO();

		return searchBO.getAllEmail(id_list, metadataModel, securityDTO);
	}

	/**
	 * This forwards to SearchBO.getMetadataModel.
	 */
	public static SearchModel getSearchMetadataModel(SearchModel searchModel, SessionContextInterface sci, Locale locale) throws HCMCoreException, RemoteException {

		SearchModel model = null;

		SearchBO bo = new SearchBO();

		model = bo.getMetadataModel(searchModel, sci, locale);

		return model;

	}

}
