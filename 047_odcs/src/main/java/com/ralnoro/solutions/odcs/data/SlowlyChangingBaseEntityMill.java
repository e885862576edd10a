/*
 * Converts between DTOs and pairs made of a versioned entity and its locale-specific entity, which
 * holds the name, the description and the NLS revision. Going from DTO to locale entity creates
 * the locale class by reflection and copies the fields across; a DTO without a locale id yields
 * null instead. Going the other way, the parent mill fills the versioned fields and the locale
 * fields are laid over them when a locale entity is present. toDTOs pairs entities and locale
 * entities by position.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.util.ObjectUtil;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class SlowlyChangingBaseEntityMill<E extends VersionedEntity, S extends SlowlyChangingNLSEntity, D extends BaseEntityDTO>
extends VersionedMill<E, D>
{
	protected final Class nlsEntityClass;

	public SlowlyChangingBaseEntityMill(final Class dtoClass, final Class entityClass, final Class nlsEntityClass)
	{
		super(dtoClass, entityClass);
		this.nlsEntityClass = nlsEntityClass;
	}

	protected abstract D toDTO(final E entity, final S nls);

	public S toNLSEntity(final D dto)
	{
		if (dto.getLocaleID() == null)
		{
			assert dto.getName() == null && dto.getDescription() == null : "name or description is set, but localeId is not";
			return null;
		}

		final S nls = (S)(ObjectUtil.newInstance(nlsEntityClass));
		updateNLSEntity(dto, nls);
		return nls;
	}

	protected void updateNLSEntity(final D dto, final S nls)
	{
		nls.id = BaseEntityID.toInt( dto.getBaseEntityID() );
		nls.localeId = toInt( dto.getLocaleID() );
		nls.name = dto.getName();
		nls.description = dto.getDescription();
		nls.revision = dto.getNLSRevision();
	}

	public S[] toNLSEntities(final D[] dtos)
	{
		// Made with the locale entity class as the component type, so the array has the subclass's
		// real type; slots stay null where the DTO has no locale id.
		final S[] nlss = (S[])(Array.newInstance(nlsEntityClass, dtos.length));
		for (int i=0; i < dtos.length; i++)
		{
			nlss[i] = toNLSEntity( dtos[i] );
		}
		return nlss;
	}

	public S toNLSEntity(final D dto, final HasId id)
	{
		final S nls = toNLSEntity( dto );
		// The supplied id replaces the one copied from the DTO; a null result from a DTO without a
		// locale id passes through unchanged.
		if (nls != null) nls.id = id.getId();
		return nls;
	}

	public S[] toNLSEntities(final D[] dtos, final HasId[] ids)
	{
		assert dtos.length == ids.length;

		final S[] nlss = (S[])(Array.newInstance(nlsEntityClass, dtos.length));
		for (int i=0; i < dtos.length; i++)
		{
			nlss[i] = toNLSEntity(dtos[i], ids[i]);
		}
		return nlss;
	}

	protected void updateDTO(final E entity, final S nls, final D dto)
	{
		if (dto == null) return;

		super.updateDTO(entity, dto);

		if (nls != null)
		{
			dto.setLocaleID( new LocaleID(nls.localeId) );
			dto.setName( nls.name );
			dto.setDescription( nls.description );
			dto.setNLSRevision(nls.revision);
		}
	}


	public D[] toDTOs(final E[] entities, final S[] nlss)
	{
		return toDTOs(Arrays.asList(entities), nlss);
	}

	public D[] toDTOs(final List<E> entities, final S[] nlss)
	{
		assert entities.size() == nlss.length;

		// The array length follows nlss, and entity i is paired with entry i of nlss, which
		// toNLSEntities may have left null.
		final D[] dtos = (D[])(Array.newInstance(dtoClass, nlss.length));

		final Iterator<E> itr = entities.iterator();
		for (int i=0; i < nlss.length; i++)
		{
			dtos[i] = toDTO( itr.next(), nlss[i] );
		}

		return dtos;
	}
}
