package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.SASLibrary;

/**
 * Staging transform marked with the SAPR3StagingLoader transform role.
 */
public class SAPR3TransformDO extends StagingTransformDO {

	public static final String TRANSFORMROLE = "SAPR3StagingLoader";
	public static final String PRESUMMARIZATIONDURATION = "PresummarizationDuration";

	/**
	 * Create new staging transform with the SAPR3StagingLoader role.
	 */
	public SAPR3TransformDO() {
		( ( ClassifierMap ) persisted ).setTransformRole( TRANSFORMROLE );
	}

	/**
	 * Instance constructor backed by an existing ClassifierMap object.
	 * 
	 * @param map
	 */
	public SAPR3TransformDO( ClassifierMap map ) {
		super( map );
	}

	/**
	 * 
	 * @param metadata
	 */
	public SAPR3TransformDO( CMetadata metadata ) {
		super( metadata );
	}

	/**
	 * 
	 * @param duration
	 * @throws MdException
	 */
	public void setPresummarizationDuration( int duration ) throws MdException {
		// The duration is stored as a string attribute of type INTEGER.
		setITMSAttribute( PRESUMMARIZATIONDURATION, Integer.toString( duration ),
				"INTEGER" );
	}

	/**
	 * 
	 * @return
	 * @throws MdException
	 */
	public int getPresummarizationDuration() throws MdException {
		int duration = 0;
		String durationStr = getITMSAttribute( PRESUMMARIZATIONDURATION );
		if( durationStr != null ) {
			// A value that is not an integer throws NumberFormatException. A missing value gives
			// 0.
			duration = Integer.parseInt( durationStr );
		}
		return duration;
	}

	/**
	 * This is a shortcut for the SASLibrary in getSourceSpecifications(). Assumption:
	 * The Classifier map only contains one Library object, the source library.
	 * 
	 * @return
	 * @throws MdException
	 */
	public SASLibrary getInputLibrary() throws MdException {
		SASLibrary rtLib = null;
		AssociationList specs = ( ( ClassifierMap ) persisted )
				.getSourceSpecifications();
		int size = specs.size();
		Object object = null;
		// If there are several libraries, the last one wins.
		for( int i = 0; i < size; i++ ) {
			object = specs.get( i );
			if( object instanceof SASLibrary ) {
				rtLib = ( SASLibrary ) object;
			}
		}

		return rtLib;
	}

	/**
	 * This is a shortcut for getSourceSpecifications().setXXX(newXXX) Assumption:
	 * We assume that setSourceSpecifications will replace the entire list. The
	 * Classifier map only contains one SASLibrary object, the source library.
	 * 
	 * @throws MdException
	 */
	public void setInputLibrary( SASLibrary lib ) throws MdException {
		AssociationList specs = ( ( ClassifierMap ) persisted )
				.getSourceSpecifications();
		// Get rid of the old one.
		int size = specs.size();
		Object object = null;
		// The loop runs backwards so that removals do not shift elements that have not been
		// checked yet.
		for( int i = size - 1; i >= 0; i-- ) {
			object = specs.get( i );
			if( object instanceof SASLibrary ) {
				specs.removeElementAt( i );
			}
		}

		// The new library is appended after the other specifications, even when lib is null.
		specs.add( lib );
		( ( ClassifierMap ) persisted ).setSourceSpecifications( specs );
		return;
	}
}
