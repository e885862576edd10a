package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.FeatureMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.solutions.itms.omil.ITMSUtil;
import com.ralnoro.solutions.itms.omil.RankExistException;

import java.util.List;
import java.util.Vector;

/**
 * 
 * This class represents Rank information, typically found on a summary table.<br>
 * 
 * - This class plays a role on a physical table.<br>
 */
public class RankDO extends ComputedColumnDO {

	/**
	 * Cached feature sources of the target feature map. Index INPUTPOSITION holds the ranked
	 * variable, and the following entries hold the ranked-by variables.
	 */
	private AssociationList featureSources = null;

	/* List<start> Public Fields */
	public static final int INPUTPOSITION = 0;
	/* List<end> */

	public RankDO() {
	}

	/**
	 * TODO: Who should be responsible for cleaning up after errors?
	 * 
	 */
	public void initialize( PhysicalTable pTable, Column rankedVariable,
			String rankType, List rankedByVariables ) throws MdException {

		// A Rank that already has a backing column is reused rather than created again.
		if( persisted == null ) {
			super.initialize();
		}
		if( pTable != null ) {
			( ( Column ) persisted ).setTable( pTable );
		}
		if( rankedVariable != null ) {
			setRankedVariable( rankedVariable );
		}
		if( rankType != null ) {
			setRankType( rankType );
		}
		if( rankedByVariables != null ) {
			setRankedByVariables( rankedByVariables );
		}

		// The name is computed after the setters run, so the rank's own feature sources and type
		// are already set. A null name means the rank already exists.
		String rankName = getRankName( pTable, rankedVariable, rankType,
				rankedByVariables );
		if( rankName == null ) {
			/*
			 * Delete myself so I'm not left hanging around.
			 */
			super.delete();

			throw new RankExistException( RB.getString( "Rank.Exists.error" ) );
		}
		( ( Column ) persisted ).setSASColumnName( rankName );
		( ( Column ) persisted ).setName( rankName );

		// All Ranks are numerics
		( ( Column ) persisted ).setSASColumnLength( 8 );
		( ( Column ) persisted ).setSASColumnType( "N" );
		( ( Column ) persisted ).setSASFormat( RB
				.getString( "DefaultFormat.Rank.txt" ) );

		String rankDesc = getRankDesc( rankedVariable, rankType,
				rankedByVariables );
		( ( Column ) persisted ).setDesc( rankDesc );
	}

	/**
	 * 
	 * @param physicalTable
	 * @param column
	 * @param rankType
	 * @return
	 * @throws MdException
	 */
	private String getRankName( PhysicalTable physicalTable, Column column,
			String rankType, List rankedByVariables ) throws MdException {
		return ITMSUtil.getRankName( physicalTable, column, rankType,
				rankedByVariables );
	}

	/**
	 * 
	 * @param column
	 * @param rankType
	 * @return
	 * @throws MdException
	 */
	private String getRankDesc( Column column, String rankType,
			List rankedByVariables ) throws MdException {

		String rankDesc = null, sasColumnName = null;

		StringBuffer buffer = new StringBuffer( 100 );

		// For a STATISTIC column the description looks like "Dense Rank of SALES over REGION YEAR
		// ", with a trailing space. If rankedByVariables is null, this branch returns null.
		if( column.getSummaryRole().equalsIgnoreCase( "STATISTIC" ) ) {
			buffer.append( rankType );
			buffer.append( " Rank of " );
			buffer.append( column.getSASColumnName() );
			if( rankedByVariables != null ) {
				int size = rankedByVariables.size();
				if( size > 0 ) {
					buffer.append( " over " );
				}
				for( int i = 0; i < size; i++ ) {
					sasColumnName = ( ( Column ) rankedByVariables.get( i ) )
							.getSASColumnName();
					if( sasColumnName != null ) {
						buffer.append( sasColumnName );
						buffer.append( " " );
					}
				}
				rankDesc = buffer.toString();
			}
		} else {
			// Other columns get "<desc> Rank <type> over all data ".
			buffer.append( column.getDesc() );
			buffer.append( " Rank " );
			buffer.append( rankType );
			buffer.append( " over all data " );
			rankDesc = buffer.toString();
		}
		return rankDesc;
	}

	// #rankedVariable accessor methods
	/**
	 * Set the primary column that is ranked for the Rank.
	 * Store this variable in the first element of the feature sources list.
	 * 
	 * @param rankedVariable
	 * @throws MdException
	 */
	private void setRankedVariable( Column rankedVariable ) throws MdException {
		// When more than one target feature map exists, only the first one is used.
		if( targetFeatureMap == null ) {
			AssociationList maps = ( ( Column ) persisted )
					.getTargetFeatureMaps();
			if( maps.size() > 0 ) {
				targetFeatureMap = ( FeatureMap ) maps.get( 0 );
			}
		}
		if( targetFeatureMap != null ) {
			featureSources = targetFeatureMap.getFeatureSources();
			// The ranked variable replaces any existing one at the front, leaving the ranked-by
			// sources in place.
			if( featureSources.size() > 0 ) {
				featureSources.removeElementAt( INPUTPOSITION );
				featureSources.insertElementAt( rankedVariable,
						INPUTPOSITION );
			} else {
				featureSources.add( INPUTPOSITION, rankedVariable );
			}
			targetFeatureMap.setFeatureSources( featureSources );
		}
	}

	/**
	 * Get the column object that is being ranked.
	 * This value is stored in the first element of the feature sources list.
	 * 
	 * @return
	 * @throws MdException
	 */
	public Column getRankedVariable() throws MdException {
		Column rankedVariable = null;
		if( targetFeatureMap == null ) {
			AssociationList maps = ( ( Column ) persisted )
					.getTargetFeatureMaps();
			if( maps.size() > 0 ) {
				targetFeatureMap = ( FeatureMap ) maps.get( 0 );
			}
		}
		if( targetFeatureMap != null ) {
			featureSources = targetFeatureMap.getFeatureSources();
			if( featureSources.size() > 0 ) {
				rankedVariable = ( Column ) featureSources.get( INPUTPOSITION );
			}
		}
		return rankedVariable;
	}

	/**
	 * 
	 * @param rankedByVariables
	 * @throws MdException
	 */
	public void setRankedByVariables( List rankedByVariables )
			throws MdException {
		if( targetFeatureMap == null ) {
			AssociationList maps = ( ( Column ) persisted )
					.getTargetFeatureMaps();
			if( maps.size() > 0 ) {
				targetFeatureMap = ( FeatureMap ) maps.get( 0 );
			}
		}
		if( targetFeatureMap != null ) {
			/*
			 * Just remove the old ones and add the new ones.
			 */
			featureSources = targetFeatureMap.getFeatureSources();
			// Everything after index 0 is removed, so the ranked variable survives. A list of size
			// 0 or 1 is left untouched.
			for( int size = featureSources.size(); size > 1; size-- ) {
				featureSources.removeElementAt( 1 );
			}
			Object column = null;
			// Elements that are not Columns are skipped silently. A null list throws
			// NullPointerException.
			for( int i = 0, size = rankedByVariables.size(); i < size; i++ ) {
				column = rankedByVariables.get( i );
				if( column instanceof Column ) {
					featureSources.add( column );
				}
			}
			targetFeatureMap.setFeatureSources( featureSources );
		}
	}

	/**
	 * Get the variable columns that the rank is made over.
	 * This value is stored from the second element through the end of the
	 * feature sources list.
	 * 
	 * @return
	 * @throws MdException
	 */
	public List getRankedByVariables() throws MdException {
		List rankedByVariables = new Vector( 10 );
		if( targetFeatureMap == null ) {
			AssociationList maps = ( ( Column ) persisted )
					.getTargetFeatureMaps();
			if( maps.size() > 0 ) {
				targetFeatureMap = ( FeatureMap ) maps.get( 0 );
			}
		}
		if( targetFeatureMap != null ) {
			featureSources = targetFeatureMap.getFeatureSources();
			Object column = null;
			// Reading starts at index 1 to skip the ranked variable. This returns an empty list
			// when there is no feature map.
			for( int i = 1, size = featureSources.size(); i < size; i++ ) {
				column = featureSources.get( i );
				if( column instanceof Column ) {
					rankedByVariables.add( column );
				}
			}
			return rankedByVariables;
		} else {
			return rankedByVariables;
		}
	}

	/**
	 * Constructor for the Rank data object.
	 * 
	 * @param column
	 */
	public RankDO( Column column ) {
		super( column );
	}

	/**
	 * 
	 * @param metadata
	 */
	public RankDO( CMetadata metadata ) {
		super( metadata );
	}

	/* ### Rank specific methods ### */

	/**
	 * 
	 * @return
	 */
	public String getSummaryRole() {
		return ( ( Column ) persisted ).getSummaryRole();
	}

	/**
	 * 
	 * @param role
	 */
	public void setSummaryRole( String role ) {
		( ( Column ) persisted ).setSummaryRole( role );
	}

	/**
	 * 
	 * @param rankType
	 * @throws MdException
	 */
	public void setRankType( String rankType ) throws MdException {
		setITMSProperty( "RankType", rankType, ITMSUtil
				.getPropertyType( "RankType" ) );
	}

	/**
	 * 
	 * @return
	 * @throws MdException
	 */
	public String getRankType() throws MdException {
		return getITMSPropertyDefaultValue( "RankType" );
	}

	/**
	 * 
	 * @param name
	 */
	public void setRankName( String name ) throws MdException {
		( ( Column ) persisted ).setSASColumnName( name );
		( ( Column ) persisted ).setName( name );
	}

}
