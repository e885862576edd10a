/*
 * Abstract DTO that adds a hidden flag and a source system id to the base entity fields. Only
 * constructors set these fields and getters only read them, so they do not change after
 * construction. equalsIgnoreID extends the parent's id-free comparison to cover them.
 */
package com.ralnoro.solutions.odcs.client.model;

/**
 * A metadata element: a base entity that may be hidden and that names the source system it was
 * loaded from.
 */
public abstract class BaseEntityMetaDataElementDTO extends BaseEntityDTO {

	private boolean hidden;
	private SourceSystemID sourceSystemID;

	/**
	 * Leaves hidden false and sourceSystemID null.
	 */
	protected BaseEntityMetaDataElementDTO() {
	}

	protected BaseEntityMetaDataElementDTO(BaseEntityID id, String code, String name, String description,
			LocaleID localeID, boolean hidden, SourceSystemID sourceSystemID) {
		super(id, code, name, description, localeID);
		this.hidden = hidden;
		this.sourceSystemID = sourceSystemID;
	}

	/**
	 * The source system id is shared by reference with the copied DTO, not duplicated.
	 */
	protected BaseEntityMetaDataElementDTO(BaseEntityMetaDataElementDTO dto) {
		super(dto);
		this.hidden = dto.hidden;
		this.sourceSystemID = dto.sourceSystemID;
	}

	public boolean isHidden() {
		return hidden;
	}

	public SourceSystemID getSourceSystemID() {
		return sourceSystemID;
	}

	/**
	 * The parent's fields are checked first. Then hidden must match, and the source system ids
	 * must be equal, where null matches only null. The entity id never takes part.
	 */
	public boolean equalsIgnoreID(Object obj) {
		if (!super.equalsIgnoreID(obj) || !(obj instanceof BaseEntityMetaDataElementDTO)) {
			return false;
		}
		BaseEntityMetaDataElementDTO that = (BaseEntityMetaDataElementDTO) obj;
		return hidden == that.hidden
				&& (sourceSystemID == null ? that.sourceSystemID == null : sourceSystemID.equals(that.sourceSystemID));
	}
}
