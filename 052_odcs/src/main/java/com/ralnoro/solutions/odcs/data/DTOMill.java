package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.LocaleID;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A factory class for converting among DTOs and internal-use entities or
 * entity arrays.
 * This class also provides some helper methods for converting lightweight
 * representations to their internal form.
 */

public abstract class DTOMill {
  protected static final LocaleFactory localeFactory = LocaleFactory.getInstance();
  protected final Class entityClass;
  protected final Class dtoClass;

  protected DTOMill( Class dtoClass, Class entityClass )  {
    this.dtoClass = dtoClass;
    this.entityClass = entityClass;
  }

  /*
   * Subclass plug-ins.
   */
  abstract protected Entity toEntity( Object dto );
  abstract protected Object toDTO( Object entity );
  
  /*
   * Entity/DTO transformers.
   */
  protected int toInt( LocaleID locId ) {
    // A null locale id falls back to the factory default.
    return locId != null
        ? locId.intValue()
        : localeFactory.getDefaultId();
  }
  
  protected int getLocaleId( int locId ) {
    // Zero counts as unset and is mapped to the default locale.
    return locId != 0 ? locId : localeFactory.getDefaultId();
  }
  
  /*
   * Bulk Transformers
   */
  public Object[] toEntities( Object[] dtos ) {
    // The array's runtime type is entityClass, so toEntity must return instances of it or an
    // ArrayStoreException is thrown.
    Object entities[] = (Object[])Array.newInstance( entityClass, dtos.length );
    for ( int ii = 0; ii < entities.length; ii++ ) {
      entities[ii] = toEntity( dtos[ii] );
    }
    return entities;
  }

  public Object[] toDTOs( List entities ) {
    Object dtos[] = (Object[])Array.newInstance( dtoClass, entities.size() );
    Iterator it = entities.iterator();
    // The list's size is read once; it must not change while converting.
    for ( int ii = 0; ii < dtos.length; ii++ ) {
      dtos[ii] = toDTO( it.next() );
    }
    return dtos;
  }
  
  public Object[] toDTOs( Object[] entities ) {
    return toDTOs( Arrays.asList( entities ) );
  }
}
