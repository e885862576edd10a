/*
 * Wraps a source member and forwards structure, naming, timestamp and audit calls straight to it.
 * Property reads and writes instead go to the BaseMember found by unwrapping any chain of nested
 * delegates, and each first checks that the base member's properties are initialized for this
 * member's dimension. Subclasses supply getDimensionMember, which is passed along as context
 * whenever properties are written, refreshed or initialized. The constructor's checks are what let
 * setLabel, setDescription, getObjectId and getObjectTypeName cast the source without testing it
 * again.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.io.PrintStream;
import java.util.Date;
import java.util.List;

abstract class MemberDelegate implements MutableMemberInterface, MutableMetadataEntityInterface, Auditable {
	
	/**
	 * May itself be another MemberDelegate, so wrappers can nest; getBaseMember walks that chain.
	 */
	private MutableMemberInterface _srcMember;
	
	/**
	 * Rejects null or a source lacking either extra interface, so failures appear here rather than
	 * at a later cast.
	 */
	public MemberDelegate(MutableMemberInterface srcMember) {
		if (srcMember == null)
			throw new IllegalArgumentException("Source member must be non-null.");
		if (!(srcMember instanceof MutableMetadataEntityInterface))
			throw new IllegalArgumentException("Source member must implement MutableMetadataEntityInterface.");
		if (!(srcMember instanceof Auditable))
			throw new IllegalArgumentException("Source member must implement Auditable.");
		_srcMember = srcMember;
	}
	
	protected final com.ralnoro.storage.olap.MemberInterface getSourceMember() {
		return _srcMember;
	}

	public void addChild(int index, com.ralnoro.storage.olap.MemberInterface child) throws OLAPException {
		_srcMember.addChild(index, child);
	}

	public void removeChild(com.ralnoro.storage.olap.MemberInterface child) throws OLAPException {
		_srcMember.removeChild(child);
	}
	
	/**
	 * Writes through the base member, not the source, with the subclass's dimension member as
	 * context.
	 */
	public void setPropertyValue(PropertyInterface property, Object value) throws OLAPException {
		this.verifyPropertiesInitialized();
		getBaseMember().setPropertyValue(property, value, getDimensionMember());
	}
	
	public void setLabel(String newValue) throws OLAPException {
		((MutableMetadataEntityInterface)_srcMember).setLabel(newValue);
	}
	
	public void setDescription(String newValue) throws OLAPException {
		((MutableMetadataEntityInterface)_srcMember).setDescription(newValue);
	}
	
	public String getPropertyValue(PropertyInterface prop) throws OLAPException {
		this.verifyPropertiesInitialized();
		return this.getBaseMember().getPropertyValue(prop);
	}
	
	public CubeInterface getCube() throws OLAPException {
		return _srcMember.getCube();
	}

	public int getType() throws OLAPException {
		return _srcMember.getType();
	}

	public LevelInterface getLevel() throws OLAPException {
		return _srcMember.getLevel();
	}

	public DimensionInterface getDimension() throws OLAPException {
		return _srcMember.getDimension();
	}

	public PropertyInterface[] getProperties() throws OLAPException {
		this.verifyPropertiesInitialized();
		return getBaseMember().getProperties();
	}

	public int getChildCount() throws OLAPException {
		return _srcMember.getChildCount();
	}

	public com.ralnoro.storage.olap.MemberInterface[] getChildren() throws OLAPException {
		return _srcMember.getChildren();
	}

	public com.ralnoro.storage.olap.MemberInterface getParentMember() throws OLAPException {
		return _srcMember.getParentMember();
	}

	public Filter getFilter() throws OLAPException {
		return _srcMember.getFilter();
	}

	public String getName() throws OLAPException {
		return _srcMember.getName();
	}

	public String getLabel() throws OLAPException {
		return _srcMember.getLabel();
	}

	public String getDescription() throws OLAPException {
		return _srcMember.getDescription();
	}

	public Date getCreationDateTime() throws OLAPException {
		return _srcMember.getCreationDateTime();
	}

	public Date getUpdateDateTime() throws OLAPException {
		return _srcMember.getUpdateDateTime();
	}

	public MetadataInterface getMetadata() throws OLAPException {
		return _srcMember.getMetadata();
	}

	public String getUniqueName() throws OLAPException {
		return _srcMember.getUniqueName();
	}
	
	public String getObjectId() {
		return ((Auditable)_srcMember).getObjectId();
	}
	
	public String getObjectTypeName() {
		return ((Auditable)_srcMember).getObjectTypeName();
	}

	public String toString() {
		return _srcMember.toString();
	}

	/**
	 * Recurses through nested delegates until it reaches a non-delegate, which is cast to
	 * BaseMember and throws ClassCastException if it is anything else. Example: delegate A
	 * wrapping delegate B wrapping base X resolves A to B to X.
	 */
	final BaseMember getBaseMember() {
		com.ralnoro.storage.olap.MemberInterface srcMember = getSourceMember();
		if (srcMember instanceof MemberDelegate)
			return ((MemberDelegate)srcMember).getBaseMember();
		else
			return (BaseMember)srcMember;
	}
	
	abstract DimensionMember getDimensionMember();
	
	final MemberID getMemberId() {
		return this.getBaseMember().getMemberId();
	}
	
	/**
	 * Equality is by base member, so two delegates over the same base are equal, and a delegate
	 * also equals that base itself; any other type gives false.
	 */
	public boolean equals(Object o) {
		BaseMember thatMember = null;
		if (o instanceof MemberDelegate) {
			thatMember = ((MemberDelegate)o).getBaseMember();
		}
		else if (o instanceof BaseMember) {
			thatMember = (BaseMember)o;
		}
		else
			return false;
		return this.getBaseMember().equals(thatMember);
	}
	
	/**
	 * Prints the name at the current indent, then each child with the indent lengthened by
	 * increment. With indent "" and increment "  ", children print two spaces in and grandchildren
	 * four. Each child is cast to MemberDelegate.
	 */
	public void deepPrint(PrintStream ps, String indent, String increment) throws OLAPException {
		ps.println(indent + getName());
		indent = indent + increment;
		com.ralnoro.storage.olap.MemberInterface[] members = getChildren();
		for (int i=0; i < members.length; i++) {
			((MemberDelegate)members[i]).deepPrint(ps, indent, increment);
		}
	}
	
	Metadata getMetadataObject() throws OLAPException {
		return (Metadata)getMetadata();
	}

	/**
	 * Requires getDimension to return this package's Dimension, since it is cast before the check.
	 */
	private void verifyPropertiesInitialized() throws OLAPException {
		getBaseMember().verifyPropertiesInitialized((Dimension)getDimension());
	}

	Object getPropertyValue(String propertyName) throws OLAPException {
		this.verifyPropertiesInitialized();
		return getBaseMember().getPropertyValue(propertyName);
	}
	
	/**
	 * After writing through the base member, a change made on a dimension that has no cube is
	 * copied to the member with the same ID in each cube dimension returned by OLAPUtilities.
	 */
	void setPropertyValue(String propertyName, String propertyValue) throws OLAPException {
		this.verifyPropertiesInitialized();
		DimensionMember dimMember = getDimensionMember();
		getBaseMember().setPropertyValue(propertyName, propertyValue, dimMember);
		Dimension dim = (Dimension)dimMember.getDimension();
		if (dim.getCube() == null) {
			// If this is being called at an all dimension level, we want all other associated dimensions to reflect
			//  the change.
			MemberID mbrId = dimMember.getMemberId();
			// Each of these cube dimensions is expected to hold a member with this ID, since
			// getMemberById's result is used directly.
			List<Dimension> cubeDimensions = OLAPUtilities.getCubeDimensions(getMetadataObject(), dim);
			for (Dimension cubeDim : cubeDimensions) {
				DimensionMember cubeDimMbr = cubeDim.getMemberById(mbrId);
				cubeDimMbr.setPropertyValue(propertyName, propertyValue);
			}
		}
	}
	
	EntityCache getPropertyValues() throws OLAPException {
		this.verifyPropertiesInitialized();
		return getBaseMember().getPropertyValues();
	}

	/**
	 * Unlike the other property methods, this skips the initialization check and replaces the base
	 * member's cached values as given.
	 */
	void setPropertyValues(EntityCache cache) {
		getBaseMember().setPropertyValues(cache);
	}

	/**
	 * Both this and initializeProperties hand the subclass's dimension member to the base member
	 * as context.
	 */
	void refreshProperties() throws OLAPException {
		getBaseMember().refreshProperties(getDimensionMember());
	}

	void initializeProperties() throws OLAPException {
		getBaseMember().initializeProperties(getDimensionMember());
	}
}
