/*
 * Walks one hierarchy depth-first in post-order, one parent/child pair per next() call. Leaves
 * come before the member above them, and a member is reported only after all its visible children.
 * The constructor resolves the storage hierarchy and dimension type through the DimensionQuery and
 * seeds a stack of list iterators with the top members. Callers loop on hasNext() and next(), and
 * read getParent() and getChild() after each step.
 */
package com.ralnoro.solutions.spm.core.dimension;

import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A simple iterator for walking through a hierarchy
 */
public class HierarchyWalker {
	private DimensionQuery _dq;
	private boolean _isCurrency;
	private boolean _isIntOrg;
	/**
	 * One ListIterator per open level, with the root level at index 0. The entry just below the
	 * top has last returned the parent of the top level's members.
	 */
	private List _stack;
	/**
	 * Owner of the level being walked; null while walking the top members.
	 */
	private Member _currentParent;
	private Member _currentChild;

	/**
	 * Constructs a new iterator for walking a hierarchy
	 */
	HierarchyWalker(DimensionQuery dq, Dimension dim,Hierarchy hier) {
		_dq = dq;
		DimensionInterface di=_dq.getDimensionInterfaceForId(dim.getId());
		HierarchyInterface hi=_dq.getHierarchyInterfaceForId(di,hier.getId());
		com.ralnoro.solutions.odcs.client.olap.DimensionType dt = _dq.getDimensionTypeForDimensionInterface(di);
		_isCurrency=dt.isCurrency();
		_isIntOrg=dt.isOrganization();
                List topChildren=_getTopMembers(hi);
		ListIterator iterator=topChildren.listIterator();
		_stack=new ArrayList();
		_stack.add(iterator);
		_currentParent=null;
		_currentChild=null;
	}

	public boolean hasNext() {
		ListIterator iterator=(ListIterator)_stack.get(0);
		// The walk is unfinished while root members remain or any deeper level is open, because
		// closing that level still reports its owner.
		return ( iterator.hasNext() || _stack.size()>1 );

	}

	public void next() {

		ListIterator iterator=(ListIterator)_stack.get(_stack.size()-1);
		// Descend from the next sibling through first children down to a leaf. For example, top A
		// with leaves B and C yields (A,B), then (A,C), then (null,A).
		if(iterator.hasNext()) {
			// descend until a member without (visible) children is reached
			while(true) {
				MemberInterface mi=(MemberInterface)iterator.next();
				_currentChild=_dq.getMemberForMemberInterface(mi);
				List childList=null;
				try {
					MemberInterface[] children=mi.getChildren();
					childList=_filterChildMembers(Arrays.asList(children));

				} catch (OLAPException e) {
					// Storage errors are rethrown unchecked, so next() declares no checked
					// exception.
					throw new ExceptionCoreBaseUnchecked(e);
				}
				// The child list is non-empty here, so the loop's next() on the pushed iterator
				// always succeeds.
				if(childList==null||childList.size()==0) break;
				_currentParent=_currentChild;
				iterator=childList.listIterator();
				_stack.add(iterator);
			}
		}
		else {
			// current level exhausted: go back up and report its parent
			if(_stack.size()>1) {
				_stack.remove(_stack.size()-1);
				_currentChild=_currentParent;
				if(_stack.size()>1) {
					// The level beneath the new top last returned this member's parent. previous()
					// reads it back, and next() restores the cursor so the walk resumes after it.
					ListIterator levelAbove=(ListIterator)_stack.get(_stack.size()-2);
					MemberInterface mi=(MemberInterface)levelAbove.previous();
					_currentParent=_dq.getMemberForMemberInterface(mi);
					levelAbove.next();
				}
				else {
					_currentParent=null;
				}
			}
		}

	}

	public Member getParent() {
		return _currentParent;
	}

	public Member getChild() {
		return _currentChild;
	}
	private List _filterChildMembers(List childList) {
		List result=new ArrayList();
		Iterator it=childList.iterator();
		while ( it.hasNext() ) {
			MemberInterface mi=(MemberInterface)it.next();
			MemberDTO memDTO = OLAPUtilities.getDTO(mi);
			String memCode=memDTO.getCode();
			// Currency dimensions hide "NONE" and organization dimensions hide "EXT" at every
			// level below the top.
			if ( (_isCurrency &&"NONE".equals(memCode)) || (_isIntOrg&&"EXT".equals(memCode)) ) {
				continue;
			}
			else {
				result.add(mi);
			}
		}
		return result;
	}
        private List _getTopMembers(HierarchyInterface hi) {
            List tempList=_dq._getTopMemberInterfacesForHierarchy(hi);
            // Other dimension types keep their top members unfiltered.
            if ( !_isIntOrg ) return tempList;
            List result = new ArrayList();
            try {
                Iterator it=tempList.iterator();
                while ( it.hasNext() ) {
                    MemberInterface mi=(MemberInterface)it.next();
                    MemberDTO memDTO = OLAPUtilities.getDTO(mi);
                    String memCode=memDTO.getCode();
                    if ( "EXT".equals(memCode) ) {
                        continue;
                    }
                    else if( "ALL".equals(memCode)) {
                        // An "ALL" top member is never visited; its filtered children become top
                        // members instead.
                        MemberInterface[] children=mi.getChildren();
                        List childList=_filterChildMembers(Arrays.asList(children));
                        result.addAll(childList);
                    }
                    else {
                        result.add(mi);
                    }
                }
                return result;
            } catch (OLAPException e) {
                throw new ExceptionCoreBaseUnchecked(e);
            }
            
        }
}
