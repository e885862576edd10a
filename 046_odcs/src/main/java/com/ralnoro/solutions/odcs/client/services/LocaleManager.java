package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Writes locale definitions to the ODS metadata. setLocales rejects a null array, null elements
 * and locales without a name. With updateValues true, matching ODS fields are overwritten and
 * every non-matching field is set to null. That is a wide, destructive change, so the caller needs
 * full read/write access to the metadata. The service also locks every row it will update before
 * writing.
 */
public interface LocaleManager extends Remote {
	
	/**
	 * Update locales to ODS metadata.
	 * 
	 * @param locales		— array of DataLocale dtos that define the locales to be updated.  Not null; cannot contain null values.  All locales must have a name populated.
	 * @param updateValues	— flag to indicate that locale values (as defined in locale.value_order) should be copied to any matching values in ODS metadata tables.
	 * 	
	 *****************************************************************************************************************************************************************************************************************
	 ** What does "matching" mean in the context of updateValues?												                                                                **
	 **																											                                                    ** 
	 ** Matching means that fields in ODS metadata that have value_order between 1 and 5 need to contain the name from the local DataLocale specified in                      **
	 ** array[n].value_order index n.																									                                        **
	 ** Values will be written to ODS metadata fields that are: length > 0;	note that this means null must be written to all other (i.e. unmatching fields) other			                                                    **
	 ** A check should be made of ODS metadata tables before doing a blanket update of null values.		                                                        **
	 *****************************************************************************************************************************************************************************************************************
	 *
	 * @param context			— security content with calling user information.
	 * @return					— void.
	 * @throws RemoteException	— when something goes amiss.
	 * 
	 * This routine will get opportunistic locking. ODCS service will be accepting the user who runs the OBAA interface is ODCS admin or admin equivalent.
	 * This service will check that it can get locking on all rows in the DB that it deems need update.
	 * During maintenance updates (deleting locales) the user must have full (read/write) access to the ODS metadata.
	 */
	public void setLocales(DataLocale[] locales, boolean updateValues, SecurityContext context)  throws RemoteException ;
			

}
