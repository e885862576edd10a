package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

public class AggregateTableBroker extends DataBroker 
{
	
	public static final int SCORECARD_SORT = 0;

	public static final int ATTRIBUTE_SORT = 1;

	public static final String ELEMENT_SORT_ASCENDING = "A";

	public static final String ELEMENT_SORT_DESCENDING = "D";

    /**
     * sciEntityKey is passed to the base broker and reused to build every operation object this
     * broker creates.
     */
    public AggregateTableBroker(String sciEntityKey) 
	{
		super(sciEntityKey);
	}

    private Logger logger = Logger.getLogger(this.getClass());
    
    /**
     * Same as the full overload with no element type or metric attribute, which always returns an
     * empty model.
     */
    public DefaultTableModel getViewForScorecard(String scorecardId, String cultureId, Date date) throws Exception
    {
        return this.getViewForScorecard(scorecardId, cultureId, date, null, null);
    }

	public DefaultTableModel getViewForScorecard(String scorecardId, String cultureId, Date date, 
		ElementType passedElementType, ColumnDefinition passedMetricAttribute) throws Exception
	{
    	DefaultTableModel tblMdl = new DefaultTableModel();
    	
    	ScorecardOperationLite sOp = new ScorecardOperationLite(this.get_sciEntityKey());
    	    			
    	// Get all the child scorecards so we can find elements of these types owned by these scorecards.
    	List children = sOp.getImmediateChildScorecardsForScorecardId(scorecardId);
    	
    	int numOfChildren = children.size();
    	
    	// Get target scorecard information so we can access the project id for a later step.
    	Scorecard sc = sOp.getScorecardForId(scorecardId);
    	String projectId = sc.getProjectId();
    	    	
    	// If there are no child scorecards, the no sense in getting the data.
    	boolean isDebugEnabled = logger.isDebugEnabled();
    	if (isDebugEnabled) 
    	{
    	    logger.debug("Number of children in the paren scorecard: " + numOfChildren);
        }

    	// Returns an empty model with no columns when there are no child scorecards. Callers get
    	// no header row in this case either.
    	if (numOfChildren == 0) return tblMdl;

    	// Get the project that this scorecard is attached to.
    	ProjectOperationLite projOp = new ProjectOperationLite(this.get_sciEntityKey());
    	Project proj = projOp.getProjectForId(projectId);
    	
    	// If the element type is not specified and the metric attribute is not specified, then there is no
    	// data for the table anyway.
    	if (passedElementType == null && passedMetricAttribute == null)
    	{
    	    if (isDebugEnabled) 
    	    {
    	        logger.debug("No Element types defined in this scorecard.");
    	    }
    		return tblMdl;
    	}
    	
    	// Setup a row to contain the element type, metric attribute, and all scorecards.
    	Object[] firstRow = new Object[numOfChildren + 3];
    	
    	int firstRowIndex = 0;
    	
         if (isDebugEnabled) 
        {
            logger.debug ("getViewForScorecard - getting children scorecard info.");
        }

        // Add the parent scorecard and then all the children scorecard models. Parent first then children.
		firstRow[firstRowIndex] = sc;
		
		for (; firstRowIndex < numOfChildren; firstRowIndex++) 
		{
		    firstRow[firstRowIndex+1] = children.get(firstRowIndex);
		}
		
        if (isDebugEnabled) 
		{
            logger.debug ("getViewForScorecard - getting metric attribute info.");
		}
    	
		// Get the metric attribute and element type so they can be in the first row.
		firstRowIndex++;
		firstRow[firstRowIndex] = passedMetricAttribute;
		firstRowIndex++;
		firstRow[firstRowIndex] = passedElementType;

    	tblMdl = new DefaultTableModel (0,numOfChildren+3);
    	
    	// Add the first row to the table.
    	tblMdl.addRow(firstRow);

    	// Get a list of all elements that are owned by this scorecard.
    	ElementOperation elemOp = new ElementOperation(this.get_sciEntityKey());
		
    	List parentElemList = 
			elemOp.getActiveElementsOfTypeIdInContainerId (passedElementType.getId(), scorecardId, date, proj);

    	if (isDebugEnabled) logger.debug ("getViewForScorecard - Getting parent scorecard elements = " + parentElemList.size());    	

    	// Iterate through all the child scorecards and get their elements based on the element type.
    	List childListOfList = new ArrayList();
    	for (int i = 0; i < numOfChildren; i++)
    	{
    		Scorecard childSc = (Scorecard) children.get(i);
    		childListOfList.add(i, 
				elemOp.getActiveElementsOfTypeIdInContainerId (passedElementType.getId(), childSc.getId(), date, proj));
    	}
    	
    	if (isDebugEnabled) logger.debug ("getViewForScorecard - Children list size = " + childListOfList.size());
    	
    	// An index of the column we are dealing with.
    	int colIndex = 0;

    	ElementColumnOperation ecOp = new ElementColumnOperation(this.get_sciEntityKey());

		TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(get_sciEntityKey());
		// Called before the loop and its result is discarded; getTimePeriod below is used with the
		// same projectId.
		timePeriodUtil.getTimePeriods(projectId);

    	int parentCount = parentElemList.size();
    	for (int parentIndex = 0; parentIndex < parentCount; parentIndex++)
    	{
    	    // Start with the first column for each iteration
    	    colIndex = 0;
    	    
    		// Get the parent element based on the index.
    		Element parent = (Element) parentElemList.get(parentIndex);
    		
    		String parentPTypeId = parent.getPeriodType();
    		
            // Create row for each parent element.
    		Object[] nextRow = new Object[numOfChildren+2];

    		// First column is always the parent element.
    		nextRow[colIndex++] = parent;

    		// Only a parent with a period type can be matched to child elements.
    		if (parentPTypeId != null && parentPTypeId.length() != 0)
    		{
                if (isDebugEnabled)
                {
                    logger.debug ("Parent Id = " + parent.getId() + " PeriodType Id = " + parentPTypeId);
                }
                
                PeriodType parentPeriodType = TimePeriods.getPeriodType(parentPTypeId);
                if (parentPeriodType == null)
                {
                    // Add this row to the table.
                    tblMdl.addRow(nextRow);
                    continue;
                }
                
                TimePeriod parentTimePeriod = timePeriodUtil.getTimePeriod(projectId, date, parentPeriodType);
                
                String parentPeriodId = null;
                
                // A missing time period becomes the id "0". Parent and child are then still
                // compared, so two elements that both lack a period for this date match each other
                // on "0".
                if (parentTimePeriod == null)
                {
                    parentPeriodId = "0";
                }
                else
                {
                    parentPeriodId = parentTimePeriod.getId();
                }
                
                if (isDebugEnabled)
                {
                    logger.debug ("Parent Period Id = " + parentPeriodId);
                }

                String parentName = parent.getNameForCultureId(cultureId);

                // Get the element column and add it to the row.
                ElementColumn parentCol = ecOp.getElementColumnFor(parent.getId(),
                        passedMetricAttribute.getId(), parentPeriodId);
                if (parentCol == null)
                {
                    parentCol = new ElementColumn();
                }

                if (isDebugEnabled)
                {
                    logger.debug("Add parent EC to the table.");
                }

				nextRow[colIndex++] = parentCol;

                // Now, check for the match between parent and child.
                // Iterate through the list of children scorecards.
                int childCount = childListOfList.size();
                for (int childList = 0; childList < childCount; childList++)
				{
                    List childElemList = (List) childListOfList.get(childList);

                    // Create a child list iterator for the specific child scorecard.
                    ListIterator iter = childElemList.listIterator();

                    if (isDebugEnabled)
                    {
                        logger.debug ("getViewForScorecard - Children list size for ["+childList+"] = " + childElemList.size());
                    }

                    while (iter.hasNext()) 
                    {
                        Element child = (Element) iter.next();

                        // Check the child's period type.
                        String childPTypeId = child.getPeriodType();
                        
                        if (childPTypeId == null || childPTypeId.length() == 0)
                        {
                            if (isDebugEnabled)
                            {
                                logger.debug ("No valid period type Id found for child " + child.getId());
                            }
                            continue;
                        }

                        if (isDebugEnabled)
                        {
                            logger.debug ("Child Id = " + child.getId() + " PeriodType Id = " + childPTypeId);
                        }

                        PeriodType childPeriodType = TimePeriods.getPeriodType(childPTypeId);
                        if (childPeriodType == null)
                        {
                            if (isDebugEnabled)
                            {
                                logger.debug("No valid period type found for " + childPTypeId);
                            }
                            continue;
                        }
                        
                        TimePeriod childTimePeriod = timePeriodUtil.getTimePeriod(projectId, date, childPeriodType);
                        
                        String childPeriodId = null;
                        
                        if (childTimePeriod == null)
                        {
                            childPeriodId = "0";
                        }
                        else
                        {
                            childPeriodId = childTimePeriod.getId();
                        }

                        if (isDebugEnabled)
                        {
                            logger.debug ("Child Period Id = " + childPeriodId);
                        }
                        
                        if (parent.getLinkId() == null || child.getLinkId() == null)
                        {
                            if (isDebugEnabled)
                            {
                                logger.debug ("Link Ids are not Set.");
                            }
                            continue;
                        }

                        // Two elements link only when they share a link id and resolve to the same
                        // period id for this date. An element with a different period type from
                        // its parent therefore usually does not match.
                        if (child.getLinkId().equals(parent.getLinkId()) && childPeriodId.equals(parentPeriodId))
                        {
                            if (isDebugEnabled)
                            {
                                logger.debug ("Found a linkage.");
                            }
                    
                            // Remove the child element from the list. We don't want to process it later.
                            iter.remove();
                    
                            // Get the element column and add it to the row.
                            ElementColumn childCol =
                                ecOp.getElementColumnFor(child.getId(), passedMetricAttribute.getId(), childPeriodId);
                            // When no stored column exists, a blank ElementColumn fills the cell,
                            // and the child's differing name is not recorded in that case.
                            if (childCol == null)
                            {
                                childCol = new ElementColumn();
                                // Add the child element column into the row for each child element type.
                                nextRow[colIndex] = childCol;
                            } else {
                                // Store the changed child element name so that it is diff. from parent.
                                String childName = child.getNameForCultureId(cultureId);
                                // The child's name is stored on the column only when both names
                                // are known and differ, so the cell can show the child's own
                                // label.
                                if ((parentName != null) && (childName != null) && (!childName.equals(parentName)))
                                {
                                    childCol.setTempStringData(child.getNameForCultureId(cultureId));
                                }

                                if (isDebugEnabled)
                                {
                                    logger.debug("Add child to the table ");
                                }

                                // Add the child element column into the row for each child element type.
                                nextRow[colIndex] = childCol;
                            }
							// Only the first matching child in each child scorecard is used; the
							// next child scorecard still advances colIndex even when nothing
							// matched, so columns stay aligned with the header.
							break;
                        }
                    }
                    colIndex++;
				}

                // Add this row to the table.
                tblMdl.addRow(nextRow);
            }
            else
            {
                tblMdl.addRow(nextRow);
            }
    	}

        if (isDebugEnabled)
        {
            logger.debug ("Finding all the unlinked elements");
        }

        // At this point, all the linked elements have been added to the table.
        // Now we have to add all the unlinked child elements.
        // First, iterate through the child list of list.
        int childCount = childListOfList.size();
        for (int childList = 0; childList < childCount; childList++)
		{
            List childElemList = (List) childListOfList.get(childList);

            // Create a child list iterator for the specific child scorecard.
            ListIterator iter = childElemList.listIterator();

            if (isDebugEnabled)
            {
                logger.debug ("getViewForScorecard - Children list size = " + childElemList.size());
            }

            // Now iterate through all of the child elements.
            while (iter.hasNext())
            {
                Object[] nextRow = new Object[numOfChildren+2];            
                Element child = (Element) iter.next();

                colIndex = 0;
                nextRow[colIndex++] = child;

                // Check the child's period type.
                String childPTypeId = child.getPeriodType();

                if (childPTypeId == null || childPTypeId.length() == 0)
                {
                    if (isDebugEnabled)
                    {
                        logger.debug ("No valid period type Id found for child " + child.getId());
                    }
                    continue;
                }

                if (isDebugEnabled)
                {
                    logger.debug ("Child Id = " + child.getId() + " PeriodType Id = " + childPTypeId);
                }
                
                PeriodType childPeriodType = TimePeriods.getPeriodType(childPTypeId);
                if (childPeriodType == null)
                {
                    if (isDebugEnabled)
                    {
                        logger.debug("No valid period type found for " + childPTypeId);
                    }
                    continue;
                }
                
                TimePeriod childTimePeriod = timePeriodUtil.getTimePeriod(projectId, date, childPeriodType);
                
                String childPeriodId = null;
                
                if (childTimePeriod == null)
                {
                    childPeriodId = "0";
                }
                else
                {
                    childPeriodId = childTimePeriod.getId();
                }

                if (isDebugEnabled)
                {
                    logger.debug ("Child Period Id = " + childPeriodId);
                }
                
                // Get the element column and add it to the row.  
                ElementColumn childCol = ecOp.getElementColumnFor(child.getId(), passedMetricAttribute.getId(), childPeriodId);
                if (childCol != null)
                {
                    if (isDebugEnabled) 
                    {
                        logger.debug("Add child to the table ");
                    }
                    
                    // Add the child element column into the row for each child element type.
                    nextRow[childList + 2] = childCol;
                    
                    // Add this row to the table.
                    tblMdl.addRow(nextRow);
                }
                else
                {
                    childCol = new ElementColumn();

                    // Add the child element column into the row for each child element type.
                    nextRow[childList + 2] = childCol;
                    
                    // Add this row to the table.
                    tblMdl.addRow(nextRow);
                }
            }
        }

    	return tblMdl;
    }

	public DefaultTableModel getViewForScorecard
			(String scorecardId, String cultureId, Locale locale, Date date,  
			ElementType passedElementType, List columnDefs, List columnSels, int sortType,
			String elementSort) 
			throws Exception
	{
		ScorecardOperationLite sOp = new ScorecardOperationLite(this.get_sciEntityKey());
    	    			
		Scorecard sc = sOp.getScorecardForId(scorecardId);

		// Get all the child scorecards so we can find elements of these types owned by these scorecards.
    	List children = sOp.getImmediateChildScorecardsForScorecardId(scorecardId);
    	
    	int numOfChildren = children.size();
    	int numColumnDefs = columnDefs.size();
    	int numOfScorecards = 1 + numOfChildren;

        // If there are no child scorecards, the no sense in getting the data.
        boolean isDebugEnabled = logger.isDebugEnabled();
        if (isDebugEnabled) 
        {
            logger.debug("Number of children in the paren scorecard: " + numOfChildren);
        }

    	// An empty model with no columns is returned when there are no child scorecards, or when
    	// there is neither an element type nor a column definition. passedElementType is still
    	// dereferenced below, so a null element type with definitions present fails there.
    	if (numOfChildren == 0) 
    	{
    	    return new DefaultTableModel();
        }

        // If there are no element types defined, there is no sense in getting the data.
    	if (passedElementType == null && numColumnDefs == 0)
    	{
            if (isDebugEnabled) 
            {
                logger.debug("No Element types defined in this scorecard.");
            }
    	    return new DefaultTableModel();
    	}
    	
    	// Setup a row to contain all scorecards and the element type.
    	Object[] row = new Object[2 + numOfChildren];
    	
		row[0] = sc;
		
        if (isDebugEnabled) 
		{
            logger.debug ("getViewForScorecard - getting children scorecard info.");
		}

        // Add the parent scorecard and then all the children scorecard models. Parent first then children.
        int colIndex;
		for (colIndex = 0; colIndex < numOfChildren; colIndex++) 
		{
		    row[colIndex+1] = children.get(colIndex);
		}
		
        if (isDebugEnabled) 
		{
            logger.debug ("getViewForScorecard - getting metric attribute info.");
		}
    	
		colIndex++;
		row[colIndex] = passedElementType;

		int rowLen = 1 + (numOfScorecards * numColumnDefs);

    	DefaultTableModel tblMdl = new DefaultTableModel (0,rowLen);
    	
    	ArrayList rows = new ArrayList();
    	
    	// Add the first row to the table.
		tblMdl.addRow(row);

		String projectId = sc.getProjectId();
		
		ProjectOperationLite projOp = new ProjectOperationLite(this.get_sciEntityKey());
    	Project proj = projOp.getProjectForId(projectId);
		
    	// Get a list of all elements that are owned by this scorecard.
    	ElementOperation elemOp = new ElementOperation(this.get_sciEntityKey());
		
    	List parentElemList = 
			elemOp.getActiveElementsOfTypeIdInContainerId (passedElementType.getId(), scorecardId, date, proj);

    	if (isDebugEnabled) logger.debug ("getViewForScorecard - Getting parent scorecard elements = " + parentElemList.size());    	

    	// Iterate through all the child scorecards and get their elements based on the element type.
    	List childListOfList = new ArrayList();
    	for (int i = 0; i < numOfChildren; i++)
    	{
    		Scorecard childSc = (Scorecard) children.get(i);
    		childListOfList.add(i, 
				elemOp.getActiveElementsOfTypeIdInContainerId (passedElementType.getId(), childSc.getId(), date, proj));
    	}
    	
    	if (isDebugEnabled) logger.debug ("getViewForScorecard - Children list size = " + childListOfList.size());

    	ElementColumnOperation ecOp = new ElementColumnOperation(this.get_sciEntityKey());
		
    	HashMap delList = new HashMap();
    	
    	// Find the column data for each parent element.
    	for (int parentIndex = 0; parentIndex < parentElemList.size(); parentIndex++)
    	{
    		// Get the parent element based on the index.
    		Element parent = (Element) parentElemList.get(parentIndex);

    		String parentName = parent.getNameForCultureId(cultureId);
    		
    		String parentPTypeId = parent.getPeriodType();
    		PeriodType parentPeriodType = TimePeriods.getPeriodType(parentPTypeId);
			
			row = new Object[rowLen];
            
            row[0] = parent;
			
    		int columnDefIndex;
			for (columnDefIndex = 0; columnDefIndex < numColumnDefs; columnDefIndex++)
			{
	    		// The period type checks sit inside the per-definition loop, but they do not
	    		// depend on the definition. A parent without a usable period type keeps a row with
	    		// only cell 0 set.
	    		if (parentPTypeId == null || parentPTypeId.length() == 0)
	    		{
		            continue;
	    		}
                if (isDebugEnabled) logger.debug("Parent Id = " + parent.getId() + " PeriodType Id = " + parentPTypeId);
	                                        
	            if (parentPeriodType == null) 
	            {
	            	continue;
	            }
				
				// columnSels is read by the same index as columnDefs, so both lists must have the
				// same length and order.
				PersistentSelection columnSel = (PersistentSelection) columnSels.get(columnDefIndex);

				// The period is resolved per column selection, so different column definitions can
				// compare parent and child at different periods for the same date.
				String parentPeriodId = proj.getPeriodId(columnSel, parent, date);
	            if (parentPeriodId == null) parentPeriodId = "0";
	            
	            if (isDebugEnabled) logger.debug ("Parent Period Id = " + parentPeriodId);

	            ColumnDefinition nextMetricAttribute = (ColumnDefinition) columnDefs.get(columnDefIndex);
				
	            // Get the element column and add it to the row.
	            ElementColumn parentCol = 
	            	ecOp.getElementColumnFor(parent.getId(), nextMetricAttribute.getId(), parentPeriodId);
	            if (parentCol == null)
	            {
	                parentCol = new ElementColumn();
	            }

	            if (isDebugEnabled) logger.debug("Add parent EC to the table.");

                // First cell of this column definition's block. With 3 scorecards (parent plus 2
                // children), definition 0 uses cells 1..3 and definition 1 uses cells 4..6. Cell 0
                // holds the row's element.
                colIndex = (columnDefIndex * numOfScorecards) + 1;
				row[colIndex] = new Object[] {parentCol, columnSel, parent};

	            for (int childListIndex = 0; childListIndex < childListOfList.size(); childListIndex++)
				{
	            	// Now check for the match between parent and child.
	                // Iterate through the list of children scorecards.	            
	                List childElemList = (List) childListOfList.get(childListIndex);

	                // Create a child list iterator for the specific child scorecard.
	                ListIterator iter = childElemList.listIterator();

	                if (isDebugEnabled)
	                {
	                    logger.debug ("getViewForScorecard - Children list size for ["+childListIndex+"] = " + childElemList.size());
	                }

	                while (iter.hasNext()) 
	                {
	                    Element child = (Element) iter.next();

	                    // Now check for the parent/child linkage Id.
	                    // This means that the parent must be set up to send data to the child and so we can find the child elements.
	                    if (parent.getLinkId() == null || child.getLinkId() == null)
	                    {
	                        if (isDebugEnabled)
	                        {
	                            logger.debug ("Link Ids are not Set.");
	                        }

	                        continue;
	                    }

		        		String childPTypeId = child.getPeriodType();
		        		
	                    if (childPTypeId == null || childPTypeId.length() == 0)
	                    {
	                        if (isDebugEnabled)
	                        {
	                            logger.debug ("No valid period type Id found for child " + child.getId());
	                        }

	                        continue;
	                    }

	                    if (isDebugEnabled)
	                    {
	                        logger.debug ("Child Id = " + child.getId() + " PeriodType Id = " + childPTypeId);
	                    }

	                    PeriodType childPeriodType = TimePeriods.getPeriodType(childPTypeId);
	                    if (childPeriodType == null)
	                    {
	                        if (isDebugEnabled)
	                        {
	                            logger.debug("No valid period type found for " + childPTypeId);
	                        }
	                        
	                    	continue;
	                    }

	    	            String childPeriodId = proj.getPeriodId(columnSel, child, date);
	    		        if (childPeriodId == null) childPeriodId = "0";

	    	            if (isDebugEnabled) logger.debug ("Child Period Id = " + childPeriodId);

	                    if (child.getLinkId().equals(parent.getLinkId()) && childPeriodId.equals(parentPeriodId))
	                    {
	                        if (isDebugEnabled)
	                        {
	                            logger.debug ("Found a linkage.");
	                        }
	                    
	                        // Mark the child element as linked. We don't want to process it later.
	                        delList.put(child.getId(), Boolean.TRUE);

				            // Get the element column and add it to the row.
	                        ElementColumn childCol = 
	                        	ecOp.getElementColumnFor(child.getId(), nextMetricAttribute.getId(), childPeriodId);
	                        if (childCol == null)
	                        {
	                            childCol = new ElementColumn();
	                        } 

	                        //  Store the changed child element name so that it is
	                        //  diff. from parent.
	                        String childName = child.getNameForCultureId(cultureId);
	                        if ((parentName != null) && (childName != null) 
	                                && (!childName.equals(parentName)))
	                        {
	                            childCol.setTempStringData(childName);                                        
	                        }

	                        if (isDebugEnabled) 
	                        {
	                            logger.debug("Add child column to the table ");
	                        }

	                        // Add the child element column into the row for each child element type.
	                        row[colIndex+childListIndex+1] = new Object[] {childCol, columnSel, child};
				        	
	                        break;
	                    }
	                }
	            }
			}
			
	        // Any sortType other than ATTRIBUTE_SORT, including SCORECARD_SORT, regroups the cells
	        // by scorecard. ATTRIBUTE_SORT keeps the layout the rows were built in.
	        if (sortType != ATTRIBUTE_SORT)
	        {
	        	Object[] oldRow = row;
				row = new Object[rowLen];
				
				row[0] = oldRow[0];

				int newColIndex = 1;

				for (int scIndex = 0; scIndex < numOfScorecards; scIndex++)
	        	{
	        		for (columnDefIndex = 0; columnDefIndex < numColumnDefs; columnDefIndex++)
	        		{
	        			// Undoes the attribute-major layout. With 3 scorecards and 2 column
	        			// definitions, the parent row's old cells are [1]=def0/parent,
	        			// [2]=def0/child0, [3]=def0/child1, [4]=def1/parent and so on; the new
	        			// order is def0/parent, def1/parent, def0/child0, def1/child0 and so on,
	        			// grouped by scorecard.
	        			int oldColIndex = (columnDefIndex * numOfScorecards) + scIndex;
	        			row[newColIndex++] = oldRow[oldColIndex+1];
	        		}
	        	}
	        }

	        rows.add(row);
    	}

        if (isDebugEnabled)
        {
            logger.debug ("Finding all the unlinked elements");
        }

        // At this point, all the linked elements have been collected.
        // Now we have to add all the unlinked child elements.
        // First, iterate through the child list of list.
        for (int childListIndex = 0; childListIndex < numOfChildren; childListIndex++)
		{
            List childElemList = (List) childListOfList.get(childListIndex);

            if (isDebugEnabled)
            {
                logger.debug ("getViewForScorecard - Children list size = " + childElemList.size());
            }

            // Create a child list iterator for the specific child scorecard.
            ListIterator iter = childElemList.listIterator();

            // Now iterate through all of the child elements.
            while (iter.hasNext())
            {
                Element child = (Element) iter.next();
                
        		// Skips children that matched a parent under any column definition, so each child
        		// appears either in a parent's row or in its own row, never both.
        		if (delList.get(child.getId()) != null) continue;

                String childPTypeId = child.getPeriodType();
                // The lookup happens before the emptiness check, so it is given the raw value even
                // when that value is null or empty.
                PeriodType childPeriodType = TimePeriods.getPeriodType(childPTypeId);

        		if (childPTypeId == null || childPTypeId.length() == 0)
        		{
                    if (isDebugEnabled)
                    {
                        logger.debug ("No valid period type Id found for child " + child.getId());
                    }

        			continue;
        		}
                if (isDebugEnabled) logger.debug ("Child Id = " + child.getId() + " PeriodType Id = " + childPTypeId);
                                        
                if (childPeriodType == null) 
                {
                    if (isDebugEnabled) logger.debug("No valid period type found for " + childPTypeId);
                	continue;
                }
                
    			row = new Object[rowLen];
                
    			row[0] = child;
    			
    			for (int scIndex = 0; scIndex < numColumnDefs; scIndex++)
    			{
					ColumnDefinition nextMetricAttribute = (ColumnDefinition) columnDefs.get(scIndex);

    				PersistentSelection columnSel = (PersistentSelection) columnSels.get(scIndex);
    				
		            String childPeriodId = proj.getPeriodId(columnSel, child, date);
			        if (childPeriodId == null) childPeriodId = "0";

		            if (isDebugEnabled) logger.debug ("Child Period Id = " + childPeriodId);

		            // Get the element column and add it to the row.  
		            ElementColumn childCol = 
		            	ecOp.getElementColumnFor(child.getId(), nextMetricAttribute.getId(), childPeriodId);
		            if (childCol == null) 
		            {
		                childCol = new ElementColumn();
		            }

	                if (isDebugEnabled) logger.debug("Add child to the table ");

	                // Add the child element column into the row for each child element type.
	                colIndex = (scIndex * numOfScorecards) + 2;
					row[colIndex + childListIndex] = new Object [] {childCol, columnSel, child};
    			}

    			if (sortType != ATTRIBUTE_SORT)
    	        {
    	        	Object[] oldRow = row;
    				row = new Object[rowLen];
    				
    				row[0] = oldRow[0];

    				for (int scIndex = 0; scIndex < numColumnDefs; scIndex++)
        			{
        				// Unlinked child rows use the same regrouping as parent rows. With
        				// childListIndex 1, 2 column definitions and 3 scorecards, old cell
        				// (0*3)+1+1=2 moves to new cell ((1+1)*2)+0+1=5, inside the block for the
        				// second child scorecard.
        				int oldColIndex = (scIndex * numOfScorecards) + childListIndex + 1;
        				int newColIndex = ((childListIndex + 1) * numColumnDefs) + scIndex;
            			row[newColIndex + 1] = oldRow[oldColIndex + 1];
        			}
    	        }
                
    	        rows.add(row);
            }
        }

        if (elementSort != null)
        {
        	if (ELEMENT_SORT_ASCENDING.equals(elementSort))
        	{
        		Collections.sort(rows, new AscendingAggregateTableComparator(cultureId, locale));
        	}
        	else
        	{
        		Collections.sort(rows, new DescendingAggregateTableComparator(cultureId, locale));
        	}
        }
        
        for (int i = 0; i < rows.size(); i++)
        {
        	tblMdl.addRow((Object[])rows.get(i));
        }
        
    	return tblMdl;
	}
	
    /**
     * Orders rows by the culture-specific name of the element in cell 0, using the locale's
     * collation, or the default locale when none is given. Every sorted row must hold a
     * LabeledEntity there.
     */
    class AscendingAggregateTableComparator implements Comparator
    {
        private Collator _collator;
        private String _cultureId;
        
        public AscendingAggregateTableComparator(String cultureId, Locale locale)
        {
            _cultureId = cultureId;
            _collator = (locale == null) ? Collator.getInstance() : Collator.getInstance(locale);
        }

        public int compare(Object first, Object second) 
        {
            String name0 = ((LabeledEntity) ((Object[]) first)[0]).getName(_cultureId);
            String name1 = ((LabeledEntity) ((Object[]) second)[0]).getName(_cultureId);
            return _collator.compare(name0, name1);
        }
    }

    class DescendingAggregateTableComparator implements Comparator
    {
        private Collator _collator;
        private String _cultureId;

        public DescendingAggregateTableComparator(String cultureId, Locale locale)
        {
            _cultureId = cultureId;
            _collator = (locale == null) ? Collator.getInstance() : Collator.getInstance(locale);
        }  

        public int compare(Object first, Object second) 
        {
            String name0 = ((LabeledEntity) ((Object[]) first)[0]).getName(_cultureId);
            String name1 = ((LabeledEntity) ((Object[]) second)[0]).getName(_cultureId);
            // Arguments are swapped, so this is the exact reverse of the ascending comparator.
            return _collator.compare(name1, name0);
        }
    }    
}
