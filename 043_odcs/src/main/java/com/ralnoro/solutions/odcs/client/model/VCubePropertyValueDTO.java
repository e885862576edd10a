/*
 * Adds a cube id to an inherited property value so the value is tied to one cube. equals(Object)
 * hands any VCubePropertyValueDTO to the typed overload, which requires both the inherited
 * equality and equal cube ids. Any other object, null included, gives false.
 */
package com.ralnoro.solutions.odcs.client.model;

public class VCubePropertyValueDTO extends PropertyValueDTO
{

	private VCubeID vcubeId;

	public VCubePropertyValueDTO(){
	}

	public VCubePropertyValueDTO(VCubeID vcubeId, PropertyID propertyId, String value, LocaleID localeId, SourceSystemID ssId)
	{
		super(propertyId, value, localeId, ssId);
		this.vcubeId = vcubeId;
	}

	public void setVCubeID(VCubeID id)
	{
		vcubeId = id;
	}

	public VCubeID getVCubeID()
	{
		return vcubeId;
	}

	public boolean equals(final Object object)
	{
		if (object instanceof VCubePropertyValueDTO)
		{
			return this.equals((VCubePropertyValueDTO) object);
		}
		return false;
	}

	public boolean equals(final VCubePropertyValueDTO that)
	{
		if(!super.equals(that))
		{
			return false;
		}
		else if(!this.vcubeId.equals(that.vcubeId))
		{
			return false;
		}
		return true;
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();

		buf.append(" VCubePropertyValue: ");
		buf.append(" vcube = ").append(vcubeId);
		buf.append(super.toString());

		return buf.toString();
	}
}
