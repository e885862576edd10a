/*
 * Declares the remote contract for maintaining and querying analytic metadata. It covers dimension
 * types, dimensions, hierarchies, members and their parent-child links, properties and per-member
 * property values, and exchange rates grouped into sets, plus source systems, the
 * point-of-consumption calls and data-cache control. Entities are addressed either by typed ID
 * objects or by String codes. Most calls take a SecurityDTO first, and reads or edits of a stored
 * entity usually add a Locator. Member, hierarchy and property-value calls mostly also take the
 * owning DimensionID or HierarchyID, so a caller resolves that container first.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.MetaDataBeanException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.TableAccessStats;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTable;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.LocaleDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.metadata.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.IOException;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Extends ODCSEJBStatusInterface, so an implementation must also supply hello and throwException.
 * Every method here declares java.rmi.RemoteException, so every call site must handle it.
 */
public interface MetaDataBeanInterface extends ODCSEJBStatusInterface {

	/**
	 * Return the current date.
	 */
	public Date getCurrentDateTime() throws RemoteException;

	/**
	 * Register for change events.
	 * @param clientAddress
	 * @param clientPort
	 * @param eventClasses
	 * @throws RemoteException
	 */
	public void registerChangeEventListener(InetAddress clientAddress,
	                                        int clientPort,
	                                        Class[] eventClasses)
	    throws RemoteException;

	/**
	 * Register for vetoable change events.
	 * @param clientAddress
	 * @param clientPort
	 * @param eventClasses
	 * @throws RemoteException
	 */
	public void registerVetoableChangeEventListener(InetAddress clientAddress,
	                                                int clientPort,
	                                                Class[] eventClasses)
	    throws RemoteException;

	/**
	 * Register for delete pending events.
	 */
	public void registerDeletePendingEventListener(Class eventSource,
	                                               VetoableODCSChangeListener listener)
	    throws RemoteException;

	/**
	 * Locale API.
	 */
	public LocaleDTO[] getLocales() throws RemoteException;

	/**
	 * Like the other locale calls, takes no SecurityDTO or Locator, so its result cannot vary by
	 * caller through its arguments.
	 */
	public LocaleDTO getDefaultLocale() throws RemoteException;

	/**
	 * Returns an array of LocaleID for one language code String. No NotFoundException is declared,
	 * so an unmatched code has no checked exception in the signature.
	 */
	public LocaleID[] getApplicableLocaleIds(String isoLanguageCode)
	    throws RemoteException;

	/**
	 * Dimension Type API.
	 */
	public DimensionTypeDTO createDimensionType(SecurityDTO security,
	                                            DimensionTypeDTO dimensionType)
	    throws RemoteException;

	/**
	 * Takes the new type's DTO, the DimensionTypeID of the existing type being aliased, and a
	 * Locator, and returns a DimensionTypeDTO.
	 */
	public DimensionTypeDTO createDimensionTypeAlias(SecurityDTO security,
	                                                 DimensionTypeDTO dimensionType,
	                                                 DimensionTypeID aliasDimensionTypeId,
	                                                 Locator locator)
	    throws RemoteException;

	/**
	 * Unlike createDimensionType, update also takes a Locator alongside the DTO.
	 */
	public DimensionTypeDTO updateDimensionType(SecurityDTO security,
	                                            DimensionTypeDTO dimensionType,
	                                            Locator locator)
	    throws RemoteException;

	/**
	 * Each entity kind here has two removal calls: delete* takes DeleteOptions and remove* takes a
	 * Locator. Both return void and declare only RemoteException, so no entity-level failure is
	 * declared as a checked exception.
	 */
	public void deleteDimensionType(SecurityDTO security,
	                                DimensionTypeID dimensionTypeId,
	                                DeleteOptions options)
	    throws RemoteException;

	/**
	 * Locator-taking counterpart of deleteDimensionType; the two differ only in the type of their
	 * third parameter.
	 */
	public void removeDimensionType(SecurityDTO security,
	                                DimensionTypeID dimensionTypeId,
	                                Locator locator) throws RemoteException;

	/**
	 * Three getDimensionType overloads take a DimensionTypeID, a String code or a DimensionID in
	 * the second position. A bare null there is ambiguous and will not compile without a cast.
	 */
	public DimensionTypeDTO getDimensionType(SecurityDTO security,
	                                         DimensionTypeID dimensionTypeId,
	                                         Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Lookup by String code; it declares the same three exceptions as the ID form.
	 */
	public DimensionTypeDTO getDimensionType(SecurityDTO security, String code,
	                                         Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Takes a DimensionID rather than a type key and still returns a single DimensionTypeDTO.
	 */
	public DimensionTypeDTO getDimensionType(SecurityDTO security,
	                                         DimensionID dimensionId,
	                                         Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Returns an array and still declares NotFoundException, although it takes no key besides the
	 * Locator.
	 */
	public DimensionTypeDTO[] getDimensionTypes(SecurityDTO security,
	                                            Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Filters by an int role. The throws clause lists its exceptions in a different order from the
	 * other getters, which has no effect in Java.
	 */
	public DimensionTypeDTO[] getDimensionTypesByRole(SecurityDTO security,
	                                                  int role,
	                                                  Locator locator)
	    throws MetaDataBeanException, RemoteException, NotFoundException;

	/**
	 * Dimension API.
	 */
	public DimensionDTO createDimension(SecurityDTO security,
	                                    DimensionDTO dimension,
	                                    DimensionTypeID dimensionTypeId)
	    throws RemoteException;

	/**
	 * Create takes the owning DimensionTypeID, whereas update takes only the DTO and a Locator.
	 */
	public DimensionDTO updateDimension(SecurityDTO security,
	                                    DimensionDTO dimension, Locator locator)
	    throws RemoteException;

	/**
	 * Same delete/remove split as for dimension types: DeleteOptions here, a Locator in
	 * removeDimension.
	 */
	public void deleteDimension(SecurityDTO security, DimensionID dimensionId,
	                            DeleteOptions options) throws RemoteException;

	public void removeDimension(SecurityDTO security, DimensionID dimensionId,
	                            Locator locator) throws RemoteException;

	public DimensionDTO getDimension(SecurityDTO security, DimensionID id,
	                                 Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	public DimensionDTO getDimension(SecurityDTO security, String code,
	                                 Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * A call getDimensions(security, null, locator) is ambiguous between this DimensionTypeID form
	 * and the DimensionID[] form, so a null needs a cast.
	 */
	public DimensionDTO[] getDimensions(SecurityDTO security,
	                                    DimensionTypeID dimensionTypeId,
	                                    Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * The only getDimensions form with no filter argument.
	 */
	public DimensionDTO[] getDimensions(SecurityDTO security, Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Batch lookup by an array of DimensionID in one remote call.
	 */
	public DimensionDTO[] getDimensions(SecurityDTO security,
	                                    DimensionID[] ids, Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Takes the aliased DimensionID plus the DimensionTypeID for the new dimension's DTO.
	 */
	public DimensionDTO createDimensionAlias(SecurityDTO security,
	                                         DimensionDTO dimension,
	                                         DimensionTypeID dimensionTypeId,
	                                         DimensionID aliasDimensionId,
	                                         Locator locator)
	    throws RemoteException;

	/**
	 * The two copyDimension overloads order their arguments differently: this one takes DTO,
	 * source ID, Locator; the next takes source ID, DTO, CopyOptions. The types differ, so a wrong
	 * order fails to compile rather than mixing arguments.
	 */
	public DimensionDTO copyDimension(SecurityDTO security,
	                                    DimensionDTO dimension,
	                                    DimensionID sourceDimensionId, Locator locator)
	    throws RemoteException;

	public DimensionDTO copyDimension(SecurityDTO security,
	                                  DimensionID sourceDimensionId,
	                                  DimensionDTO dimension,
	                                  CopyOptions copyOptions)
	    throws RemoteException;

	/**
	 * The getter declares NotFoundException and MetaDataBeanException, while the matching setter
	 * declares only RemoteException.
	 */
	public HierarchyID getDimensionDefaultHierarchy(SecurityDTO security,
	                                                DimensionID id,
	                                                Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	public void setDimensionDefaultHierarchy(SecurityDTO security,
	                                         DimensionID id,
	                                         HierarchyID defaultHierarchyId,
	                                         Locator locator)
	    throws RemoteException;

	/**
	 * Takes a raw Collection of member IDs, so the signature does not fix the element type. The
	 * parameter is named context but has the same SecurityDTO type used as security elsewhere.
	 */
	public boolean containsMembers(SecurityDTO context,
	                               HierarchyID hierarchyId,
	                               Collection memberIds, Locator locator)
	   throws RemoteException;
	/*
	 * Hierarchy API
	 */
	public HierarchyDTO createHierarchy(SecurityDTO security,
	                                    HierarchyDTO hierarchy,
	                                    DimensionID dimensionId)
	    throws RemoteException;

	/**
	 * Copies from a source HierarchyID into a target DimensionID, taking a DTO for the result and
	 * no Locator.
	 */
	public HierarchyDTO copyHierarchy(SecurityDTO security,
	                                  HierarchyDTO hierarchy,
	                                  HierarchyID sourceHierarchyId, DimensionID targetDimensionId)
	    throws RemoteException;

	/**
	 * Update, remove and the lookups take a DimensionID with the hierarchy, whereas
	 * deleteHierarchy takes only the HierarchyID and DeleteOptions.
	 */
	public HierarchyDTO updateHierarchy(SecurityDTO security,
	                                    HierarchyDTO hierarchy,
	                                    DimensionID dimensionId, Locator locator)
	    throws RemoteException;

	public void deleteHierarchy(SecurityDTO security, HierarchyID id,
	                            DeleteOptions options) throws RemoteException;

	public void removeHierarchy(SecurityDTO security, HierarchyID id,
	                            DimensionID dimensionId, Locator locator)
	    throws RemoteException;

	/**
	 * Hierarchies are looked up by String code or by HierarchyID within a DimensionID. A null
	 * second argument is ambiguous across these two overloads.
	 */
	public HierarchyDTO getHierarchy(SecurityDTO security, String code,
		 							 DimensionID dimensionId, Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	public HierarchyDTO getHierarchy(SecurityDTO security,
	                                 HierarchyID hierarchyId,
	                                 DimensionID dimensionId, Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	public HierarchyDTO[] getHierarchies(SecurityDTO security, DimensionID dimensionId, Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * The two getHierarchyDefaultMember overloads differ only in the order of HierarchyID and
	 * DimensionID, and Java picks one by argument order. This form declares NotFoundException and
	 * MetaDataBeanException, while the swapped form declares only RemoteException, so the caller's
	 * argument order decides which checked exceptions must be handled.
	 */
	public MemberID getHierarchyDefaultMember(SecurityDTO security,
	                                          HierarchyID hierarchyId,
	                                          DimensionID dimensionId, Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * DimensionID-first form; it declares only RemoteException.
	 */
	public MemberID getHierarchyDefaultMember(SecurityDTO security,
	                                          DimensionID dimensionID,
	                                          HierarchyID hierarchyID, Locator locator)
	    throws RemoteException;

	/**
	 * The setter takes HierarchyID before DimensionID, matching the order of the first getter
	 * overload.
	 */
	public void setHierarchyDefaultMember(SecurityDTO security,
	                                      HierarchyID hierarchyID,
	                                      DimensionID dimensionID,
	                                      MemberID defaultMemberId,
	                                      Locator locator)
	    throws RemoteException;

	/*
	 * Member API
	 */

	public MemberDTO createMember(SecurityDTO security, MemberDTO member,
	                              DimensionID dimensionId) throws RemoteException;

	/**
	 * Batch form.
	 */
	public MemberDTO[] createMembers(SecurityDTO security,
	                              MemberDTO[] members,
	                              DimensionID dimensionId) throws RemoteException;

	/**
	 * The single update returns a MemberDTO. updateMembers below uses a raw List for both input
	 * and result, so the signature does not type the elements.
	 */
	public MemberDTO updateMember(SecurityDTO security, MemberDTO member,
	                              DimensionID dimensionId, Locator locator)
	    throws RemoteException;

	public List updateMembers(SecurityDTO context, List members,
	                          DimensionID dimensionID,
	                          Locator locator) throws RemoteException;

	/**
	 * deleteMember takes DimensionID before MemberID, while removeMember takes MemberID before
	 * DimensionID. The types differ, so a swapped call fails to compile.
	 */
	public void deleteMember(SecurityDTO security, DimensionID dimensionId,
	                          MemberID memberId, DeleteOptions options)
	    throws RemoteException;

	/**
	 * Batch delete over a raw Collection of member IDs in one dimension, with one DeleteOptions
	 * applied to the whole call.
	 */
	public void deleteMembers(SecurityDTO security,
	                          DimensionID dimensionID,
	                          Collection memberIDs, DeleteOptions options)
	    throws RemoteException;

	public void removeMember(SecurityDTO context, MemberID id,
	                         DimensionID dimensionID, Locator locator)
	    throws RemoteException;

	/**
	 * Keyed by DimensionTypeID, not DimensionID; it takes no Locator and returns only codes as
	 * Strings.
	 */
	public String[] getMemberCodes(SecurityDTO security, DimensionTypeID id)
	   throws RemoteException;

	/**
	 * Single-member lookups by String code or by MemberID share the DimensionID and Locator
	 * parameters.
	 */
	public MemberDTO getMember(SecurityDTO security, String code,
	                           DimensionID dimensionId, Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	public MemberDTO getMember(SecurityDTO security, MemberID id,
	                           DimensionID dimensionId,
	                           Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Three four-argument getMembers overloads take String[], MemberID[] or HierarchyID second. A
	 * null in that position is ambiguous among them and needs a cast.
	 */
	public MemberDTO[] getMembers(SecurityDTO security, String[] namesOrCodes,
	                              DimensionID dimensionId, Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	public MemberDTO[] getMembers(SecurityDTO security, MemberID[] ids,
	                              DimensionID dimensionId, Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * The only three-argument getMembers form: it takes just the DimensionID and Locator.
	 */
	public MemberDTO[] getMembers(SecurityDTO security,
	                              DimensionID dimensionID, Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Takes a HierarchyID alongside the DimensionID.
	 */
	public MemberDTO[] getMembers(SecurityDTO security, HierarchyID hierarchyID,
	                              DimensionID dimensionId, Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * The bulk copy returns void and takes a Timestamp keyDate and a SourceSystemID instead of a
	 * Locator. getSourceSystemId resolves such an ID from a code.
	 */
	public void copyMembers(SecurityDTO security,
	                        DimensionID sourceDimensionId,
	                        DimensionID targetDimensionId, MemberID[] memberIds,
	                        Timestamp keyDate, SourceSystemID idSourceSystemId)
	    throws RemoteException;

	/**
	 * The single copy returns a MemberDTO and takes a Locator, unlike copyMembers.
	 */
	public MemberDTO copyMember(SecurityDTO security, MemberID sourceMemberId,
	                            DimensionID sourceDimensionId,
	                            DimensionID targetDimensionId, Locator locator)
	    throws RemoteException;

	/*
	 * Property API
	 */
	public PropertyDTO createProperty(SecurityDTO security,
	                                  PropertyDTO property)
	    throws RemoteException;

	/**
	 * None of the property calls takes a DimensionID, so properties are addressed by PropertyID or
	 * code alone.
	 */
	public PropertyDTO updateProperty(SecurityDTO security,
	                                  PropertyDTO property, Locator locator)
	    throws RemoteException;

	public void deleteProperty(SecurityDTO security, PropertyID propertyId,
	                           DeleteOptions options) throws RemoteException;

	public void removeProperty(SecurityDTO security, PropertyID id,
	                           Locator locator) throws RemoteException;

	/**
	 * Lookup by String code; the PropertyID form follows.
	 */
	public PropertyDTO getProperty(SecurityDTO security, String code,
	                               Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	public PropertyDTO getProperty(SecurityDTO security, PropertyID id,
	                               Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Takes no filter beyond the Locator.
	 */
	public PropertyDTO[] getProperties(SecurityDTO security, Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Checks whether the argument value is a valid member property value or not.
	 *
	 * @param value the potential member property value
	 * @throws RemoteException system error
	 */
	public void validateMemberPropertyValue(String value)
		throws RemoteException;

	/*
	 * Member Property Value API
	 */
	public List createMemberPropertyValues(SecurityDTO security,
	                                       DimensionID dimensionID,
	                                       Collection memberPropertyValues,
	                                       CreateOptions options)
	    throws RemoteException;

	/**
	 * The single-value create takes the DTO and DimensionID but no options. The batch form above
	 * takes a raw Collection and CreateOptions and returns a raw List.
	 */
	public MemberPropertyValueDTO createMemberPropertyValue(SecurityDTO security,
	                                                        MemberPropertyValueDTO memberPropertyValue,
	                                                        DimensionID dimensionID)
	    throws RemoteException;

	/**
	 * Mirrors batch create: raw Collection in, raw List out, with UpdateOptions.
	 */
	public List updateMemberPropertyValues(SecurityDTO security,
	                                       DimensionID dimensionID,
	                                       Collection memberPropertyValues,
	                                       UpdateOptions options)
	    throws RemoteException;

	/**
	 * The single update adds a Locator that the batch form lacks.
	 */
	public MemberPropertyValueDTO updateMemberPropertyValue(SecurityDTO security,
	                                                        MemberPropertyValueDTO memberPropertyValue,
	                                                        DimensionID dimensionID,
	                                                        Locator locator)
	    throws RemoteException;

	/**
	 * Batch delete returns void over a raw Collection.
	 */
	public void deleteMemberPropertyValues(SecurityDTO security,
	                                       DimensionID dimensionID,
	                                       Collection memberPropertyValues,
	                                       DeleteOptions options)
	    throws RemoteException;

	/**
	 * Names one value by MemberID plus PropertyID within a DimensionID.
	 */
	public void deleteMemberPropertyValue(SecurityDTO security,
	                                      DimensionID dimensionID,
	                                      MemberID memberId,
	                                      PropertyID propertyId,
	                                      DeleteOptions options)
	    throws RemoteException;

	/**
	 * Takes PropertyID, MemberID and DimensionID in the reverse order of
	 * deleteMemberPropertyValue. All three types differ, so the compiler rejects a mixed order.
	 */
	public void removeMemberPropertyValue(SecurityDTO security,
	                                      PropertyID propertyId,
	                                      MemberID memberID,
	                                      DimensionID dimensionID,
	                                      Locator locator)
	    throws RemoteException;

	/**
	 * Matches members by property code and value Strings within one dimension. The later overload
	 * adds a HierarchyID before the DimensionID.
	 */
	public MemberDTO[] getMembersWithProperty(SecurityDTO security,
	                                          String propertyCode,
	                                          String propertyValue,
	                                          DimensionID dimensionId,
	                                          Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Per-member form. The MemberIdSet[] form below takes many members and property codes at once
	 * without a DimensionID, and a third form takes only a DimensionID.
	 */
	public MemberPropertyValueDTO[] getMemberPropertyValues(SecurityDTO security,
	                                                        MemberID memberId,
	                                                        DimensionID dimensionId,
	                                                        Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Provides access to multiple property values of multiple members
	 * @param security security context
	 * @param members memberSet
	 * @param properties property set
	 * @param args locator
	 * @return a Flat array of MemberPropertyValueDTO, pruned to the available values
	 * @throws RemoteException
	 * @throws MetaDataBeanException
	 */
	public MemberPropertyValueDTO[] getMemberPropertyValues(SecurityDTO security,
			MemberIdSet[] members, String[] properties, Locator args)
		throws RemoteException, MetaDataBeanException;


	public MemberDTO[] getMembersWithProperty(SecurityDTO security,
	                                          String propertyCode,
	                                          String propertyValue,
	                                          HierarchyID hierarchyID,
	                                          DimensionID dimensionId,
	                                          Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Keyed by DimensionTypeID; it returns PropertyDTO definitions, not values.
	 */
	public PropertyDTO[] getDefaultMemberProperties(SecurityDTO security,
	                                                DimensionTypeID dimensionType,
	                                                Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Takes only the DimensionID and Locator, with no member filter.
	 */
	public MemberPropertyValueDTO[] getMemberPropertyValues(SecurityDTO security,
	                                                        DimensionID dimensionID,
	                                                        Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/*
	 * Hierarchy API
	 */
	public HierarchyTree getHierarchyTree(SecurityDTO security,
	                                      HierarchyID hierarchyId,
	                                      DimensionID dimensionId,
	                                      Locator locator,
	                                      boolean sortByHieApid)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/*
	 * Hierarchy Member API
	 */
	public MemberDTO[] getChildren(SecurityDTO security, MemberID memberId,
	                               HierarchyID hierarchyId,
	                               DimensionID dimensionId,
	                               Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Adds a raw Collection to one hierarchy in a single call, with no DimensionID, parent or
	 * Locator.
	 */
	public void addMembers(SecurityDTO security, HierarchyID hierarchyID,
	                       Collection members) throws RemoteException;

	/**
	 * Batch form taking an array of ChildParentDTO. addChild below takes one link and also a
	 * DimensionID.
	 */
	public void addChildren(SecurityDTO security, HierarchyID hierarchyID,
	                        ChildParentDTO[] childParents)
	    throws RemoteException;

	public void addChild(SecurityDTO security, ChildParentDTO childParent,
	                     HierarchyID hierarchyId, DimensionID dimensionId)
	    throws RemoteException;

	/**
	 * Moves a raw Collection of child-parent entries within one HierarchyID.
	 */
	public void moveMembers(SecurityDTO security, HierarchyID hierarchyID,
	                        Collection childParents) throws RemoteException;

	/**
	 * Takes the child's ChildParentDTO, a HierarchyID named oldParent, a MemberID named newParent
	 * and an int childParentHierarchyApid. It takes no DimensionID or Locator.
	 */
	public void moveChild(SecurityDTO security, ChildParentDTO childParent,
	                      HierarchyID oldParent, MemberID newParent,
	                      int childParentHierarchyApid)
	    throws RemoteException;

	/**
	 * Takes a raw Collection with DeleteOptions and returns void.
	 */
	public void removeMembersAndDescendants(SecurityDTO security,
	                                        HierarchyID hierarchyID,
	                                        Collection members,
	                                        DeleteOptions options)
	    throws RemoteException;

	/**
	 * The two removeChild overloads order their MemberIDs differently: here parentId precedes
	 * childId, while the next overload puts childId first. Both are MemberID, so a swap compiles
	 * and addresses the reversed link.
	 */
	public void removeChild(SecurityDTO security, HierarchyID hierarchyID,
	                        MemberID parentId, MemberID childId,
	                        DeleteOptions options)
	    throws RemoteException;

	/**
	 * Child-first overload; it also takes DimensionID and Locator instead of DeleteOptions.
	 */
	public void removeChild(SecurityDTO security, MemberID childId,
	                        MemberID parentId, HierarchyID hierarchyID,
	                        DimensionID dimensionId, Locator locator)
	    throws RemoteException;

	/**
	 * Returns the links of one hierarchy as ChildParentDTO[], the same type addChildren accepts.
	 */
	public ChildParentDTO[] getChildParentRelationships(SecurityDTO security,
	                                                    HierarchyID hierarchyId,
	                                                    DimensionID dimensionId,
	                                                    Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/*
	 * Exchange Rates Data Repository API
	 */
	public ExchangeRateTypeDTO createExchangeRateType(SecurityDTO security,
	                                                  ExchangeRateTypeDTO exchangeRateTypeDTO)
	    throws RemoteException;

	/**
	 * Exchange rate types follow the same create, update, delete, remove and get pattern as
	 * dimension types, including lookup by ID or by String code.
	 */
	public ExchangeRateTypeDTO updateExchangeRateType(SecurityDTO security,
	                                                  ExchangeRateTypeDTO exchangeRateTypeDTO,
	                                                  Locator locator)
	    throws RemoteException;

	public void deleteExchangeRateType(SecurityDTO security,
	                                   ExchangeRateTypeID exchangeRateTypeId,
	                                   DeleteOptions options)
	    throws RemoteException;

	public void removeExchangeRateType(SecurityDTO security,
	                                   ExchangeRateTypeID exchangeRateTypeId,
	                                   Locator locator)
		throws RemoteException;

	/**
	 * A null second argument is ambiguous between this form and the String-code form.
	 */
	public ExchangeRateTypeDTO getExchangeRateType(SecurityDTO security,
	                                               ExchangeRateTypeID exchangeRateTypeId,
	                                               Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	public ExchangeRateTypeDTO getExchangeRateType(SecurityDTO security,
	                                               String code,
	                                               Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	public ExchangeRateTypeDTO[] getExchangeRateTypes(SecurityDTO security,
	                                                  Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Rates are created singly or as an array. The array forms return arrays, and the update forms
	 * take a Locator.
	 */
	public ExchangeRateDTO createExchangeRate(SecurityDTO security,
	                                          ExchangeRateDTO exchangeRateDTO)
	    throws RemoteException;

	public ExchangeRateDTO[] createExchangeRates(SecurityDTO security,
	                                             ExchangeRateDTO[] exchangeRateDTO)
	    throws RemoteException;

	public ExchangeRateDTO[] updateExchangeRates(SecurityDTO security,
	                                             ExchangeRateDTO[] exchangeRateDTO,
	                                             Locator locator)
	    throws RemoteException;

	public ExchangeRateDTO updateExchangeRate(SecurityDTO security,
	                                          ExchangeRateDTO exchangeRateDTO,
	                                          Locator locator)
	    throws RemoteException;

	/**
	 * Deletes one rate by set and rate ID, whereas deleteExchangeRates deletes by set, to-currency
	 * member and rate type.
	 */
	public void deleteExchangeRate(SecurityDTO security,
	                               ExchangeRateSetID exchangeRateSetId,
	                               ExchangeRateID exchangeRateId,
	                               DeleteOptions options)
	    throws RemoteException;

	public void deleteExchangeRates(SecurityDTO security,
	                                ExchangeRateSetID exchangeRateSetId,
	                                MemberID toCurrencyMemberId,
	                                ExchangeRateTypeID exchangeRateTypeId,
	                                DeleteOptions options)
	    throws RemoteException;

	/**
	 * Takes the rate ID before the set ID, the reverse of deleteExchangeRate. The types differ, so
	 * the compiler rejects a swap.
	 */
	public void removeExchangeRate(SecurityDTO security, ExchangeRateID id,
	                               ExchangeRateSetID exchangeRateSetId,
	                               Locator locator)
		throws RemoteException;

	/**
	 * Returns a primitive double, so the result can never be null. It takes a VCubeID, an array of
	 * MemberIDs and a home-currency member.
	 */
	public double getExchangeRate(SecurityDTO security, VCubeID vcubeId,
	                              MemberID[] MemberIDs,
	                              MemberID homeCurrencyMemberId,
	                              Locator locator)
	    throws NotFoundException, MetaDataBeanException, RemoteException;

	/**
	 * Lists the rates in one set; it declares NotFoundException but not MetaDataBeanException.
	 */
	public ExchangeRateDTO[] getExchangeRates(SecurityDTO security,
	                                          ExchangeRateSetID exchangeRateSetId,
	                                          Locator locator)
	    throws NotFoundException, RemoteException;

	/**
	 * The two getExchangeRateTable overloads differ in the target currency: one MemberID returns
	 * one table, while a MemberID[] returns an array of tables. A bare null there is ambiguous.
	 */
	public ExchangeRateTable getExchangeRateTable(SecurityDTO security,
	                                              ExchangeRateSetID exchangeRateSetId,
	                                              MemberID homeCurrencyMemberID,
	                                              ExchangeRateTypeID exchangeRateTypeId,
	                                              MemberID[] periodMemberIDs,
	                                              MemberID targetCurrencyMemberId,
	                                              Locator locator)
	    throws NotFoundException, RemoteException;

	public ExchangeRateTable[] getExchangeRateTable(SecurityDTO security,
	                                                ExchangeRateSetID exchangeRateSetId,
	                                                MemberID homeCurrencyMemberID,
	                                                ExchangeRateTypeID exchangeRateTypeId,
	                                                MemberID[] periodMemberIDs,
	                                                MemberID[] targetCurrencyMemberIds, Locator locator)
	    throws NotFoundException, RemoteException;

	/**
	 * Adds a to-currency MemberID and a rate type to the set filter.
	 */
	public ExchangeRateDTO[] getExchangeRates(SecurityDTO security,
	                                          ExchangeRateSetID exchangeRateSetId, MemberID toCurrencyMemberID,
	                                          ExchangeRateTypeID exchangeRateTypeId,
	                                          Locator locator)
	    throws NotFoundException, RemoteException;

	/**
	 * Rate sets follow the same pattern. Their lookups declare NotFoundException but not
	 * MetaDataBeanException.
	 */
	public ExchangeRateSetDTO createExchangeRateSet(SecurityDTO security,
	                                                ExchangeRateSetDTO exchangeRateSetDTO)
	    throws RemoteException;

	public ExchangeRateSetDTO updateExchangeRateSet(SecurityDTO security,
	                                                ExchangeRateSetDTO exchangeRateSetDTO,
	                                                Locator locator)
	    throws RemoteException;

	public void deleteExchangeRateSet(SecurityDTO security,
	                                  ExchangeRateSetID exchangeRateSetId,
	                                  DeleteOptions options)
	    throws RemoteException;

	public void removeExchangeRateSet(SecurityDTO security,
	                                  ExchangeRateSetID exchangeRateSetId,
	                                  Locator locator) throws RemoteException;

	public ExchangeRateSetDTO getExchangeRateSet(SecurityDTO security,
	                                             ExchangeRateSetID exchangeRateSetId,
	                                             Locator locator)
	    throws NotFoundException, RemoteException;

	public ExchangeRateSetDTO getExchangeRateSet(SecurityDTO security,
	                                             String code,
	                                             Locator locator)
	    throws NotFoundException, RemoteException;

	/**
	 * Listing the sets declares only RemoteException.
	 */
	public ExchangeRateSetDTO[] getExchangeRateSets(SecurityDTO security,
	                                                Locator locator)
	    throws RemoteException;

	/**
	 * Copies rates between the sets named by fromSetId and toSetId, and declares
	 * NotFoundException.
	 */
	public void copyExchangeRates(SecurityDTO security,
	                              ExchangeRateSetID fromSetId,
	                              ExchangeRateSetID toSetId, Locator locator)
	    throws NotFoundException, RemoteException;

	/*
	 * Additional helper apis
	 */
	public SourceSystemID getSourceSystemId(String sourceSystemCode)
	    throws NotFoundException, RemoteException;

	/**
	 * Inverse of getSourceSystemId, mapping an ID back to a String. Neither call takes a
	 * SecurityDTO.
	 */
	public String  getSourceSystem(SourceSystemID idSourceSystemID)
	    throws NotFoundException, RemoteException;

	/*
	 * Point of Consumption methods
	 */
	public POCFactors getPOCFactors(SecurityDTO security,
									FactSetID factSetID,
									VCubeID vcubeID)
	    throws NotFoundException, RemoteException;

	/**
	 * The POC lookups are keyed either by explicit FactDTO[] plus DimensionID[] or by a FactSetID,
	 * always with a VCubeID, and each returns POCFactors.
	 */
	public POCFactors getPOCAssociations(SecurityDTO security,
	                                     FactDTO[] factDTOs,
	                                     DimensionID[] dimensionIDs,
	                                     VCubeID vcubeID)
	    throws NotFoundException, RemoteException;

	public POCFactors getPOCAssociations(SecurityDTO security,
	                                     FactSetID factSetID,
	                                     VCubeID vcubeID)
	    throws NotFoundException, RemoteException;

	/**
	 * Uses the same two keying styles as getPOCAssociations.
	 */
	public POCFactors getPOCRelationsClosure(SecurityDTO security,
	                                         FactDTO[] facts,
	                                         DimensionID[] dimensionIDs,
	                                         VCubeID vcubeID)
	    throws NotFoundException, RemoteException;

	public POCFactors getPOCRelationsClosure(SecurityDTO security,
	                                         FactSetID factSetID,
	                                         VCubeID vcubeID)
	    throws NotFoundException, RemoteException;

	/*
	 * Low level Database Access API
	 */
	public void clearDataCaches() throws IOException, RemoteException;

	/**
	 * Clears one cache named by a String table description. Both clear calls declare IOException
	 * in addition to RemoteException.
	 */
	public void clearDataCache(String tableDescr) throws IOException, RemoteException;

	/**
	 * Paired with getDataAccessStatistics, which returns a TableAccessStats array.
	 */
	public void clearDataAccessStatistics() throws RemoteException;

	public TableAccessStats[] getDataAccessStatistics() throws RemoteException;

	/*
	 * Other SAS Integration methods
	 */
	public void captureVCube(VCubeID id,
	                         String hostAndPort, Locator locator)
		throws RemoteException;

}
