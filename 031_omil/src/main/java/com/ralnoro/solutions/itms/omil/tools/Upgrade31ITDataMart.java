/*
 * Connects to the metadata server using the first four arguments as host, port, user and password.
 * It then walks the subtrees of the IT data mart tree and converts each one whose type is not "BIP
 * Folder" with convertToBIPFolder. Finally it calls updatedMetadataAll once on the factory's
 * store.
 */
package com.ralnoro.solutions.itms.omil.tools;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSMetadataHelper;
import com.ralnoro.solutions.itms.omil.ITRMSoftwareTree;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_PERMISSION;

public class Upgrade31ITDataMart {
	public static void main(String[] args) {
		ITMSFactory factory = null;
		// With fewer than four arguments the program exits with status 0; any arguments after the
		// fourth are ignored.
		if (args.length < 4) {
			System.out.println("Insufficient arguments to connect to metadata Server !");
			System.exit(0);
		}
		String host = args[0];
		String port = args[1];
		String user = args[2]; 
		String pass = args[3]; 
		try {
			System.out.println("About to create ITMSFactory");
			if( factory == null ) {
				factory = ITMSFactory.getInstance(host, port, user, pass);
			}
			
			System.out.println("Created ITMSFactory");
			AssociationList subTrees = ITRMSoftwareTree.getITRMSoftwareTree().
											getITDataMartTree().getSubTrees();
			for (int i=0; i<subTrees.size(); i++){
				Tree subTree = (Tree)subTrees.get(i);
				// The type match ignores case, so "bip folder" also counts as already compliant
				// and is skipped.
				if ( !subTree.getTreeType().equalsIgnoreCase("BIP Folder"))	{
					System.out.println ("Upgrading 3.1 ITDataMart: "+subTree.getName());
					ITMSMetadataHelper.convertToBIPFolder(subTree);
				}	else {
					System.out.println ("ITDataMart: " + subTree.getName() + " is 3.1.1 Compliant, hence no need to upgrade !");
				}			
			}		
			// This runs only after every subtree has been handled; an MdException from any subtree
			// skips it.
			factory.getStore().updatedMetadataAll();
		} catch (MdException mte) {
			// With a cause, the severity and message print only when severity is non-null, and
			// only COMM_FAILURE or NO_PERMISSION causes add the localized message.
			Throwable cause = mte.getCause();
			if (null != cause) {
				String severity = mte.getSASMessageSeverity();
				String message = mte.getSASMessage();
				if (null != severity) {
					System.out.println(severity + ": " + message);
				}

				if (cause instanceof COMM_FAILURE) {
					System.out.println(mte.getLocalizedMessage());
				} else if (cause instanceof NO_PERMISSION) {
					System.out.println(mte.getLocalizedMessage());
				}
			} else {
				System.out.println(mte.getLocalizedMessage());
			}
			mte.printStackTrace();
		}
	}

}
