/*
 * Models an account whose children are its direct children in the cube's account tree; they are
 * read once in the constructor and converted from Integer entries into MemberID values, while
 * subclasses supply validate.
 */
package com.ralnoro.solutions.odcs.query.fms.accounts;

import com.ralnoro.solutions.odcs.client.InvalidAccountException;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;

import java.util.List;

abstract public class StandardAccount extends FMSAccount {

	private MemberID[] childMemberIDs;
	
	public StandardAccount(FMSVCube cube, MemberDTO dto, String accountName,
			int sortIndex, String aggType) {
		super(cube, dto, accountName, sortIndex, aggType);
		
		// Entries are expected to be Integer objects; any other type fails the cast below.
		List children = cube.getAccountTree().getChildrenList(getMemberID().intValue());
		this.childMemberIDs = new MemberID[children.size()];
		for( int i=0; i < childMemberIDs.length; i++ ){
			int childIntValue = ((Integer)children.get(i)).intValue();
			this.childMemberIDs[i] = new MemberID(childIntValue);
		}
	}
	
	abstract public void validate() throws InvalidAccountException;
	
	public MemberID[] getChildren(){
		return this.childMemberIDs;
	}
}
