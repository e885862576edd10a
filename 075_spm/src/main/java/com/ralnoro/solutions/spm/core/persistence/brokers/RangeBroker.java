package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.persistence.operations.RangeOperation;

import java.util.List;

/**
 * This class is used to read data from and write data to the database tables.
 * 
 */
public class RangeBroker extends DataBroker 
	{

	/**
	 * Constructor of this class initializes fields.
	 * 
	 * @param sciEntityKey
	 *            the key for this data broker
	 */
	public RangeBroker(String sciEntityKey) 
		{

		super(sciEntityKey);
		}

	/**
	 * Write a range to the data source.
	 * 
	 * @param r
	 * @throws Exception
	 */
	public void store(Range r) throws Exception 
		{
		// Each call works through a new range operation, so no state is carried between calls on
		// this broker.
		RangeOperation rop = getRangeOperation();
		rop.store(r);
		}

	/**
	 * Return the Range operation used to perform ops on persistent Range
	 * objects.
	 * 
	 * @return a new range operation
	 */
	private RangeOperation getRangeOperation() 
		{
		return new RangeOperation(get_sciEntityKey());
		}

	/**
	 * Get Range objects in a list.
	 * 
	 * @return a list of Ranges.
	 */
	public List getRangesForProjectId(String projId) throws Exception 
		{
		RangeOperation rop = getRangeOperation();
		return rop.getRangesForProjectId(projId);
		}

	/**
	 * This method gets the Range for id.
	 * 
	 * @param rangeId
	 *            - the range id
	 * @return the range for its id
	 * @throws Exception
	 */
	public Range getRangeForId(String rangeId) throws Exception 
		{
		// Looks up the range without an element column, which some queries need for subclass
		// details.
		return getRangeForId(rangeId, null);
		}

	/**
	 * This method gets the Range for id.
	 * 
	 * @param rangeId
	 *            - the range id
	 * @param ec
	 *            - the ElementColumn (needed to get sub-class info some
	 *            queries)
	 * @return the range for its id
	 * @throws Exception
	 */
	public Range getRangeForId(String rangeId, ElementColumn ec) throws Exception 
		{
		RangeOperation rop = getRangeOperation();
		return rop.getRangeForId(rangeId, ec);
		}

	/**
	 * Deletes the range through a new range operation created for this call.
	 */
	public void delete(Range r) throws Exception 
		{
		RangeOperation rop = getRangeOperation();
		rop.delete(r);
		}


	}
