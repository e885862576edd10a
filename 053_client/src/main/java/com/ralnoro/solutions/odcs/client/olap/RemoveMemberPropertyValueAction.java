/*
 * Removes one stored value of a property from a dimension member when committed, by delegating to
 * removePropertyValueDTO on the member's own metadata.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.storage.olap.OLAPException;

class RemoveMemberPropertyValueAction
    implements OLAPAction
{

    private DimensionMember _member;
    private Property _property;
    private MemberPropertyValueDTO _propValue;


    RemoveMemberPropertyValueAction(DimensionMember member,
                                    Property property,
                                    MemberPropertyValueDTO propValue)
    {
        _member = member;
        _property = property;
        _propValue = propValue;
    }


    /**
     * The metadata is read from the member when commit runs rather than stored here. It must be
     * the concrete Metadata class, or the cast throws ClassCastException.
     */
    public void commit()
        throws OLAPException
    {
        ((Metadata) _member.getMetadata()).removePropertyValueDTO(_member, _property, _propValue);
    }


    public void rollback()
        throws OLAPException
    {
        System.out.println("RemoveMemberPropertyValueAction.rollback() NOT implemented yet.");
    }

}
