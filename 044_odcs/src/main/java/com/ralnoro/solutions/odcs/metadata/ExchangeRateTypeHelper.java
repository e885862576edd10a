package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.InvalidCodeException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateType;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateTypeNLS;
import com.ralnoro.solutions.odcs.data.factories.ExchangeRateTypeFactory;
import com.ralnoro.solutions.odcs.data.factories.ExchangeRateTypeNLSFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.metadata.event.ExchangeRateTypeChangeEvent;
import com.ralnoro.solutions.odcs.util.AuditUtil;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Helper class that manages exchange rate type metadata.
 */
public final class ExchangeRateTypeHelper extends AbstractHelper {

   /** Factory used to access exchange rate type data */
   private static final ExchangeRateTypeFactory FACTORY =
      FactoryHolder.getFactoryHolder().getExchangeRateTypeFactory();
   /** Factory used to access exchange rate type NLS data. */
   private static final ExchangeRateTypeNLSFactory NLS_FACTORY =
      FactoryHolder.getFactoryHolder().getExchangeRateTypeNLSFactory();
   /** Cache of exchange rate type data. */
   private static final ExchangeRateTypeCache CACHE = new ExchangeRateTypeCache();
   /** Singleton exchange rate type helper. */
   private static final ExchangeRateTypeHelper SINGLETON = new ExchangeRateTypeHelper();

   /** Disable public constructor */
   private ExchangeRateTypeHelper() {

   }

   /** Get the singleton instance of the exchange rate type helper.
    * @return Get the singleton instance of the exchange rate type helper
    */
   public static ExchangeRateTypeHelper getInstance() {
      return SINGLETON;
   }

   /**
    * Create a new exchange rate type in accordance with parameter specifications.
    *
    * @param dto the object to create.
    * @return the created object.
    * @exception DuplicateException if the exchange rate type already exists.
    * @exception SQLException if the exchange rate type cannot be persisted.
    */
   public static ExchangeRateTypeDTO createExchangeRateType(ExchangeRateTypeDTO dto)
      throws DuplicateException, SQLException {

      // The duplicate check goes through the by-code cache with a null locator, so it tests the
      // current data rather than a historical view.
      ExchangeRateType check = getExchangeRateType(dto.getCode(), null);
      if (check != null) {
         throw new DuplicateException("an exchange rate type \""
                                      + dto.getCode()
                                      + "\" already exists");
      }
      ExchangeRateType type = toExchangeRateType(dto);
      ExchangeRateTypeNLS nls = toExchangeRateTypeNLS(dto, type);
      // The type row is created first because its record key is only known afterwards and must be
      // copied into the NLS row before that row is created.
      FACTORY.create(type);
      nls.setExchangeRateTypeRecordKey(type.getRecordKey());
      NLS_FACTORY.create(nls);
      dto = type.toDTO(nls);
      AuditUtil.getInstance().create(dto);
      return dto;
   }


   /** 
    * Remove an exchange rate type from the system.
    * @param id identifies the exchange rate type to remove
    * @param options specifies exchange rate type remove options.  
    * @exception SQLException if there are problems removing the exchange rate type
    * @exception NotFoundException if the exchange rate type does not exist
    */
   public static void removeExchangeRateType(ExchangeRateTypeID id, DeleteOptions options)
      throws SQLException, NotFoundException {

      // get the exchange rate type
      int ertRecordKey = id.intValue();
      ExchangeRateType type = getExchangeRateTypeOrThrowNFE(ertRecordKey, null);

      // fire the delete pending event
      ExchangeRateTypeChangeEvent be = 
         new ExchangeRateTypeChangeEvent(4, id);
      // The pending event fires before anything is deleted, so listeners can still read the record
      // or throw to stop the delete.
      getInstance().fireDeletePendingEvent(be);
      
      // delete child elements
      List nlsList = NLSHelper.getNLSRecords(NLS_FACTORY, ertRecordKey, null);
      // NLS rows are deleted before the parent type row, so no NLS row is left pointing at a
      // missing type if the second delete fails.
      for (int i = 0; i < nlsList.size(); i++) {
         ExchangeRateTypeNLS nls = (ExchangeRateTypeNLS) nlsList.get(i);
         NLS_FACTORY.delete(nls, options.isPurge());
      }
      FACTORY.delete(type, options.isPurge());

      // fire the audit event and delete event
      AuditUtil.getInstance().delete(type.toDTO(null));
      be = new ExchangeRateTypeChangeEvent(3, id);
      getInstance().fireChangeEvent(be);
   }

   /**
    * Update an exchange rate type in the system.
    *
    * @param dto the object to update.
    * @param locator locates
    * @return the updated object.
    * @exception NotFoundException if the exchange rate type does not exist.
    * @exception InvalidCodeException if the exchange rate type code has changed.
    * @exception SQLException if the exchange rate type cannot be persisted.
    */
   public static ExchangeRateTypeDTO updateExchangeRateType(ExchangeRateTypeDTO dto,
      Locator locator)
      throws NotFoundException, InvalidCodeException, SQLException {

      // check existence and revisions
      ExchangeRateType type = getExchangeRateTypeOrThrowNFE(dto.getID().intValue(), locator);
      // The code is immutable because it is the key of the by-code cache and the duplicate check.
      if (!type.getCode().equals(dto.getCode()))
         throw new InvalidCodeException("can't change the CODE");
      // Optimistic locking: both the type and its NLS row must still carry the revisions the
      // caller read, otherwise ObsoleteReferenceException reports the stale and current values.
      if (type.getRevision() != dto.getRevision())
         throw new ObsoleteReferenceException(dto.getRevision(), type.getRevision());
      ExchangeRateTypeNLS nls = getExchangeRateTypeNLSOrThrowNFE(type.getRecordKey(), locator);
      if (nls.getRevision() != dto.getNLSRevision())
         throw new ObsoleteReferenceException(dto.getNLSRevision(), nls.getRevision());

      // update the values and save the object.
      ExchangeRateTypeDTO orig = type.toDTO(nls);
      // Cached objects are cloned before being changed, so the shared cache entries stay untouched
      // if the update fails; the caches are then refreshed by the modification event.
      type = (ExchangeRateType) (type.clone());
      type.update(dto);
      FACTORY.update(type);
      nls = (ExchangeRateTypeNLS) (nls.clone());
      nls.update(dto);
      NLS_FACTORY.update(nls);
      dto = type.toDTO(nls);
      AuditUtil.getInstance().update(orig, dto);

      // fire the update event
      ExchangeRateTypeChangeEvent be =
         new ExchangeRateTypeChangeEvent(2, dto.getID());
      getInstance().fireChangeEvent(be);
      
      return dto;
   }


   /**
    * Retrieve an exchange rate type from the system.
    *
    * @param id the database record id of the exchange rate type to retrieve.
    * @param locator locates.
    * @return the exchange rate type.
    * @exception SQLException if the exchange rate type cannot be accessed.
    * @exception NotFoundException if the exchange rate type does not exist.
    */
   public static ExchangeRateTypeDTO getExchangeRateType(ExchangeRateTypeID id, Locator locator)
      throws SQLException, NotFoundException {

      return toDTO(getExchangeRateTypeOrThrowNFE(id.intValue(), locator), locator);
   }

   /**
    * Retrieve an exchange rate type from the system.
    *
    * @param code the code of the exchange rate type to retrieve.
    * @param locator locates.
    * @return the exchange rate type.
    * @exception SQLException if the exchange rate type cannot be accessed.
    * @exception NotFoundException if the exchange rate type does not exist.
    */
   public static ExchangeRateTypeDTO getExchangeRateTypeDTO(String code, Locator locator)
      throws SQLException, NotFoundException {

      return toDTO(getExchangeRateTypeOrThrowNFE(code, locator), locator);
   }

   /**
    * Get all exchange rate types.
    * @param locator locates.
    * @exception SQLException if the exchange rate types cannot be accessed.
    */
   public static ExchangeRateTypeDTO[] getExchangeRateTypes(Locator locator) throws SQLException {

      Collection coll = HelperUtil.toCollection(CACHE.getExchangeRateTypes(locator));
      return toDTOs(coll, locator);
   }

   /**
    * Get an exchange rate type by record key.
    * @param recordKey identifies the exchange rate type.
    * @param locator locates.
    * @exception SQLException if the exchange rate type cannot be accessed.
    */
   public static ExchangeRateType getExchangeRateType(int recordKey, Locator locator)
      throws SQLException {
      // Returns null, not an exception, when the key is absent; callers needing a hard failure use
      // getExchangeRateTypeOrThrowNFE.
      return (ExchangeRateType) CACHE.getExchangeRateTypes(locator).get(new Integer(recordKey));
   }

   /**
    * Get an exchange rate type by code.
    * @param code identifies the exchange rate type.
    * @param locator locates.
    * @exception SQLException if the exchange rate type cannot be accessed.
    */
   protected static ExchangeRateType getExchangeRateType(String code, Locator locator)
      throws SQLException {
      return (ExchangeRateType) CACHE.getExchangeRateTypesByCode(locator).get(code);
   }

   /**
    * Get an exchange rate type by ID.
    *
    * @param recordKey identifies the exchange rate type to retrieve.
    * @param locator locates.
    * @return the exchange rate type.
    * @exception SQLException if the exchange rate type cannot be accessed.
    * @exception NotFoundException if the exchange rate type does not exist.
    */
   public static ExchangeRateType getExchangeRateTypeOrThrowNFE(int recordKey, Locator locator)
      throws SQLException, NotFoundException {

      // get the type, throw an exception if it doesn't exist
      ExchangeRateType type = getExchangeRateType(recordKey, locator);
      if (type == null)
         HelperUtil.throwNotFound(FACTORY, 0, new Integer(recordKey), locator);
      return type;
   }

   /**
    * Get an exchange rate type by code.
    * @param code identifies the exchange rate type.
    * @param locator locates.
    * @return the exchange rate type.
    * @exception SQLException if the exchange rate type cannot be accessed.
    * @exception NotFoundException if the exchange rate type does not exist.
    */
   public static ExchangeRateType getExchangeRateTypeOrThrowNFE(String code, Locator locator)
      throws SQLException, NotFoundException {

      // get the type, throw an exception if it doesn't exist
      ExchangeRateType type = getExchangeRateType(code, locator);
      if (type == null)
         HelperUtil.throwNotFound(FACTORY, 2, code, locator);
      return type;
   }

   /**
    * Convert the exchange rate type DTO parameter to the exchange rate type object representation.
    * @param dto the exchange rate type DTO to convert.
    * @return the exchange rate type representation of the parameter.
    */
   private static ExchangeRateType toExchangeRateType(ExchangeRateTypeDTO dto) {
      // A DTO with no ID yields record key 0, the case used when a new type is created.
      int recordKey = (dto.getID() == null ? 0 : dto.getID().intValue());
      ExchangeRateType type = new ExchangeRateType(recordKey, null);
      type.setCode(dto.getCode());
      type.setSourceSystemRecordKey(HelperUtil.getSourceSystemID(dto).intValue());

      return type;
   }

   /**
    * Convert the exchange rate type DTO parameter to the exchange rate type NLS 
    * object representation.
    * 
    * @param dto the exchange rate type DTO to convert.
    * @param type contains some of the data items.
    * @return the exchange rate type NLS representation of the parameter.
    * @exception SQLException if the locale cannot be found.
    */
   private static ExchangeRateTypeNLS toExchangeRateTypeNLS(ExchangeRateTypeDTO dto, ExchangeRateType type)
      throws SQLException {

      int localeRecordKey = HelperUtil.getLocaleID(dto).intValue();
      ExchangeRateTypeNLS nls = 
         new ExchangeRateTypeNLS(type.getRecordKey(), localeRecordKey, type.getFromTimestamp());
      nls.setName(dto.getName());
      nls.setDescription(dto.getDescription());
      nls.setToTimestamp(type.getToTimestamp());
      nls.setSourceSystemRecordKey(type.getSourceSystemRecordKey());
      return nls;
   }

   /** Get the record key as an exchange rate type ID.
     * @return the ID. */
   public static ExchangeRateTypeID getExchangeRateTypeID(int recordKey) {
      return new ExchangeRateTypeID(new Integer(recordKey));
   }

   /**
    * Retrieve an exchange rate type NLS object.
    *
    * @param erRecordKey the database record id of the exchange rate type.
    * @param locator locates.
    * @return the exchange rate type NLS record.
    * @exception SQLException if the exchange rate type NLS record cannot be accessed.
    */
   private static ExchangeRateTypeNLS getExchangeRateTypeNLS(int erRecordKey, Locator locator)
      throws SQLException {

      return (ExchangeRateTypeNLS) CACHE.getNLSMap(locator).get(new Integer(erRecordKey));
   }

   /**
    * Retrieve an exchange rate type NLS object.
    * @param erRecordKey the database record id of the exchange rate type.
    * @param locator locates.
    * @return the exchange rate type NLS record.
    * @exception SQLException if the exchange rate type NLS record cannot be accessed.
    * @exception NotFoundException if the exchange rate type NLS record does not exist.
    */
   private static ExchangeRateTypeNLS getExchangeRateTypeNLSOrThrowNFE(int erRecordKey,
      Locator locator)
      throws SQLException, NotFoundException {

      ExchangeRateTypeNLS nls = getExchangeRateTypeNLS(erRecordKey, locator);
      if (nls == null)
         throw new NotFoundException();

      return nls;
   }

   /**
    * Converts an ExchangeRateType object to an ExchangeRateTypeDTO object.
    * @param type the exchange rate type to convert.
    * @param locator locates.
    * @return the ExchangeRateTypeDTO
    * @exception SQLException if the exchange rate type cannot be translated.
    */
   private static ExchangeRateTypeDTO toDTO(ExchangeRateType type, Locator locator)
      throws SQLException {

      ExchangeRateTypeNLS nls = null;
      // NLS data is looked up only when the locator asks for locale data; otherwise the DTO is
      // built with null NLS data.
      if (HelperUtil.isLocaleDataIncluded(locator)) {
         nls = getExchangeRateTypeNLS(type.getRecordKey(), locator);
      }
      return type.toDTO(nls);
   }

   /**
    * Converts a collection of exchange rate types to a DTO representation.
    * @param coll the collection of ExchangeRateType objects.
    * @param locator locates.
    * @return the DTO[] equivalent of the exchange rate type collection.
    * @exception SQLException if the exchange rate type list cannot be translated.
    */
   private static ExchangeRateTypeDTO[] toDTOs(Collection coll, Locator locator)
      throws SQLException {

      // Null or empty input gives an empty array, never null.
      ExchangeRateTypeDTO[] dtos = new ExchangeRateTypeDTO[0];
      if (coll != null && coll.size() > 0) {
         dtos = new ExchangeRateTypeDTO[coll.size()];
         int i = 0;
         for (Iterator itor = coll.iterator(); itor.hasNext();)
            dtos[i++] = toDTO((ExchangeRateType) (itor.next()), locator);
      }
      return dtos;
   }

}
