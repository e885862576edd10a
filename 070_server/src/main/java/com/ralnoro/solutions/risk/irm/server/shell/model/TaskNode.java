/*
 * Holds the description of one task node: its name, type, path, package, description, federated
 * area, and lists of input and output tables, folders, and substitution tokens and values. Table
 * lists are checked when set, so that no table name contains '='. Setting the federated area id or
 * the node path recomputes the inherited entity key from both once both are non-null, so the two
 * setters may be called in either order.
 */
package com.ralnoro.solutions.risk.irm.server.shell.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.mid.api.core.Entity;
import com.ralnoro.solutions.risk.irm.server.shell.api.IllegalTaskNodeException;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class TaskNode extends Entity
{
	private String nodeName;
	private String nodeType;
	private String nodePath;
	private String nodePackage;
	private String nodeDescription;
	private String federatedAreaId;
	private ArrayList<String> inputTableArray;
	private ArrayList<String> outputTableArray;
	private ArrayList<String> inputFolderArray;
	private ArrayList<String> outputFolderArray;
	private ArrayList<String> substitutionTokenArray;
	private ArrayList<String> substitutionValueArray;

	/**
	 * Swaps a null list for a new empty one. The list getters store the result back into the
	 * field, so the caller gets the same live list on every later call and any changes to it stay
	 * on the node.
	 */
	private ArrayList<String> emptyIfNull(ArrayList<String> iterable)
	{
		return (iterable == null) ? new ArrayList<>() : iterable;
	}

	/**
	 * 
	 * validate the list of table names. a table name cannot contain = 
	 * @param tableArray
	 */
	private void validateTableArray(List<String> tableArray)
	{
		String msg;
		String nodeNameInMsg;
		
		// Stops at the first offending name and throws. A null list or a null name is not
		// accepted, since iterating it or calling contains on null throws NullPointerException.
		for (String tableName : tableArray)
		{
			if (tableName.contains("="))
			{
				// The node name may not be set yet, so the literal text null stands in for it in
				// the message.
				if ( null == nodeName )
				{
					nodeNameInMsg = "null";
				}
				else
				{
					nodeNameInMsg = nodeName;
				}
				msg =  ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.illegalTableName.fmt.txt", 
						new Object[]{ tableName, nodeNameInMsg} );
				throw new IllegalTaskNodeException( msg );
			}
		}
	}
	
	public String getNodeName()
	{
		return nodeName;
	}

	public void setNodeName(String nodeName)
	{
		this.nodeName = nodeName;
	}

	public String getNodeType()
	{
		return nodeType;
	}

	public void setNodeType(String nodeType)
	{
		this.nodeType = nodeType;
	}

	public String getNodePath()
	{
		return nodePath;
	}
	
	public void setNodePackage( String nodePackage )
	{
		this.nodePackage = nodePackage;
	}
	
	public String getNodePackage()
	{
		return nodePackage;
	}

	public void setNodePath(String nodePath)
	{
		this.nodePath = nodePath;
		// Recomputes the key, which stays unchanged until the federated area id is also set.
		updateKey();
	}

	public String getNodeDescription()
	{
		return nodeDescription;
	}

	public void setNodeDescriptiong(String nodeDescription)
	{
		this.nodeDescription = nodeDescription;
	}

	public ArrayList<String> getInputTableArray()
	{
		inputTableArray = emptyIfNull(inputTableArray);
		return inputTableArray;
	}

	public void setInputTableArray(ArrayList<String> inputTableArray)
	{
		// Validation runs before the assignment, so a rejected list leaves the previous one in
		// place.
		validateTableArray(inputTableArray);
		this.inputTableArray = inputTableArray;
	}

	public ArrayList<String> getOutputTableArray()
	{
		outputTableArray = emptyIfNull(outputTableArray);
		return outputTableArray;
	}

	public void setOutputTableArray(ArrayList<String> outputTableArray)
	{
		validateTableArray(outputTableArray);
		this.outputTableArray = outputTableArray;
	}
	
	public ArrayList<String> getInputFolderArray()
	{
		inputFolderArray = emptyIfNull(inputFolderArray);
		return inputFolderArray;
	}
	
	public void setInputFolderArray(ArrayList<String> inputFolderArray)
	{
		// Folder lists and the substitution lists are stored without any check.
		this.inputFolderArray = inputFolderArray;
	}
	
	public ArrayList<String> getOutputFolderArray()
	{
		outputFolderArray = emptyIfNull(outputFolderArray);
		return outputFolderArray;
	}
	
	public void setOutputFolderArray(ArrayList<String> outputFolderArray)
	{
		this.outputFolderArray = outputFolderArray;
	}
	
	public ArrayList<String> getSubstitutionTokenArray()
	{
		substitutionTokenArray = emptyIfNull(substitutionTokenArray);
		return substitutionTokenArray;
	}
	
	public void setSubstitutionTokenArray(ArrayList<String> substitutionTokenArray)
	{
		this.substitutionTokenArray = substitutionTokenArray;
	}

	public ArrayList<String> getSubstitutionValueArray()
	{
		substitutionValueArray = emptyIfNull(substitutionValueArray);
		return substitutionValueArray;
	}
	
	public void setSubstitutionValueArray(ArrayList<String> substitutionValueArray)
	{
		this.substitutionValueArray = substitutionValueArray;
	}

	public String getFederatedAreaId()
	{
		return federatedAreaId;
	}

	public void setFederatedAreaId(String federatedAreaId)
	{
		this.federatedAreaId = federatedAreaId;
		updateKey();
	}
	
	/**
	 * Uses federated area id + path, to generate key
	 * 
	 */
	@JsonIgnore
	private void updateKey()
	{
		// Does nothing until both parts are known. The key comes from the string
		// federatedAreaId::nodePath, so an id A with path /x hashes A::/x.
		if ( (null != federatedAreaId ) && (null != nodePath) )
		{
			try
			{
				MessageDigest m = MessageDigest.getInstance("MD5");
				StringBuffer buff = new StringBuffer(federatedAreaId);
				buff.append("::");
				buff.append(nodePath);
				byte[] encoded_byte_array = buff.toString().getBytes("UTF-8"); 
				m.update(encoded_byte_array, 0, encoded_byte_array.length);
				// Signum 1 reads the 16 digest bytes as a non-negative 128-bit number.
				BigInteger bigIntHash = new BigInteger(1,m.digest());

				// Since Java long is only 64-bits. We need to hash a 128-bit value
				// into 64-bit. We do a combination of shift + XOR to do this


				// The First 64-bits of the hash value
				BigInteger firstHalf=bigIntHash.shiftRight(64);

				// The last 64-bits of the hash value
				BigInteger bitMask = new BigInteger("FFFFFFFFFFFFFFFF",16);
				BigInteger secondHalf = bigIntHash.and(bitMask);

				// XOR them, and set it as the Key
				long longHash = firstHalf.xor(secondHalf).longValue();
				// longValue keeps the low 64 bits, so the folded key may be a negative long.
				setKey(longHash);
			}
			catch (Exception e )
			{
				// Digest or encoding failures surface as IllegalTaskNodeException, carrying only
				// the original message.
				throw new IllegalTaskNodeException( e.getMessage() );
			}
		}
	}
}
