/*
 * Holds the value of one property of one member in one locale, keyed by internal dimension,
 * member, property and locale, with revision and validity handled by SlowlyChangingEntity. Natural
 * ordering compares the full key, or only the member id when given a MemberID, and equals follows
 * that ordering. The static comparators give other orders for sorting by property, by member and
 * property, or by creation time. hasChanged compares only the value and treats a key mismatch as
 * an error, not as a change.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.solutions.util.ToIntTransform;

import java.util.Comparator;

/**
 * Entity for a member property value.
 *
 */
public final class MemberPropertyValue extends SlowlyChangingEntity
                                       implements Comparable, HasId, Auditable
{
   /**
    * Orders values by property id alone, ignoring dimension, member and locale.
    */
   public static final Comparator propertyComparator = new Comparator()
   {
      public int compare( Object o1, Object o2 )
      {
         MemberPropertyValue mpv1 = (MemberPropertyValue)o1;
         MemberPropertyValue mpv2 = (MemberPropertyValue)o2;
         return mpv1.propId - mpv2.propId;
      }
   };

   /**
    * Extracts the member id as an int from a value object.
    */
   public static final ToIntTransform MBR_INT_TRANSFORM = new ToIntTransform()
   {
      public int transform( Object o )
      {
         return ((MemberPropertyValue)o).mbrId;
      }
   };
   /**
    * Orders by member, then by property; values that differ only in dimension or locale compare
    * equal.
    */
   public static final Comparator mbrPropComparator = new Comparator()
   {
      public int compare( Object o1, Object o2 )
      {
         MemberPropertyValue mpv1 = (MemberPropertyValue)o1;
         MemberPropertyValue mpv2 = (MemberPropertyValue)o2;
         int x = mpv1.mbrId - mpv2.mbrId;
         if ( x == 0 )
         {
            x = mpv1.propId - mpv2.propId;
         }
         return x;
      }
   };
   /**
    * Orders by member, property, creation time and then locale. For example, two values of member
    * 5, property 2, created at 100 and 200, sort by created, so the one at 100 comes first.
    */
   public static final Comparator CREATED_COMPARATOR = new Comparator()
   {
      public int compare( Object o1, Object o2 )
      {
         MemberPropertyValue mpv1 = (MemberPropertyValue)o1;
         MemberPropertyValue mpv2 = (MemberPropertyValue)o2;

         if ( mpv1.mbrId < mpv2.mbrId )
         {
            return -1;
         }

         else if ( mpv1.mbrId > mpv2.mbrId )
         {
            return 1;
         }

         if ( mpv1.propId < mpv2.propId )
         {
            return -1;
         }

         else if ( mpv1.propId > mpv2.propId )
         {
            return 1;
         }
         if ( mpv1.created < mpv2.created )
         {
            return -1;
         }

         else if ( mpv1.created > mpv2.created )
         {
            return 1;
         }

         if ( mpv1.localeId < mpv2.localeId )
         {
            return -1;
         }

         else if ( mpv1.localeId > mpv2.localeId )
         {
            return 1;
         }

         return 0;
      }
   };

   /**
    * Package-private, so only code in this package can create a blank value, for example when it
    * fills one from a database row.
    */
   MemberPropertyValue()
   {
   }

   public MemberPropertyValue( int intDimId, int mbrId, int propId, int localeId, Object value,
                               int revision, long created, long retired )
   {
      super(revision, created, retired);
      this.intDimId = intDimId;
      this.mbrId = mbrId;
      this.propId = propId;
      this.localeId = localeId;
      this.value = value;
   }

   /*
    * Implements the HasId interface.
    */
   public int getId()
   {
      // The id exposed through HasId is the member id, so several values of one member share the
      // same id.
      return mbrId;
   }

   public int getIntDimId()
   {
      return intDimId;
   }

   public int getLocaleId()
   {
      return localeId;
   }

   public int getMbrId()
   {
      return mbrId;
   }

   public int getPropId()
   {
      return propId;
   }

   public Object getValue()
   {
      return value;
   }

	/* Auditable */
	public String getObjectId() {
		// The audit object id is built from dimension and member, so the audit trail groups all
		// property values of one member.
		return Utils.getCompoundObjectId( intDimId, mbrId );
	}

   int intDimId;
   int mbrId;
   int propId;
   int localeId;
   Object value;

   /**
    * Tests if two MemberProperty objects differ, the REVISION key is not used.
    * @param that
    * @throws	ODCSRuntimeException if source and destination keys do not match.
    */
   @Override
   public boolean hasChanged( Object that )
   {
      return hasChanged( (MemberPropertyValue)that );
   }

   /**
    * Tests if two MemberPropertyValue objects differ, the REVISION key is not used.
    * @param that
    * @throws	ODCSRuntimeException if source and destination keys do not match.
    */
   public boolean hasChanged( MemberPropertyValue that )
   {
      // A different key means the two objects are not versions of the same value, so it throws
      // instead of returning true.
      if ( this.intDimId != that.intDimId )
         throw new ODCSRuntimeException();
      if ( this.mbrId != that.mbrId )
         throw new ODCSRuntimeException();
      if ( this.propId != that.propId )
         throw new ODCSRuntimeException();
      if ( this.localeId != that.localeId )
         throw new ODCSRuntimeException();

      // Only the value decides a change; revision and validity are ignored.
      if ( !ObjectUtil.equals( value, that.value ) )
         return true;

      return false;
   }


   /**
    * Implement the hashcode equal contract for Keys.
    * @return the hash code
    */
   @Override
   public int hashCode()
   {
      // Hashes on the member id alone. Objects equal under compareTo share their member id, so the
      // hash contract holds.
      return mbrId;
   }

   /**
    * determine if an object is equal or not
    * @param o the object to be compared with the current object
    * @return true iff equal
    */
   @Override
   public boolean equals( Object o )
   {
      // Equality means the same four key fields; value, revision and validity are not compared.
      if ( o instanceof MemberPropertyValue)
         return compareTo( o ) == 0;
      else
         return false;
   }

   public int compareTo( MemberPropertyValue that )
   {
      if ( this.intDimId < that.intDimId )
         return -1;
      if ( this.intDimId > that.intDimId )
         return 1;
      if ( this.mbrId < that.mbrId )
         return -1;
      if ( this.mbrId > that.mbrId )
         return 1;
      if ( this.propId < that.propId )
         return -1;
      if ( this.propId > that.propId )
         return 1;
      if ( this.localeId < that.localeId )
         return -1;
      if ( this.localeId > that.localeId )
         return 1;

      return 0;
   }

   /**
    * Compares by member id only; for example, a value of member 7 equals MemberID 7 in ordering
    * regardless of property or locale.
    */
   public int compareTo( MemberID thatMbrId )
   {
      if ( this.mbrId < thatMbrId.intValue() )
         return -1;
      if ( this.mbrId > thatMbrId.intValue() )
         return 1;

      return 0;
   }

   @Override
   public int compareTo( Object o )
   {
      if ( o instanceof MemberPropertyValue)
      {
         return compareTo( (MemberPropertyValue)o );
      }

      else
      {
         // Any other argument type is cast to MemberID, so passing an unrelated object throws
         // ClassCastException.
         return compareTo( (MemberID)o );
      }
   }

	public String getObjectTypeName() {
		// A fixed type name, the same for every property value, used with getObjectId in audit
		// records.
		return "odcs/member";
	}
}
