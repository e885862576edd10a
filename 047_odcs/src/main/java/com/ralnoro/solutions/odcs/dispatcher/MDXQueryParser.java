package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.TemporaryCalculatedMember;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXMember;
import com.ralnoro.solutions.odcs.client.query.MDXQuery;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.processor.QueryData;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <ul>
 * <li>Parses a Wg MDX query string returning a valid MDXQuery object containing the info
 * extracted from the string</li>
 * <li>As a sideffect it populates a QueryData object in the parse() call through the inner
 * canonicalizer (see Canonicalizer.java) </li>
 * <li>The implementation also allows you to pass in exclusions in the string like in:
 * select ...
 * from ...
 * where ...
 * exclude
 *   {[UNIT_CD].[X] }
 * 
 *
 * The implementation is stateful however it accumulates various data structures to canonicalize the query stringM
 * therefore parsers are meant to be used for a single query.
 * 
 * 
 *
 * TODO: Make it thread sage
 * TODO: separate Canonicalizer functionality. make the canonicalizer information available through MDXQuery
 *
 * MDX is case insensitive (rather than the data dictionary which is)
 * 
 */
public class MDXQueryParser {

	private final HashMap escapedCodeMap;

	private QueryOptions options;
	private QueryData data;
	private QueryCube queryCube;

	public MDXQueryParser(QueryOptions options) {
		this.options = options;
		escapedCodeMap = new HashMap();
	}

	public QueryData getQueryData() {
		return data;
	}

	static final Pattern queryPattern;
	static {
		// The whole pattern is reluctant and anchored by matches(), so "where" and "exclude" are
		// only picked up as separate clauses when preceded by whitespace; WITH must come first and
		// has no leading whitespace requirement.
		queryPattern = Pattern.compile("(with\\s+(.*?))?select\\s+(.*?)\\s+from\\s+(.*?)(\\s+where\\s+(.*?))?(\\s+exclude\\s+(.*?))?", Pattern.CASE_INSENSITIVE);
	}
	

	public MDXQuery parse(String queryString) {

		//normalization for regexp matching
		queryString = queryString.replaceAll("[\\r\\n\\t]+", " ");
		//remove leading and trailing spaces
		queryString = queryString.trim();
		
		// Every bracketed code is swapped for a token before the clause regex runs, so keywords,
		// commas, dots or spaces inside brackets cannot split clauses; e.g. "[a, b].[x]" becomes
		// "0ODCSTOKEN.1ODCSTOKEN".
		String escapedString = handleEscapedCodes(queryString);
		
		// parse with, select, from, where, exclude clauses
		Matcher matcher = queryPattern.matcher(escapedString);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("Invalid query: " + escapedString);
		}
		// Group numbers follow the parentheses in queryPattern: 2 is the WITH body, 3 SELECT, 4
		// FROM, 6 WHERE, 8 EXCLUDE; groups 1, 5 and 7 include the keyword and must not be used.
		String withClause = matcher.group(2);
		String selectClause = matcher.group(3);
		String fromClause = matcher.group(4);
		String whereClause = matcher.group(6);
		String excludeClause = matcher.group(8);

		if (selectClause == null || fromClause == null) {
			throw new IllegalArgumentException("Must specify SELECT & FROM clauses");
		}

		
		// pre-scan for temporary members for canonicalization
		Collection<TemporaryCalculatedMember> tcmInfo = null;
		// WITH members are read before the cube is resolved because Canonicalizer needs them to
		// build the query data that later member lookups depend on.
		if (withClause != null) {
			tcmInfo = parseWithClause(withClause);
		}
		
		//resolve cube
		MDXCube cube = parseFromClause(fromClause);

		// initialize query info holder
		options = (options==null) ? QueryOptions.getDefaultOptions() : options;
		
		//sideeffect ... will initialize data with everything needed for canonicalization
		data = Canonicalizer.createQueryData(cube.getId(), options, tcmInfo);
		// Select, where and exclude parsing all resolve codes through queryCube, so they must run
		// after this assignment.
		queryCube = data.getRuntime().getQueryCube();

		// parse select clause
		MDXAxis[] axes = parseSelectClause(selectClause);

		// parse where clause
		MDXSlicer slicer = parseWhereClause(whereClause);

		// parse exclude clause
		MDXTuple[][] exclude = parseExcludeClause(excludeClause); 

		MDXQuery query = new MDXQuery(cube, axes, slicer, exclude);
		// The stored string is the whitespace-normalized text before escaping, not the tokenized
		// one.
		query.setQueryString(queryString);
		return query;
	}

	/**
	 * Each match yields one temporary member: group 1 is "dim.member", group 2 the numeric formula
	 * target id; a non-digit id simply produces no match.
	 */
	Pattern withClausesPattern = Pattern.compile("member\\s+(.*?)\\s+as\\s+formulatargetid\\((\\d+)\\s*\\)?", Pattern.CASE_INSENSITIVE);
	private Collection<TemporaryCalculatedMember> parseWithClause(String withClause) {
		List<TemporaryCalculatedMember> retval = new ArrayList<>();
		Matcher matcher = withClausesPattern.matcher(withClause);
		while (matcher.find()) {
			String dimTypeAndMember = matcher.group(1);
			String formulaTargetId = matcher.group(2);
			String[] decoupled = parseDimAndMember(dimTypeAndMember);
			String dimTypeCode = getOriginalCodeIfEscaped(decoupled[0]);
			String memCode = getOriginalCodeIfEscaped(decoupled[1]);

			retval.add(new TemporaryCalculatedMember(dimTypeCode, memCode, new FormulaTargetID(Integer.valueOf(formulaTargetId))));
		}
		// An empty WITH clause is reported as null, the same as no WITH clause at all.
		return retval.isEmpty()?null:retval;
	}

	/**
	 * Brackets are optional; the lazy groups split at the first dot, so a dimension code
	 * containing a dot would be cut short unless it was escaped to a token first.
	 */
	static final Pattern dimAndMemberPattern = Pattern.compile("\\s*(\\[)?(.*?)(\\])?\\.(\\[)?(.*?)(\\])?\\s*", Pattern.CASE_INSENSITIVE);
	private static String[] parseDimAndMember(String dimAndMember) {
		Matcher matcher = dimAndMemberPattern.matcher(dimAndMember);
		if (!matcher.matches()) {
			return null;
		}
		String dim = matcher.group(2);
		String mem = matcher.group(5);
		return new String[] {dim.trim(), mem.trim()};
	}

	static final Pattern cubePattern = Pattern.compile("(\\[)?(.*?)(\\])?", Pattern.CASE_INSENSITIVE);
	private MDXCube parseFromClause(String clause) {
		Matcher matcher = cubePattern.matcher(clause);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("Invalid cube syntax: " + clause);
		}
		String cubeCode = matcher.group(2);
		if (cubeCode == null) {
			throw new IllegalArgumentException("Invalid cube syntax: " + clause);
		}
		// Either bracketed or bare cube codes are accepted; an unknown code fails in getCubeId
		// with ODCSRuntimeException.
		return new MDXCube(getCubeId(cubeCode));
	}

	/**
	 * Axes may be named or numeric; each match consumes one "set on axis" item, with an optional
	 * trailing comma separating axes.
	 */
	static final Pattern selectPattern = Pattern.compile("\\s*\\{?(.*?)\\s*\\}?\\s+on\\s+" + "(columns|rows|pages|chapters|sections|\\d+)(,)?", Pattern.CASE_INSENSITIVE);
	private MDXAxis[] parseSelectClause(String clause) {
		Matcher matcher = selectPattern.matcher(clause);
		ArrayList axesList = new ArrayList();
		while (matcher.find()) {
			MDXTuple[] tuples = parseSet(matcher.group(1));
			int ordinal = parseAxisOrdinal(matcher.group(2));
			axesList.add(new MDXAxis(ordinal, tuples));
		}
		// Axes must form a contiguous range 0..n-1: with two axes, "rows" and "pages" (ordinals 1
		// and 2) fails because 2 >= 2, and two "on columns" fail as a duplicate.
		MDXAxis[] axes = new MDXAxis[axesList.size()];
		for (int i = 0; i < axes.length; i++) {
			MDXAxis axis = (MDXAxis)axesList.get(i);
			int ordinal = axis.getOrdinal();
			if (ordinal >= axes.length) {
				throw new IllegalArgumentException("Skipped axis definition");
			}
			if (axes[ordinal] != null) {
				throw new IllegalArgumentException("Duplicated axis definition for ordinal " + ordinal);
			}
			axes[ordinal] = axis;
		}
		return axes;
	}

	// 3: what do i do if there are multiple dims specifying us as slicer?
	static final Pattern wherePattern = Pattern.compile("\\(?\\s*(.*?)\\s*\\)?", Pattern.CASE_INSENSITIVE);
	private MDXSlicer parseWhereClause(String whereClause) {
		if (whereClause == null) {
			return null;
		}
		Matcher matcher = wherePattern.matcher(whereClause);
		// Optional surrounding parentheses are dropped and the rest is read as one tuple, so the
		// slicer holds exactly one tuple.
		if (matcher.matches() && matcher.group(1) != null) {
			MDXTuple tuple = parseTuple(matcher.group(1));
			return new MDXSlicer(tuple);
		}
		return null;
	}

	static final Pattern excludePattern = Pattern.compile("\\s*\\{(.*?)\\s*\\}\\s*(,)?", Pattern.CASE_INSENSITIVE);
	private MDXTuple[][] parseExcludeClause(String excludeClause) {
		if (excludeClause == null) {
			return null;
		}
		Matcher matcher = excludePattern.matcher(excludeClause);
		ArrayList setList = new ArrayList();
		while (matcher.find()) {
			MDXTuple[] tuples = parseSet(matcher.group(1));
			setList.add(tuples);
		}
		// An exclude keyword with no braced set yields null, same as no exclude clause.
		if (setList.size() == 0) {
			return null;
		}
		return (MDXTuple[][])setList.toArray(new MDXTuple[setList.size()][]);
	}

	/**
	 * Named axes map to the fixed ordinals 0 to 4; any other text goes to Integer.parseInt and
	 * throws NumberFormatException if not numeric.
	 */
	private int parseAxisOrdinal(String clause) {
		if (clause == null) {
			throw new IllegalArgumentException("Must specify axis ordinal");
		}
		if ("columns".equalsIgnoreCase(clause)) {
			return 0;
		}
		if ("rows".equalsIgnoreCase(clause)) {
			return 1;
		}
		if ("pages".equalsIgnoreCase(clause)) {
			return 2;
		}
		if ("chapters".equalsIgnoreCase(clause)) {
			return 3;
		}
		if ("sections".equalsIgnoreCase(clause)) {
			return 4;
		}
		return Integer.parseInt(clause);
	}

	/**
	 * setPattern collects parenthesized tuples such as "{(a.x, b.y), (a.z, b.w)}"; only when none
	 * are found is the clause read as a comma list of single-member tuples.
	 */
	static final Pattern setPattern = Pattern.compile("(\\{)?\\((.*?)\\)(,)?(\\})?", Pattern.CASE_INSENSITIVE);
	static final Pattern simpleSetPattern = Pattern.compile("(\\{)?(.*?)(\\})?", Pattern.CASE_INSENSITIVE);

	private MDXTuple[] parseSet(String clause) {
		// handle the "X ON COLUMNS " case
		// eventually supports different modes of representing the set
		// WG uses a FORTRAN way like in X on ROWS, Y on COLUMNS
		ArrayList list = new ArrayList();
		Matcher matcher = setPattern.matcher(clause);
		while (matcher.find()) {
			list.add(parseTuple(matcher.group(2)));
		}
		if (list.size() == 0) {
			//means that there maybe the simple way in code... we'll try the simple way

			String[] tuples = clause.split("\\,");
			for (int i = 0; i < tuples.length; i++) {

				matcher = simpleSetPattern.matcher(tuples[i]);
				if (!matcher.matches()) {
					//throw something's wrong
					throw new IllegalArgumentException("Invalid set: " + clause);
				} else {
					//we have the simple set item .. create a unary set
					list.add(parseTuple(matcher.group(2)));
				}
			}
		} 
		return (MDXTuple[])list.toArray(new MDXTuple[list.size()]);
	}

	private MDXTuple parseTuple(String clause) {
		// Each comma-separated item becomes one member of the tuple, in the given order.
		String[] members = clause.split("\\,");
		if (members.length == 0) {
			throw new IllegalArgumentException("Invalid member clause: " + clause);
		}
		MDXMember[] mdxMembers = new MDXMember[members.length];
		for (int i = 0; i < members.length; i++) {
			mdxMembers[i] = parseMember(members[i]);
			if (mdxMembers[i] == null) {
				throw new IllegalArgumentException("Invalid member: " + members[i]);
			}
		}
		return new MDXTuple(mdxMembers);
	}

	static final Pattern relaxedMemberPattern;
	static {
		// Relaxed member pattern: <dimIdentifier>.<memberIdentifier>[.postfix]
		// dimIdentifier and memberIdentifier allow for free text including spaces, dots ... no escaping support here (escaping is handled upstream)
		// Valid postfixes are ".VC" ".DataMember" and ".Ignore" used to denote respectively whether measure is an unmapped computed metric , whether it is physically present in the underyling FS and whether it must be ignored
		//currently the metric type is denoted by postfixing ".VC" at the end or ".DataMember" (neither the case matters). When it is applied canonicalizer looks in the base fact set are for the accurate memberId
		//
		//  because of the way the canonicalizer builds up the model on a dimMem basis, the same measure could not be
		// applied both as a semi additive and as a vc or calculacted member. So when the .Ignore postfix is applied it loses the dimension and asks to ignore it in the fact set
		//TODO: factor
		relaxedMemberPattern = Pattern.compile("\\s*(.+?)\\.(.+?)(\\.VC|\\.DataMember|\\.Ignore)?",Pattern.CASE_INSENSITIVE);
	}

	private boolean isVC(String clause) {
		return (clause != null) && (clause.equalsIgnoreCase(".VC") || clause.equalsIgnoreCase(".DataMember"));
	}

	/**
	 * Whether the postfix is ".Ignore" (case insensitive).
	 */
	private boolean isIgnoreMember(String clause) {
		return (clause != null) && clause.equalsIgnoreCase(".Ignore");
	}


	private MDXMember parseMember(String clause) {
		ArrayList list = new ArrayList();
		boolean vc = false;
		boolean ignoreMember = false;

		Matcher matcher = relaxedMemberPattern.matcher(clause);
		if (matcher.matches()) {
			list.add(matcher.group(1).trim());
			list.add(matcher.group(2).trim());

			if (matcher.group(3) != null) {
				vc = isVC(matcher.group(3));
				ignoreMember = isIgnoreMember(matcher.group(3));
			}
		}
		
		if (list.size() < 2) {
			throw new IllegalArgumentException("Invalid member definition: " + clause);
		}

		// The relaxed pattern always yields exactly two codes, so memberCodes has length one and
		// the last element is the member code.
		String[] memberCodes = new String[list.size() - 1];
		MDXMember member = new MDXMember();
		for (int i = 0; i < list.size(); i++) {
			String code = (String)list.get(i);

			if (code == null) { throw new IllegalArgumentException("Invalid member definition: " + clause); }

			// set dim type
			if (i == 0) {
				member.setDimensionTypeId(getDimTypeId(code));
			} else {
				// set member codes --> that will be resolved based on the dim Type ID
				//order of the codes in the string preserved
				memberCodes[i - 1] = code;
			}
		}

		//
		// if the member must be ignored we're trusting the MDX Query to have the measure already...
		//
		if (!ignoreMember) {
			// An ignored member keeps its dimension type but gets no member id, so an unknown
			// member code is not an error in that case.
			member.setMemberId(getMemberId(member.getDimensionTypeId(), memberCodes[memberCodes.length - 1]));
		}
		// set VC
		member.setVC(vc);
		member.setIgnoreMember(ignoreMember);

		return member;
	}

	private VCubeID getCubeId(String code) {
		code = getOriginalCodeIfEscaped(code);

		VCube vCube = VCubeFactory.getInstance().findByCode(code);
		if (vCube == null) { throw new ODCSRuntimeException("Invalid cube code: " + code); }
		return new VCubeID(vCube.getId());
	}

	private DimensionTypeID getDimTypeId(String code) {
		code = getOriginalCodeIfEscaped(code);

		// A negative index means the code is not a dimension type of this cube.
		int dimTypeIdx = queryCube.getDimTypeIdx(code);
		if (dimTypeIdx < 0) { throw new ODCSRuntimeException("Invalid dim type code: " + code); }
		int dimTypeId = queryCube.getDimTypeIds()[dimTypeIdx];
		return new DimensionTypeID(dimTypeId);
	}

	private MemberID getMemberId(DimensionTypeID dimTypeId, String code) {
		code = getOriginalCodeIfEscaped(code);

		int dimTypeIdx = queryCube.getDimTypeIdx(dimTypeId.intValue());
		int memberIdx = queryCube.getMemberIdxByCode(dimTypeIdx, code);
		if (memberIdx < 0) { throw new ODCSRuntimeException("Invalid member code in dim type " + dimTypeId + ": " + code); }
		int memberId = queryCube.getMemberId(dimTypeIdx, memberIdx);
		return new MemberID(memberId);
	}

	/**
	 * Codes not produced by handleEscapedCodes are returned unchanged, so bare unbracketed codes
	 * still resolve.
	 */
	private String getOriginalCodeIfEscaped(String code) {
		String originalCode = (String)escapedCodeMap.get(code);
		return (originalCode == null) ? code : originalCode;
	}

	private static final Pattern bracketPattern;
	static {
		bracketPattern = Pattern.compile("\\[(.*?)\\]", Pattern.CASE_INSENSITIVE);
	}
	
	private static final String baseToken = "ODCSTOKEN";
	private static final String bracketEscape = "]]";
	private static final String bracket = "]";
	private String handleEscapedCodes(String line) {
		
		// The map is rebuilt for each parse, so tokens from an earlier query cannot resolve codes
		// in this one.
		escapedCodeMap.clear();
		
		String keyword = baseToken;
		int i = 0;
		//checks if the key is contained anywhere in the string and re-generates it until it is not
		while (line.indexOf(keyword) != -1) {
			keyword = baseToken+(i++);
		}
		
		//pre-escaping the []]] sequence with the keyword.
		if (line.indexOf(bracketEscape)!=-1) {
			// "]]" is an escaped closing bracket inside a code; it is hidden first so the lazy
			// "\[(.*?)\]" does not stop at it, and is restored as a single "]" below.
			line = line.replaceAll(bracketEscape, keyword);
		}
		Matcher matcher = bracketPattern.matcher(line);
		i = 0;
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			
			String code = matcher.group(1);
			if (code.indexOf(keyword) != -1) {
				code = code.replaceAll(keyword, bracket);
			}
			
			// The counter prefix makes each bracketed occurrence a distinct token, e.g.
			// "0ODCSTOKEN", "1ODCSTOKEN"; repeated codes get separate tokens mapping to the same
			// text.
			String replacement = (i++)+keyword;
			
			escapedCodeMap.put(replacement, code);
			
			matcher.appendReplacement(sb, replacement);
		}
		matcher.appendTail(sb);
		
		return sb.toString();
	}

}
