/*
 * A slowly changing property value identified by entity id, property id and locale, which carries
 * one value and is ordered and compared by that triple alone.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.util.ObjectUtil;

public abstract class SlowlyChangingPropertyValue extends SlowlyChangingEntity implements Comparable
{
    protected SlowlyChangingPropertyValue()
    {
    }
    
    int entityId;
    int propId;
    int localeId;
    Object value;

    /**
     * The entity id as a string is the audited object id.
     */
    public String getObjectId()
    {
        return String.valueOf(entityId);   
    }

    public abstract String getObjectTypeName();    

    protected void affirmEqualsForUpdate( VersionedEntity ve )
    {
        SlowlyChangingPropertyValue that = (SlowlyChangingPropertyValue)ve;
        assert(this.entityId == that.entityId);
        assert(this.propId == that.propId);
        assert(this.localeId == that.localeId);
        super.affirmEqualsForUpdate(that);
    }

    /**
     * Checks first that both sides share the same key triple (the assertions run only when
     * assertions are enabled). It then reports a change only when the values differ under
     * ObjectUtil.equals.
     */
    public boolean hasChanged( SlowlyChangingPropertyValue that )
    {
        affirmEqualsForUpdate(that);

        if ( !ObjectUtil.equals(value, that.value) )
            return true;

        return false;
    }

    /**
     * Equality ignores value, revision and timestamps. Two values with the same entity, property
     * and locale are equal even if their contents differ.
     */
    public boolean equals( Object o )
    {
        if ( o instanceof SlowlyChangingPropertyValue )
            return compareTo(o) == 0;
        return false;
    }

    /**
     * Uses only the entity id, which is still consistent with equals because equal objects always
     * share it.
     */
    public int hashCode()
    {
        return entityId;
    }

    /**
     * Orders by entity id, then property id, then locale. For example, (5,2,1) sorts before
     * (5,3,0) because the property id decides before the locale is reached.
     */
    public int compareTo( Object o )
    {
        SlowlyChangingPropertyValue that = (SlowlyChangingPropertyValue)o;

        if ( entityId < that.entityId )
            return -1;
        if ( entityId > that.entityId )
            return 1;

        if ( propId < that.propId )
            return -1;
        if ( propId > that.propId )
            return 1;

        if ( this.localeId < that.localeId )
            return -1;
        if ( this.localeId > that.localeId )
            return 1;

        return 0;
    }
}
