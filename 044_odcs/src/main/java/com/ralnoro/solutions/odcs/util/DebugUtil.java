/*
 * Formats cube data as readable text for debugging. It turns the member ids stored in facts into
 * member codes, and turns axis coordinates into codes.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.VCubesHelper;
import com.ralnoro.solutions.odcs.query.base.Axis;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DebugUtil
{
/**
 * Useful for debugging when you want to read a list of facts.
 */
	public static String factWithMemberNames(StaticFact[] facts, VCubeID vcubeID) throws NotFoundException, SQLException
	{
		StringBuffer rtn = new StringBuffer();
		VCubeDTO vcube = VCubesHelper.getVCubeDTO(vcubeID, null);

		// Keyed by each dimension's untyped ID, with each value a map from Integer member id to
		// MemberDTO. It is filled once per call, before any fact is formatted.
		Map memberMapMap = new HashMap();

		DimensionID[] dims = vcube.getDimensionIDs();
		for(int i = 0; i < dims.length; ++i)
		{
			Integer internalDimensionID = DimensionHelper.getInternalId(dims[i], null);
			memberMapMap.put(dims[i].getUntypedID(), MemberHelper.getMemberDTOMap(internalDimensionID, null));
		}

		for(int i = 0; i < facts.length; ++i)
		{
			// Slot j of a fact's member array is read against the vcube's j-th dimension, so the
			// two orders must line up.
			int[] members = facts[i].getMembers();
			// Each fact becomes one line such as "(recordKey)[codeA,codeB]= measure".
			rtn.append("(").append(facts[i].getFactRecordKey()).append(")");
			rtn.append("[");
			for(int j = 0; j < members.length; ++j)
			{
				if(j > 0)
				{
					rtn.append(",");
				}
				rtn.append(((MemberDTO)((Map)memberMapMap.get(dims[j].getUntypedID())).get(new Integer(members[j]))).getCode());
			}
			rtn.append("]");
			rtn.append("= ").append(facts[i].getMeasure());
			rtn.append('\n');
		}

		return rtn.toString();
	}
	
	public static String coordToCodes( int[] coord, Axis[] axes )
	{
		StringBuffer rtn = new StringBuffer();
		rtn.append( "[" );
		for( int i = 0; i < coord.length; ++i )
		{
			if( i > 0 )
			{
				rtn.append(",");
			}
			
			// coord[i] is a position in axis i's member ID array, not a member id itself.
			MemberID memberId = axes[i].getMemberIDs()[coord[i]];
			// This placeholder stays when the lookup returns null or throws, so one bad member
			// does not stop the rest of the coordinate.
			String code = "?unknown member?";
			try
			{
				Member member = MemberHelper.getMember( axes[i].getDimensionID(), memberId, axes[i].getAxisLocator() );
				if( member != null )
				{
					code = member.getCode();
				}
			}
			catch (NotFoundException e)
			{
				e.printStackTrace();
			} catch (SQLException e)
			{
				e.printStackTrace();
			}   
			rtn.append( code );
			// The ".vc" suffix marks a virtual child, so it reads differently from the real member
			// that has the same code.
			if( memberId.getIsVirtualChild() )
			{
				rtn.append( ".vc" );
			}
		}
		rtn.append( "]" );
		return rtn.toString();
	}
}
