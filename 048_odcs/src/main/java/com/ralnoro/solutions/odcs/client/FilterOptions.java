/*
 * Holds property filters, base filters and an optional member ID scope for one query, each filter
 * list with its own connector, plus an outer connector returned by getConnector. Only the
 * no-argument constructor sets the connectors, every other constructor chains to it first, and no
 * setters change them afterwards.
 */
package com.ralnoro.solutions.odcs.client;

public class FilterOptions implements Filter {

	private static final long serialVersionUID = 1L;

	private Connector connector;

	private Connector propConn;
	private PropertyFilter[] propFilters;

	private Connector baseConn;
	private BaseFilter[] baseFilters;
	private MemberIDFilter mbrIdFilter;

	/**
	 * Defaults are AND overall and between property filters, and OR between base filters.
	 */
	public FilterOptions() {
		this.connector = Connector.AND;
		this.propConn = Connector.AND;

		this.baseConn = Connector.OR;
	}

	public FilterOptions(MemberIDFilter mbrIdFilter) {
		this();
		this.mbrIdFilter = mbrIdFilter;
	}

	public FilterOptions(PropertyFilter... propFilters) {
		this();
		this.propFilters = propFilters;
	}

	public FilterOptions(BaseFilter... baseFilters) {
		this();
		this.baseFilters = baseFilters;
	}
	
	public FilterOptions(BaseFilter[] baseFilters, PropertyFilter[] propFilters) {
		this();
		this.propFilters = propFilters;
		this.baseFilters = baseFilters;
	}


	public Connector getPropertyConnector() {
		return this.propConn;
	}

	public Connector getBaseConnector() {
		return this.baseConn;
	}

	public Connector getConnector() {
		return this.connector;
	}

	/**
	 * True when both filter arrays are null or zero-length; the member scope is not checked, so
	 * options holding only a MemberIDFilter still count as empty.
	 */
	public boolean isEmpty() {
		return (propFilters == null || propFilters.length == 0) && (baseFilters == null || baseFilters.length == 0);
	}

	public BaseFilter[] getBaseFilters() {
		return baseFilters;
	}

	public void setBaseFilters(BaseFilter... filters) {
		this.baseFilters = filters;
	}

	public PropertyFilter[] getPropertyFilters() {
		return propFilters;
	}

	public void setPropertyFilters(PropertyFilter... filters) {
		this.propFilters = filters;
	}

	public void setMemberScope(MemberIDFilter filter) {
		this.mbrIdFilter = filter;
	}

	public MemberIDFilter getMemberScope() {
		return mbrIdFilter;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(getClass().getName());
		sb.append("(");
		// The identity hash tells apart instances whose contents print the same.
		sb.append(System.identityHashCode(this));
		sb.append(")[");
				
		sb.append("\n\tpropConnector=");
		sb.append(this.propConn);
		sb.append(",\n\tpropertyFilters=[");
		if(propFilters != null) {
			for(int i = 0; i < propFilters.length; ++i) {
				if(i > 0) {
					sb.append(",\n\t                 ");
				}
				sb.append(propFilters[i]);
			}
		}
		sb.append("],\n\tconnector=");
		sb.append(this.connector);
		
		sb.append(",\n\tbaseConnector=");
		sb.append(this.baseConn);
		sb.append(",\n\tbaseFilters=[");
		if(baseFilters != null) {
			for(int i = 0; i < baseFilters.length; ++i) {
				if(i > 0) {
					sb.append(",\n\t             ");
				}
				sb.append(baseFilters[i]);
			}
		}
		sb.append("]");

		// A null member scope leaves the value after the equals sign blank instead of printing
		// null.
		sb.append(",\n\tmbrIDFilter=");
		if(this.mbrIdFilter != null) {
			sb.append(this.mbrIdFilter);
		}
		
		return sb.toString();
	}
}
