/*
 * Builds portfolio records by joining the rows from the portfolio retriever request with the
 * filters that the PortfolioFilterManager holds for the session's playpen. It also creates,
 * updates and deletes sub-portfolios. Every public call first resolves the playpen through the
 * SessionStateManager, so both setters must have been called and a playpen must be open. Rows are
 * tagged as source or sub-portfolio and given their source's filter_name. Filter fields and a cube
 * name are then merged into the same maps. Sub-portfolio changes touch two stores: the database
 * row, through an inherited execute call, and the matching filter.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DefaultPortfolioManager extends MvaBridge implements
		PortfolioManager {

	private static final String AND = " AND ";

	private static final String MODIFIED_KEY = "modified";

	private static final String SOURCE_KEY = "source";

	private static final String N = "N";

	private static final String Y = "Y";

	private static final String SOURCE_ID_KEY = "source_id";

	/**
	 * Request names passed to the inherited execute methods for updating, deleting and creating
	 * sub-portfolio rows and for loading every portfolio row.
	 */
	protected static final String SUB_PORTFOLIO_UPDATER = "subPortfolioUpdater";

	protected static final String SUB_PORTFOLIO_DELETER = "subPortfolioDeleter";

	protected static final String SUB_PORTFOLIO_CREATOR = "subPortfolioCreator";

	protected static final String PORTFOLIO_RETRIEVER = "portfolioRetriever";

	private static final String OPEN_PARENTHESIS = "(";

	private static final String CLOSE_PARENTHESIS = ")";

	/**
	 * Appended to the lower-cased playpen application in getCubeName: an application "ABC" gives
	 * "abc_full_portfolio.rskcdesc".
	 */
	private static final String PORTFOLIO_CUBE_SUFFIX = "_full_portfolio.rskcdesc";

	private static final String ID_KEY = "id";

	private static final String NAME_KEY = "name";

	private static final String FILTER_KEY = "filter";

	private static final String INHERIT_KEY = "inherit";

	private static final String DESCRIPTION_KEY = "description";

	private static final String FILTER_NAME_KEY = "filter_name";

	private static final String PORTFOLIO_CUBE_NAME_KEY = "portfolio_cube";

	/**
	 * This value and collateral_flg are read from the parent and passed unchanged as arguments for
	 * a new sub-portfolio row.
	 */
	private static final String FINANCIAL_BOOK_TYPE_CD = "financial_book_type_cd";

	private static final String COLLATERAL_FLG = "collateral_flg";

	private static final String IS_SOURCE_KEY = "is_source";

	private SessionStateManager _sessionStateManager;

	private Logger log = Logger.getLogger(DefaultPortfolioManager.class);

	private PortfolioFilterManager _portfolioFilterManager;

	/**
	 * Fails with the message key rmx.no.playpen.open instead of returning null, so callers never
	 * null-check the playpen.
	 */
	private Playpen getPlaypen(RiskSession session) throws Exception {
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
		if (playpen == null) {
			throw new IllegalStateException("rmx.no.playpen.open");

		}
		return playpen;
	}

	/**
	 * Changes the given map in place rather than building a copy, so the returned portfolio lists
	 * hold these same maps.
	 */
	private void fillIn(Map<String, Object> portfolio,
			Map<String, Object> rdFilter, String cubeName) {
		merge(portfolio, rdFilter);
		portfolio.put(PORTFOLIO_CUBE_NAME_KEY, cubeName);
	}

	/**
	 * Tags rows in two passes. Rows without a source_id are sources, with is_source Y and their
	 * own filter_name as source; the others get N and, in the second pass, the filter_name of the
	 * row whose id equals their source_id. The second pass lets a sub-portfolio come before its
	 * source in the result. Example: {id 1, filter_name F1} and {id 2, source_id 1, filter_name
	 * F2} both end with source F1.
	 */
	private List<Map<String, Object>> getPortfolioList(RiskSession session)
			throws Exception {
		List<Map<String, Object>> portfolios = this.executeWithTableResult(
				session, PORTFOLIO_RETRIEVER, null);
		Map<Integer, Map<String, Object>> sourcePortfolios = new HashMap<Integer, Map<String, Object>>();
		for (Map<String, Object> portfolio : portfolios) {
			// set the source properties

			Integer source_id = (Integer) portfolio.get(SOURCE_ID_KEY);
			if (source_id == null) {
				portfolio.put(IS_SOURCE_KEY, Y);
				// Keyed by the Integer id so the second pass can look a source up by a
				// sub-portfolio's source_id.
				sourcePortfolios.put((Integer) portfolio.get(ID_KEY), portfolio);
				portfolio.put(SOURCE_KEY, portfolio.get(FILTER_NAME_KEY)); // default source is same as filter_name
			} else {
				portfolio.put(IS_SOURCE_KEY, N);
			}
		}

		// copy the top level filter into each subportfolio
		for (Map<String, Object> portfolio : portfolios) {
			Integer source_id = (Integer) portfolio.get(SOURCE_ID_KEY);
			if (source_id != null) {
				Map<String, Object> sourcePortfolio = sourcePortfolios
						.get(source_id);
				portfolio.put(SOURCE_KEY, sourcePortfolio.get(FILTER_NAME_KEY));
			}
		}

		return portfolios;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.solutions.risk.rmx.PortfolioManager#getPortfolios(com.ralnoro.risk
	 * .common.RiskSession)
	 */
	@Override
	public List<Map<String, Object>> getPortfolios(RiskSession session)
			throws Exception {
		// gather all incoming stuff
		Playpen playpen = getPlaypen(session);

		List<Map<String, Object>> portfolios = this
				.getPortfolioList(session);
		List<Map<String, Object>> rdFilters = _portfolioFilterManager.getFilters(playpen);

		// put all the filters into a map
		Map<String, Map<String, Object>> rdFiltersMap = new HashMap<String, Map<String, Object>>(
				rdFilters.size());
		// Indexes filters by their id, which is the value rows store as filter_name; a repeated id
		// keeps the last filter.
		for (Map<String, Object> rdFilter : rdFilters) {
			String id = (String) rdFilter.get(ID_KEY);
			rdFiltersMap.put(id, rdFilter);
		}

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// walk through the copies of the database portfolio properties, and
		// enhance it with the result of the filter info
		// to create the portfolios
		String cubeName = this.getCubeName(playpen);
		// Only rows whose filter_name matches a loaded filter are returned; the rest are logged
		// and dropped, so the result can be shorter than the row list.
		for (Map<String, Object> portfolio : portfolios) {
			String rdFilterId = (String) portfolio.get(FILTER_NAME_KEY);
			Map<String, Object> rdFilter = rdFiltersMap.get(rdFilterId);
			if (rdFilter != null) {
				result.add(portfolio);
				fillIn(portfolio, rdFilter, cubeName);
			} else {
				log.error("Portfolio points to non-existent RD filter "
						+ rdFilterId);
			}
		}

		return result;
	}

	/**
	 * Merges a relationalDesigner filter into the database portfolio
	 * 
	 * @param portfolio
	 * @param rdFilter
	 */
	private void merge(Map<String, Object> portfolio,
			Map<String, Object> rdFilter) {
		// Copies exactly these five keys; a key missing from the filter is stored as null,
		// replacing any earlier value.
		portfolio.put(NAME_KEY, rdFilter.get(NAME_KEY));
		portfolio.put(FILTER_KEY, rdFilter.get(FILTER_KEY));
		portfolio.put(DESCRIPTION_KEY, rdFilter.get(DESCRIPTION_KEY));
		portfolio.put(MODIFIED_KEY, rdFilter.get(MODIFIED_KEY));
		portfolio.put(INHERIT_KEY, rdFilter.get(INHERIT_KEY));
	}

	/**
	 * Retrieves a single property from the Database. If found, uses that to
	 * populate a database portfolio object and merges that with a
	 * relationalDesigner filter.
	 * 
	 * @param session
	 * @param attrName
	 * @param attrValue
	 * @return
	 * @throws Exception
	 */
	protected Map<String, Object> getPortfolioByAttribute(RiskSession session,
			String attrName, Object attrValue) throws Exception {

		Playpen playpen = getPlaypen(session);

		List<Map<String, Object>> portfolios = this
				.getPortfolioList(session);
		Map<String, Object> portfolio = null;

		// Linear scan that keeps the first row whose attribute equals the value; the value must be
		// of the row's type, e.g. an Integer for id.
		for (Map<String, Object> port : portfolios) {
			if (port.get(attrName).equals(attrValue)) {
				portfolio = port;
				break;
			}
		}
		if (portfolio == null) {
			return null;
		}
		String filterName = (String) portfolio.get(FILTER_NAME_KEY);
		// Fetches just the one filter by name instead of loading all filters as getPortfolios
		// does.
		Map<String, Object> rdFilter = _portfolioFilterManager.getFilter(playpen, filterName);
		this.fillIn(portfolio, rdFilter, this.getCubeName(playpen)); // fill in fields from rdFilter
		return portfolio;
	}

	protected Map<String, Object> getPortfolioByFilterName(RiskSession session,
			String name) throws Exception {
		return this
				.getPortfolioByAttribute(session, FILTER_NAME_KEY, name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.solutions.risk.rmx.PortfolioManager#getPortfolio(com.ralnoro.risk
	 * .common.RiskSession, int)
	 */
	@Override
	public Map<String, Object> getPortfolio(RiskSession session, int id)
			throws Exception {
		// The int is boxed to Integer, so equals can match the Integer ids stored in the rows.
		return this.getPortfolioByAttribute(session, ID_KEY, id);
	}

	/**
	 * Order: validate against the merged list, create the filter holding the combined predicate,
	 * insert the row pointing at it, then read the row back by filter name.
	 */
	@Override
	public Map<String, Object> createSubPortfolio(RiskSession session,
			int parentId, String name, String description, String whereClause)
			throws Exception {
		Playpen playpen = getPlaypen(session);

		// check for name duplicates
		// check to make sure the parentId exists
		// combine the where clauses

		List<Map<String, Object>> portfolios = getPortfolios(session);
		Map<String, Object> parent = null;
		for (Map<String, Object> p : portfolios) {
			// check name first, then continue looking up the parent
			String pName = (String) p.get(NAME_KEY);
			// Any name clash throws, even after the parent was found, so every portfolio in the
			// list is checked.
			if (name.equals(pName)) {
				throw new RmxException("rmx.portfolio.already.exists");
			}

			int pId = (Integer) p.get(ID_KEY);
			if (parent == null && pId == parentId) {
				parent = p;
			}
		}
		if (parent == null) {
			throw new RmxException("rmx.parent.portfolio.not.found");
		}

		String parentFilter = (String) parent.get(FILTER_KEY);
		String parentCollateralFlg = (String) parent.get(COLLATERAL_FLG);
		String parentFinanciaBookTypeCd = (String) parent.get(FINANCIAL_BOOK_TYPE_CD);
		Integer parentSourceId = (Integer) parent.get(SOURCE_ID_KEY);
		// A new row always points at a top-level source: a source parent (no source_id)
		// contributes its own id, a sub-portfolio parent passes on its source_id.
		if (parentSourceId == null) {
			parentSourceId = parentId;
		}

		// Combines only when the trimmed parent filter is longer than one character. Example:
		// parent "a=1" and clause "b=2" give "(a=1) AND (b=2)"; a null or blank parent leaves the
		// clause as passed.
		if (parentFilter != null && parentFilter.trim().length() > 1) {
			// combine predicates
			StringBuffer buf = new StringBuffer(OPEN_PARENTHESIS);
			buf.append(parentFilter);
			buf.append(CLOSE_PARENTHESIS);
			buf.append(AND);
			buf.append(OPEN_PARENTHESIS);
			buf.append(whereClause);
			buf.append(CLOSE_PARENTHESIS);
			whereClause = buf.toString();
		}

		Map<String, Object> args = new HashMap<String, Object>();
		// this creates a new filter in relationalDesigner
		Map<String, Object> rdFilter = _portfolioFilterManager.createFilter(playpen, name,
				description, whereClause);
		String filterName = (String) rdFilter.get(ID_KEY);
		// The filter's id, not the given name, becomes the row's filter_name; it is escaped for
		// the macro argument while the readback below uses the unescaped id.
		args.put(FILTER_NAME_KEY, SubmitUtils.escapeForMacroArgument(filterName));
		args.put(SOURCE_ID_KEY, parentSourceId);
		args.put(COLLATERAL_FLG, parentCollateralFlg);
		args.put(FINANCIAL_BOOK_TYPE_CD, parentFinanciaBookTypeCd);
		this.execute(session, SUB_PORTFOLIO_CREATOR, args);
		// Reading back gives the caller the database id and source fields; no match means no row
		// was created and the call fails.
		Map<String, Object> portfolio = this.getPortfolioByFilterName(session,
				filterName);
		if (portfolio == null) {
			throw new RmxException("rmx.subportfolio.creation.failed");
		}
		// make sure these properties are set
		portfolio.put(NAME_KEY, name);
		portfolio.put(DESCRIPTION_KEY, description);
		portfolio.put(FILTER_KEY, whereClause);
		return portfolio;
	}

	@Override
	public void deleteSubPortfolio(RiskSession session, int id)
			throws Exception {
		Playpen playpen = getPlaypen(session);

		Map<String, Object> portfolio = null;
		// Any lookup failure is reported the same way as a missing row.
		try {
			portfolio = getPortfolio(session, id);
		} catch (Exception e) {
			throw new RmxException("rmx.subportfolio.not.found");

		}
		if (portfolio == null) {
			throw new RmxException("rmx.subportfolio.not.found");
		}
		String isSource = (String) portfolio.get(IS_SOURCE_KEY);
		// Source portfolios (is_source Y, compared ignoring case) are refused; only sub-portfolios
		// can be removed.
		if (Y.equalsIgnoreCase(isSource)) {
			throw new RmxException("rmx.not.subportfolio");
		}
		Map<String, Object> args = new HashMap<String, Object>();
		args.put(ID_KEY, id);
		// The row is deleted before the filter, so if the filter delete throws, the row is already
		// gone.
		this.execute(session, SUB_PORTFOLIO_DELETER, args);
		// remove the filter from relationaldesigner
		String filterName = (String) portfolio.get(FILTER_NAME_KEY);

		_portfolioFilterManager.deleteFilter(playpen, filterName);
	}

	public void setSessionStateManager(SessionStateManager manager) {
		this._sessionStateManager = manager;
	}

	private String getCubeName(Playpen playpen) {
		String component = playpen.getApplication().toLowerCase();
		String cubeName = component + PORTFOLIO_CUBE_SUFFIX;
		return cubeName;
	}

	@Override
	public Map<String, Object> updateSubPortfolio(RiskSession session,
			int id, Map<String, Object> properties) throws Exception {
		Playpen playpen = getPlaypen(session);
		Map<String, Object> portfolio = getPortfolio(session, id);
		String isSource = (String) portfolio.get(IS_SOURCE_KEY);
		if (Y.equalsIgnoreCase(isSource)) {
			throw new RmxException("rmx.not.subportfolio");
		}

		Map<String, Object> args = new HashMap<String, Object>();
		args.put(ID_KEY, id);
		// Only the id is sent to the updater; the properties themselves go to the filter update
		// below.
		this.execute(session, SUB_PORTFOLIO_UPDATER, args);
		String filterName = (String) portfolio.get(FILTER_NAME_KEY);
		Map<String, Object> rdFilter = _portfolioFilterManager.updateFilter(playpen,
				filterName, properties);
		// The filter returned by the update is merged back into the fetched map; the cube name set
		// by getPortfolio stays as it was.
		merge(portfolio, rdFilter);

		return portfolio;
	}

	public void setPortfolioFilterManager(PortfolioFilterManager filterManager) {
		this._portfolioFilterManager = filterManager;
	}

}
