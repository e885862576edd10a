/*
 * On commit, saves one property value of a dimension member through the member's Metadata. On
 * rollback, writes the earlier string value back onto the member under the property's name.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.storage.olap.OLAPException;

class UpdateMemberPropertyAction implements OLAPAction {
    private DimensionMember _member;
    private MemberPropertyValueDTO _dto;
    private Property _property;
    /**
     * The property value captured before the change; rollback applies it unchanged, even if it is
     * null.
     */
    private String _oldValue;

    UpdateMemberPropertyAction(
            DimensionMember member,
            Property property,
            MemberPropertyValueDTO dto,
            String oldValue
    )
    {
        this._property = property;
        this._member = member;
        this._dto = dto;
        this._oldValue = oldValue;
    }


    public void commit() throws OLAPException {
    	Metadata md = (Metadata) _member.getMetadata();
        md.save(_member, _property, _dto);
    }


    public void rollback() throws OLAPException {
        _member.setPropertyValue(_property.getName(), _oldValue);
    }
}
