/*
 * Converts between Hierarchy entities, their HierarchyDTO client form and rows built from ETL
 * input, through the single instance returned by getInstance. The constructor hands the DTO,
 * entity and NLS classes to the inherited mill, loading each by name once into a static field. ETL
 * conversion takes two steps: toHierarchies builds the entities, then toHierarchyNLSs pairs each
 * dto by position with the entity at the same index to build its NLS row.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;

public final class HierarchyDTOMill extends SlowlyChangingBaseEntityDTOMill {
	private static final HierarchyDTOMill singleton = new HierarchyDTOMill();

	/**
	 * Filled during singleton construction; having no initializer, these fields are not reset to
	 * null afterwards even though they are declared after singleton.
	 */
	static Class hierarchyDTOClass;

	static Class hierarchyClass;

	static Class hierarchyNLSClass;

	public static HierarchyDTOMill getInstance() {
		return singleton;
	}

	private HierarchyDTOMill() {
		super(hierarchyDTOClass == null ?
		hierarchyDTOClass = 
		classForName("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")
		 : hierarchyDTOClass, hierarchyClass == null ? hierarchyClass = 
		classForName("com.ralnoro.solutions.odcs.data.Hierarchy")
		 : hierarchyClass, hierarchyNLSClass == null ?
		hierarchyNLSClass = 
		classForName("com.ralnoro.solutions.odcs.data.HierarchyNLS")
		 : hierarchyNLSClass);
	}

	protected Object toDTO(Object o) {
		Hierarchy entity = (Hierarchy) o;
		HierarchyDTO dto = new HierarchyDTO();
		dto.setID(new HierarchyID(entity.id));
		dto.setDimInternalId(entity.intDimId);
		dto.setCode(entity.code);
		dto.setHidden(entity.hidden);
		return dto;
	}

	/**
	 * The inherited toEntity fills the shared base fields first; the code set after it means
	 * dto.getCode() is the value kept.
	 */
	public Entity toEntity(Object dtoObj) {
		Hierarchy entity = new Hierarchy();
		HierarchyDTO dto = (HierarchyDTO) dtoObj;
		toEntity(dto, entity);
		entity.id = BaseEntityID.toInt(dto.getID());
		entity.intDimId = dto.getDimInternalId();
		entity.code = dto.getCode();
		entity.hidden = dto.isHidden();
		return entity;
	}

	/**
	 * A null entity yields null; otherwise the plain DTO is built first and the inherited overload
	 * then adds the fields from nlsEntity.
	 */
	public BaseEntityDTO toDTO(Object hierarchyEntity, 
	SlowlyChangingNLSEntity nlsEntity) {
		if(hierarchyEntity == null)
			return null;
		HierarchyDTO d = (HierarchyDTO) toDTO(hierarchyEntity);
		toDTO((Hierarchy) hierarchyEntity, nlsEntity, d);
		return d;
	}

	/**
	 * Each entity starts with id 0 and revision 1, taking code, hidden flag and validity times
	 * from its dto and the dimension id from internalId.
	 */
	public Hierarchy[] toHierarchies(int internalId, ETLHierarchyDTO[] dtos) {
		Hierarchy[] result = new Hierarchy[dtos.length];
		for(int i = 0;i < result.length;i++) {
			ETLHierarchyDTO dto = dtos[i];
			result[i] = new Hierarchy(0, dto.getCode(), internalId, 
			dto.isHidden(), 1, dto.getCreated(), dto.getRetired());
		}
		return result;
	}

	/**
	 * Index i of dtos pairs with index i of hierarchies, so hierarchies needs at least dtos.length
	 * entries; each NLS row copies whatever id its hierarchy holds when this runs.
	 */
	public HierarchyNLS[] toHierarchyNLSs(ETLHierarchyDTO[] dtos, Hierarchy[] 
	hierarchies) {
		HierarchyNLS[] result = new HierarchyNLS[dtos.length];
		for(int i = 0;i < result.length;i++) {
			ETLHierarchyDTO dto = dtos[i];
			result[i] = new HierarchyNLS(hierarchies[i].id, dto.getName(),
			dto.getDesc(), getLocaleId(dto.getLocaleId()), 1, 
			dto.getCreated(), dto.getRetired());
		}
		return result;
	}

	/**
	 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError so it can
	 * be called inside the constructor's super call.
	 */
	static Class classForName(String cname) {
		try {
			return Class.forName(cname);
		}
		catch(ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
