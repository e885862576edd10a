package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.VCubeFinder;
import com.ralnoro.solutions.odcs.client.services.VCubeManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Delegate helper object for VCube finding and managing.
 */
public final class VCubeDelegate
{
   /**
    * Construct using default Locator and SecurityDTO.
    */
   public VCubeDelegate()
   {
      this( null, null );
   }
   
   /**
    * Construct using the supplied Locator and SecurityDTO.
    * 
    * @param locator  Determines connection information; can be null.
    * @param secDTO   DTO used for authorization; can be null.
    */
   public VCubeDelegate( Locator locator, SecurityDTO secDTO )
   {
      this.locator  = locator;
      this.security = secDTO;
   }

/**
 * Convenience method to get a VCube in one round trip.  Convenience
 * method for <I>findVCube()</I>.  Returns null if vcubeId not found.
 *
 * @param      vcubeId  VCubeID identifies the desired VCube.
 * @return  VCubeDTO Return VCubeDTO, or null if not found.
 */
public VCubeDTO findVCube( VCubeID vcubeId, Locator locator, SecurityDTO secDTO )
{
   // Wraps the id in a one-element array and takes slot 0, so a single lookup costs the same
   // single round trip as a batch; a missing cube comes back as a null slot rather than an
   // exception.
   return findVCubes( new VCubeID[] { vcubeId }, locator, secDTO )[ 0 ];
}

/**
  * Convenience method to get a VCube in one round trip using the Locator 
  * and security information assigned to the delegate.
  * Returns null if vcubeId not found.
  * 
  *
  * @param      vcubeId  VCubeID identifies the desired VCube.
  * @return  VCubeDTO The desired VCubeDTO, or null if not found.
  */
public VCubeDTO findVCube( VCubeID vcubeId )
{
   return findVCube( vcubeId, locator, security );
}

/**
 * Convenience method to get a VCube in one round trip.  Convenience
 * method for <I>findVCube()</I>.  Throws NotFoundRuntimeException if
 * vcubeId not found.
 *
 * @param      vcubeId  VCubeID identifies the desired VCube.
 * @return  VCubeDTO Return VCubeDTO.
 * @throws  NotFoundRuntimeException 
 */
public VCubeDTO getVCube( VCubeID vcubeId )
{
   return getVCube( vcubeId, locator, security );
}

/**
 * Convenience method to get a VCube in one round trip.  Convenience
 * method for <I>findVCube()</I>.  Throws NotFoundRuntimeException if
 * vcubeId not found.
 * @param vcubeId  VCubeID identifies the desired VCube.
 * @param locator  Determines connection information; can be null.
 * @param secDTO   DTO used for authorization; can be null.
 * @return  VCubeDTO Return VCubeDTO.
 * @throws  NotFoundRuntimeException
 * @see #findVCube(VCubeID,Locator,SecurityDTO)
 */
public VCubeDTO getVCube( VCubeID vcubeId, Locator locator, SecurityDTO secDTO )
{
   VCubeDTO vcube = findVCube( vcubeId, locator, secDTO );
   if ( vcube == null )
      throw new NotFoundRuntimeException( vcubeId.toString() );
   else
      return vcube;
}

/**
  * Convenience method to get a VCubeComponentDTOHolder in one round 
  * trip.  Convenience method for <I>findVCubeComponentHolder()</I>.
  * Throws NotFoundRuntimeException if desired component is not found.
  * Uses default Locator and security settings.
  *
  * @param      vcubeId  VCubeID identifies the desired VCube Component DTOs.
  * @return  VCubeComponentDTOHolder Return VCubeComponentDTOHolder.
  * @throws  NotFoundRuntimeException
  */
public VCubeComponentDTOHolder getVCubeComponentHolder( VCubeID vcubeId )
{
   return getVCubeComponentHolder( vcubeId, locator, security );
}

/**
 * Convenience method to get all VCube component objects at once.
 * 
 *
 * @see #findVCubeComponentHolders
 */
public VCubeComponentDTOHolder[] getVCubeComponentHolders( VCubeID[] vcubeIds )
{
   return getVCubeComponentHolders( vcubeIds, locator, security );
}

/**
 * Convenience method to get all VCube component objects at once.
 * Throws NotFoundRuntimeException if any of the desired components
 * are not found.
 *
 * @see #findVCubeComponentHolders
 */
public VCubeComponentDTOHolder[] getVCubeComponentHolders(
   VCubeID[] vcubeIds, Locator locator, SecurityDTO secDTO )
{
   VCubeComponentDTOHolder[] holders = 
      findVCubeComponentHolders( vcubeIds, locator, secDTO );
   
   // Finds the first null slot, which marks a component that was not found; the exception names
   // the id at that same index because the result array lines up with vcubeIds. For ids {A,B,C}
   // and results {h,null,h}, iNull is 1 and B is reported.
   int iNull = ArrayUtil.indexOfNull( holders );
   if ( iNull >= 0 )
      throw new NotFoundRuntimeException( vcubeIds[ iNull ].toString() );
   
   return holders;
}

/**
  * Convenience method to get a VCubeComponentDTOHolder in one round 
  * trip.  Convenience method for <I>findVCubeComponentHolder()</I>.
  * Throws NotFoundRuntimeException if desired component is not found.
  *
  * @param      vcubeId  VCubeID identifies the desired VCube Component DTOs.
  * @param   locator  Can be null.
  * @param   secDTO   Can be null.
  * @return  VCubeComponentDTOHolder Return VCubeComponentDTOHolder.
  * @throws  NotFoundRuntimeException
  */
public VCubeComponentDTOHolder getVCubeComponentHolder( 
   VCubeID vcubeId, Locator locator, SecurityDTO secDTO )
{
   return getVCubeComponentHolders( new VCubeID[] { vcubeId }, locator, secDTO )[ 0 ];
}

/**
 * Get VCube component objects.  Pass in an array of one component VCubeID 
 * to get just the desired VCube component.  Pass an array of two or more
 * component VCubeID values to get all your data at once.  If a component
 * is not found, returns null.
 *
 * @param   vcubeIds  VCubeIDs identifying the desired VCube component DTOs.
 * @return  VCubeComponentDTOHolder[] VCubeComponentDTOHolders.
 */
public VCubeComponentDTOHolder[] findVCubeComponentHolders( VCubeID[] vcubeIds )
{
   return findVCubeComponentHolders( vcubeIds, locator, security );
}

/**
  * Get VCube component objects.  Pass in an array of one component VCubeID 
  * to get just the desired VCube component.  Pass an array of two or more
  * component VCubeID values to get all your data at once.  If a component
  * is not found, returns null.
  *
  * @param   vcubeIds  VCubeIDs identifying the desired VCube component DTOs.
  * @param   locator  Can be null.
  * @param   secDTO   Can be null.
  * @return  VCubeComponentDTOHolder[] VCubeComponentDTOHolders.
  */
public VCubeComponentDTOHolder[] findVCubeComponentHolders(
   VCubeID[] vcubeIds, Locator locator, SecurityDTO secDTO )
{
   try {
      // Both checks run before the finder is obtained, so an empty array or a null element fails
      // locally without a remote lookup. Unlike findVCubes, an empty array is rejected here.
      ArrayUtil.affirmNotEmpty( "vcubeIds", vcubeIds );
      ArrayUtil.affirmNoNulls ( "vcubeIds", vcubeIds );
      return getFinder().findVCubeComponentHolders( vcubeIds, locator, secDTO );
   }
   catch ( RemoteException rex )
   {
      throw new ODCSRuntimeException( rex );
   }
}

/**
 * Convenience method to get a VCube in one round trip; use for expedient
 * retrieval of VCube information.  Returns null if the desired code
 * is not found.
 *
 * @param      code  Unique VCube code.
 * @return  VCubeDTO Return DTO detailing VCube.
 * @see #findVCubes
  */
public VCubeDTO findVCube( String code )
{
   return findVCube( code, locator, security );
}

/**
 * Convenience method to get a VCube in one round trip; use for expedient
 * retrieval of VCube information.  Returns null if the desired code
 * is not found.
 *
 * @param      code  Unique VCube code.
 * @param   locator  Determines connection information; can be null.
 * @param   secDTO   DTO used for authorization; can be null.
 * @return  VCubeDTO Return DTO detailing the requested VCube.
 * @see #findVCubes    
  */
public VCubeDTO findVCube( String code, Locator locator, SecurityDTO secDTO )
{
   return findVCubes( new String[] { code }, locator, secDTO )[ 0 ];
}

/**
 * Get VCube information using codes.
 *
 * @param      codes  Unique VCube code(s).
 * @return  VCubeDTO[].  A VCubeDTO array, which may contain null entries;
 * codes array corresponds element-for-element to VCubeDTO array.
 */
public VCubeDTO[] findVCubes( String[] codes )
{
   return findVCubes( codes, locator, security );
}

/**
  * Get VCube information using codes.
  *
  * @param   codes    Unique VCube code(s).
  * @param   locator  Determines connection information; can be null.
  * @param   secDTO   DTO used for authorization; can be null.
  * @return  VCubeDTO[].  A VCubeDTO array, which may contain null entries;
  * codes array corresponds element-for-element to VCubeDTO array.
  */
public VCubeDTO[] findVCubes( String[] codes, Locator locator, SecurityDTO secDTO )
{
   try {
      // Only null is rejected, so an empty codes array is passed on to the finder; the nulls check
      // still stops any null code before the remote call.
      ObjectUtil.affirmNotNull( "codes", codes );
      ArrayUtil.affirmNoNulls ( "codes", codes );

      return getFinder().findVCubesByCode( codes, locator, secDTO );
   }
   catch ( RemoteException rex )
   {
      throw new ODCSRuntimeException( rex );
   }
}

/**
  * Get VCube information using ids.  Returns null entries for VCubes not found.
  *
  * @param   vcubeIds  Unique VCube IDs.
  * @param   locator  Determines connection information; can be null.
  * @param   secDTO   DTO used for authorization; can be null.
  * @return  VCubeDTO[].  A VCubeDTO array, which may contain null entries;
  * vcubeIds array corresponds element-for-element to VCubeDTO array.
  */
public VCubeDTO[] findVCubes( VCubeID[] vcubeIds, Locator locator, SecurityDTO secDTO )
{
   try {
      // Same rule as the code-based lookup: the array must be non-null with no null elements, but
      // it may be empty.
      ObjectUtil.affirmNotNull( "vCubeIds", vcubeIds );
      ArrayUtil.affirmNoNulls ( "vCubeIds", vcubeIds );
      return getFinder().findVCubes( vcubeIds, locator, secDTO );
   }
   catch ( RemoteException rex )
   {
      throw new ODCSRuntimeException( rex );
   }
}

/**
  * Get VCube information using ids.  Throws NotFoundRuntimeException
  * if desired VCube not found.  Similar to <I>findVCubes()</I>, but
  * throws exception if any VCube is not found.
  *
  * @param   vcubeIds  Unique VCube IDs.
  * @param   locator  Determines connection information; can be null.
  * @param   secDTO   DTO used for authorization; can be null.
  * @return  VCubeDTO[].  A VCubeDTO array without null entries;
  * vcubeIds array corresponds element-for-element to VCubeDTO array.
  * @throws  NotFoundRuntimeException
  * @see #findVCube
  */
public VCubeDTO[] getVCubes( VCubeID[] vcubeIds, Locator locator, SecurityDTO secDTO )
{
   VCubeDTO[] vcubes = findVCubes( vcubeIds, locator, secDTO );
   
   // Reports only the first missing cube; the returned array is then known to have no null entries
   // and to match vcubeIds element for element.
   int iNull = ArrayUtil.indexOfNull( vcubes );
   if ( iNull >= 0 )
      throw new NotFoundRuntimeException( vcubeIds[ iNull ].toString() );
      
   return vcubes;
}

/**
 * Get all VCubes that match the current assigned security ID, using the
 * assigned locator information.
 *
 * @return    VCubeDTO[].  An entry for each VCube DTO.
 * @see #getVCubes( Locator, SecurityDTO )
 */
public VCubeDTO[] getVCubes()
{
   return getVCubes( locator, security );
}

/**
 * Get all VCubes that match the supplied security ID; use for fast
 * loading of codes.  Helpful as an early step to allowing users to
 * construct and employ queries against VCube data.
 *
 * @return    VCubeDTO[].  An entry for each VCube DTO.
 */
public VCubeDTO[] getVCubes( Locator locator, SecurityDTO secDTO )
{
   try {
      return getFinder().getVCubes( locator, secDTO );
   }
   catch ( RemoteException rex )
   {
      throw new ODCSRuntimeException( rex );
   }
}

/**
  * Create a new VCube using the supplied VCubeDTO.  See also
  * <I>createVCubes()</I> to create multiple VCubes at once.  Uses the
  * security assigned to the delegate.
  * @param      vcubeDTO  Must be non-null, and must be valid.
  * @param   options      Must be non-null.  For failIfExists == true (the default), 
  * and a VCube identified by the supplied ID already exists, then an ODCS runtime 
  * exception is thrown.  If failIfExists == false, then no processing is done.
  * @return  VCubeDTO Return DTO detailing the companion VCube.  May return null if 
  * options.failIfExists is false.
  */
public VCubeDTO createVCube( VCubeDTO vcubeDTO, CreateOptions options )
{
   return createVCube( vcubeDTO, options, security );
}

/**
  * Create a new VCube using the supplied VCubeDTO.  See also
  * <I>createVCubes()</I> to create multiple VCubes at once.  Uses the 
  * supplied security information.
  * @param      vcubeDTO  Must be non-null, and must be valid.
  * @param   options      Must be non-null.  For failIfExists == true (the default), 
  * and a VCube identified by the supplied ID already exists, then an ODCS runtime 
  * exception is thrown.  If failIfExists == false, then no processing is done.
  * @param   secDTO       Must be non-null.
  * @return  VCubeDTO Return DTO detailing the companion VCube.  May return null if 
  * options.failIfExists is false.
  */
public VCubeDTO createVCube( VCubeDTO vcubeDTO, CreateOptions options, SecurityDTO secDTO )
{
   VCubeDTO[] cubes = createVCubes( new VCubeDTO[] { vcubeDTO }, options, secDTO );
   // A null array from the manager stands for "nothing created" when failIfExists is false;
   // without this guard the [0] index would throw a NullPointerException.
   return ( cubes == null ) ? null : cubes[ 0 ];
}

/**
  * Create new VCubes using the supplied VCubeDTOs.  Use options.failIfExists
  * ( false or true ) to determine whether or not the delegate should fail 
  * for existing cubes.
  * @param      cubeDTOs    Must be non-null, and must be valid.
  * @param   options      Must be non-null.  For failIfExists == true (the default), 
  * and a VCube identified by the supplied ID already exists, then an ODCS runtime 
  * exception is thrown.  If failIfExists == false, then no processing is done.
  * @return  VCubeDTO[] Return VCube DTO detailing the VCubes.  May return null if 
  * options.failIfExists is false.
  */
public VCubeDTO[] createVCubes( VCubeDTO[] cubeDTOs, CreateOptions options )
{
   return createVCubes( cubeDTOs, options, security );
}

/**
  * Create new VCubes using the supplied VCubeDTOs.  Use options.failIfExists
  * ( false or true ) to determine whether or not the delegate should fail 
  * for existing cubes.  
  * @param      cubeDTOs    Must be non-null, and must be valid.
  * @param      options     Must be non-null.  For failIfExists == true (the default), 
  * and a VCube identified by the supplied ID already exists, then an ODCS runtime 
  * exception is thrown.  If failIfExists == false, then no processing is done.
  * @param      secDTO    Must be non-null.
  * @return     VCubeDTO[] Return VCube DTO detailing the VCubes.  May return null if 
  * options.failIfExists is false.
  */
public VCubeDTO[] createVCubes( VCubeDTO[] cubeDTOs, CreateOptions options, SecurityDTO secDTO )
{
   try {
      // Only the outer array is checked for null here; element checks are left to DTO.affirmValid,
      // and an empty array is not rejected.
      ObjectUtil.affirmNotNull( "cubes", cubeDTOs );
      DTO.affirmValid( cubeDTOs );

      return getMngr().createVCubes( cubeDTOs, options, secDTO );
   }
   catch ( RemoteException rex )
   {
      throw new ODCSRuntimeException( rex );
   }
}

/**
 * Update the VCube that matches the supplied VCube DTO.  Updates
 * the companion VCube with all non-null VCubeDTO data.  Use 
 * updateVCubes() to save time on multiple updates.  Uses the security
 * information assigned to the delegate object.
 *
 * @param      options   Must be non-null. This may lead to an error if the VCube 
 * to be updated does not exist. 
 * @return  VCubeDTO Return DTO detailing updated VCube.
 * @see #updateVCubes    
  */
public VCubeDTO updateVCube( VCubeDTO vcubeDTO, UpdateOptions options )
{
   return updateVCube( vcubeDTO, options, security  );
}

/**
 * Update the VCube that matches the supplied VCube DTO.  Updates
 * the companion VCube with all non-null VCubeDTO data.  Use 
 * updateVCubes() to save time on multiple updates.
 *
 * @param      options   Must be non-null.  This may lead to an error if the VCube 
 * to be updated does not exist. 
 * @param   secDTO   Must be non-null.
 * @return  VCubeDTO Return DTO detailing updated VCube; null if not found.
 * @see #updateVCubes    
  */
public VCubeDTO updateVCube( VCubeDTO vcubeDTO, UpdateOptions options, SecurityDTO secDTO  )
{
   VCubeDTO[] cubes = updateVCubes( new VCubeDTO[] { vcubeDTO }, options, secDTO  );
   // As with createVCube, a null result array is turned into a null DTO instead of being indexed.
   return ( cubes == null ) ? null : cubes[ 0 ];
}

/**
 * Update the VCube(s) that match the supplied VCube DTO(s).  Updates
 * the companion VCube with all non-null VCubeDTO data.
 *
 * @param      vcubeDTOs    Must be non-null;  must contain non-null elements.
 * @param      options      Must be non-null.  This may lead to an error if the VCube 
 * to be updated does not exist.  
 * @return  VCubeDTO[] Return updated VCube DTOs.
 * @see #updateVCube    
  */
public VCubeDTO[] updateVCubes( VCubeDTO[] vcubeDTOs, UpdateOptions options )
{
   return updateVCubes( vcubeDTOs, options, security );
}

/**
 * Update the VCube(s) that match the supplied VCube DTO(s).  Updates
 * the companion VCube with all non-null VCubeDTO data.
 *
 * @param      vcubeDTOs    Must be non-null; must contain non-null elements.
 * @param      options      Must be non-null.  This may lead to an error if the VCube 
 * to be updated does not exist.  
 * @param      secDTO    Must be non-null.
 * @return  VCubeDTO[] Attached VCubeDTOs.
 * @see #updateVCube    
  */
public VCubeDTO[] updateVCubes( VCubeDTO[] vcubeDTOs, UpdateOptions options, SecurityDTO secDTO  )
{
   try {
      // Unlike createVCubes, an empty array is rejected before validation.
      ArrayUtil.affirmNotEmpty( "dtos", vcubeDTOs );
      DTO.affirmValid( vcubeDTOs );

      return getMngr().updateVCubes( vcubeDTOs, options, secDTO  );
   }
   catch ( RemoteException rex )
   {
      throw new ODCSRuntimeException( rex );
   }
}

/**
 * Delete VCube(s) that match the supplied component ID(s).
 *
 * @param      vcubeIds    Must be non-null; cannot contain nulls.
 * @param      options     Must be non-null.  This may lead to an error if the VCube 
 * to be deleted does not exist. 
 * @see #deleteVCube    
  */
public void deleteVCubes( VCubeID[] vcubeIds, DeleteOptions options )
{
   deleteVCubes( vcubeIds, options, security );
}

/**
 * Delete VCube(s) that match the supplied component ID(s).
 *
 * @param      vcubeIds    Must be non-null; cannot contain nulls.
 * @param      options     Must be non-null.  This may lead to an error if the VCube 
 * to be deleted does not exist.
 * @param      secDTO    Must be non-null.
 * @see #deleteVCube    
  */
public void deleteVCubes( VCubeID[] vcubeIds, DeleteOptions options, SecurityDTO secDTO )
{
   try {
      ObjectUtil.affirmNotNull( "vcubeIds", vcubeIds );
      ArrayUtil.affirmNoNulls ( "vcubeIds", vcubeIds );

      // An empty array is accepted and simply skips the remote delete, so deleting nothing costs
      // no round trip.
      if ( vcubeIds.length > 0 )
         getMngr().deleteVCubes( vcubeIds, options, secDTO  );
   }
   catch ( RemoteException rex )
   {
      throw new ODCSRuntimeException( rex );
   }
}

/**
 * Delete a VCube that match the supplied ID.  Use deleteVCubes()'s 
 * array parameter if you need to remove multiple VCubes; it is 
 * typically more efficient. 
 *
 * @param      vcubeId     Must be non-null.
 * @param      options     Must be non-null.  This may lead to an error if the VCube 
 * to be deleted does not exist.
 * @param      secDTO    Must be non-null.
 * @see #deleteVCubes    
  */
public void deleteVCube( VCubeID vcubeId, DeleteOptions options, SecurityDTO secDTO  )
{
   deleteVCubes( new VCubeID[] { vcubeId }, options, secDTO  );
}

/**
 * Delete a VCube that match the supplied ID, using the assigned
 * security information.  Use deleteVCubes()'s array parameter to remove
 * multiple VCubes at once since it is typically more efficient. 
 *
 * @param      vcubeId     Must be non-null.
 * @param      options     Must be non-null.  This may lead to an error if the VCube 
 * to be deleted does not exist.
 * @see #deleteVCubes    
  */
public void deleteVCube( VCubeID vcubeId, DeleteOptions options )
{
   deleteVCube( vcubeId, options, security );
}

/**
 * Attach a single PropertyValue to a VCube (create or replace as needed).
 *
 * @param      propertyValue   The PropertyValueDTO to associate with 
 * the VCube/property/user combination.
 * @return VCubePropertyValueDTO Return value DTO.
 */
public VCubePropertyValueDTO setPropertyValue(
   VCubePropertyValueDTO propertyValue )
{
   return setPropertyValue( propertyValue, security );
}

/**
 * Attach a single PropertyValue to a VCube (create or replace as needed).
 *
 * @param      propertyValue   The PropertyValueDTO to associate with
 * the VCube/Property/User combination.
 * @param      secDTO        Used for authorization.
 * @return VCubePropertyValueDTO Return value DTO.
 */
public VCubePropertyValueDTO setPropertyValue(
   VCubePropertyValueDTO propertyValue, SecurityDTO secDTO )
{
   // The DTO's own VCube id is used as the target cube, so the single-value form cannot attach a
   // value to a cube other than the one it names. The same instance is returned, carrying any ID
   // values the manager changes.
   setPropertyValues( propertyValue.getVCubeID(), new VCubePropertyValueDTO[] { propertyValue }, secDTO );
   return propertyValue;
}

/**
 * Attach one or more PropertyValues to a VCube (create or replace
 * as needed).  On return, DTOs in pvs contain possibly modified
 * ID values.  Use setPropertyValue() to set a single DTO in one 
 * round trip.
 *
 * @param      vcubeId         VCubeID identifying the VCube to which 
 * the properties are being attached.
 * @param      pvs             VCubePropertyValueDTO Collection identifying 
 * properties and values to be attached to the VCube.
 * @return Collection Return the same collection as passed in.
 */
public Collection setPropertyValues(
   VCubeID vcubeId, Collection pvs )
{
   return setPropertyValues( vcubeId, pvs, security );
}

/**
 * Attach one or more PropertyValues to a VCube (create or replace
 * as needed).  On return, DTOs in pvs contain possibly modified
 * ID values.  Use setPropertyValue() to set a single DTO in one 
 * round trip.
 *
 * @param      vcubeId         VCubeID identifying the VCube to which 
 * the properties are being attached.
 * @param      pvs             VCubePropertyValueDTO Collection identifying 
 * properties and values to be attached to the VCube.
 * @param      secDTO        Used for authorization.
 * @return Collection Return the same collection as passed in.
 */
public Collection setPropertyValues(
   VCubeID vcubeId, Collection pvs, SecurityDTO secDTO )
{
   // The array is sized from the collection, so toArray fills it in place; any element that is not
   // a VCubePropertyValueDTO fails with ArrayStoreException before the remote call. The caller's
   // collection, not the copy, is returned.
   VCubePropertyValueDTO[] pvs2 = 
      new VCubePropertyValueDTO[ pvs.size() ];
   pvs.toArray( pvs2 );

   setPropertyValues( vcubeId, pvs2, secDTO );
   return pvs;
}

/**
 * Attach one or more PropertyValues to a VCube (create or replace
 * as needed).  On return, DTOs in pvs contain possibly modified
 * ID values.  Use setPropertyValue() to set a single DTO in one 
 * round trip.
 *
 * @param      vcubeId         VCubeID identifying the VCube to which 
 * the properties are being attached.
 * @param      pvs             VCubePropertyValueDTO Array identifying 
 * properties and values to be attached to the VCube.
 * @return VCubePropertyValueDTO[] Return DTO array; same array as
 * passed in.
 */
public VCubePropertyValueDTO[] setPropertyValues(
   VCubeID vcubeId, VCubePropertyValueDTO[] pvs )
{
   return setPropertyValues( vcubeId, pvs, security );
}

/**
 * Attach one or more PropertyValues to a VCube (create or replace
 * as needed).  On return, DTOs in pvs contain possibly modified
 * ID values.  Use setPropertyValue() to set a single DTO in one 
 * round trip.
 *
 * @param      vcubeId         VCubeID identifying the VCube to which 
 * the properties are being attached.
 * @param      pvs             VCubePropertyValueDTO Array identifying 
 * properties and values to be attached to the VCube.
 * @param      secDTO        Used for authorization.
 * @return VCubePropertyValueDTO[] Return DTO array; same array as
 * passed in.
 */
public VCubePropertyValueDTO[] setPropertyValues(
   VCubeID vcubeId, VCubePropertyValueDTO[] pvs, SecurityDTO secDTO )
{
   try {
      // vcubeId itself is not checked here, only the values array and its elements.
      ObjectUtil.affirmNotNull( "pvs", pvs );
      ArrayUtil.affirmNoNulls ( "pvs", pvs );

      getMngr().setPropertyValues( 
         vcubeId,
         pvs,
         secDTO );
      return pvs;
   }
   catch ( RemoteException re )
   {
      throw new ODCSRuntimeException( re );
   }
}

/**
 * Get PropertyValues associated with a VCube, all users.
 *
 * @param   vcubeId   Assigned VCube's ID
 * @return VCubePropertyValueDTO[] Return PropertyValue DTOs.
 */
public VCubePropertyValueDTO[] getPropertyValues( VCubeID vcubeId )
{
   return getPropertyValues( vcubeId, this.locator, this.security );
}

/**
 * Get PropertyValues associated with a VCube, all users.
 *
 * @param   vcubeId   Assigned VCube's ID
 * @param   locator Can be null.
 * @param   secDTO  Can be null.
 * @return  VCubePropertyValueDTO[] Return PropertyValue DTOs.
 */
public VCubePropertyValueDTO[] getPropertyValues( VCubeID vcubeId, 
                                                  Locator locator, 
                                                  SecurityDTO secDTO )
{
   try {
      ObjectUtil.affirmNotNull( "vcubeId", vcubeId );
   
      return getFinder().getPropertyValues( vcubeId, locator, secDTO );
   }
   catch ( RemoteException re )
   {
      throw new ODCSRuntimeException( re );
   }
}

/**
 * Search an array of PropertyValueDTOs for the one that matches
 * the given PropertyID; return null if no matching property value
 * exists.
 *
 * @param      pvs   Return list of property values.
 * @param      propertyId Desired matching property ID.
 * @return  VCubePropertyValueDTO Return matching DTO; return null if no 
 * matching property value exists.
 */
public VCubePropertyValueDTO getPropertyValue(
   VCubePropertyValueDTO[] pvs, PropertyID propertyId )
{
   // Expects every entry and its PropertyID to be non-null; the first match by equals wins if
   // duplicates exist. An empty array yields null.
   for ( int ii = 0; ii < pvs.length; ii++ )
      if ( pvs[ ii ].getPropertyID().equals( propertyId ) )
         return pvs[ ii ];

   return null;
}


/**
 * Get the current SecurityDTO for this wrapper class.
 *
 * @return The current SecurityDTO for this wrapper class.
 */
public SecurityDTO getSecurityDTO()
{
   return security;
}

/**
 * Get the current Locator for this wrapper class.
 *
 * @return The current Locator for this wrapper class.
 */
public Locator getLocator()
{
   return locator;
}

/*
 * Methods that worry about the ejb and lazy loading it.
 */
private VCubeManager getMngr()
{
   // Created on first use and reused afterward; the fields are not synchronized, so concurrent
   // first calls may each look the service up.
   if ( mngr == null )
      mngr = (VCubeManager)ServicesUtils.getService(
         (vCubeManagerClass == null) ? 
            vCubeManagerClass = loadClass( "com.ralnoro.solutions.odcs.client.services.VCubeManager" ) : 
            vCubeManagerClass  
         );
   return mngr;
}
private VCubeFinder getFinder()
{
   // Same lazy pattern as getMngr, for the finder service.
   if ( fndr == null )
      fndr = (VCubeFinder)ServicesUtils.getService(
         (vCubeFinderClass == null) ? 
            vCubeFinderClass = loadClass( "com.ralnoro.solutions.odcs.client.services.VCubeFinder" ) : 
            vCubeFinderClass 
         );
   return fndr;
}

/**
 * Get an array of entries identifying all language-specific
 * descriptions of a VCube.
 *
 * @param   vcubeId  Assigned VCube's ID.
 * @param   l10nIds  Identify desired locale.
 * @return  Localization[] Information detailing the VCube descriptions.
 */
public Localization[] getLocalizations(
   VCubeID vcubeId, LocaleID[] l10nIds )
{
   // Checked outside the try, so a null id fails before the finder is obtained; l10nIds is passed
   // through unchecked. Always uses the delegate's own security, with no locator.
   ObjectUtil.affirmNotNull( "cubeId", vcubeId );

   try {
      return getFinder().getLocalizations(
         vcubeId, l10nIds, this.security );
   }
   catch ( RemoteException re )
   {
      throw new ODCSRuntimeException( re );
   }
}

/**
 * Attach language-specific descriptions to a VCube.
 *
 * @param      vcubeId  ID of the item being described.
 * @param      l10ns    DTOs detailing locale and description; must be
 * non-empty and contain no nulls.
 * @param      options  Update options.
 * @param      secDTO   Used for authorization.
 */
public void updateVCube( 
   VCubeID vcubeId, Localization[] l10ns, UpdateOptions options, SecurityDTO secDTO)
{
   // The order means a null array is reported by the no-nulls check before the emptiness check
   // runs; all three run before the manager is looked up.
   ObjectUtil.affirmNotNull( "cubeId", vcubeId );
   ArrayUtil.affirmNoNulls( "l10ns", l10ns );
   ArrayUtil.affirmNotEmpty( "l10ns", l10ns );

   try {
      getMngr().updateVCube(
         vcubeId, l10ns, options, secDTO);
   }
   catch ( RemoteException re )
   {
      throw new ODCSRuntimeException( re );
   }
}
/**
 * Attach language-specific descriptions to a VCube, using the assigned
 * security information.
 *
 * @param      vcubeId  ID of the item being described.
 * @param      l10ns    DTOs detailing locale and description.
 * @param      options  Update options.
 */
public void updateVCube( 
   VCubeID vcubeId, Localization[] l10ns, UpdateOptions options )
{
   updateVCube( vcubeId, l10ns, options, this.security );
}

/**
 * Converts the checked ClassNotFoundException into an Error, so a missing service interface
 * surfaces as NoClassDefFoundError at first use instead of a checked exception at each call site.
 */
static Class loadClass(String s){
    try{
      return Class.forName(s);
    }catch(ClassNotFoundException cnf){
      throw new java.lang.NoClassDefFoundError(cnf.getMessage());
    }
  }

  /**
   * Service handles are filled lazily on first use; locator and security are fixed at construction
   * and may be null.
   */
  private VCubeManager mngr;
  private VCubeFinder  fndr;
  private final Locator     locator;
  private final SecurityDTO security;
    static Class vCubeManagerClass = null;
    static Class vCubeFinderClass = null;
}
