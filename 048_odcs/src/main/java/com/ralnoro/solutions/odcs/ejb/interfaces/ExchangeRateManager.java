/*
 * Remote operations that change exchange rates, rate sets, rate groups and rate types: import from
 * a file, create, update, delete and copy. Each call takes a SecurityDTO. Every call except
 * setExchangeRates also takes a CreateOptions, UpdateOptions, DeleteOptions or CopyOptions object
 * matching its kind of change. Each call that acts on rates directly names the ExchangeRateSetID
 * they belong to. createExchangeRateSets and createExchangeRateGroup take a two-dimensional
 * ExchangeRateDTO array alongside the set array.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBObject;

public interface ExchangeRateManager extends EJBObject {
	/**
	 * Returns nothing, so a caller learns of failure only through a thrown exception.
	 */
	public void importExchangeRates(ExchangeRateSetID exchangeRateSetID, String fileName, CreateOptions options,
			SecurityDTO security) throws java.rmi.RemoteException;

	/**
	 * Three deleteExchangeRates overloads exist. This one and the ExchangeRateDTO[] one clash on a
	 * literal null in the second position, so such a call needs a cast.
	 */
	public void deleteExchangeRates(ExchangeRateSetID exchangeRateSetID, String fileName, DeleteOptions options,
			SecurityDTO security) throws java.rmi.RemoteException;

	/**
	 * Unlike the file-based import, this returns an ExchangeRateDTO array to the caller.
	 */
	public ExchangeRateDTO[] createExchangeRates(ExchangeRateSetID setID, ExchangeRateDTO[] exchangeRateArray,
			CreateOptions options, SecurityDTO security) throws java.rmi.RemoteException;

	public ExchangeRateSetDTO[] createExchangeRateSets(ExchangeRateSetDTO[] exchangeRateSetArray,
			ExchangeRateDTO[][] exchangeRateArray2, CreateOptions options, SecurityDTO security)
			throws java.rmi.RemoteException;

	public ExchangeRateGroupDTO[] createExchangeRateGroups(ExchangeRateGroupDTO[] exchangeRateGroupArray,
			CreateOptions options, SecurityDTO security) throws java.rmi.RemoteException;

	/**
	 * Creates one group together with its sets and their rates in a single call, returning one
	 * group DTO rather than an array.
	 */
	public ExchangeRateGroupDTO createExchangeRateGroup(ExchangeRateGroupDTO group,
			ExchangeRateSetDTO[] exchangeRateSetArray, ExchangeRateDTO[][] exchangeRateArray2, CreateOptions options,
			SecurityDTO security) throws java.rmi.RemoteException;

	/**
	 * Rate types are handled as MemberDTO and deleted by MemberID, the same types
	 * ExchangeRateFinder returns for them.
	 */
	public MemberDTO[] createExchangeRateTypes(MemberDTO exchangeRateTypeArray[], CreateOptions options,
			SecurityDTO security) throws java.rmi.RemoteException;

	public MemberDTO[] updateExchangeRateTypes(MemberDTO exchangeRateTypeArray[], UpdateOptions options,
			SecurityDTO security) throws java.rmi.RemoteException;

	public void deleteExchangeRateTypes(MemberID[] idArray, DeleteOptions options, SecurityDTO security)
			throws java.rmi.RemoteException;

	/**
	 * Copies between two existing sets given by id and returns nothing.
	 */
	public void copyExchangeRates(ExchangeRateSetID fromID, ExchangeRateSetID toID, CopyOptions options,
			SecurityDTO security) throws java.rmi.RemoteException;

	/**
	 * Takes the name, description and LocaleID to give the copy, and returns a single
	 * ExchangeRateGroupDTO.
	 */
	public ExchangeRateGroupDTO copyExchangeRateGroup(ExchangeRateGroupID fromID, String name, String description,
			LocaleID localeID, CopyOptions options, SecurityDTO security) throws java.rmi.RemoteException;

	public void updateExchangeRates(ExchangeRateSetID setID, ExchangeRateDTO[] exchangeRateArray, UpdateOptions options,
			SecurityDTO security) throws java.rmi.RemoteException;

	/**
	 * The only method here without an options argument, in contrast to updateExchangeRates just
	 * above.
	 */
	public void setExchangeRates(ExchangeRateSetID setID, ExchangeRateDTO[] exchangeRateArray, SecurityDTO security)
			throws java.rmi.RemoteException;

	public ExchangeRateSetDTO[] updateExchangeRateSets(ExchangeRateSetDTO[] exchangeRateSetArray,
			UpdateOptions options, SecurityDTO security) throws java.rmi.RemoteException;

	public ExchangeRateGroupDTO[] updateExchangeRateGroups(ExchangeRateGroupDTO[] exchangeRateGroupArray,
			UpdateOptions options, SecurityDTO security) throws java.rmi.RemoteException;

	public void deleteExchangeRates(ExchangeRateSetID setID, ExchangeRateDTO[] exchangeRateArray, DeleteOptions options,
			SecurityDTO security) throws java.rmi.RemoteException;

	/**
	 * Selects the rates to delete by a from and to MemberID pair inside the set, instead of by
	 * DTOs or a file.
	 */
	public void deleteExchangeRates(ExchangeRateSetID setID, MemberID fromID, MemberID toID, DeleteOptions options,
			SecurityDTO security) throws java.rmi.RemoteException;

	/**
	 * Sets and groups are deleted by id arrays, and nothing is returned.
	 */
	public void deleteExchangeRateSets(ExchangeRateSetID[] idArray, DeleteOptions options, SecurityDTO security)
			throws java.rmi.RemoteException;

	public void deleteExchangeRateGroups(ExchangeRateGroupID[] idArray, DeleteOptions options, SecurityDTO security)
			throws java.rmi.RemoteException;
}
