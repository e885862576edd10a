/*
 * Models an account whose values come from a source-accounts string rather than from its own
 * hierarchy children. The constructor only stores the raw string. validate parses it into member
 * IDs, checks each ID against accountTree, and rejects the account if the hierarchy gives it
 * direct children. getChildren hands back the parsed source IDs, so callers see an empty array
 * until validate has run. A separate ancestor set is filled through addAncestor and exposed
 * through getAncestorIDs.
 */
package com.ralnoro.solutions.odcs.query.fms.accounts;

import com.ralnoro.solutions.odcs.client.InvalidAccountException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

abstract public class SourceLinkedAccount extends FMSAccount {
	
	private static final ODCSLogger logger = new ODCSLogger(SourceLinkedAccount.class.getName());
	
	/**
	 * Starts as an empty array so getChildren, hasSourceAccounts and toString can be called before
	 * validate parses the string.
	 */
	private MemberID[] sourceAccountIDs = new MemberID[0];
	
	// this will be the raw source accounts string
	private String sourceAccountsString = "";
	
	/**
	 * Holds source IDs missing from accountTree; since validate throws on the first one found,
	 * each validate call adds at most one entry.
	 */
	private Set invalidSourceAccountIDs = new HashSet();
	
	// ancestor account IDs registered through addAncestor
	private Set ancestorIDs = new HashSet();

	public SourceLinkedAccount(FMSVCube cube, MemberDTO dto, String accountName,
			int sortIndex, String aggType, String sourceAccountIDs) {
		super(cube, dto, accountName, sortIndex, aggType);
		this.sourceAccountsString = sourceAccountIDs;
	}
	
	public void validate() throws InvalidAccountException{
		// When the string is null or empty the account is not rejected: sourceAccountIDs keeps its
		// previous value and only an info message is logged.
		if( !Utils.isNullOrEmpty(sourceAccountsString) ){
			this.sourceAccountIDs = Utils.toMemberIDs(sourceAccountsString);
	    	for( int i=0; i < sourceAccountIDs.length; i++ ){
	    		MemberID sourceID = sourceAccountIDs[i];
	    		// A negative array index means the source ID is absent from the tree; the error
	    		// flag and invalid set are updated before the throw, so a caller that catches the
	    		// exception can still inspect them.
	    		if( accountTree.getArrayIndex(sourceID.intValue()) < 0 ){
	    			setHasError(true);
	    			invalidSourceAccountIDs.add(sourceID);
	    			throw new InvalidAccountException("source account "+sourceID+" of account "+this.getMemberID()+
	    					" can't be found in hierarchy");
	    		}
	    	}
		} else {			
			logger.info("no SourceAccounts property was found for account Member "+this.getMemberID());
		}
    	
		// This check is reached for an empty source string too, so a source-linked account with
		// real hierarchy children is rejected either way.
		List children = accountTree.getChildrenList(this.getMemberID().intValue());
		if( children.size() > 0 ) {
			this.setHasError(true);
			throw new InvalidAccountException("source-linked account "+this.getMemberID()+
					" should not have direct children, but children were found "+Utils.toString(Utils.toIntArray(children)));
		}
	}
	
	/**
	 * Any traversal that calls getChildren therefore walks to the source accounts, not to
	 * hierarchy children.
	 */
	public MemberID[] getChildren(){
		return getSourceAccountIDs();
	}
	
	public MemberID[] getSourceAccountIDs(){
		return this.sourceAccountIDs;
	}
	
	public String getSourceAccountsString(){
		return this.sourceAccountsString;
	}
	
	public boolean hasSourceAccounts(){
		return !Utils.isNullOrEmpty(this.sourceAccountIDs);
	}
	
	public boolean hasInvalidSourceAccounts(){
		 return invalidSourceAccountIDs.size() > 0;
	}
	
	public void addAncestor(MemberID ancestorID){
		this.ancestorIDs.add(ancestorID);
	}
	
	/**
	 * Returns the field itself, so changes made by the caller affect this account.
	 */
	public Set getAncestorIDs(){
		return this.ancestorIDs;
	}
	
	public String toString(){
		StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(" source accounts = ").append(Utils.toString(sourceAccountIDs));
		return buf.toString();
	}
}
