/*
 * Collects facts that pass the axis-selection and exclusion checks and whose value lies in the
 * options' min-max range, up to maxFacts. Whether object ids are loaded is decided once in the
 * constructor and passed to the id-capable fact iterator. That iterator's totals are added to the
 * query stats. DTOs carry ids only when the options ask for them explicitly.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.data.CompressedFactWithIds;
import com.ralnoro.solutions.odcs.data.FactDTOMill;
import com.ralnoro.solutions.security.dto.SecurityDTO;

/**
 * Provides access to all matching facts.
 * 
 */
public final class MatchingFactQuery extends AbstractFactQuery {

  protected final MatchingFactQueryOptions options;
  protected final boolean loadIds;

  public MatchingFactQuery(SecurityDTO sec, int maxFacts, Selector[] queryRows,
      QueryRuntime queryRuntime, MatchingFactQueryOptions options, boolean ignoreIdTrapper) {
    super(sec, maxFacts, queryRows, queryRuntime, options, ignoreIdTrapper);
    this.options = options;
    this.loadIds = fillIdsInQuery(options);
  }

  /**
   * Integer.MIN_VALUE marks an unset type or object id, so setting either one, or asking for ids,
   * turns id loading on. Options of any other type make the cast throw ClassCastException.
   */
  public static boolean fillIdsInQuery(QueryOptions options) {
    MatchingFactQueryOptions matchingOptions = (MatchingFactQueryOptions) options;
    return matchingOptions.getObjectTypeId() != Integer.MIN_VALUE ||
        matchingOptions.getObjectId() != Integer.MIN_VALUE || matchingOptions.isIncludeObjectIds();
  }

  @Override
  protected QueryFactIterator getQueryFactIterator() {
    return new QueryFactWithIdsIterator(queryCube, factInfo, formulasInfo, factLists, loadIds,
        useFactTrapper);
  }

  @Override
  protected void fillQueryStats(QueryFactIterator iterator) {
    // Relies on getQueryFactIterator always returning a QueryFactWithIdsIterator.
    QueryFactWithIdsIterator idIterator = (QueryFactWithIdsIterator) iterator;
    queryStats.getValues().totalFacts += idIterator.getTotalFactSize();
    queryStats.getValues().formulaTrappedFacts += idIterator.trappedCount;
    queryStats.getValues().invalidFacts += idIterator.invalidCount;
  }

  @Override
  protected FactDTO[] getFactDTOs() {
    // Ids may be loaded only because of a type or object id filter, and then the plain DTOs are
    // still returned.
    if (!loadIds || !options.isIncludeObjectIds()) {
      return super.getFactDTOs();
    }
    // only when requested by options, we convert to idDTOs
    CompressedFactWithIds[] factsWithIds =
        (CompressedFactWithIds[]) facts.toArray(new CompressedFactWithIds[facts.size()]);
    return FactDTOMill.getInstance().toDTOs(factsWithIds, queryCube.getHierarchyTrees());
  }

  protected boolean processFactRecord(CompressedFact fact, int sharedFactIdx) {
    // Counted before any check, so this counts every record examined.
    queryStats.getValues().filteredFacts++;
    if (!QueryUtil.isFactRelevant(fact, axes, selectedIndices)) {
      return false;
    }
    if (hasExcludedMembers &&
        QueryUtil.isFactRecordExcluded(fact, axesWithExcludedMembs, excludedMembAxisIdxs)) {
      return false;
    }
    double value = fact.getValue();
    // Both ends are inclusive: with min 0 and max 10, a value of 10 is kept and 10.5 is skipped.
    if (value <= options.getMax() && value >= options.getMin()) {
      // Once the list is full, further in-range facts are not added and only mark the result as
      // incomplete.
      if (facts.size() == maxFacts) {
        completed = false; // more than maxFacts found
      } else {
        addFact(fact);
      }
    }
    // True for any record that passes the axis checks, whether or not its value was in range or it
    // was added.
    return true;
  }


}
