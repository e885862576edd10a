/*
 * Table row model for behaviour assignments, nested in a holder class. A row keeps an id and a
 * name plus an optional assignment. getProperty maps string column names to row values, and
 * getDisplayState marks invalid rows with a suffix. PropertyComparator sorts rows by a chosen
 * column with fixed tie-breaks.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorAssignment;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDisplayState;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;

import java.util.Comparator;

public class BehaviorAssignmentRows {
	
	public static class BehaviorAssignmentRow implements IDisplayState,INamedProperties
	{
		
		/**
		 * These column names are shared by getProperty and PropertyComparator; getProperty returns
		 * an empty string for any other name.
		 */
		public final static String Column_BehaviorReference = "behaviorReference";
		public final static String Column_BehaviorName = "behaviorName";
		public final static String Column_TableGroup = "tableGroup";
		public final static String Column_Rule = "rule";

		public BehaviorAssignmentRow(String id, String name)
		{
			this.id = id;
			this.name = name;
		}
		
		public String getId()
		{
			return id;
		}

		/**
		 * Placeholder row with an empty id and name and no assignment, flagged invalid.
		 */
		public BehaviorAssignmentRow()
		{
			id = "";
			name = "";
			assignment = null;
			bInvalid = true;
		}
		
		/**
		 * Row for a loaded assignment; it is marked valid, so isValid is true for such rows.
		 */
		public BehaviorAssignmentRow(BehaviorAssignment assignment)
		{
			id = assignment.getBehaviorReference();
			this.name = assignment.getBehaviorName();
			this.assignment = assignment;
			this.bInvalid = false;
		}
		/**
		 * The row is read from the argument, not from this, so any row instance can act as the
		 * accessor; a non-row argument throws ClassCastException.
		 */
		public String getProperty(Object object, String name) {
			BehaviorAssignmentRow row = (BehaviorAssignmentRow)object;
			if (Column_BehaviorReference.equals(name))
			{
				return row.getBehaviorReference();
			}
			else if (Column_BehaviorName.equals(name))
			{
				return row.getBehaviorName();
			}
			else if (Column_TableGroup.equals(name))
			{
				return row.getTableGroupName();
			}
			else if (Column_Rule.equals(name))
			{
				return row.getRuleName();
			}
			else
				return "";
		}

		public String getBehaviorReference()
		{ 
			return id;
		}
		
		public String getBehaviorName()
		{ 
			return name;
		}
		
		/**
		 * Returns an empty string when the assignment, its rule or its table group is absent, so
		 * sorting by this column never sees null.
		 */
		public String getTableGroupName()
		{
			if (assignment != null &&
				assignment.getRule() != null &&
				assignment.getRule().getTableGroup() != null)
			{
				return assignment.getRule().getTableGroup().getName();
			}
			else
			{
				return "";
			}
		}

		public String getRuleName()
		{
			if (assignment != null &&
				assignment.getRule() != null)
			{
				return assignment.getRule().getName();
			}
			else
			{
				return "";
			}
		}
		

		/**
		 * Only the assignment is replaced; the id, name and invalid flag stay as they were.
		 */
		public void setBehaviorAssignment(BehaviorAssignment assignment)
		{
			this.assignment = assignment;
		}
		
		public BehaviorAssignment getBehaviorAssignment()
		{
			return assignment;
		}
		
		private String id;
		private String name;
		private BehaviorAssignment assignment;
		private boolean bInvalid;
		
		public final static int DisplayState_Valid = 1;
		public final static int DisplayState_Invalid = 2;

		@Override
		public String getDisplayState()
		{
			if (bInvalid)
			{
				return "_Invalid";
			}
			else
			{
				return "";
			}
		}

		public boolean isValid() {
			return !bInvalid;
		}
		
		public static class PropertyComparator implements Comparator
		{
			public PropertyComparator(String column, boolean ascend)
			{
				// the int constants of this class hide the outer String column names
				if (column.equals(BehaviorAssignmentRow.Column_BehaviorName))
				{
					this.column = Column_BehaviorName;
				}
				else if (column.equals(BehaviorAssignmentRow.Column_TableGroup))
				{
					this.column = Column_TableGroup;
				}
				else if (column.equals(BehaviorAssignmentRow.Column_Rule))
				{
					this.column = Column_Rule;
				}
				else
				{
					this.column = Column_BehaviorReference;
				}
				this.ascend = ascend;
			}
			@Override
			public int compare(Object o_lhs, Object o_rhs) {
				BehaviorAssignmentRow lhs = (BehaviorAssignmentRow)o_lhs;
				BehaviorAssignmentRow rhs = (BehaviorAssignmentRow)o_rhs;
				
				int compare = 0;
				
				// The reference column relies only on the tie-break below. For the name column,
				// "Beta" against "alpha" compares positive ignoring case, so Beta sorts after
				// alpha.
				switch (column)
				{
					case Column_BehaviorReference:
						break;
					case Column_BehaviorName:
						compare = lhs.getBehaviorName().compareToIgnoreCase(rhs.getBehaviorName());
						break;
					case Column_TableGroup:
						compare = lhs.getTableGroupName().compareToIgnoreCase(rhs.getTableGroupName());
						break;
					case Column_Rule:
						compare = lhs.getRuleName().compareToIgnoreCase(rhs.getRuleName());
						break;
				}
					
				// Ties fall back to a case-insensitive reference comparison, and then to the
				// identity hash codes. Descending order negates the final result.
				if (compare == 0)
				{
					compare = lhs.getBehaviorReference().compareToIgnoreCase(rhs.getBehaviorReference());
				}
				
				if (compare == 0)
				{
					int leftHash = lhs.hashCode();
					int rightHash = rhs.hashCode();
					if (leftHash < rightHash)
					{
						compare = -1;
					}
					else if (leftHash > rightHash)
					{
						compare = 1;
					}
					else
					{
						compare = 0;
					}
				}
				
				if (ascend)
				{
					return compare;
				}
				else
				{
					return -compare;
				}
			}
					
			/**
			 * Holds one of the int codes below, mapped from the column name; any unknown name maps
			 * to reference order.
			 */
			private int column;
			private boolean ascend = true;
			private final static int Column_BehaviorReference = 0;
			private final static int Column_BehaviorName = 1;
			private final static int Column_TableGroup = 2;
			private final static int Column_Rule = 3;
		}
	}
	
	
}
