package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.util.Iterator;

import org.w3c.dom.Element;

/**
 * An XML request for a column function (threshold, formula, etc.) in the
 * scorecard interface.
 */
public class ColumnRequest extends SpmRequest
{
	/**
	 * Creates a new instance of the column request XML object.
	 */
	public ColumnRequest()
	{
		super();
		setType("column");
	}

	/**
	 * Sets the scorecard threshold value for a particular column and time period.
	 * Thresholds are set using a comparison operator of <b>greater than</b> and are
	 * used to populate the high act fields on the scorecard.  Since this operator
	 * is used by default, it need not be passed in.
	 * @param column	a String which identifies a specific scorecard column.
	 * @param container a String which identifies the container type of the column
	 *					being addressed.  This should match the container type
	 *					attribute on the column definition request element returned
	 *					by the Scorecard.getColumnDefs() method.
	 * @param value	a double value to set as the threshold.
	 * @param type	a String which identifies the element type to which this
	 *					applies.
	 * @param period a String which identifies the period against which the column
	 *					is to be value.
	 */
	public void setThreshold( String container, String type, String column, String period, double value )
	{
		// The operator 1 here matches the value that out-of-range operators fall back to in the
		// private setThreshold.
		setThreshold( container, type, column, period, 1, value, false );
	}

	/**
	 * Sets the scorecard threshold value for a particular column and time period.
	 * The threshold operator provides a Scorecard status color indicator based on
	 * the value of the data displayed in the cell.
	 * @param column	a String which identifies a specific scorecard column.
	 * @param container a String which identifies the container type of the column
	 *					being addressed.  This should match the container type
	 *					attribute on the column definition request element returned
	 *					by the Scorecard.getColumnDefs() method.
	 * @param value	a double value to set as the threshold.
	 * @param type	a String which identifies the element type to which this
	 *					applies.
	 * @param period a String which identifies the period against which the column
	 *					is to be valued.
	 * @param threshold a int value representinging one of the comparison operators.
	 *					Acceptable values are:  ScorecardBase.OP_EQ,
	 *					ScorecardBase.OP_LT, ScorecardBase.OP_GT, and
	 *					ScorecardBase.OP_NE
	 */
	public void setThreshold( String container, String type, String column, String period, int threshold, double value )
	{
		setThreshold( container, type, column, period, threshold, value, false );
	}

	/**
	 * Sets the <b>personal</b> scorecard threshold value for a particular column and time period.
	 * Thresholds are set using a comparison operator of <b>greater than</b> and are
	 * used to populate the high act fields on the scorecard.  Since this operator
	 * is used by default, it need not be passed in.  If a <b>personal</b>
	 * threshold is set then the <b>standard</b> 'system-wide' threshold is also deleted.
	 * If no personal threshold has been set for an element, the standard
	 * threshold will be returned when queried - otherwise the personal threshold
	 * will instead be returned.
	 * @param column	a String which identifies a specific scorecard column.
	 * @param container a String which identifies the container type of the column
	 *					being addressed.  This should match the container type
	 *					attribute on the column definition request element returned
	 *					by the Scorecard.getColumnDefs() method.
	 * @param value	a double value to set as the threshold.
	 * @param type	a String which identifies the element type to which this
	 *					applies.
	 * @param period a String which identifies the period against which the column
	 *					is to be value.
	 */
	public void setPersonalThreshold( String container, String type, String column, String period, double value )
	{
		// Same as setThreshold, but with the personal flag set on the emitted element.
		setThreshold( container, type, column, period, 1, value, true );
	}

	/**
	 * Sets the <b>personal</b> scorecard threshold value for a particular column and time period.
	 * The threshold operator provides a Scorecard status color indicator based on
	 * the value of the data displayed in the cell.  If a <b>personal</b>
	 * threshold is set then the <b>standard</b> 'system-wide' threshold is also deleted.
	 * If no personal threshold has been set for an element, the standard
	 * threshold will be returned when queried - otherwise the personal threshold
	 * will instead be returned.
	 * @param column	a String which identifies a specific scorecard column.
	 * @param container a String which identifies the container type of the column
	 *					being addressed.  This should match the container type
	 *					attribute on the column definition request element returned
	 *					by the Scorecard.getColumnDefs() method.
	 * @param value	a double value to set as the threshold.
	 * @param type	a String which identifies the element type to which this
	 *					applies.
	 * @param period a String which identifies the period against which the column
	 *					is to be valued.
	 * @param threshold a int value representinging one of the comparison operators.
	 *					Acceptable values are:  ScorecardBase.OP_EQ,
	 *					ScorecardBase.OP_LT, ScorecardBase.OP_GT, and
	 *					ScorecardBase.OP_NE
	 */
	public void setPersonalThreshold( String container, String type, String column, String period, int threshold, double value )
	{
		setThreshold( container, type, column, period, threshold, value, true );
	}

	/**
	 * Deletes a <b>standard</b> 'system-wide' scorecard threshold value for a particular column and time period.
	 * If the element in question has its own <b>personal</b> threshold, then that is
	 * the value that will be returned when a threshold is queried.
	 * @param column	a String which identifies a specific scorecard column.
	 * @param container a String which identifies the container type of the column
	 *					being addressed.  This should match the container type
	 *					attribute on the column definition request element returned
	 *					by the Scorecard.getColumnDefs() method.
	 * @param type	a String which identifies the element type to which this
	 *					applies.
	 * @param period a String which identifies the period against which the column
	 *					is to be valued.
	 */
	public void deleteThreshold( String container, String type, String column, String period )
	{
		deleteThreshold( container, type, column, period, false );
	}

	/**
	 * Deletes a <b>personal</b> scorecard threshold value for a particular column and time period.
	 * @param column	a String which identifies a specific scorecard column.
	 * @param container a String which identifies the container type of the column
	 *					being addressed.  This should match the container type
	 *					attribute on the column definition request element returned
	 *					by the Scorecard.getColumnDefs() method.
	 * @param type	a String which identifies the element type to which this
	 *					applies.
	 * @param period a String which identifies the period against which the column
	 *					is to be valued.
	 */
	public void deletePersonalThreshold( String container, String type, String column, String period )
	{
		deleteThreshold( container, type, column, period, true );
	}

	/**
	 * Each call appends a new threshold element rather than replacing one, so setting the same
	 * column and period twice sends two entries. Operators outside 1 to 4 are sent as 1, the same
	 * operator the shorter overloads pass.
	 */
	private void setThreshold( String container, String type, String column, String period, int threshold, double value, boolean personal )
	{
		Element columnElement = get( container, type );
		Element thresholdElement = Dom.addElement( columnElement, "threshold", Double.toString( value ) );

		thresholdElement.setAttribute( "column", column );
		thresholdElement.setAttribute( "period", period );
		// out-of-range operators fall back to the default operator
		if ( threshold < 1 || threshold > 4 )
			threshold = 1;
		thresholdElement.setAttribute( "thresholdoperator", Integer.toString( threshold ) );
		if ( personal )
			thresholdElement.setAttribute( "personal", "true" );
	}

	/**
	 * A delete is sent as an empty threshold element marked with action="delete". The personal
	 * flag selects which of the two thresholds the request names.
	 */
	private void deleteThreshold( String container, String type, String column, String period, boolean personal )
	{
		Element columnValue = get(container, type);
		Element thresholdElement = Dom.addElement(columnValue, "threshold");

		thresholdElement.setAttribute( "column", column );
		thresholdElement.setAttribute( "period", period );
		if ( personal )
			thresholdElement.setAttribute( "personal", "true" );
		thresholdElement.setAttribute("action", "delete");
	}

	/**
	 * Finds the first column child whose container and type attributes both match, so repeated
	 * threshold calls for the same pair share one column element. If none matches, a new column is
	 * appended, so the document never holds two columns for the same container and type through
	 * this method.
	 */
	private Element get( String container, String type )
	{
		Element columnValue = null;
		Iterator i = Dom.getChildren(getDocumentElement(), "column").iterator();
		while ( i.hasNext() )
		{
			Element e = (Element)i.next();
			if ( e.getAttribute("container").equals(container) && e.getAttribute("type").equals(type) )
			{
				columnValue = e;
				break;
			}
		}

		if ( columnValue == null )
		{
			columnValue = Dom.addElement( getDocumentElement(), "column" );
			columnValue.setAttribute( "container", container );
			columnValue.setAttribute( "type", type );
		}

		return columnValue;
	}
}
