package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;

import java.io.Serializable;

/**
 * Represents sort options for searching and retrieving resources.
 * This class primarily specifies one column to sort by, although
 * <code>PROPERTY</code> is a special case in that a second property
 * ID qualifies the property to sort by. The direction can be one
 * of ascending (the default) or descending. For example,
 * <ul>
 * <li>new SortOptions(Column.CODE)</li>
 * </ul>
 * 
 */
public class SortOptions
   implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   public static enum Column
   {
      HIDDEN, CODE, NAME, DESCRIPTION, PROPERTY 
   }

   public static enum Direction
   {
      ASCENDING, DESCENDING 
   }

   private Column key;
   /**
    * Only the single-argument constructors default this to ascending. The others store any value
    * passed, including null.
    */
   private Direction direction; 
   private LocaleID localeId;
   private PropertyID propId;

   /**
    * Specifies to sort in ascending order.
    */
   public SortOptions(Column column)
   {
      this(column, Direction.ASCENDING);
   }
   
   public SortOptions(Column column, Direction dir)
   {
      key = column;
      direction = dir;
   }

   /**
    * Specifies to sort ascending.
    * 
    * @param propertyId ID of the property to sort by.
    */
   public SortOptions(PropertyID propertyId)
   {
      this(propertyId, Direction.ASCENDING);
   }
   
   /**
    * @param propertyId ID of the property to sort by.
    */
   public SortOptions(PropertyID propertyId, Direction dir)
   {
      // A property ID always means sorting by PROPERTY, so this constructor sets the column
      // itself.
      key = Column.PROPERTY;
      propId = propertyId;
      direction = dir;
   }

   public SortOptions(Column column, LocaleID localeId)
   {
      this(column, localeId, Direction.ASCENDING);
   }
   
   /**
    * The locale is shown by toString only for NAME and DESCRIPTION; for the other columns it is
    * stored but not printed.
    */
   public SortOptions(Column column, LocaleID localeId, Direction dir)
   {
      key = column;
      this.localeId = localeId;
      direction = dir;
   }

   /**
    * Returns the sort column.
    * 
    * @return Sort column specified as Column enumeration.
    */
   public Column getColumn()
   {
      return key;
   }
   
   /**
    * Changing the column leaves propId and localeId as they were, so stale values can remain after
    * a switch.
    */
   public void setColumn(Column column)
   {
      key = column;
   }

   public Direction getDirection()
   {
      return direction;
   }
   
   public void setDirection(Direction sortDirection)
   {
      this.direction = sortDirection;
   }

   /**
    * @return The property ID for the currently sorted property. May be null.
    */
   public PropertyID getPropertyId()
   {
      return propId;
   }
   
   /**
    * @param id The property ID to sort by.
    */
   public void setPropertyId(PropertyID id)
   {
      propId = id;
   }

   public LocaleID getLocaleId()
   {
      return localeId;
   }

   public void setLocaleId(LocaleID id)
   {
      this.localeId = id;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(getClass().getName());
      sb.append("[");
      Column col = getColumn();
      sb.append(col);
      // Prints only the qualifier that matters for the column; direction is never included.
      if (col == Column.PROPERTY) {
            PropertyID propID = getPropertyId();
            sb.append(",PropertyID=");
            sb.append(propID);
      } else if ( col==Column.NAME || col==Column.DESCRIPTION ){
            sb.append(",LocaleID=");
            LocaleID localeID = getLocaleId();
            sb.append(localeID);
      }
      sb.append("]");
      return sb.toString();
   }
}
