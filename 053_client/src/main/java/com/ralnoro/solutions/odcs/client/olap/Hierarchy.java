package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.io.PrintStream;
import java.util.List;

class Hierarchy extends DTOBackedBaseEntity
		implements MutableHierarchyInterface, MutableMetadataEntityInterface, Comparable {

	private Dimension _dimension;
	private Level[] _levels;
	private com.ralnoro.storage.olap.MemberInterface _defaultMember;
	private EntityCache _memberCache; // cache of HierarchyMember

	Hierarchy(HierarchyDTO dto, Dimension dim) {
		super(dto);
		_dimension = dim;
	}

	// Get the tree structure when needed
	OLAPHierarchyTree getHierarchyTree() throws OLAPException {
		// The tree is held by Metadata and fetched each time, so a cleared tree is rebuilt on the
		// next call.
		return ((Metadata) getMetadata()).getHierarchyTree(this);
	}

	HierarchyID getHierarchyId() {
		return (HierarchyID) getDTO().getBaseEntityID();
	}

	boolean isMemberCacheEmpty() {
		return ( (_memberCache == null) || _memberCache.isEmpty() );
	}

	// Gets a member from the client side cache of hierarchy members.
	// Does not attempt to retrieve the member from the server (return null if not in the cache)
	final HierarchyMember getMemberFromClientCache(MemberID memID) {
		if (_memberCache == null)
			return null;
		return (HierarchyMember) _memberCache.get(memID);
	}

	// Gets a member from the client side cache of hierarchy members.
	// Initializes the cache first if needed (returns null if the member does not exist).
	final HierarchyMember getMemberById(MemberID memID) throws OLAPException {
		if (_memberCache == null)
			initializeMemberCache();
		return getMemberFromClientCache(memID);
	}

	final MemberID[] getMemberIds() throws OLAPException {
		if (_memberCache == null)
			initializeMemberCache();
		// Returns null rather than an empty array when the tree has no members.
		OLAPHierarchyTree tree = getHierarchyTree();
		if (tree == null)
			return null;
		List members = tree.getAllMembers();
		if (members == null || members.isEmpty())
			return null;
		return (MemberID[])members.toArray(new MemberID[members.size()]);
	}

	void initializeMemberCache() throws OLAPException {
		_memberCache = new EntityCache(HierarchyMember.class);
		OLAPHierarchyTree tree = getHierarchyTree();
		List list = tree.getAllMembers();
		if (list == null || list.isEmpty())
			return;
		for (int i=0, cnt=list.size(); i<cnt; i++) {
			MemberID memID = (MemberID) list.get(i);
			DimensionMember dimMember = _dimension.getMemberById(memID);
			_memberCache.add(newHierarchyMember(dimMember));
		}
	}

	@Override
	public String getUniqueName() {
		// The name is the dimension's unique name plus this name in brackets, e.g. [Geo] and
		// Region give [Geo].[Region].
		return _dimension.getUniqueName() + ".[" + getName() + "]";
	}

	public void deepPrint(PrintStream ps, String indent, String increment)
			throws OLAPException {

		ps.println(indent + this);

		indent = indent + increment;

		ps.println(indent + "DEFAULT_MEMBER: " + getDefaultMember());

		Level[] levels = (Level[])getLevels();
		if (levels == null || levels.length == 0)
			return;
		ps.println(indent + "LEVELS:");
		for (int i=0; i<levels.length; i++)
			levels[i].deepPrint(ps, indent, increment);
		ps.println(indent + "MEMBERS:");
		// levels is non-empty here, so level 0 exists.
		com.ralnoro.storage.olap.MemberInterface[] topMembers = getLevels()[0].getMembers();
		for (int i=0; i<topMembers.length; i++)
			((HierarchyMember)topMembers[i]).deepPrint(ps, indent, increment);
	}

	// May return null if there is no default member.
	// A dimension of type 2 never gets a default member.
	public com.ralnoro.storage.olap.MemberInterface getDefaultMember() throws OLAPException {
		if (_defaultMember != null)
			return _defaultMember;
		// Type 2 dimensions skip the server lookup and always report no default member.
		if (getDimension().getType() == 2)
			return null;
		MemberID memId = ((Metadata)getMetadata()).getDelegateManager().
				getHierarchyDefaultMember(this);
		if (memId != null)
			_defaultMember = getMemberById(memId);
		return _defaultMember;
	}

	public void setDefaultMember(com.ralnoro.storage.olap.MemberInterface member) throws OLAPException {
		MemberID memID = OLAPUtilities.getId(member);
		setDefaultMember(memID, true, true);
	}

	// setOnServer: also set the default member on the server
	void setDefaultMember(MemberID memID, boolean setOnServer, boolean fireEvent)
			throws OLAPException {
		com.ralnoro.storage.olap.MemberInterface curDefMem = getDefaultMember();
		if (curDefMem != null) {
			MemberID curMemID = OLAPUtilities.getId(curDefMem);
			// If the same member, and its the same reference to the member object,
			// then we have nothing to do here.
			if ((memID == curMemID || memID.equals(curMemID)) &&
					curDefMem == getMemberById(memID))
				return;
		}
		// Can only set if the ds hierarchy cache has been initialized
		HierarchyMember hierMember = null;
		if (_memberCache != null)
			hierMember = (HierarchyMember)_memberCache.get(memID);
		// The new default must already be in the member cache; an uninitialized cache also ends
		// here with an exception.
		if (hierMember == null)
			throw new IllegalArgumentException("Member is not in the current hierarchy: " + memID);
		Metadata metadata = (Metadata) getMetadata();
		if (setOnServer)
			metadata.getDelegateManager().setHierarchyDefaultMember(
					OLAPUtilities.getId(getDimension()), getHierarchyId(), memID);
		_defaultMember = hierMember;
		// If this is a hierarchy in the dimension cache, then set the same default member
		// on the corresponding cube hierarchies.
		if( getCube() == null ) {
			// Propagate the default member setting to the corresponding cube hierarchy objects.
			// Do not set it on the server again.
			List<Hierarchy> cubeHierarchies = OLAPUtilities
					.getCubeHierarchies((Metadata) getMetadata(), this);
			for (Hierarchy cubeHier : cubeHierarchies) {
				cubeHier.setDefaultMember(memID, false, fireEvent);
			}
		}
		if (fireEvent)
			metadata.fireMetadataChanged(this, "defaultMember");
	}

	public com.ralnoro.storage.olap.MemberInterface getTopMember() throws OLAPException {
		com.ralnoro.storage.olap.MemberInterface[] members = getTopMembers();
		// A hierarchy with several top members, or none, has no single top member and returns
		// null.
		return (members != null && members.length == 1) ? members[0] : null;
	}

	public com.ralnoro.storage.olap.MemberInterface[] getTopMembers() throws OLAPException {
		Level[] levels = (Level[])getLevels();
		if (levels == null || levels.length == 0)
			return new HierarchyMember[0];
		return levels[0].getMembers();
	}

	public int getMemberCount() throws OLAPException {
		if (_memberCache == null)
			initializeMemberCache();
		return _memberCache.size();
	}

	public DimensionInterface getDimension() {
		return _dimension;
	}

	void setLevels(Level[] levels) {
		_levels = levels;
	}

	public LevelInterface[] getLevels() throws OLAPException {
		// The tree's maximum depth is taken as the level count on every call, so the array follows
		// structural changes without an explicit reset.
		int treeLevels = getHierarchyTree().getMaximumNumberOfLevels(null);
		// Need to create/recreate array of levels
		if (_levels == null || treeLevels != _levels.length) {
			// Levels are rebuilt only when the tree depth changes; existing Level objects are kept
			// by position so references held elsewhere stay valid. Growing from 2 to 4 levels
			// keeps Levels 0 and 1 and adds new Levels at 2 and 3.
			Level[] levelArray = new Level[treeLevels];
			if (_levels == null) {
				for (int i = 0, cnt=levelArray.length; i < cnt; i++)
					levelArray[i] = new Level(i, this, 1);
			} else if (treeLevels > _levels.length) {
				// Copy prev levels and add the remaining
				System.arraycopy(_levels, 0, levelArray, 0, _levels.length);
				for (int i = 0, cnt = treeLevels-_levels.length; i < cnt; i++) {
					int index = _levels.length + i;
					levelArray[index] = new Level(index, this, 1);
				}
			} else {
				// Copy levels that are still in the tree
				// _levels length must be > arrayLevels length
				System.arraycopy(_levels, 0, levelArray, 0, levelArray.length);
			}
			_levels = levelArray;
		}
		return _levels;
	}

	@Override
	public MetadataInterface getMetadata() {
		return _dimension.getMetadata();
	}

	public void setTopMember(com.ralnoro.storage.olap.MemberInterface member) throws OLAPException {
		// Not supported.
	}

	public void addTopMember(int index, com.ralnoro.storage.olap.MemberInterface child) throws OLAPException {
		MemberID mID = OLAPUtilities.getId(child);
		// Check that the member is not in the hierarchy already and in the dimension
		if (getMemberById(mID) != null)
			throw new IllegalArgumentException("Member already exists in this hierarchy: " + child);
		else if (_dimension.getMemberById(mID) == null)
			throw new IllegalArgumentException("Member does not exist in this hierarchy's dimension: " + child);
		addChildren(null, index, new MemberTree(new com.ralnoro.storage.olap.MemberInterface[] { child }), true);
	}

	// addOnServer: also add the children on the server
	HierarchyMember[] addChildren(HierarchyMember parentMember, int index, MemberTree children,
			boolean addOnServer) throws OLAPException {
		Metadata metadata = (Metadata) getMetadata();
		ChildParentDTO[] cpDTOs = OLAPUtilities.toChildParentDTOs(parentMember, index, children);
		// The server is updated before the local tree, so a failing server call leaves the client
		// tree unchanged.
		if (addOnServer)
			metadata.getDelegateManager().addChildrenToHierarchy(getHierarchyId(), cpDTOs);
		OLAPHierarchyTree tree = getHierarchyTree();
		for (int i = 0, cnt=cpDTOs.length; i < cnt; i++) {
			MemberID pid = cpDTOs[i].getParentMemberID();
			MemberID cid = cpDTOs[i].getChildMemberID();
			// A child whose parent ID is the same object as its own ID is treated as a top member
			// and added under the root.
			if (pid == cid)
				pid = null;
			int idx = cpDTOs[i].getChildNumber();
			// Integer.MAX_VALUE as the child number means append; the tree is given -1 for that
			// case.
			if (idx == Integer.MAX_VALUE)
				idx = -1;
			tree.addChild(idx, cid, pid);
		}
		List memIDs = OLAPUtilities.toMemberIDs(children.iterator());
		MemberID[] memIDArray = (MemberID[])memIDs.toArray(new MemberID[memIDs.size()]);
		try {
			// Events are suppressed while members are created here and in aliases and cube
			// hierarchies; the finally block re-enables them even when a step throws.
			metadata.disableEventsInternal();
			EntityCache newMembers = addMembers(memIDArray);
			// Create the needed member(s) in all of the hierarchies that are
			// the alias of this hierarchy in this dimension.
			List aliases = ((Dimension)getDimension()).getAliases();
			if (aliases != null && !aliases.isEmpty()) {
				int cnt1 = aliases.size();
				HierarchyID hierID = getHierarchyId();
				for (int i = 0; i < cnt1; i++) {
					Dimension alias = (Dimension) aliases.get(i);
					// Alias dimensions whose hierarchy cache is not yet built are skipped, since
					// building it here would fetch data they will load later anyway.
					if( alias.isHierarchyCacheInitialized() ) {
						Hierarchy hierarchy = (Hierarchy)OLAPUtilities.getHierarchy(alias, hierID);
						hierarchy.addMembers(memIDArray);
					}
				}
			}
			// If this is a hierarchy in the dimension cache,
			// then add the member in the same manner to any corresponding cube hierarchies.
			if( getCube() == null ) {
				// Propagate the member to the corresponding cube hierarchy objects.
				// Do not propagate back to the dimension tree.
				List<Hierarchy> cubeHiers = OLAPUtilities.getCubeHierarchies(
						(Metadata) getMetadata(), this);
				for (Hierarchy cubeHier : cubeHiers) {
					cubeHier.addMembers(memIDArray);
				}
			}
			return (HierarchyMember[])newMembers.toArray();
		} finally {
			metadata.enableEventsInternal();
		}
	}

	// Create new hierarchy members and add them to the hierarchy member cache.
	// Also called on cube hierarchy objects when members are added to the
	// corresponding hierarchy in the dimension cache.
	EntityCache addMembers(MemberID[] memberIDs) throws OLAPException {
		if (_memberCache == null)
			initializeMemberCache();
		Metadata metadata = (Metadata) getMetadata();
		try {
			metadata.disableEventsInternal();
			// Members are initialized first so the duplicate check below sees the full existing
			// set.
			EntityCache newMembers = new EntityCache(HierarchyMember.class, memberIDs.length);
			for (int i=0, cnt=memberIDs.length; i<cnt; i++) {
				DimensionMember dimMember = _dimension.getMemberById(memberIDs[i]);
				HierarchyMember hierMember = newHierarchyMember(dimMember);
				// Duplicates are skipped, so an ID already cached produces no second member and no
				// added event; the returned cache holds only members that were actually new.
				if (!_memberCache.contains(hierMember)) {
					_memberCache.add(hierMember);
					newMembers.add(hierMember);
					metadata.fireMetadataAdded(hierMember);
				}
			}
			return newMembers;
		} finally {
			metadata.enableEventsInternal();
		}
	}

	HierarchyMember newHierarchyMember(DimensionMember dimMember) {
		return new HierarchyMember(dimMember, this);
	}

	void removeMember(MemberID memberID, MemberID parentID, int index, List descendants) {
		if (_memberCache == null)
			return;
		HierarchyMember hierMember = (HierarchyMember) _memberCache.get(memberID);
		// With no parent ID the removed member was a top member and the hierarchy is reported as
		// its parent.
		MetadataEntityInterface parent = this; // HIERARCHY
		if (parentID != null)
			parent = (HierarchyMember) _memberCache.get(parentID);
		_memberCache.remove(memberID);
		if (descendants != null && !descendants.isEmpty()) {
			for (int i = 0, cnt = descendants.size(); i < cnt; i++)
				_memberCache.remove((BaseEntityID) descendants.get(i));
		}
		((Metadata)getMetadata()).fireMetadataRemoved(hierMember, parent, index);
	}

	public void removeTopMember(com.ralnoro.storage.olap.MemberInterface child) throws OLAPException {
		MemberID memID = OLAPUtilities.getId(child);
		// Check that the member exists in the dimension and in the hierarchy
		if (_dimension.getMemberById(memID) == null) {
			throw new IllegalArgumentException("Member does not exist in this hierarchy's dimension: " + child);
		} else if (getMemberById(memID) == null) {
			throw new IllegalArgumentException("Member does not exist in this hierarchy: " + child);
		}
		removeChild(memID, true);
	}

	// removeOnServer: also remove the child on the server
	void removeChild(MemberID memID, boolean removeOnServer) throws OLAPException {
		OLAPHierarchyTree tree = getHierarchyTree();
		// Determine these before removing the tree member
		MemberID parentID = tree.getParent(memID);
		if (removeOnServer) {
			Metadata metadata = (Metadata) getMetadata();
			metadata.getDelegateManager().removeChildFromHierarchy(getHierarchyId(), parentID, memID);
		}
		List descendants = tree.getDescendants(memID);
		// The index is the member's former position under its parent and is passed with the
		// removed event.
		int index = tree.getChildren(parentID).indexOf(memID);
		tree.removeChild(memID);
		// Now do the client side actual removal of the members
		removeMember(memID, parentID, index, descendants);
		// Remove member from the corresponding members of all of the hierarchies
		// in the other dimensions that are the alias of this dimension.
		List aliases = ((Dimension)getDimension()).getAliases();
		if (aliases != null) {
			int cnt = aliases.size();
			if (cnt != 0) {
				HierarchyID hierId = getHierarchyId();
				for (int i = 0; i < cnt; i++) {
					Dimension alias = (Dimension) aliases.get(i);
					// Hierarchy member delegate cache could be null, in which case we
					// do NOT want it to initialize & possibly execute retrieveValues.
					if( alias.isHierarchyCacheInitialized() ) {
						Hierarchy hierarchy = (Hierarchy)OLAPUtilities.getHierarchy(alias, hierId);
						hierarchy.removeMember(memID, parentID, index, descendants);
					}
				}
			}
		}
		if( getCube() == null ) {
			// Propagate the member removal to the corresponding cube hierarchy objects.
			// Do not propagate back to the dimension tree.
			List<Hierarchy> cubeHierarchies = OLAPUtilities
					.getCubeHierarchies((Metadata) getMetadata(), this);
			for (Hierarchy cubeHier : cubeHierarchies) {
				cubeHier.removeMember(memID, parentID, index, descendants);
			}
		}
	}

	void moveMember(MemberID parentID, MemberID memberID, int index, boolean moveDescendants)
			throws OLAPException {
		Metadata metadata = (Metadata) getMetadata();
		OLAPHierarchyTree tree = getHierarchyTree();
		MemberID oldParentID = tree.getParent(memberID);
		int oldIndex = tree.getChildren(oldParentID).indexOf(memberID);
		metadata.getDelegateManager().moveMember(getHierarchyId(), memberID, oldParentID, parentID,
				oldIndex, index);
		// After the server move the cached tree is discarded and rebuilt, then the default member
		// is re-bound so it points at the member object from the rebuilt cache.
		metadata.clearHierarchyTree(this);
		tree = getHierarchyTree();
		com.ralnoro.storage.olap.MemberInterface defMember = getDefaultMember();
		if (defMember != null) {
			MemberID defMemberID = OLAPUtilities.getId(defMember);
			if (defMemberID != null)
				setDefaultMember(defMemberID, false, false);
		}
		// A move is announced as a removal from the old parent and position followed by an add.
		fireMoveMember(memberID, oldParentID, oldIndex);
		// Handle alias member in all of the other dimensions that are the alias of this dimension.
		List aliases = ((Dimension)getDimension()).getAliases();
		if (aliases != null) {
			int cnt = aliases.size();
			if (cnt != 0) {
				HierarchyID hierId = getHierarchyId();
				for (int i = 0; i < cnt; i++) {
					Dimension alias = (Dimension) aliases.get(i);
					// Hierarchy member delegate cache could be null, in which case we
					// do NOT want it to initialize & possibly execute retrieveValues.
					if( alias.isHierarchyCacheInitialized() ) {
						Hierarchy hierarchy = (Hierarchy)OLAPUtilities.getHierarchy(alias, hierId);
						hierarchy.fireMoveMember(memberID, oldParentID, oldIndex);
					}
				}
			}
		}
		// Propagate member moving to the corresponding cube hierarchy objects as well.
		if( getCube() == null ) {
			// Propagate the member to the corresponding cube hierarchy objects.
			// Do not propagate back to the dimension tree.
			List<Hierarchy> cubeHierarchies = OLAPUtilities
					.getCubeHierarchies((Metadata) getMetadata(), this);
			for (Hierarchy cubeHier : cubeHierarchies) {
				cubeHier.fireMoveMember(memberID, oldParentID, oldIndex);
			}
		}
	}

	// Fire the removed & added on the member being moved
	void fireMoveMember(MemberID memberID, MemberID oldParentID, int oldIndex)
			throws OLAPException {
		Metadata metadata = (Metadata) getMetadata();
		HierarchyMember member = getMemberById(memberID);
		MetadataEntityInterface oldParent = (oldParentID != null) ?
				getMemberById(oldParentID) : this;
		metadata.fireMetadataRemoved(member, oldParent, oldIndex);
		metadata.fireMetadataAdded(member);
	}

	// Hardcoded structure type
	public int getStructure() throws OLAPException {
		return 3;
	}

	public final CubeInterface getCube() throws OLAPException {
		return getDimension().getCube();
	}

	public com.ralnoro.storage.olap.MemberInterface[] getMembers() throws OLAPException {
		if (_memberCache == null)
			initializeMemberCache();
		return (com.ralnoro.storage.olap.MemberInterface[]) _memberCache.toArray();
	}

	void refreshEntity() throws OLAPException {
		Metadata md = (Metadata) getMetadata();
		try {
			md.disableEventsInternal();
			refreshDTO(md.getDelegateManager().getHierarchy(this));
		} catch (OLAPException ex) {
			// Error code 202 from the refresh call removes this hierarchy from its dimension
			// locally; the exception is still rethrown.
			if (ex.getErrorCode() == 202) {
				((Dimension)getDimension()).removeHierarchy(getHierarchyId(), false);
			}
			throw ex;
		} finally {
			md.enableEventsInternal();
		}
	}

	void refreshDefaultMember() throws OLAPException {
		MemberID memID = ((Metadata) getMetadata()).getDelegateManager()
				.getHierarchyDefaultMember(this);
		if (memID == null) {
			if (_defaultMember != null) {
				_defaultMember = null;
				((Metadata) getMetadata()).fireMetadataChanged(this, "defaultMember");
			}
			return;
		}
		setDefaultMember(memID, false, true);
	}

	void refreshHierarchyTree() {
		Metadata metadata = (Metadata) getMetadata();
		metadata.clearHierarchyTree(this);
		// Clearing the cache and default member forces both to be rebuilt lazily from the new tree
		// on next access.
		_memberCache = null;
		_defaultMember = null;
		metadata.fireMetadataStructureChanged(this);
	}

	// Removes the member on the client only, if it is in the member cache.
	void deleteMemberForRefresh(MemberID memID) throws OLAPException {
		// Members not in an initialized cache are ignored, so refresh never builds the cache just
		// to delete from it.
		if (_memberCache != null && _memberCache.containsKey(memID))
			// removeOnServer=false because this is only called from refresh.
			removeChild(memID, false);
	}

}
