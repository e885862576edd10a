package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.solutions.spm.core.notification.DTOAlert;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumnDisplay;
import com.ralnoro.solutions.spm.core.persistence.domain.UserCellThreshold;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnDisplayOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.UserCellThresholdOperation;

import java.util.Iterator;
import java.util.List;

/**
 * This class is used to manage "multi edit" data writes (store) to the database
 * tables.
 * 
 */
public class MultiEditBroker extends DataBroker 
	{

	private List elementList = null;
	private List userColumnList = null;
	private List elementColumnList = null;
	private List originalElementColumnList = null;
	private List elementColumnDisplayList = null;
    private List alertDTOList = null;

	/**
	 * Constructor of this class initializes fields.
	 * 
	 * @param entityKey
	 *            the key for this data broker 
	 */
	public MultiEditBroker(String entityKey) throws Exception 
		{
		super(entityKey);
		}

	public void setElements(List elements) 
		{
		this.elementList = elements;
		}

	public void setOriginalElementColumns(List originalElements) 
		{
		this.originalElementColumnList = originalElements;
		}

	public List getOriginalElementColumns() 
		{
		return originalElementColumnList;
		}

	public List getElements() 
		{
		return elementList;
		}

	public void setUserColumns(List userColumns) 
		{
		this.userColumnList = userColumns;	
		}
	
	public List getUserColumns() 
		{
		return userColumnList;
		}

	public void setElementColumns(List elementColumns) 
		{
		this.elementColumnList = elementColumns;	
		}
	
	public List getElementColumns() 
		{
		return elementColumnList;
		}

	public void setElementDisplay(List elementDisplays) 
		{
		this.elementColumnDisplayList = elementDisplays;	
		}
	
	public List getElementDisplay() 
		{
		return elementColumnDisplayList;
		}

    public void setAlerts(List alertDTOs) 
        {
        this.alertDTOList = alertDTOs;  
        }
	
    public List getAlerts() 
        {
        return alertDTOList;
        }

	
	/**
	 * Deletes each original element column with component preservation switched on, so shared
	 * cells, elements and columns are kept for the new element columns to link again.
	 */
	private void  cleanupOriginalElementColumns() 
		{
		// Deletes the original element columns while leaving their
		// components (cells etc.) in place.
		List originalList = getOriginalElementColumns();
		if (originalList == null) 
			return;
    
		ElementColumnOperation ecop = new ElementColumnOperation(get_sciEntityKey());
		Iterator iterator = originalList.iterator();
		ecop.preserveComponentsOnDelete(true); // dont cascade to delete cells etc
		while (iterator.hasNext()) 
			{
			ElementColumn ec = (ElementColumn) iterator.next();
			ecop.delete(ec);
			}
		// Switches preservation back off once the loop ends; this line is skipped if a delete
		// throws, leaving this local operation object in preserve mode.
		ecop.preserveComponentsOnDelete(false);
		}


	/**
	 * Write the collection of objects associated with a multi edit view to the
	 * data source.
	 * 
	 * @throws Exception
	 */
	public void store() throws Exception 
		{

		// All writes below share one thread-bound transaction, so a failure at any step rolls back
		// every earlier store made by this call.
		SpmThreadBasedTransaction.begin();

		try 
			{

			// start at the middle and work out.
			// go ahead and write out/store all the top level objects first,
			// use ops to save them.
			// then go with cells and their cols & elements.

			// ok to write out the elements/attrs and the user columns
			// must handle the ElemCol, cells, cols separately with
			// other APIs.

			// first, store all elements
			List elements = getElements();

			if (elements != null) 
				{
				ElementOperation eop = new ElementOperation(get_sciEntityKey());
				Iterator i = elements.iterator();
				while (i.hasNext()) 
					{
					Element e = (Element) i.next();
					eop.store(e);
					}
				}

			// ok, now store the UserColumns..
			List userCols = getUserColumns();

			if (userCols != null) 
				{
				UserCellThresholdOperation uctop = new UserCellThresholdOperation(
						get_sciEntityKey());
				Iterator i = userCols.iterator();
				while (i.hasNext()) 
					{
					UserCellThreshold uct = (UserCellThreshold) i.next();
					uctop.store(uct);
					}
				}

			// now, the ElemCOls and cells and Element & Column children.
			// there is a special API for these since these may be linking
			// pre-existing
			// (i.e., shared) cells, elements and columns

			List elementCols = getElementColumns();

			if (elementCols != null) 
				{
				// Old element columns are removed before the new list is stored, and only when a
				// new list is given; a null new list leaves the originals in place.
				cleanupOriginalElementColumns();
				ElementColumnOperation ecop = new ElementColumnOperation(get_sciEntityKey());
				ecop.store(elementCols);
				}

			List elementDisplay = getElementDisplay();
			if (elementDisplay != null) 
				{
				ElementColumnDisplayOperation ecdop = new ElementColumnDisplayOperation(
						get_sciEntityKey());
				Iterator i = elementDisplay.iterator();
				while (i.hasNext()) 
					{
					ElementColumnDisplay ecd = (ElementColumnDisplay) i.next();
					ecdop.store(ecd);
					}
				}

			// now store the alerts
            List alerts = getAlerts();
			if (alerts != null) 
				{
				AlertBroker ab = new AlertBroker(get_sciEntityKey());
				// Alerts tied to the original element columns are cleared before the new alerts
				// are inserted, so a repeated store does not duplicate them.
				ab.deleteAlertsForElementColumns(getOriginalElementColumns());
				Iterator i = alerts.iterator();
				while (i.hasNext()) 
					{
					DTOAlert alert = (DTOAlert) i.next();
					// An unset element column list is treated as empty by the lookup; a null
					// result is passed on when no column matches.
					ElementColumn ec = getElementColumnForAlert(alert);
					ab.insertAssignedAlert(alert, ec);
					}
				}   
            
			SpmThreadBasedTransaction.commit();

			}
		catch (Throwable ex) 
			{
			SpmThreadBasedTransaction.rollback();
			throw new Exception(ex);
			}

		return;

		}

	/**
	 * Linear search for the first element column whose column, period and element ids all equal
	 * the alert's; returns null when none match. Each element column must have non-null ids, since
	 * equals() is called on them.
	 */
	private ElementColumn getElementColumnForAlert(DTOAlert alert) 
		{

		ElementColumn elementColumn = null;
		List ecols = getElementColumns();
		int sz = (ecols == null) ? 0 : ecols.size();
		boolean found = false;
		// The found flag stops the loop early, so elementColumn still holds the match when the
		// loop ends rather than the last entry.
		for (int i=0; i<sz && !found; i++)
			{
			elementColumn = (ElementColumn)ecols.get(i);
			if (elementColumn.getColumnId().equals(alert.getColumnId()) && 
				elementColumn.getPeriodId().equals(alert.getPeriodId()) && 
				elementColumn.getElementId().equals(alert.getElementId()))
				{
				found = true;	
				}
			}
		if (found)
			{
			return elementColumn;	
			}
		else
			{
			return null;	
			}
		
		}

}
