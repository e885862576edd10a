/*
 * Replaces the values at cells of a virtual cube by adding offsetting facts instead of editing the
 * stored ones. For each request, the facts now stored at the target cell are queried across all
 * currencies and summed per currency. Each nonzero sum is written back negated, then one new fact
 * carries the requested value converted to the target currency. Under a YTD or PTD frequency, the
 * new fact may first be reduced by the previous period's YTD value. The move operation does this
 * for a destination and a source member of an allocation dimension, so what the destination gains
 * is taken from the source; successful paths end in one createFacts call, and status 3 means a
 * missing new value and 4 a missing exchange rate.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.framework.commons.time.ActivityPeriod;
import com.ralnoro.framework.commons.time.PeriodToDate;
import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.object.client.ObjectIdentifierDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryDelegate;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.TimeHierarchy;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.LocaleFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMQueryLocal;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMQueryLocalHome;
import com.ralnoro.solutions.odcs.ejb.interfaces.FactManagerLocal;
import com.ralnoro.solutions.odcs.ejb.interfaces.FactManagerLocalHome;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.SourceUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.NaNConstants;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;

import org.apache.log4j.Logger;

/**
 * Stateless session bean; the only state shared between calls is the static FM_OBJECT_TYPE_ID,
 * which is stamped on every fact this bean writes.
 */
public class FMWritebackBean extends AbstractStatelessSessionBean {
	static final Logger logger = Logger.getLogger(FMWritebackBean.class);

	/**
	 * Resolved once in ejbCreate into the numeric FM_OBJECT_TYPE_ID.
	 */
	private static final String FM_OBJECT_TYPE_NAME = "fms/formset";


	/**
	 * Prepares every DTO before writing anything, so the first nonzero status is returned with
	 * nothing written. Otherwise all batches are flattened, in DTO order, into one array and
	 * written in a single call. Returns 0 after the write.
	 */
	public int executeBatchWriteback(WritebackDTO[] dtos, int targetCurrencyId, SecurityDTO securityDto) {
		boolean debug = logger.isDebugEnabled();
		if (debug) {
			logger.debug("Enter executeBatchWriteback: dto size=" + dtos.length);
		}

		int totalFacts = 0;
		final List factDTOBatches = new ArrayList(dtos.length + dtos.length); // because for each negated fact for removal, we also have the "new" one
		for (int i = 0; i < dtos.length; i++) {
			// Each successful prepare appends exactly one array, so the last list element is this
			// DTO's batch.
			int status = prepareWriteback(dtos[i], targetCurrencyId, factDTOBatches, securityDto);

			if (0 != status) {
				return status;
			}

			// Example: two DTOs with 2 and 1 currency sums to negate give batches of 3 and 2
			// facts, so totalFacts is 5.
			totalFacts += ((FactDTO [])factDTOBatches.get(factDTOBatches.size()- 1)).length;
		}
		FactDTO [] consolidatedFactDTOs = new FactDTO[totalFacts];

		int newFactIndex = 0;
		for (int i = 0; i < factDTOBatches.size(); i++) {
			FactDTO [] factDTOs = (FactDTO [])factDTOBatches.get(i);
			for(int j = 0; j < factDTOs.length; j++) {
				consolidatedFactDTOs[newFactIndex++] = factDTOs[j];
			}
		}
		// The whole batch goes to the fact set of the first DTO; the fact set ids of the other
		// DTOs are not read here.
		FactSetID factSetID = new FactSetID(dtos[0].getFactSetId());
		writeFacts(factSetID, consolidatedFactDTOs, securityDto);

		if ( debug) {
			logger.debug("End executeBatchWriteback, wrote " + totalFacts);
		}

		return 0;
	}

	/**
	 * Returns a nonzero prepare status unchanged without writing; otherwise returns the status of
	 * writeFacts.
	 */
	public int executeWriteback(WritebackDTO dto, int targetCurrencyId, SecurityDTO securityDto) {

		final List factDTOBatches = new ArrayList(1); // we will have only one batch
		int status = prepareWriteback(dto, targetCurrencyId, factDTOBatches, securityDto);
		if (status == 0) {
			FactDTO [] factDTOs = (FactDTO [])factDTOBatches.get(0);
			FactSetID factSetID = new FactSetID(dto.getFactSetId());
			status = writeFacts(factSetID, factDTOs, securityDto);
		}
		return status;
	}

	/**
	 * Appends one array to factDTOBatches: the negated per-currency sums followed by the new fact
	 * in the last slot. Returns 3 for a NaN new value or the nonzero status of prepareFactDTO, and
	 * in both cases appends nothing. Example: stored sums of 80 in one currency and 20 in another
	 * give -80, -20, then the new value in the target currency.
	 */
	private int prepareWriteback(WritebackDTO dto, int targetCurrencyId, List factDTOBatches, SecurityDTO securityDto) {
		boolean debug = logger.isDebugEnabled();

		if (debug) {
			logger.debug("Entering prepareWriteback");
		}

		// Checked before WritebackInfo is built, so a missing value costs no cube lookup or fact
		// query.
		if (Double.isNaN(dto.getNewValue())) {
			// do not write "new" fact if it is missing.
			return 3;
		}

		// Get all the info into on place.
		WritebackInfo info = new WritebackInfo(dto, targetCurrencyId);

		// Query for all the source facts that are going to be written over.
		FactDTO[] negatedFactDTOs = getNonNegatedFacts(info, info.memberIds, info.readMemberIds, securityDto);

		// One slot more than the negations, kept for the new positive fact.
		FactDTO[] factsToWriteback = new FactDTO[negatedFactDTOs.length + 1];

		for (int i = 0; i < negatedFactDTOs.length; i++) {
			factsToWriteback[i] = negatedFactDTOs[i];
			// Each returned DTO already holds the summed value for its currency with the write
			// members; flipping the sign makes that currency's stored total zero once written.
			factsToWriteback[i].setValue(-negatedFactDTOs[i].getValue());
			factsToWriteback[i].setObjectTypeID(FM_OBJECT_TYPE_ID);
			factsToWriteback[i].setObjectID(info.fmObjectId);
		}

		FactDTO factDTO = new FactDTO();
		// Built on the write members, not the read members used to find existing facts.
		int status = prepareFactDTO(info, info.newValue, info.memberIds, factDTO);
		if (status != 0) {
			return status;
		}

		factDTO.setObjectTypeID(FM_OBJECT_TYPE_ID);
		factDTO.setObjectID(info.fmObjectId);

		// Runs after prepareFactDTO has set and converted the value, because adjustToPA subtracts
		// from whatever value the fact already holds.
		if (info.isFrequencyYTD() || info.isFrequencyPTD()) {
			if (debug) {
				logger.debug("Frequency is YTD/PTD");
			}
			// The read members select the previous-period cell that adjustToPA queries.
			adjustToPA(info, factDTO, info.readMemberIds, securityDto);
		}

		factsToWriteback[factsToWriteback.length -1 ] = factDTO; // add the positive fact

		factDTOBatches.add(factsToWriteback);

		return 0;
	}

	/**
	 * Moves an amount on the allocation dimension from sourceMemId to destMemId. Writes negations
	 * of the destination sums, the new destination fact, negations of the source sums, then a new
	 * source fact worth oldSrc - (newDest - oldDest). Example with rates of 1: destination holds
	 * 100, source holds 400, newValue 150; the destination becomes 150 and the source fact is 400
	 * - (150 - 100) = 350. Returns 4 when any rate is NaN, before writing.
	 */
	public int executeMove(int fmObjectId, int allocDimId, int sourceMemId, double newValue, double oldValue, int targetCurrMemId,
						   int destMemId, int vCubeId, int factSetId, int[] otherDimIds, int[] otherMemIds, int[] otherReadMemIds, SecurityDTO securityDto) {


		boolean debug = logger.isDebugEnabled();
		if (debug) {
			logger.debug("Enter executeMove: ");
			logger.debug("fmObjectId=" + fmObjectId + ", allocDimID=" + allocDimId + ", sourceMemID=" + sourceMemId +
						 ", new value=" + newValue + ", oldValue=" + oldValue + ", targetCurrMemID=" +
						  targetCurrMemId + ", destMemID=" + destMemId + ", vCubeID=" + vCubeId + ", factSetID="+  factSetId);
			logger.debug("New value=" + newValue + ", oldValue=" + oldValue);
			logger.debug("Other dimids=" + Utils.toString(otherDimIds) +
						 ", other MemIds=" + Utils.toString(otherMemIds) +
						 ", other default read memberIds=" + Utils.toString(otherReadMemIds));
		}

		// Get all the info into one place.
		// Note: allocation (and read) data member ids
		// for the other dimensions come first in the arrays, and
		// the data on the allocation dimension comes last.

		int [] dimIds = new int[otherDimIds.length + 1];
		// Each array is one longer than the other-dimension arrays so the allocation dimension can
		// take the last position.
		int [] memberIds = new int[otherMemIds.length + 1];
		int [] readMemberIds = new int[otherReadMemIds.length + 1];

		// Other dimensions keep their order; the allocation dimension is appended last, and both
		// write and read members take destMemId there.
		System.arraycopy(otherDimIds, 0, dimIds, 0, otherDimIds.length);
		System.arraycopy(otherMemIds, 0, memberIds, 0, otherMemIds.length);
		System.arraycopy(otherReadMemIds, 0, readMemberIds, 0, otherReadMemIds.length);

		dimIds[dimIds.length-1] = allocDimId;
		memberIds[memberIds.length-1] = destMemId;
		readMemberIds[readMemberIds.length-1] = destMemId;
		WritebackInfo info = new WritebackInfo(vCubeId, factSetId, fmObjectId, newValue,
											   oldValue, dimIds, memberIds, readMemberIds, targetCurrMemId);

		// remappings turns an input position into a cube dimension index, so this is the cube
		// index of the allocation dimension.
		final int fmAllocDim = info.remappings[dimIds.length-1];

		// find negated facts for dest mem
		FactDTO [] negatedFactsDest = getNonNegatedFacts(info, info.memberIds, info.readMemberIds, securityDto);

		// Cloned so that putting the source member here leaves info.memberIds, used for the
		// destination fact, unchanged.
		MemberID[] negatedSrcMemberIds = cloneMemberIds(info.memberIds);
		negatedSrcMemberIds[fmAllocDim] = new MemberID(sourceMemId); //use allocDim!!!
		MemberID[] negatedSrcReadMemberIds = cloneMemberIds(info.readMemberIds);
		// The read member must also be the source member, or the query would find destination
		// facts again.
		negatedSrcReadMemberIds[fmAllocDim] = negatedSrcMemberIds[fmAllocDim];

		FactDTO[] negatedFactsSrc = getNonNegatedFacts(info, negatedSrcMemberIds, negatedSrcReadMemberIds, securityDto);

		// The 2 extra slots hold the new destination fact and the new source fact.
		FactDTO[] factsToWriteback = new FactDTO[negatedFactsDest.length + negatedFactsSrc.length + 2]; // includes pos and neg facts

		int factToWriteBackIdx = 0;

		double oldDestValue = 0;
		/* find dest mem exchange rate and accum old value */
		if (debug) {
			logger.debug("dest negate fact count=" + negatedFactsDest.length);
		}
		// The old destination total is read from each fact before the next lines negate it in
		// place; reversing that order would sum negated values.
		for(int i = 0; i < negatedFactsDest.length; i++) {
			double rate = info.getExchangeRate(negatedFactsDest[i].getMemberIDs());
			if (Double.isNaN(rate)) {
				return 4;
			}
			// Example: a stored 200 at a rate of 0.5 adds 100 to oldDestValue in the target
			// currency.
			oldDestValue += negatedFactsDest[i].getValue() * rate;  //convert old to target currency
		    if (debug) {
				logger.debug("Exchange rate=" + rate);
			    logger.debug("Old value=" + oldDestValue);
		    }
			factsToWriteback[factToWriteBackIdx] = negatedFactsDest[i];
			factsToWriteback[factToWriteBackIdx].setValue(-negatedFactsDest[i].getValue()); //need to write back neg fact
			factsToWriteback[factToWriteBackIdx].setObjectTypeID(FM_OBJECT_TYPE_ID);
	  		factsToWriteback[factToWriteBackIdx].setObjectID(info.fmObjectId);
			factToWriteBackIdx++;
		}

		//write new value for dest mem
		//create dest dto
		factsToWriteback[factToWriteBackIdx] = new FactDTO();
		//write back in converted to target currency
		int status = prepareFactDTO(info, newValue, info.memberIds, factsToWriteback[factToWriteBackIdx]);
		// A nonzero status here returns before anything is written.
		if (status != 0) {
			return status;
		}
		factsToWriteback[factToWriteBackIdx].setObjectTypeID(FM_OBJECT_TYPE_ID);
	 	factsToWriteback[factToWriteBackIdx].setObjectID(info.fmObjectId);

		//target currency
		double newDestValue = factsToWriteback[factToWriteBackIdx].getValue(); //new dest value
		if (debug) {logger.debug("new dest value in target currency=" + newDestValue);}
		factToWriteBackIdx++;


		/* find src mem exchange rate and accum old value */
		//src mem
		double oldSrcValue = 0; //accum
		if (debug) logger.debug("src negate fact count=" + negatedFactsSrc.length);
		// Same pattern as the destination loop: accumulate in the target currency first, then
		// negate the same DTO in place.
		for(int i = 0; i < negatedFactsSrc.length; i++) {
			double rate = info.getExchangeRate(negatedFactsSrc[i].getMemberIDs());
			if (Double.isNaN(rate)) {
				return 4;
			}
			oldSrcValue += (negatedFactsSrc[i].getValue() * rate);
			if (debug) {
				logger.debug("Exchange rate=" + rate);
			 	logger.debug("Old value=" + oldSrcValue);
			}
			//negated neg fact
			factsToWriteback[factToWriteBackIdx] = negatedFactsSrc[i];
			factsToWriteback[factToWriteBackIdx].setValue(-factsToWriteback[factToWriteBackIdx].getValue());  // neg neg
	 		factsToWriteback[factToWriteBackIdx].setObjectTypeID(FM_OBJECT_TYPE_ID);
	 		factsToWriteback[factToWriteBackIdx].setObjectID(info.fmObjectId);
			factToWriteBackIdx++;
		}

		/* new value in source currency converted to traget currency, add back to negated oldDestValue */
		//oldSrc + (newSrc - oldDest)
		//write back dest fact DTO (pos and neg) based on these in target currency
		double newValue_tc;
		// Rate for the source cell path; a NaN aborts with 4 before any write.
		double rate = info.getExchangeRate(negatedSrcMemberIds);
		if (Double.isNaN(rate)) {
			return 4;
		}
		newValue_tc = newValue * rate;
		if (debug) {
			logger.debug("Rate=" +  rate);
			logger.debug("newValue=" + newValue_tc);
		}
		factsToWriteback[factToWriteBackIdx] = new FactDTO();
		// The new source fact is stored in the target currency, like the destination fact.
		negatedSrcMemberIds[info.currencyIdx] = info.targetCurrencyId;
		// Value 0 is a placeholder: the call only fills in members and checks the rate, and the
		// value is overwritten once the destination adjustment is known.
		status = prepareFactDTO(info, 0, negatedSrcMemberIds, factsToWriteback[factToWriteBackIdx]); //value set below from accum
		if (status != 0) {
			return status;
		}
		//adjustments if needed, PA, YTD, PTD, etc.
		if (info.isFrequencyYTD() || info.isFrequencyPTD()) {
			// Index negatedFactsDest.length is the new destination fact; it is adjusted here so
			// the source value below uses the adjusted amount.
			adjustToPA(info, factsToWriteback[negatedFactsDest.length], info.readMemberIds, securityDto);
		}
		//set new value in traget currecny!
		factsToWriteback[factToWriteBackIdx].setValue((oldSrcValue - (factsToWriteback[negatedFactsDest.length].getValue() - oldDestValue)));
		factsToWriteback[factToWriteBackIdx].setObjectTypeID(FM_OBJECT_TYPE_ID);
	 	factsToWriteback[factToWriteBackIdx].setObjectID(info.fmObjectId);

		// All destination and source facts are written in one call.
		return writeFacts(info.factSetId, factsToWriteback, securityDto);
	}

	/**
	 * Returns one fact per currency holding the sum of the stored facts at the read-member cell,
	 * with zero sums dropped and non-currency members replaced by memberIds. The returned DTOs are
	 * the query results, changed in place. An empty query result gives an empty array.
	 */
	private FactDTO[] getNonNegatedFacts(WritebackInfo info, MemberID[] memberIds, MemberID[] readMemberIds, SecurityDTO securityDto) {
		final boolean debug = logger.isDebugEnabled();
		if (debug) {
			logger.debug("Enter getNonNegatedFacts()");
			logger.debug("vCube=" + info.vCubeId + ", factSetID=" + info.factSetId);

			for (int i = 0; i < memberIds.length; i++) {
				logger.debug("MemberID=" + memberIds[i]);
				logger.debug("Read MemberID ID=" + readMemberIds[i]);
			}
		}

		// To identify source facts, query using non-currency dimension read members.
		// (This includes the allocation dimension).

		MemberID[] queryMemberIds = cloneMemberIds(readMemberIds);

		// Wildcard the currency dimension so that facts in all currencies are matched.

		queryMemberIds[info.currencyIdx] = MemberID.WILDCARD;

		// Counted first so the selector array is sized exactly. The currency dimension is always
		// wildcarded, and a read member that is already a wildcard gets no selector either.
		int wildCount = 0;
		for (int i = 0; i < queryMemberIds.length; i++) {
			if (queryMemberIds[i].isWildcard()) {
				wildCount++;
				if (debug) {
					logger.debug("dim ["+ i + "] has wild card selector");
				}
			}
		}

		Selector[] selectors = new Selector[queryMemberIds.length - wildCount]; // lower dimensional
		int selectorIdx = 0;
		for (int i = 0; i < queryMemberIds.length; i++) {
			if (queryMemberIds[i].isWildcard()) {
				// no need to include this in the query
			} else {
				// dimensionIds and hierarchyIds are indexed by cube dimension, matching the
				// positions of queryMemberIds.
				selectors[selectorIdx] = new Selector(info.dimensionIds[i], info.hierarchyIds[i],  new MemberID[]{queryMemberIds[i]});
				if (debug) {
					logger.debug("selector[" + selectorIdx + "]=" + selectors[selectorIdx]);
				}
				selectorIdx++;
			}
		}

		MatchingFactQueryOptions queryOptions = new MatchingFactQueryOptions();
		// Object ids are not needed because callers overwrite them with the bean's own object type
		// and id.
		queryOptions.setIncludeObjectIds(false);
		QueryDelegate delegate = new QueryDelegate(securityDto);
		final FactDTO[] nonNegatedFactDTOs = delegate.factQuery(info.vCubeId, selectors, queryOptions).getFacts();
		// Only null is rejected; an empty result passes through and yields no negations.
		if (nonNegatedFactDTOs == null) {
			throw new ODCSRuntimeException("Got null fact DTOs");
		}
		if (debug) {
			logger.debug("Retrieved fact count: " + nonNegatedFactDTOs.length);
			for (int i = 0; i < nonNegatedFactDTOs.length; i++) {
				logger.debug("Fact to negate " +  nonNegatedFactDTOs[i]);
			}
		}

		// The first fact seen for a currency becomes its accumulator, and later facts add into it.
		// Example: 50 and 30 in one currency and 20 in another give two entries, 80 and 20.
		Map map = new HashMap();
		for (int i = 0; i < nonNegatedFactDTOs.length; i++) {

			MemberID currency = nonNegatedFactDTOs[i].getMemberIDs()[info.currencyIdx];
			FactDTO d = (FactDTO)map.get(currency);
			if (d == null) {
				map.put(currency, nonNegatedFactDTOs[i]);
				d = nonNegatedFactDTOs[i];
			} else {
				d.setValue(d.getValue() + nonNegatedFactDTOs[i].getValue());
			}
			if (debug) {
				logger.debug("Accumulated value for curr " + currency + " is " + d.getValue());
			}
		}

		// Remove facts with value zero
		for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			FactDTO d = (FactDTO)entry.getValue();
			// A zero total needs no offset; for example 40 and -40 left by an earlier writeback
			// cancel out.
			if (d.getValue() == 0) {
				iterator.remove();
				if (debug) {
					logger.debug("Removed zero value for curr " + entry.getKey());
				}
			}
		}

		// Output order follows HashMap iteration, not query order.
		final FactDTO[] facts = new FactDTO[map.size()];
		int factsIdx = 0;
		for (Iterator iterator = map.values().iterator(); iterator.hasNext();) {
			FactDTO f = (FactDTO) iterator.next();
			for (int i = 0; i < f.getMemberIDs().length; i++) {
				if (i != info.currencyIdx) {
					f.getMemberIDs()[i] = memberIds[i]; // replace non-currency members with the desired, adjusted members.
				}
			}
			facts[factsIdx++] = f;
			if (debug) {
				logger.debug("FactDTO to be negated " +  f);
			}
	  }
		return facts;
	}

	/**
	 * Fills factDTO with a clone of memberIds and the value converted to the target currency. The
	 * currency member is swapped for the target only when the target id is positive. Returns 4
	 * when the rate is NaN for an account that uses rates; accounts of rate type none are written
	 * unscaled.
	 */
	private int prepareFactDTO(WritebackInfo info, double value, MemberID[] memberIds, FactDTO factDTO) {
		boolean debug = logger.isDebugEnabled();

		MemberID[] targetMemberIDs = cloneMemberIds(memberIds);

		double exchangeRate = 1;

		// A target id of 0 or below means no conversion: the rate stays 1 and the currency member
		// is kept.
		if (info.targetCurrencyId.getId() > 0) {

			// Get exchange rate
			exchangeRate = info.getExchangeRate(targetMemberIDs);

			if (debug) {
				logger.debug("Target currency member is =" +  info.targetCurrencyId);
				logger.debug("Exchange rate is =" + exchangeRate);
				logger.debug("NaNConstants.nanToString(rate)=" + NaNConstants.nanToString(exchangeRate));
				logger.debug("value=" + value);
			}

			if (info.currencyIdx < 0) {
				throw new ODCSRuntimeException("No currency member");
			}

			targetMemberIDs[info.currencyIdx] = info.targetCurrencyId;
		}

		factDTO.setMemberIDs(targetMemberIDs);  // overrides the MemberID array
		factDTO.setValue(value);

		MemberID accountMemID = factDTO.getMemberIDs()[info.accountIdx];

		// The account member is read after the swap; only the currency position changed, so it
		// equals memberIds' account member.
		if (info.isAccountXRateTypeNone(accountMemID)) {
			// if we have the none rate type account, we'll write the value unscaled
			if (debug) {
				logger.debug("No rate applied. Value=" + factDTO.getValue());
		 	}
		} else {
			// A NaN rate means there is no rate for this path. The DTO is left half-filled, and
			// callers return the status without writing it.
			if (Double.isNaN(exchangeRate)) {
			if (debug) {
				logger.debug("accountMem " + accountMemID + " caused abort");
			}
			return 4;
		}
			// Example: 100 at a rate of 0.8 is stored as 80.
			factDTO.setValue(factDTO.getValue()* exchangeRate);
			if (debug) {
				logger.debug("Setting fact value " + factDTO.getValue());
			}
		}
		if (debug) {
			logger.debug("FactDTO=" + factDTO);
		}
		return 0;
	}

	/**
	 * Looks up the local FactManager through JNDI on each call and writes all facts in one
	 * createFacts call. Returns 0; any exception from the lookup or the write propagates to the
	 * caller.
	 */
	private int writeFacts(
		FactSetID factSetID,
		FactDTO[] factsToWriteback,
		SecurityDTO securityDto) {

		if (logger.isDebugEnabled()) {
			logger.debug("To write " + factsToWriteback.length + " facts.");
			for (int i = 0; i < factsToWriteback.length; i++) {
				logger.debug(factsToWriteback[i]);
			}
		}
		FactManagerLocal factManager = (FactManagerLocal) getEJBLocalObject("java:comp/env/ejb/FactManagerLocal", FactManagerLocalHome.class);
		factManager.createFacts(factSetID, factsToWriteback, null, securityDto);
		return 0;
	}

	/**
	 * Turns a YTD or PTD entry into the period amount by subtracting the YTD value of the previous
	 * peer time member. Leaves the fact unchanged for accounts whose behavior is not
	 * frequency-based, when there is no previous peer, and for flow accounts under PTD or when the
	 * previous peer falls in another year. Example: 300 entered for a period whose previous peer
	 * holds a YTD of 200 becomes 100.
	 */
	private void adjustToPA(WritebackInfo info, FactDTO fact, MemberID[] memberIds, SecurityDTO securityDto)
	{
		final boolean debug = logger.isDebugEnabled();

		// resolve the internal dimension id from the external one

		DimensionID dimID = info.dimensionIds[info.accountIdx];
		DimensionFactory df = DimensionFactory.getInstance();
		// Member property lookups are keyed by the internal dimension id as of the account
		// dimension's as-of date.
		int idimID = df.getIntDimId(dimID,info.accountAsOfDate);
		Integer intDimID = new Integer(idimID); // wrap into an integer becaue we need it twice

		final MemberID accountMemberID =  memberIds[info.accountIdx];
		if (debug) {
			logger.debug("Internal Dimension"+ intDimID + " accountMemberId " + accountMemberID + " as of "
						 + info.accountAsOfDate);
		}
		final MemberPropertyValueFactory.MPVs mpvs = MemberPropertyValueFactory.getInstance().find(intDimID, info.accountAsOfDate);

		// look up the behavior using the non-VC form of the account member

		MemberID verifyAccountMemberID;
		// The behavior property is read from the plain form of a VC account member.
		if (accountMemberID.isVC()) {
			verifyAccountMemberID = new MemberID(accountMemberID.intValue(), false);
		} else {
			verifyAccountMemberID = accountMemberID;
		}


		MemberPropertyValue behaviorMPV =  mpvs.find(
			verifyAccountMemberID,
			PropertyUtil.getAccountBehaviorId().intValue(),
			LocaleFactory.getInstance().getDefaultLocaleIds());

		// Every account reaching this point must carry a behavior property; otherwise the whole
		// writeback aborts with this exception.
		if (behaviorMPV == null) {
			throw new RuntimeException("account does not have behavior (flow, balance, etc...)");
		}

		if (debug) {
			logger.debug("Account MemberID = " + verifyAccountMemberID + " Account Behavior = " + behaviorMPV.getValue());
		}
		if (AccountUtil.isNonFrequencyBehavior(behaviorMPV)) {
			return; //do nothing
		}


		FMQueryLocal fmQuery = (FMQueryLocal)getEJBLocalObject("java:comp/env/ejb/FMQueryLocal", FMQueryLocalHome.class);

		//get previous quarter, month, period ...
		HierarchyID timeHierarchyID = info.hierarchyIds[info.timeIdx];
		DimensionID timeDimID = info.dimensionIds[info.timeIdx];

		TimeHierarchy timeHierarchy = new TimeHierarchy(securityDto, timeDimID, timeHierarchyID, new Locator(info.timeHierarchyAsOfDate, null));

		//first make adjusted dtos member ids a copy of input
		MemberID[] adjustedMemberIDs = cloneMemberIds(memberIds);
		MemberID timeMemberID = adjustedMemberIDs[info.timeIdx];
		// Peer offset -1 is the member before timeMemberID at the same level; null means there is
		// none.
		MemberID previousTimeMemberID = timeHierarchy.getPeerMemberId(timeMemberID, -1); //get previous or null
		final boolean accountIsFlow = AccountUtil.isFlow(behaviorMPV);
		//don't adjust time for flow accounts if frequency is PTD or time is in first period in year and frequency is YTD
		if (previousTimeMemberID != null &&
			accountIsFlow && (info.isFrequencyPTD() ||(timeHierarchy.getAscendant(timeMemberID, PeriodTypeName.YEAR) !=
			timeHierarchy.getAscendant(previousTimeMemberID, PeriodTypeName.YEAR)))) {
				// Clearing the previous member is what skips the YTD query below.
				previousTimeMemberID = null;
			}

		if (debug) {
			logger.debug("Previous time member=" + previousTimeMemberID);
		}

		if (previousTimeMemberID != null) {
			//get the value of the account at previous period
			double ytdValue = 0;

			adjustedMemberIDs[info.timeIdx] = previousTimeMemberID;

			// One selector for each cube dimension plus one that forces the YTD frequency member,
			// so the query returns the previous period's YTD total.
			Selector[] selectors = new Selector[adjustedMemberIDs.length + 1]; // need to add dim, mem for frequency

			if (debug) logger.debug("Selector size " + selectors.length);
			int i = 0;
			for (; i < selectors.length - 1; i++) {
				selectors[i] = new Selector(info.dimensionIds[i], info.hierarchyIds[i], new MemberID[]{adjustedMemberIDs[i]});
				if (debug) logger.debug("Selector " + i + " " + selectors[i]);
			}

			selectors[i] = new Selector(info.freqDimensionId, info.freqHierarchyId, new MemberID[]{info.freqYTDMemberId});
			if (debug) logger.debug("Selector " + i + " " +  selectors[i]);


			QueryOptions queryOptions = new QueryOptions();
			// The first solution value is taken as that YTD total.
			ytdValue = fmQuery.query(info.vCubeId, selectors, queryOptions, securityDto).getSolution().get(0);

			if (debug) logger.debug("Previous YTD value=" + ytdValue);
			fact.setValue(fact.getValue() - ytdValue);
		}
	}


	/**
	 * Clones each element so callers can overwrite positions, such as the currency or allocation
	 * member, without changing the arrays held in WritebackInfo. A null element throws.
	 */
	private MemberID[] cloneMemberIds(MemberID[] memberIds) {
		MemberID[] retval = new MemberID[memberIds.length];
		for (int i = 0; i < retval.length; i++) {
			retval[i] = (MemberID)memberIds[i].clone();
		}
		return retval;
	}

	/**
	 * Static and shared by all bean instances; 0 means not yet resolved.
	 */
	static private int FM_OBJECT_TYPE_ID;

	public void ejbCreate() throws javax.ejb.CreateException {
		super.ejbCreate();

		// Only a create that still sees 0 does the lookup. On failure the create fails, the id
		// stays 0 and the next create tries again.
		if (FM_OBJECT_TYPE_ID == 0) {
			ObjectIdentifierDelegate delegate = new ObjectIdentifierDelegate();
			try {
				FM_OBJECT_TYPE_ID = delegate.getObjectType("Financial Management Solutions", FM_OBJECT_TYPE_NAME);
			} catch (SASSolutionsException e) {
				logger.error("Can't get object type:" + e);
				throw new CreateException("Can't get object type:");
			}
		}
	}

	// Helper class
	static final class WritebackInfo {

		/**
		 * Inputs of one request re-indexed by cube dimension index, with the cube, FM info and
		 * rate cube needed to convert and query them.
		 */
		final VCubeID vCubeId;
		final FactSetID factSetId;
		final int fmObjectId;

		final QueryCube queryCube;
		final CubeFMInfo fmInfo;
		final XRateCube xRateCube;

		final double newValue;
		final double oldValue;

		final Timestamp timeHierarchyAsOfDate;
		final Timestamp accountAsOfDate;

		final DimensionID[] dimensionIds;
		final HierarchyID[] hierarchyIds;
		final MemberID[] memberIds;
		final MemberID[] readMemberIds; // we need this as well for query
		/**
		 * Input position to cube dimension index, or -1 for the frequency dimension, which has no
		 * entry in the per-dimension arrays.
		 */
		final int[] remappings;
		final DimensionID freqDimensionId;
		final HierarchyID freqHierarchyId;
		/**
		 * The frequency member passed by the client, or the PA member when none was passed; it
		 * decides isFrequencyYTD and isFrequencyPTD.
		 */
		final MemberID freqMemberId;

		final MemberID targetCurrencyId;

		/**
		 * Cube dimension indices of the account, source, currency and time dimensions, taken from
		 * the FM info.
		 */
		final short accountIdx;
		final short sourceIdx;
		final short currencyIdx;
		final short timeIdx;

		final MemberID freqYTDMemberId;
		final MemberID freqPTDMemberId;
		final MemberID freqPAMemberId;

		boolean isFrequencyPA() {
			return freqMemberId.getId() == freqPAMemberId.getId();
		}

		boolean isFrequencyYTD() {
			return freqMemberId.getId() == freqYTDMemberId.getId();
		}

		boolean isFrequencyPTD() {
			return freqMemberId.getId() == freqPTDMemberId.getId();
		}

		boolean isAccountXRateTypeNone(MemberID accountMemberId) {
			// Maps the account member id to its local index in the account dimension, the form the
			// FM info uses for rate types.
			final short accountIdxLocal = queryCube.getMemberIdx(accountIdx, accountMemberId.getId());
			return fmInfo.isAccountNoneXRateType(accountIdxLocal);
		}

		/**
		 * Reads every field from the DTO and delegates to the main constructor.
		 */
		WritebackInfo(WritebackDTO dto, int targetCurrencyID) {
			this(dto.getVCube(), dto.getFactSetId(), dto.getFmObjectId(), dto.getNewValue(), dto.getOldValue(), dto.getDimensionIds(),
				 dto.getMemberIds(), dto.getReadMemberIds(), targetCurrencyID);
		}

		/**
		 * Resolves the query runtime for the cube, finds the PA, YTD and PTD frequency members by
		 * their codes, then copies each input column into the slot of its cube dimension.
		 */
		WritebackInfo(int vCubeId,
					  int factSetId,
					  int fmObjectId,
					  double newValue,
					  double oldValue,
					  int[] dimIds,
					  int[] memberIds,
					  int[] readMemberIds,
					  int targetCurrencyId) {

			this.vCubeId = new VCubeID(vCubeId);
			this.factSetId = new FactSetID(factSetId);
			this.fmObjectId = fmObjectId;

			this.newValue = newValue;
			this.oldValue = oldValue;

			this.targetCurrencyId = new MemberID(targetCurrencyId);

			QueryRuntime queryRuntime = QueryCubeFactory.getInstance().find(this.vCubeId).newQueryRuntime(49);
			this.queryCube = queryRuntime.getQueryCube();
		    this.xRateCube = queryRuntime.getXRateCube();
		    this.fmInfo = queryRuntime.getFMInfo();

			this.accountIdx = fmInfo.getAccountIdx();
			this.currencyIdx = fmInfo.getCurrencyIdx();
			this.sourceIdx = fmInfo.getSourceIdx();
			this.timeIdx = fmInfo.getTimeIdx();

			short freqDimIdx = fmInfo.getFrequencyIdx();
			// Each id is found by looking up the member's index from its code in the frequency
			// dimension, then the id at that index.
			this.freqPAMemberId = new MemberID( queryCube.getMemberId(freqDimIdx, queryCube.getMemberIdxByCode( freqDimIdx,
				ActivityPeriod.PA.getKey())));
			this.freqYTDMemberId = new MemberID(queryCube.getMemberId(freqDimIdx, queryCube.getMemberIdxByCode(freqDimIdx,
				PeriodToDate.YTD.getKey())));
			this.freqPTDMemberId = new MemberID(queryCube.getMemberId( freqDimIdx, queryCube.getMemberIdxByCode(freqDimIdx,
			  PeriodToDate.PTD.getKey())));

			boolean debug = logger.isDebugEnabled();

			if (debug) {
				logger.debug("PA freq mem ID=" + freqPAMemberId);
				logger.debug("YTD freq mem ID=" + freqYTDMemberId);
				logger.debug("Mem array length=" + memberIds.length);
				logger.debug("Read Mem array length=" + readMemberIds.length);
			}

			// re-map the ids and dimension, dimension read members  indices of the VCube ...
			final short dimensionCount = queryCube.getDimTypeCount();
			// These checks only run when assertions are enabled; otherwise mismatched lengths
			// surface later as index errors.
			assert(dimIds.length == memberIds.length);
			assert(dimIds.length == readMemberIds.length);
			// VCube and the input should match
			assert(dimIds.length == dimensionCount || dimIds.length == (dimensionCount + 1));

			this.dimensionIds = new DimensionID[dimensionCount];
			this.hierarchyIds = new HierarchyID[dimensionCount];
			this.memberIds = new MemberID[dimensionCount];
			this.readMemberIds = new MemberID[dimensionCount];
			// remappings follows the input layout, while the other arrays follow the cube layout.
			this.remappings = new int[memberIds.length];

			int origFreqDimIdx = -1;
			if (debug) {
				logger.debug("Freq cube index=" + fmInfo.getFrequencyIdx());
			}
			for (int i = 0; i < dimIds.length; i++) {
				if (debug) {
					logger.debug("Dim/Mem/ReadMem=" + dimIds[i] + "/" + memberIds[i] + "/" + readMemberIds[i]);
				}

				// might be frequency dimension, but that dimension is not mapped into VCube
				final short dimensionIdx = queryCube.getDimensionIdx(dimIds[i]);
				// The frequency column is remembered instead of stored; it overrides the default
				// PA frequency below.
				if (dimensionIdx == fmInfo.getFrequencyIdx()) {
					// The frequency dimension might explicitly be present, but it is NOT present in VCube.
					// Just remember it's position as it might give us a frequency member to overide the
					// time frequency
					origFreqDimIdx = i;
					this.remappings[i] = -1;
				} else  {
					this.dimensionIds[dimensionIdx] = new DimensionID(dimIds[i]);
					this.hierarchyIds[dimensionIdx] = new HierarchyID(queryCube.getHierarchyIds()[dimensionIdx]);
					this.remappings[i] = dimensionIdx;

					// A Total member passed for the source dimension is replaced by the base form
					// member.
					if (dimensionIdx == sourceIdx && memberIds[i] == SourceUtil.getTotalMemberId().getId()) {
						// if Total Member is passed in for source, use this memberID.
						this.memberIds[dimensionIdx] = SourceUtil.getBaseFormMemberId();
					} else {
						// Write members are built with the flag false, while read members keep the
						// form passed in.
						this.memberIds[dimensionIdx] = new MemberID(memberIds[i], false);
					}
					this.readMemberIds[dimensionIdx] = new MemberID(readMemberIds[i]);
				}
			}
			this.timeHierarchyAsOfDate = queryCube.getAsOf(this.timeIdx);
			this.accountAsOfDate = queryCube.getAsOf(this.accountIdx);

			// Without a frequency column in the input, the frequency defaults to PA, so no YTD or
			// PTD adjustment is made.
			if (origFreqDimIdx != -1) {
				this.freqDimensionId = new DimensionID(dimIds[origFreqDimIdx]);
				this.freqMemberId = new MemberID(memberIds[origFreqDimIdx]);
			} else {
				this.freqDimensionId = new DimensionID(queryCube.getDimensionIds()[freqDimIdx]);
				this.freqMemberId = freqPAMemberId;
			}

			this.freqHierarchyId = new HierarchyID(queryCube.getHierarchyIds()[freqDimIdx]);

			if (debug) {
				logger.debug("Client frequency index is " + origFreqDimIdx);
				logger.debug("Frequency member Id is " + freqMemberId);
			}
		}

		/**
		 * get Exchange rate for the FM Dimension members in (allocation, currency) this is a direct lookup,
		 * does not do any detailed flow balance adjustments etc.
		 */
		public double getExchangeRate(final MemberID[] currentFmCellPathMemberIds) {
			// Direct rate lookup for the cell path into the target currency; callers treat NaN as
			// no rate and return status 4.
			return fmInfo.getXRate(xRateCube, BaseEntityID.toIntArray(currentFmCellPathMemberIds),
				targetCurrencyId.intValue());
		}

	}
}
