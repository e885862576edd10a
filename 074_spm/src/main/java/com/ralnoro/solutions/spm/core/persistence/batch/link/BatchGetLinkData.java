/*
 * Copies a domain Link into a BatchLinkBean for batch output. The name and description are
 * resolved for one culture, and each LinkParameter becomes a BatchLinkParmsBean tagged with the
 * link's id. The displayShort flag switches the link type and parameter names between numeric
 * keyword strings and textual codes. Private lookup helpers do that switch, and each one falls
 * back to a fixed value for input it does not recognise.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.link;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkParmsBean;
import com.ralnoro.solutions.spm.core.persistence.domain.link.Link;
import com.ralnoro.solutions.spm.core.persistence.domain.link.LinkParameter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.Iterator;

/**
 * This is a utility used for getting link data from objects and putting the data
 * into a BatchLinkBean.
 *
 */

public class BatchGetLinkData {

	/**
	 * The link must not be null. The returned bean carries the same id on the link row and on
	 * every parameter row, so output writers can tie parameters back to their link.
	 */
	public static BatchLinkBean getLinkData(Link link, String cultureId, boolean displayShort) {   
		BatchLinkBean linkBean = new BatchLinkBean();
		String id = link.getId();
		linkBean.setId(id);			
		linkBean.setName(link.getNameForCultureId(cultureId));
		linkBean.setDescription(link.getDescriptionForCultureId(cultureId));			

		// The short form stores a keyword index and the long form a textual code for the same
		// type; for example, type 2 becomes "19" or "PROJECT".
		if (displayShort) {
			linkBean.setLinkType(getKeywordIndexForType(link.getLinkType()));
		}
		else {
			linkBean.setLinkType(getCodeForType(link.getLinkType()));
		}

		linkBean.setTargetCurrentPage(link.isLinkTargetCurrentPage());
		linkBean.setPathURL(link.getLinkPathUrl());
		linkBean.setAdvancedParms(link.getLinkAdvancedParms());

		// When the link has no parameter collection, no parameter beans are added and the bean's
		// own parms list is left as created.
		if (link.getParameters() != null) {
			Iterator iter = link.getParameters().iterator();
			iter = link.getParameters().iterator();
			while (iter.hasNext()) {
				LinkParameter lparm = (LinkParameter)iter.next();
				BatchLinkParmsBean pBean = new BatchLinkParmsBean();
				// Each parameter bean gets the owning link's id rather than an id of its own.
				pBean.setId(id);
				if (displayShort) {
					pBean.setName(getKeywordForParameter(lparm.getName()));
				}
				else {
					pBean.setName(lparm.getName());
				}
				pBean.setValue(lparm.getValue());
				pBean.setOrder(lparm.getOrderNum());
				linkBean.getParms().add(pBean);
			}
		}
		return linkBean;
	}

	/**
	 * Types 1 to 6 map to "18" through "23", 7 and 8 map to "45" and "44", and 9 maps to "24". Any
	 * other value, including 0 or a negative number, gets the same result as type 1.
	 */
	private static String getKeywordIndexForType(int type) {
		String index = null;
		switch (type) {
		case 1:
			index = "18";
			break;
		
		case 2:
			index = "19";
			break;
			
		case 3:
			index = "20";
			break;

		case 4:
			index = "21";
			break;	
			
		case 5:
			index = "22";
			break;

		case 6:
			index = "23";
			break;

		case 7:
			index = "45";
			break;

		case 8:
			index = "44";
			break;
			
		case 9:
			index = "24";
			break;

		default:
			index = "18";
			break;

		}
		return index;
	}
	
	/**
	 * Matching uses equals, so it is case-sensitive; "project" in lower case falls through to the
	 * default. Blank names, "NONE" and unrecognised names all return "25".
	 */
	private static String getKeywordForParameter(String parm) {
		if (Utility.isBlank(parm) || parm.equals("NONE")) {
			return "25";
		}
		
		if (parm.equals("ENTITYKEY")) {
			return "26";
		} else if (parm.equals("PROJECT")) {
			return "27";
		} else if (parm.equals("PROJECTID")) {
			return "28";
		} else if (parm.equals("SCORECARD")) {
			return "29";
		} else if (parm.equals("SCORECARDID")) {
			return "30";
		} else if (parm.equals("ELEMENT")) {
			return "31";
		} else if (parm.equals("ELEMENTID")) {
			return "32";
		} else if (parm.equals("COLUMN")) {
			return "33";
		} else if (parm.equals("COLUMNID")) {
			return "34";
		} else if (parm.equals("PERIODID")) {
			return "35";
		} else if (parm.equals("PERIOD")) {
			return "36";
		} else if (parm.equals("PERIODSTARTDATE")) {
			return "37";
		} else if (parm.equals("PERIODENDDATE")) {
			return "38";
		} else if (parm.equals("DISPLAYDATE")) {
			return "39";
		} else if (parm.equals("METRICVALUE")) {
			return "40";
		} else if (parm.equals("METRICTEXT")) {
			return "41";
		}
		
		return "25";
	}

	/**
	 * Uses the same type numbers as getKeywordIndexForType, and unknown types also fall back to
	 * the type 1 value, so the short and long forms agree on the default.
	 */
	private static String getCodeForType(int type) {
		String code = null;
		switch (type) {
		case 1:
			code = "EXTERNAL";
			break;
		
		case 2:
			code = "PROJECT";
			break;
			
		case 3:
			code = "PORTAL";
			break;			

		case 4:
			code = "STOREDPROCESS";
			break;
			
		case 5:
			code = "WEBREPORT";
			break;
			
		case 6:
			code = "IMAP";
			break;
			
		case 7:
			code = "FILE";
			break;
			
		case 8:
			code = "DIRECTIVE";
			break;

		case 9:
			code = "FMREPORT";
			break;

		default:
			code = "EXTERNAL";
			break;

		}
		return code;
	}

}
