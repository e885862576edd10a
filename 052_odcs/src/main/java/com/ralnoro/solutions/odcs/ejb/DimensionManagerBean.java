/*
 * Session-bean logic that creates, bulk-loads, copies, updates and deletes dimensions together
 * with their NLS rows, aliases, hierarchies and member-level data. Each public operation checks
 * authorization or input first, then converts DTOs to entities through dimDTOMill and passes them
 * to the entity factories in dependency order: the dimension first, then its NLS entry, then
 * members and hierarchies, and finally a second update once new ids are known. Aliases are
 * separate dimension rows that share one internal dimension id, so hierarchies and members keyed
 * by that id are shared by every alias. Update and single-dimension delete fire a
 * DimensionChangeEvent only when something changed. Member and hierarchy work that belongs to
 * other beans is reached through local EJB lookups whose home classes are cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CopySourceTarget;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DimensionCopyOptions;
import com.ralnoro.solutions.odcs.client.DimensionDeleteOptions;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionDTO;
import com.ralnoro.solutions.odcs.client.event.DimensionChangeEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionNLS;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.SlowlyChangingNLSEntity;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManagerLocal;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerLocal;
import com.ralnoro.solutions.odcs.event.DimensionEventManager;
import com.ralnoro.solutions.odcs.formulas.FormulaUtil;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class DimensionManagerBean extends AbstractStatelessSessionBean {

  /**
   * ETL-loaded dimensions must be read-only for normal editing (not editable) but must allow
   * historical editing (editable past); either violation raises IllegalArgumentException before
   * anything is written for that DTO.
   */
  private void validate(ETLDimensionDTO dimDTO) {
    if (dimDTO.isEditable()) 
      throw new IllegalArgumentException("the dimension cannot be \"editable\"");
    if (!dimDTO.isEditablePast())
      throw new IllegalArgumentException("the dimension must be \"past editable\"");
  }

  /**
   * Bulk-loads dimensions of one type plus any chain of alias dimensions hanging off each DTO,
   * then loads all their NLS rows in a single final etl call. The options argument is only touched
   * and has no effect here.
   */
  public void etlDimensions(DimensionTypeID dimTypeId,
                            ETLDimensionDTO[] dimentions,
                            CreateOptions options,
                            SecurityDTO securityDTO) {
    ObjectUtil.touch(options);

    Timestamp now = Now.getTimestamp(); 
    // The result is discarded; the call is made only so that an unknown dimension type id fails
    // before any DTO is processed.
    dtFactory.get(dimTypeId, now); // validate

    // sort the incoming dtos
    Arrays.sort(dimentions);

    // validate incoming dtos
    for ( int i = 0; i < dimentions.length; i++ ) {
      // Every top-level DTO is checked before the first etl call, so one bad DTO stops the whole
      // batch before anything is written.
      validate(dimentions[i]);
    }

    // The loop below reads dims.get(i) for dimentions[i], so this list is expected to hold one
    // entity per DTO, in the sorted order of the array.
    List dims = dimDTOMill.toDimensions(dimTypeId.intValue(), dimentions);
    // handle the dimension
    dimFactory.etl(dimTypeId, dims, securityDTO);

    // Alias NLS rows are added first and the main dimensions' NLS rows are appended after the
    // loop, so everything reaches dimNLSFactory in one call.
    List dimNLSesList = new ArrayList(dims.size());
    // handle all the aliases
    for ( int i = 0; i < dimentions.length; i ++ ) {
      ETLDimensionDTO alias = dimentions[i];
      // Walks the alias chain of each DTO (A -> alias1 -> alias2 -> null), handling every link. A
      // chain of two aliases therefore gives two alias dimensions and two NLS rows for that DTO.
      while ( true ) {
        alias = alias.getAlias();
        if ( alias == null )
          break;
        validate(alias);
        // The alias carries its own dimension type id, which may differ from dimTypeId.
        DimensionTypeID aliasDimTypeId = new DimensionTypeID(alias.getAliasDimTypeId());
        Dimension normDim = (Dimension)dims.get(i);
        // The alias entity is built with the normal dimension's internal id, which ties the alias
        // to the same members and hierarchies.
        Dimension aliasDim = dimDTOMill.toDimension(aliasDimTypeId.intValue(), normDim.getIntDimId(), alias);

        // etl the alias dimension
        dimFactory.etl(aliasDimTypeId, Collections.singleton(aliasDim), securityDTO);
        dimNLSesList.add(dimDTOMill.toDimensionNLS(aliasDim.getId(), alias));
      }
    }
    // now handle all the NLS values for both the dimension and the aliases
    dimNLSesList.addAll(Arrays.asList(dimDTOMill.toDimensionNLSs(dimentions, dims)));

    // Submits the NLS rows for all main and alias dimensions together after every dimension row
    // has been sent.
    dimNLSFactory.etl(dimNLSesList, securityDTO);
  }
	
  
  //***************************************************
  // Define Dimension

  public void defineDimension(
    Integer     dimTypeId,
    DimensionDTO dimensionDTO,
    MemberDTO[] members,
    MemberPropertyValueDTO[][] memberPropertyValues,
    HierarchyDTO hierarchyDTO,
    int[] parentIndex,
    int[] depth,
    CreateOptions options,
    SecurityDTO securityDTO) {

    // Defines a dimension and optionally its members and one hierarchy built from parent indexes.
    // The define call runs before validateUpdate, so the validation sees the result count it
    // returned.
    Dimension dimension = (Dimension) dimDTOMill.toEntity(dimensionDTO);
    int result = dimFactory.define(dimension, securityDTO);
    // Rejects past-editable dimensions outright, and non-editable ones when define reported a
    // positive result.
    validateUpdate(dimension, result);
    // The id assigned by define is copied back onto the DTO so the NLS entity built next refers to
    // the new dimension.
    dimensionDTO.setID(new DimensionID(dimension.getId()));

    DimensionNLS dimNls = (DimensionNLS) dimDTOMill.toNLSEntity(dimensionDTO);
    dimNLSFactory.define(dimNls, securityDTO);
    Integer intDimId = new Integer(dimension.getIntDimId());
    // Member definition is delegated to the member manager bean, which is looked up through JNDI;
    // the home class is loaded once and cached in the static field.
    if ( members != null ) {
      MemberManagerLocal memberManager = (MemberManagerLocal)
        getEJBLocalObject("java:comp/env/ejb/MemberManagerLocal",
        memberManagerLocalHomeClass == null ?
        (memberManagerLocalHomeClass =
        loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerLocalHome")) :
          memberManagerLocalHomeClass);
      memberManager.defineDimension(dimTypeId,
                                    intDimId,
                                    members,
                                    memberPropertyValues,
                                    options,
                                    securityDTO);
    }
    
    // A non-null hierarchyDTO requires non-null members, and parentIndex and depth arrays with at
    // least members.length entries; otherwise the array accesses below throw.
    if ( hierarchyDTO != null ) {
      // Create a hierarchy with the imported member structure
      hierarchyDTO.setDimInternalId(dimension.getIntDimId());

      // Make array of HierarchyMembers from hierarchy
      HierarchyMember hierarchyMembers[] = new HierarchyMember[members.length];
      // Member i becomes one hierarchy member; its parent is given by index into the same members
      // array, and the ids read are those on the member DTOs after the member manager call.
      for ( int i = 0; i < hierarchyMembers.length; i++ ) {
        int parentInternalId;
        // A negative index or a self-reference marks a root, stored with parent id 0. For example,
        // parentIndex {-1, 0, 0} makes member 0 the root and gives members 1 and 2 the parent id
        // members[0].getID().
        if ( (parentIndex[i] < 0 )|| ( parentIndex[i] == i) )
          parentInternalId = 0;
        else
          parentInternalId = members[parentIndex[i]].getID().intValue();
        hierarchyMembers[i] = new HierarchyMember( 0,
                                members[i].getID().intValue(),
                                parentInternalId,
                                depth[i],
                                0 );
      }
      
      // Same lazy lookup pattern as the member manager, with its own cached home class.
      HierarchyManagerLocal hierarchyManager = (HierarchyManagerLocal)
        getEJBLocalObject("java:comp/env/ejb/HierarchyManagerLocal",
        hierarchyManagerLocalHomeClass == null ?
        (hierarchyManagerLocalHomeClass =
        loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManagerLocalHome")) :
          hierarchyManagerLocalHomeClass);
      hierarchyManager.defineHierarchy(intDimId,
                                       hierarchyDTO,
                                       hierarchyMembers,
                                       options,
                                       securityDTO);

      // Set Default Hierarchy
      dimensionDTO.setDefaultHierarchyId(hierarchyDTO.getID());
      
      // Revision, id and internal id are copied from the defined entity so the rebuilt entity
      // matches the stored row when the default hierarchy is written by the update below.
      dimensionDTO.setRevision(dimension.getRevision()); //reload revision for create
      dimensionDTO.setID(new DimensionID(dimension.getId()));
      dimensionDTO.setDimInternalId(dimension.getIntDimId());
      Dimension dimension2 = (Dimension) dimDTOMill.toEntity(dimensionDTO);
      dimFactory.update(dimension2, securityDTO);
    }
  } 
  

    /*******************************************************************************
    
    Create a Dimension
    
    Description
     
    This manager method creates a Dimension, its NLS entry and, optionally, its
    members and member property values.  Rate and exchange rate Dimensions also
    get a default Hierarchy.
    
    Arguments
     
    IN   OUT     CLASS        NAME                              DESCRIPTION
     
    x    -       DimensionDTO, dimensionDTO                     Dimension data
    x    -       MemberDTO,    members[]                     Members to add to dimension
    x    -       MemberProperty
                 ValueDTO,     memberPropertyValues[][]    Member property values to add to the dimension
    x            CreateOptions options                          Create options
    x    -       SecurityDTO,  securityDTO                      Authentication and authorization meta-data
     
    Returns
     
    Dimension DTO if DTOs are requested, null otherwise

    *******************************************************************************/
    public DimensionDTO createDimension(DimensionDTO dimensionDTO,
                  MemberDTO[] members,
                  MemberPropertyValueDTO[][] memberPropertyValues,
                  CreateOptions options,
                  SecurityDTO securityDTO)
    {
      // The dimension type is read once here and reused for member creation at the end.
      authorizeCreate(securityDTO, "odcs/dimension");
      Timestamp asOf = Now.getTimestamp();
      DimensionType dimType = dtFactory.get(dimensionDTO.getDimensionTypeId(),
                                            asOf);
      // initialize defaultHierarchyId to null.
      dimensionDTO.setDefaultHierarchyId(null);
      // defaultHierarchyId was cleared just above, so a caller-supplied value is never stored on
      // create; rate dimensions get theirs set below.
      Dimension dim = ( Dimension ) dimDTOMill.toEntity(dimensionDTO);
      // Create assigns the id, revision and internal id, which are copied back to the DTO so that
      // the NLS entity and any later toEntity call carry them.
      dimFactory.create(dim, securityDTO);
      
      // set the status fields on the DTO.
      dimensionDTO.setID(new DimensionID(dim.getId()));
      dimensionDTO.setRevision(dim.getRevision());
      dimensionDTO.setDimInternalId(dim.getIntDimId());

      // create the NLS Entity and set the nls status fields on the DTO.
      SlowlyChangingNLSEntity nls = dimDTOMill.toNLSEntity(dimensionDTO, 
                                                           dim);
      // The NLS revision is returned to the caller on the DTO alongside the dimension revision.
      dimNLSFactory.create(nls);
      dimensionDTO.setNLSRevision(nls.getRevision());

      // set the locale string to the last create locale if there was no source locale.
      if (dimensionDTO.getLocaleID() == null)
        dimensionDTO.setLocaleID(new LocaleID(nls.getLocaleId()));

      // check if we're a "rate" or exchange rate dimension, if so:
      // add a default  hierarchy.
      if ( dim.getDimTypeId() == PRateTypeUtil.getDimTypeId().intValue() ||
           dim.getDimTypeId() == XRateTypeUtil.getDimTypeId().intValue()) {
        // create the hierarchy.
        Hierarchy hier = new Hierarchy(0,
                                       dim.getCode(),
                                       dim.getIntDimId(),
                                       false,
                                       0,
                                       0L,
                                       0L);
        hierFactory.create(hier, securityDTO);
        ((DimensionDTO)dimensionDTO).setDefaultHierarchyId(new HierarchyID(hier.getId()));

        // create replace the dimension with the default hierarchy set.
        dim = (Dimension) dimDTOMill.toEntity(dimensionDTO);
        // The entity is rebuilt from the DTO, which now holds the new hierarchy id, and written
        // again; dim then refers to this updated entity when members are created.
        dimFactory.update(dim, securityDTO);
      }

      // import the members
      if ( members != null ) {
        MemberManagerLocal memberManager = (MemberManagerLocal)
          getEJBLocalObject("java:comp/env/ejb/MemberManagerLocal",
          memberManagerLocalHomeClass == null ?
          (memberManagerLocalHomeClass =
          loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerLocalHome")) :
            memberManagerLocalHomeClass);
        // Members are created against the freshly created (and, for rate types, updated) entity
        // and the type read at the start.
        memberManager.createMembers(dimType, 
                                    dim, 
                                    members,
                                    memberPropertyValues,
                                    options, securityDTO);
      }
      // The DTO returned is the caller's own object, now filled with id, revision, internal id,
      // NLS revision, locale and default hierarchy.
      return returnDTOs(options)? dimensionDTO: null;
    }

    /*******************************************************************************
    
    Create a Dimension Alias
    
    Description
     
    This manager method creates a Dimension Alias from DTO data.  It only handles
    Dimension DTOs and NLS DTO values.
    
    Arguments
     
    IN   OUT     CLASS        NAME             DESCRIPTION
    x    -       DimensionID source          the Dimension whose internal dimension id the alias shares.
    x    -       DimensionDTO, dimensionDTO, Dimension DTO data
    x    -       CreateOptions options       create options.  the <COD>returnDTOs</COD>
                                             field allows the client to request the created entities' DTO.
    x    -       SecurityDTO,  securityDTO   Authentication and authorization meta-data
     
    Returns
     
    DimensionDTO if return entities are requested, null otherwise
    *******************************************************************************/
    public DimensionDTO createDimensionAlias(DimensionID source,
					                        DimensionDTO  dimensionDTO,
                                            CreateOptions options,
                                            SecurityDTO securityDTO) {
      // Creates a new dimension row that shares the source dimension's internal id, plus its NLS
      // entry. No members or hierarchies are created, because the alias uses the source's through
      // the shared internal id.
      authorizeCreate(securityDTO, "odcs/dimension");
      Timestamp asOf = Now.getTimestamp();

      // The source is read as of now, and its internal id overrides whatever internal id the DTO
      // carried.
      dimensionDTO.setDimInternalId(dimFactory.get(source, asOf).getIntDimId());
      Dimension dim = (Dimension) dimDTOMill.toEntity(dimensionDTO);
      dimFactory.create(dim, securityDTO);
            
      // create the NLS Entity.
      DimensionNLS nls = (DimensionNLS) dimDTOMill.toNLSEntity(dimensionDTO, 
                                                dim);
      dimNLSFactory.create(nls);

      // A null options object counts as a request for the DTO, which is rebuilt from the stored
      // entity and NLS rather than returning the caller's DTO.
      return options == null || options.returnDTOs() ?
                           (DimensionDTO)dimDTOMill.toDTO(dim, nls) :
                           null;
    }

    
    /*******************************************************************************
    
    Copy a Dimension
    
    Description
     
    Copy the Dimension indicated by the DimensionID sourceDimensionId 
    to a Dimension whose id will be dimensionDTO's id.  This copy 
    includes all of the Dimension's member instances, member property 
    values, and member classes for each member instance, as well as 
    the Dimension's Hierarchies.
     
    Dimension types must be the same between the copy and its source.
    
    Arguments
     
    IN   OUT     CLASS          NAME              DESCRIPTION
     
    x    -       DimensionID,   sourceDimensionId  Source Dimension id
    x    -       DimensionDTO,  dimensionDTO    Destination Dimension data
    x            CopyOptions    options         Copy options.  If these are a 
                                                DimensionCopyOptions, then 
                                                the AliasDimensions are copied
                                                too.
    x    -       SecurityDTO    securityDTO     Authentication and authorization
                                                meta-data
     
    Returns
     
    DimensionDTO of the copy.
    
     
    *******************************************************************************/
    public DimensionDTO copyDimension(DimensionID sourceDimensionId,
                                      DimensionDTO dimensionDTO,
                                      CopyOptions options,
                                      SecurityDTO securityDTO)
    {
      // Copies a dimension and all data keyed by its id or internal id into a new dimension,
      // optionally with aliases. Source data is read as of options.getAsOf(), defaulting to the
      // current time.
      authorizeCreate(securityDTO, "odcs/dimension");
      // validate we have a source Dimension and that it has the same DimensionType.
      Timestamp now = Now.getTimestamp();
      Timestamp asOf = null;
      if ( options != null ) {
    	 asOf = options.getAsOf();
      }
      if (asOf == null) {
    	 //if source date was not specified, assume it is now
       asOf = now;
      }
      Dimension source = dimFactory.get(sourceDimensionId, asOf);
      // Types are compared by their internal ids as of now, not by DimensionTypeID equality, so
      // two type ids that resolve to the same internal id are accepted.
      if (dtFactory.getIntId(new DimensionTypeID(source.getDimTypeId()), 
                             now) !=
          dtFactory.getIntId(dimensionDTO.getDimensionTypeId(), now))
        throw new ODCSRuntimeException
          ("the source and target don't share the same internal DimensionTypeId");

      // handle the copy's Dimension
      // 1. set the copy's default hierarchy id to null.  
      dimensionDTO.setDefaultHierarchyId(null);
      // 2. create it.
      Dimension copy = dimDTOMill.toEntity(source.getDimTypeId(), dimensionDTO);
      // The copy is built with the source's dimension type id, and its default hierarchy is
      // cleared until the copied hierarchies exist.
      dimFactory.create(copy, securityDTO);
      // 3. create the NLS entries.
      DimensionNLS copyNls = (DimensionNLS) dimDTOMill.toNLSEntity(dimensionDTO, copy);
      dimNLSFactory.create(copyNls);

      // Copy the dimension stuff. The passed in securityDTO is handed to
      // the copy routines for the copied member entities.
      DimensionID targetId = new DimensionID(copy.getId());
      // Member-level data is keyed by internal dimension id, while dimension property values and
      // default members are keyed by DimensionID; both pairs are needed below.
      Integer    sourceInternalId = new Integer(source.getIntDimId());
      Integer    targetInternalId = new Integer(copy.getIntDimId());

      // 1. Dimension property values
      dpvFactory.copy(sourceDimensionId, targetId, asOf);

      // 2. Members
      Collection memberMap =
        mbrFactory.copy(sourceInternalId, targetInternalId, asOf , securityDTO);

      // 3. Member NLSes
      mbrNLSFactory.copy(sourceInternalId, targetInternalId, asOf);

      // 4. User Xs
      MemberManagerBean.copyUserXMembers(sourceDimensionId, memberMap, targetId, securityDTO);

      // 5. Member Actions
      MemberManagerBean.copyActions(sourceInternalId, memberMap, securityDTO);

      // 6. Formula References
      FormulaUtil.copy(sourceInternalId, targetInternalId, asOf, securityDTO);

      // 7. Member Property Values
      mpvFactory.copy(sourceInternalId, targetInternalId, asOf);

      // handle the copy's Hierarchies, their Hierarchy members,
      // NLSes, property values and default members.
      // 1. map the source Hierarchy ids to their copies' ids
      HashMap hierMap = new HashMap();
      // 2. get the source Hierarchies
      ArrayList hierList = hierFactory.find(sourceInternalId, asOf);

      // Each visible source hierarchy gets a new hierarchy on the copy's internal id, and hierMap
      // records source id -> new id for the default-hierarchy and alias steps below. Hidden
      // hierarchies are skipped and never appear in hierMap.
      for (int i = 0;i < hierList.size(); i ++) {
        // make sure not to copy "hidden" Hierarchies like rate-based ones
        Hierarchy hier = (Hierarchy) hierList.get(i);
        if (hier.isHidden())
          continue;
        
        // 2.1 create the new Hierarchies and map them to their old ids.
        Hierarchy hierCopy = new Hierarchy(0, hier.getCode(), copy.getIntDimId(), false, 0, 0L, 0L);
        hierFactory.create(hierCopy, securityDTO);

        HierarchyID sourceHierId = new HierarchyID(hier.getId());
        HierarchyID targetHierId = new HierarchyID(hierCopy.getId());
        // Later lookups build fresh HierarchyID keys, so they find entries only through
        // HierarchyID equality.
        hierMap.put(sourceHierId, targetHierId);
        
        // 2.2 Hierarchy NLSes
        hierNLSFactory.copy(sourceHierId, targetHierId, asOf);

        // 2.3 Hierarchy Members
        hierMbrFactory.copy(sourceHierId, targetHierId, asOf);

        // 2.4. HPVs
        hpvFactory.copy(sourceHierId, targetHierId, asOf);
        
        // update default member references
        dfltMbrFactory.copy(sourceDimensionId, sourceHierId,
                            targetId,   targetHierId, asOf);
      }
      
      // 3. update the copy's default hierarchy, since
      //    we know we have the new hierarchy to put in it. 
      if (source.getDefaultHierarchyId() != 0) {
        // match the source defaultHier id to its copy's id
        HierarchyID sourceHierId = new HierarchyID(source.getDefaultHierarchyId());
        // A default of 0 means none. A default pointing at a hidden hierarchy has no map entry, so
        // the copy then keeps a null default.
        HierarchyID targetHierId = (HierarchyID) hierMap.get(sourceHierId);
        if (targetHierId != null) {
          // Dimension entities are rebuilt rather than changed, so every field is carried over and
          // only the default hierarchy id differs; the revision is the one returned by create.
          copy = new Dimension(
              copy.getId(),
              copy.getCode(),
              copy.getIntDimId(),
              copy.getDimTypeId(),
              targetHierId.intValue(), // this is the changed part
              copy.isHidden(),
              copy.isEditable(),
              copy.isEditablePast(),
              copy.getRevision(),
              0L, 0L);
          // The result of this update is not checked and no change event is fired for it.
          dimFactory.update(copy, securityDTO);
        }
      }

      // Only DimensionCopyOptions carries alias selectors; plain CopyOptions copies just the main
      // dimension.
      if (options instanceof DimensionCopyOptions) {
        Iterator it =
          ((DimensionCopyOptions)options).getAliases().iterator();
        while (it.hasNext()) {
          CopySourceTarget selector = (CopySourceTarget) it.next();
          DimensionID sourceAliasId = (DimensionID) selector.getSourceId();
          Dimension aliasSource = dimFactory.get(sourceAliasId, asOf);
          // Each selected alias source must share the copy source's internal id, otherwise the
          // call fails after the main copy has already been created.
          if (aliasSource.getIntDimId() != sourceInternalId.intValue()) 
            throw new IllegalArgumentException
              ("the alias source dimension \"" + aliasSource.getCode() + 
               "\" (" + sourceAliasId + 
               ") is not an alias of " +
               " the copy's source dimension \"" +
               source.getCode() + 
               "\" (" + source.getId() + ")");
          // copy the Dimension and set its default hierarchy
          // to its instance-local copy. 
          DimensionDTO aliasCopy = (DimensionDTO) selector.getTargetDTO();
          HierarchyID defaultHierId = null;
          // The alias copy's default hierarchy is mapped through hierMap; a 0 or hidden source
          // default leaves it null.
          if (aliasSource.getDefaultHierarchyId() != 0)
            defaultHierId = (HierarchyID)
              hierMap.get(new HierarchyID(aliasSource.getDefaultHierarchyId()));
          // The alias copy points at the copy's internal id, so it shares the copied members and
          // hierarchies.
          aliasCopy.setDimInternalId(copy.getIntDimId());
          aliasCopy.setDefaultHierarchyId(defaultHierId);
          Dimension aliasDim = (Dimension) dimDTOMill.toEntity(aliasCopy);
          dimFactory.create(aliasDim, securityDTO);
          DimensionNLS aliasNls = (DimensionNLS) dimDTOMill.toNLSEntity(aliasCopy, aliasDim);
          dimNLSFactory.create(aliasNls);
          // now copy the default members of each hierarchy of the
          // alias source Dimension.
          for (int j = 0;j < hierList.size(); j ++) {
            // make sure not to copy "hidden" Hierarchies like rate-based ones
            Hierarchy hier = (Hierarchy) hierList.get(j);
            if (hier.isHidden())
              continue;
            
            HierarchyID sourceHierId = new HierarchyID(hier.getId()); // "original" id
            HierarchyID targetHierId = (HierarchyID) hierMap.get(sourceHierId);
            if ( targetHierId != null ) {
              // targetId is changed in place to the alias's id, so from here on it no longer names
              // the main copy.
              targetId.setId(aliasDim.getId());
              dfltMbrFactory.copy(sourceAliasId, sourceHierId, targetId, targetHierId, asOf);
            }
          }
        }
      }

      // The copy's DTO is always returned, whatever the options, and it reflects the updated
      // default hierarchy.
      dimensionDTO = (DimensionDTO) dimDTOMill.toDTO(copy, copyNls);
      return dimensionDTO;
    }
    
  /**
   * Past-editable dimensions can never be changed through these direct calls. When the factory
   * reports a positive result, the dimension must also be editable; with a result of 0 only the
   * past-editable check applies.
   */
  private void validateUpdate(Dimension dimension, int result) {
      if(dimension.isEditablePast()){
        throw new IllegalArgumentException
          ("Dimension " + dimension.getLabel()
           + " cannot be edited directly because historical "
           + "editing is enabled, use ETL instead");
      }
      else if (result > 0 && !dimension.isEditable()) {
        throw new IllegalArgumentException
          ("Dimension " + dimension.getLabel()
           + " cannot be edited because editing is disabled");
      }
  }

  /*******************************************************************************
  
  Update a Dimension
  
  Description
   
  This manager method updates a Dimension from DTO data.  It only handles
  Dimension DTOs.
  
  Arguments
   
  IN   OUT     CLASS        NAME             DESCRIPTION
     x    -       DimensionDTO, dimensionDTO, Dimension DTO data
     x     x       UpdateOptions options       Update options
     x    -       SecurityDTO,  securityDTO   Authentication and authorization meta-data
   
  Returns
   
  DimensionDTO Optionally update returns an updated DTO.
  
  *******************************************************************************/
  public DimensionDTO updateDimension(DimensionDTO dimensionDTO,
                                      UpdateOptions options,
                                      SecurityDTO securityDTO) {
    // Updates the dimension and its NLS row; the dimension update runs before validateUpdate,
    // which then checks it with the returned count.
    authorizeUpdate(securityDTO, "odcs/dimension");

    Dimension dimension = (Dimension) dimDTOMill.toEntity(dimensionDTO);
    int result = dimFactory.update(dimension, securityDTO);
    validateUpdate(dimension, result);
    // The NLS update runs whether or not the dimension update changed anything.
    SlowlyChangingNLSEntity dimNLS =
            dimDTOMill.toNLSEntity(dimensionDTO);
    dimNLSFactory.update(dimNLS, securityDTO);

    // A change event is fired only when the update reported a positive result, with code 2 and the
    // DTO's id as the only element.
    if (result > 0) {
      // fire a dimension change event for the update
      DimensionChangeEvent event = 
        new DimensionChangeEvent(
                2,
                Collections.singleton(dimensionDTO.getID()));
      DimensionEventManager.getInstance().fireChangeEvent(event);
    }

    // A null options object returns a DTO built from the entity and the NLS entity.
    return options == null || options.returnDTOs() ?
                         (DimensionDTO)dimDTOMill.toDTO(dimension, dimNLS) :
                         null;
  }  

  // Deletes the dimension and fires a change event for the deleted ids.
  public void deleteDimension(DimensionID dimid, DeleteOptions options, SecurityDTO ctx) {
    // A dimension not found as of now is ignored without error and without an event.
    authorizeDelete(ctx, "odcs/dimension");
    Dimension dim = dimFactory.find(dimid, Now.getTimestamp());
    if (dim == null)
      return;
    // The returned collection holds the dimension id and, when aliases were deleted, their ids
    // too; all go into one event with code 3.
    Collection deleteSet = delete(dim, options, ctx);
    if (deleteSet.size() > 0) {
      DimensionChangeEvent event = 
        new DimensionChangeEvent(
                3,
                deleteSet);
      DimensionEventManager.getInstance().fireChangeEvent(event);
    }
  }

  /**
   * Deletes every dimension of a type. Purging takes the latest rows through findLasts, otherwise
   * only dimensions current at now; no change events are fired from here.
   */
  public void delete(DimensionTypeID dimTypeId, DeleteOptions options, SecurityDTO ctx) {
    // get the collection of dimensions for the dimension type
    ArrayList dimensions;
    if (isPurge(options))
      dimensions = dimFactory.findLasts(dimTypeId);
    else
      dimensions = dimFactory.find(dimTypeId, Now.getTimestamp());
    for (int i = 0;i < dimensions.size();i ++)
      delete((Dimension) dimensions.get(i), options, ctx);
  }

  /**
   * Deletes one dimension, optionally its aliases, and decides whether shared hierarchies and
   * member data go too. The ids actually deleted are returned.
   */
  private Collection delete(Dimension dim,
                            DeleteOptions options,
                            SecurityDTO ctx)
  {
      Timestamp now = Now.getTimestamp();
      ArrayList dimIds = new ArrayList();
      dimIds.add(new DimensionID(dim.getId()));
      boolean deletePurge = isPurge(options);
      Integer intDimId = new Integer(dim.getIntDimId());

      // decide whether the Hierarchies and Member level data are deleted too.
      boolean deleteHiers = false;
      // With DimensionDeleteOptions, hierarchies and members are removed only when aliases are
      // deleted as well. If isDeleteAliases is false they are kept, because the else branch below
      // is not reached.
      if (options instanceof DimensionDeleteOptions) {
  if (((DimensionDeleteOptions)options).isDeleteAliases()) {
    // get the Dimension's aliasIds
    ArrayList aliasIds = dimFactory.findAliases(dim, now);
    // The alias entities are mapped with Dimension.idTransform before being added to dimIds beside
    // the dimension's own DimensionID.
    CollectionUtil.transform(aliasIds, Dimension.idTransform);
    dimIds.addAll(aliasIds);
    deleteHiers = true;
  }
      }
      else {
  // only delete this Dimension's Hierarchies
  // if it has no Aliases either in reality or from the purging of the Dimension
  // level.
  if (deletePurge) {
    // With purge, shared data is removed only when at most one dimension row uses this internal
    // id. Without purge it is removed only when no alias is current now. For example, with one
    // live alias the hierarchies and members stay.
    if (dimFactory.getDimCount(intDimId) <= 1)
      deleteHiers = true;
  }
  else if (dimFactory.findAliases(dim, now).size() == 0)
    deleteHiers = true;
      }
      
      // do the deletes 
      // 1. delete default Members
      dfltMbrFactory.deleteByDimId(dimIds, deletePurge);
      // Deletes run children before parents: default members, then hierarchy members, properties
      // and NLS before hierarchies, member data and formulas, and finally dimension properties,
      // NLS and dimensions.
      if (deleteHiers) {
        // 2.1 get the Hierarchy ids
        ArrayList hierIds = null;
        // Purge selects hierarchies through findLasts; otherwise only those current at now are
        // deleted.
        if (deletePurge)
          hierIds = hierFactory.findLasts(intDimId);
        else hierIds = hierFactory.find(intDimId, now);
        if (hierIds.size() > 0) {
          // 2.2 delete the stuff on the Hierarchies
          hierMbrFactory.deleteByHierId(hierIds, deletePurge);
          hpvFactory.deleteById(hierIds, deletePurge);
          hierNLSFactory.deleteById(hierIds, deletePurge);
          // 2.3 delete the Hierarchies
          hierFactory.deleteById(hierIds, deletePurge, ctx);
        }
        // 2.4 delete the Member level stuff by dimension over this level.
        mpvFactory.deleteByIntDimId(intDimId, deletePurge);
        mbrNLSFactory.deleteByIntDimId(intDimId, deletePurge);
        mbrFactory.deleteByIntDimId(intDimId, deletePurge);
        deleteFormulas(intDimId, deletePurge);
      }
      // 3. Delete by dimId DPVs
      dpvFactory.deleteById(dimIds, deletePurge);
      // 4. Delete by dimId the dimension NLSes
      dimNLSFactory.deleteById(dimIds, deletePurge);
      // 5. Delete by dimId the dimensions.
      dimFactory.deleteById(dimIds, deletePurge, ctx);
      // Aliases are in this list only when isDeleteAliases was set.
      return dimIds;
    }
    
  /**
   * Removes formula targets for an internal dimension id. With purge, the formulas themselves are
   * deleted too, but only those no longer targeted by anything else.
   */
  private void deleteFormulas(Integer intDimId, boolean deletePurge) {
    HashSet formulaIds = null;
    if (deletePurge) {
      // The ids are collected before the targets are deleted, because afterwards this dimension's
      // targets can no longer be found.
      ArrayList ids = formulaTargetFactory.findFormulaIdsByIntDimId(intDimId);
      formulaIds = new HashSet(ids);
    }
    formulaTargetFactory.deleteByIntDimId(intDimId, deletePurge);
    if (deletePurge) {
      // Ids still referenced by remaining targets are kept. For example, with formulas {7, 9}
      // where 9 also targets another dimension, only 7 is deleted.
      formulaIds.removeAll(formulaTargetFactory.findFormulaIdsByFormulaIds(formulaIds));
      Formula.deleteFormulas(formulaIds);
    }
  }

  /**
   * Caches for the local home classes, filled on first use by the lookups in defineDimension and
   * createDimension.
   */
  static Class memberManagerLocalHomeClass;
  static Class hierarchyManagerLocalHomeClass;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the lookup expressions
   * need no try block.
   */
  static Class loadClass(String classname) {
    try {
      return Class.forName(classname);
    }
    catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
