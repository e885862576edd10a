/*
 * Runs a fact query: execute() resolves excluded axes, then walks every fact from the query's
 * iterator, drops facts that are excluded or that fall outside the query axes, and passes the rest
 * to the subclass's processFactRecord. The relevance check writes each fact's per-axis query
 * positions into selectedIndices, so processFactRecord can read them for the current fact.
 * Subclasses call addFact to collect facts, and the facts list and optional isFactValid list grow
 * together. postProcess wraps both lists and the completed flag into a FactQueryResponse, and each
 * phase is timed in queryStats.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.formulas.FormulaFactTrapper;

import java.util.ArrayList;

public abstract class AbstractFactQuery extends Query
{
  /* outputs */

  protected Object results;
  /** true if all Facts could be processed in this turn */
  protected boolean completed = true;
  /** relevant facts collected by the query */
  protected final ArrayList /*<QueryFact>*/ facts = new ArrayList();
  /** if not null, holds validity flags
   * which are synchronized with this.facts List.
   */
  protected final ArrayList /*<Boolean>*/ isFactValid;

  /* inputs */

  /** maximum number of relevant facts to return */
  protected final int maxFacts;

  protected final FormulaFactTrapper invalidFactTrapper;


  /**
   * Constructor.
   */
  public AbstractFactQuery(IndexAxis[] indexAxes,
                           QueryRuntime queryRuntime,
                           Axis[] axes,
                           FactQueryOptions options,
                           QueryParameters queryParams)
  {
    super(indexAxes, queryRuntime, axes, options, queryParams);
    // Scratch buffer with one slot per axis, overwritten by isFactRelevant for every fact.
    this.selectedIndices = new short[this.axes.length];
    this.maxFacts = options.getMaxFacts();
    // A null list tells addFact to record no validity flags at all.
    this.isFactValid = options.isIncludeInvalidFacts() ? new ArrayList() : null;
    this.invalidFactTrapper = null;
  }

  /**
   * Executes to query after preparations.
   */
  public void execute()
  {
    // Excluded axes have to be resolved first, because iterateFacts reads the exclusion state that
    // this step prepares.
    lookUpExcludedAxes();
    queryStats.start("Fact Processing");
    iterateFacts();
    queryStats.end("Fact Processing");
    queryStats.start("Post Process");
    postProcess();
    queryStats.end("Post Process");
    // Closes the "Total" timer, which this method does not start.
    queryStats.end("Total");
    queryStats.logStats();
  }

  protected void iterateFacts()
  {
    QueryFactIterator iterator = getQueryFactIterator();
    while (iterator.hasNext())
    {
      QueryFact fact = iterator.nextFact();
      // The exclusion test runs only when some axis has excluded members, so queries without
      // exclusions skip that loop for every fact.
      if (hasExcludedMembers && isFactRecordExcluded(fact))
      {
        // excluded fact is skipped
      }
      else if (!isFactRelevant(fact))
      {
        // irrelevant fact is skipped
      }
      else
      {
        // At this point selectedIndices holds this fact's complete projection onto the query axes.
        processFactRecord(fact);
      }
    }
    // Statistics are taken from the iterator once the loop has drained it.
    fillQueryStats(iterator);
  }


  /**
   * In union mode a fact is excluded if any excluding axis excludes its member; otherwise it is
   * excluded only if every excluding axis does. Example with two excluding axes where only the
   * first excludes the fact's member: union mode returns true, the other mode returns false. With
   * no excluding axes, union mode returns false and the other mode returns true.
   */
  private boolean isFactRecordExcluded(QueryFact fact)
  {
    if( unionExcludedMembers ) {for (int i = 0; i < axesWithExcludedMembs.length; i++)
    {
      // excludedMembAxisIdxs[i] gives the position in the fact's member array that belongs to the
      // i-th excluding axis.
      short member = fact.memberIdxs[excludedMembAxisIdxs[i]];
      if (axesWithExcludedMembs[i].isMemberExcluded(member))
      {
        return true;
      }
    }
    return false;
    }

    for (int i = 0; i < axesWithExcludedMembs.length; i++)
    {
      short member = fact.memberIdxs[excludedMembAxisIdxs[i]];
      if (!axesWithExcludedMembs[i].isMemberExcluded(member))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Maps each of the fact's cube members through its axis's indirection vector and stops at the
   * first negative result, which means the member is not on that query axis. After a failed check,
   * the later slots of selectedIndices still hold values from an earlier fact.
   */
  private boolean isFactRelevant(QueryFact fact)
  {
    for (short i = 0; i < fact.memberIdxs.length; i++)
    {
      selectedIndices[i] = (short) axes[i].getIndirectionIndex(fact.memberIdxs[i]);
      if (selectedIndices[i] < 0)
      {
        return false;
      }
    }
    return true;
  }

  protected abstract void processFactRecord(QueryFact fact);

  protected Axis[] getFactAxes()
  {
    return axes;
  }

  public Object getResults()
  {
    return results;
  }

  protected void postProcess()
  {
    results = new FactQueryResponse(facts, isFactValid, completed);
  }


  protected void addFact(QueryFact fact)
  {
    // A clone is stored, so the list never holds the caller's own instance.
    facts.add(fact.clone());
    queryStats.getValues().relevantFacts++;
    if (isFactValid != null)
    {
      // A fact caught by the trapper is flagged FALSE, and with no trapper every fact is flagged
      // TRUE, so the flags list stays the same length as facts.
      boolean isFactRecordTrapped = invalidFactTrapper != null && invalidFactTrapper.isTrapped(fact);
      isFactValid.add(isFactRecordTrapped ? Boolean.FALSE : Boolean.TRUE);
    }
  }

}
