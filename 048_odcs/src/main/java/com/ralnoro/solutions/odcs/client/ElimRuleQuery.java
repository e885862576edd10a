package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;

/**
	 * Contains definition of an elimination rule query.  An elimination rule can be of three types: intercompany,
	 * inter-net-company, and reporting-entity.  The elimination rule query object for each is slightly different, so this
	 * class holds the superset of parameters required for any of these elimination rules.
	 * 
	 * Elimination query can have the following parameters:
	 * <ul>
	 * <li>org hierarchy</li>
	 * <li>trader hierarchy - optional</li>
	 * <li>credit account members - accounts that generate a credit value</li>
	 * <li>debit account members - accounts that generate a debit value</li>
	 * <li>currency setting</li>
	 * <li>additional slicer - optional restriction on data</li>
	 * <li>elimination threshold - how "close" to zero the residual must be to qualify as zero</li>
	 * <li>property name - required for reporting entity queries</li>
	 * <li>property value - optional for reporting entity queries </li>
	 * <li>query type - which of the elimination rule types this rule represents</li>
	 * </ul>
	 * 
	 * <p>Some of the optional parameters are required for various query types.  For example, the currency setting is
	 * only validated for intercompany query types, and the reporting entity property name is only required for
	 * reporting-entity query types.</p>
	 * 
	 * <p>The elimination threshold value is used to deal with floating point computational noise.  The default value of 0.001 or
	 * 1 tenth of a penny is assumed to be close enough to zero so that data does not remain in the cube.</p>
	 */
	public final class ElimRuleQuery extends QueryOptions implements Serializable {
		// query type identifiers
		public final static int INTER_COMPANY = 1;
		/**
		 * Each type constant is matched by verifyRequiredFields; any other value, including the
		 * field default 0, fails validation.
		 */
		public final static int NET_INTER_COMPANY = 2;
		public final static int REPORTING_ENTITY = 3;
		
		// params for the reporting entity
		public final static int LCP_ORG = 1;
		/**
		 * These org role constants are not read anywhere in this class; they are plain identifiers
		 * for callers.
		 */
		public final static int DEBIT_ORG = 2;
		public final static int CREDIT_ORG = 3;
		
		/**
		 * The default tolerance for intercompany nets and balances.  The default value of 0.001 or 1 tenth of a penny
		 * is assumed to be close enough to zero so that data does not remain in the cube.
		 */
		public final static double DEFAULT_ELIMINATION_THRESHOLD = 0.001d;

        /**
         * Starts at 0, which matches no query type, so verifyRequiredFields returns false until
         * setQueryType is called with 1, 2 or 3.
         */
        private int queryType = 0;
        private HierarchyID accountHierarchy = null;
        private DimensionID accountDimension = null;
        private HierarchyID orgHierarchy = null;
        private DimensionID orgDimension = null;
        private HierarchyID traderHierarchy = null;
        private DimensionID traderDimension = null;
		/**
		 * Member and slicer arrays start empty rather than null, but the setters accept null, so
		 * validation and toString still check for null.
		 */
		private MemberID[] creditAccountMembers = new MemberID[0];
        private MemberID[] debitAccountMembers = new MemberID[0];
        private AxisTupleElement[] slicers = new AxisTupleElement[0];
        private String orgPropertyName = null;
		private String orgPropertyValue = null;
		/**
		 * Only 1, 2 and 3 pass validation, and only for INTER_COMPANY; other query types never
		 * check this value.
		 */
		private int currencySetting = 1;
		/**
		 * Final, so the threshold can only be chosen through the constructor and stays fixed for
		 * the life of the query.
		 */
		private final double eliminationThreshold;
        
        public ElimRuleQuery() {
			this(DEFAULT_ELIMINATION_THRESHOLD);
		}

        /**
         * The value is stored as given; no range check is made, so a negative threshold or NaN is
         * accepted here.
         */
        public ElimRuleQuery(double eliminationThreshold) {
			this.eliminationThreshold = eliminationThreshold;
		}
        
		/**
		 * @return Returns the orgHierarchy.
		 */
		public HierarchyID getOrgHierarchy() {
			return orgHierarchy;
		}
        
		public DimensionID getOrgDimension() {
			return orgDimension;
		}
        /**
		 * @param orgHierarchy The org hierarchy where elimination entities must reside in.
		 */
		public void setOrg(DimensionID orgDimension, HierarchyID orgHierarchy) {
			this.orgHierarchy = orgHierarchy;
			this.orgDimension = orgDimension;
		}

		public void setAccount(DimensionID accountDimension, HierarchyID accountHierarchy) {
			this.accountHierarchy = accountHierarchy;
			this.accountDimension = accountDimension;
		}
		
		/**
		 * @return Returns the accountHierarchy.
		 */
		public HierarchyID getAccountHierarchy() {
			return accountHierarchy;
		}

		public DimensionID getAccountDimension() {
			return accountDimension;
		}
		
		/**
		 * @return Returns the traderHierarchy.
		 */
		public HierarchyID getTraderHierarchy() {
			return traderHierarchy;
		}

		public DimensionID getTraderDimension() {
			return traderDimension;
		}
		
		/**
		 * @param traderHierarchy The traderHierarchy to set.
		 */
		public void setTrader(DimensionID traderDimension, HierarchyID traderHierarchy) {
			this.traderHierarchy = traderHierarchy;
			this.traderDimension = traderDimension;
		}
        
        /**
         * @return MemberID[] array of members
         */
		public MemberID[] getCreditAccountMembers() {
		    return creditAccountMembers;
		}
		/**
		 * @param creditAccountMembers The MemberID array to set.
		 */
		public void setCreditAccountMembers(MemberID[] creditAccountMembers) {
			// The array is stored by reference, so later changes the caller makes to it show up in
			// this query.
			this.creditAccountMembers = creditAccountMembers;
		}
		
		/**
		 * @return MemberID[] array of members
		 */
		public MemberID[] getDebitAccountMembers() {
			return debitAccountMembers;
		}
		/**
		 * @param debitAccountMembers The MemberID array to set.
		 */
		public void setDebitAccountMembers(MemberID[] debitAccountMembers) {
			this.debitAccountMembers = debitAccountMembers;
		}
        
        /**
         * @return AxisTupleElement[] slicer array
         */
		public AxisTupleElement[] getSlicers() {
			return slicers;
		}
		/**
		 * @param slicers The slicer array to set.
		 */
		public void setSlicers(AxisTupleElement[] slicers) {
			this.slicers = slicers;
		}
		
		/**
		* @return The org property value.
		*/
		public String getOrgPropertyValue() {
			return orgPropertyValue;
		}
		   
		/**
		 * @param orgPropertyName The orgPropertyName to set.
		 * @param orgPropertyValue The orgPropertyValue to set.
		 */
		public void setOrgProperty(String orgPropertyName, String orgPropertyValue) {
		   this.orgPropertyName = orgPropertyName;
		   this.orgPropertyValue = orgPropertyValue;
		}
		   
		/**
		 * @param orgPropertyName The orgPropertyName to set.
		 */
		public void setOrgProperty(String orgPropertyName) {
		   // Passing null as the value means only the property name is set; REPORTING_ENTITY
		   // validation requires the name but not the value.
		   setOrgProperty(orgPropertyName, null);
		}
		   
		/**
		 * @return Returns the orgPropertyName.
		 */
		public String getOrgPropertyName() {
			return orgPropertyName;
		}

		/**
		 * @return Returns the queryType.
		 */
		public int getQueryType() {
			return queryType;
		}
		/**
		 * @param queryType The queryType to set.
		 */
		public void setQueryType(int queryType) {
			this.queryType = queryType;
		}
		/**
		 * @return Returns the currencySetting.
		 */
		public int getCurrencySetting() {
			return currencySetting;
		}
		/**
		 * @param currencySetting The currencySetting to set.
		 */
		public void setCurrencySetting(int currencySetting) {
			this.currencySetting = currencySetting;
		}
		
		/**
		 * @return The elimination threshold defined on this rule.
		 */
		public double getEliminationThreshold() {
			return eliminationThreshold;
		}
		
		/**
		 * Validates the fields based on the elimination rule type. Elimination Rule types
		 * have required fields based on type.
		 * <ul>
		 * <li>INTER_COMPANY -MemberIDs for both credit and debit accounts must be defined and a valid currency choice.</li>
		 * <li>NET_INTER_COMPANY - Either credit or debit accounts must be defined </li>
		 * <li>REPORTING_ENTITY - MemberIDs for credit, debit, or both must be defined;a reporting entity property name must be defined. </li>
		 * </ul>
		 *  
		 * @return true if fields are set, false if not 
		 */
		public boolean verifyRequiredFields() {
			// Each case returns false at the first missing field, so the order of checks only
			// affects which rule stops it, not the result.
			switch (queryType) {
				case INTER_COMPANY: { // if intercompany then both credit and debit account lists must be defined, and the currency switch must be a valid value
					// A null list and an empty list are treated alike as undefined.
					if (creditAccountMembers == null || creditAccountMembers.length == 0) {
						return false;
					}
					if (debitAccountMembers == null || debitAccountMembers.length == 0) {
						return false;
					}
					if (currencySetting != 1 && 
					    currencySetting != 2 &&
						currencySetting != 3) {
							return false;
					}
					break;
				}
				case NET_INTER_COMPANY : { // if net intercompany then either credit or debit account lists must be defined
					// Both lists must be missing to fail; one non-empty list is enough.
					if (   (creditAccountMembers == null || creditAccountMembers.length == 0)
						&& (debitAccountMembers == null || debitAccountMembers.length == 0)) {
							return false;
					}
					break;
				}
				case REPORTING_ENTITY : { // if reporting entity then either credit or debit account lists must be defined along with a property name of the reporting entity.
					if (   (creditAccountMembers == null || creditAccountMembers.length == 0)
						&& (debitAccountMembers == null || debitAccountMembers.length == 0)) {
							return false;
					}
					// Only null is rejected; an empty property name passes.
					if (orgPropertyName == null) {
						return false;
					}
					break;
				}
				// Reached for 0 and for any value besides the three constants.
				default : { // unknown query type
					return false;
				}
			}

			return true;
		}
        /**
         * @see java.lang.Object#toString()
         */
        public String toString() {
            // Trader hierarchy, account settings, query type, currency setting and threshold are
            // not written to this text.
            StringBuffer buffer = new StringBuffer();
            buffer.append("org hierarchy ").append(getOrgHierarchy()).append("\n");
            // A null array skips the whole line, while an empty array still prints the label
            // followed by nothing.
            if (creditAccountMembers != null)
            {
                buffer.append("credit account members ");
                for (int i = 0; i < creditAccountMembers.length; i++) {
                    if (i > 0) {
                        buffer.append(",");
                    }
                    buffer.append(creditAccountMembers[i]);
                }
                buffer.append("\n");
            }
            if (debitAccountMembers != null)
            {
                buffer.append("debit account members ");
                for (int i = 0; i < debitAccountMembers.length; i++) {
                    if (i > 0) {
                        buffer.append(",");
                    }
                    buffer.append(debitAccountMembers[i]);
                }
                buffer.append("\n");
            }
            if (slicers != null)
            {
                for (int i = 0; i < slicers.length; i++) {
                    buffer.append("slicer: ").append(slicers[i]).append("\n");
                }
            }
            if (orgPropertyName != null)
            {
               buffer.append("org Property Name: "+orgPropertyName+"\n");
            }
            if (orgPropertyValue != null)
            {
               buffer.append("org Property Value: "+orgPropertyValue+"\n");
            }
            buffer.append("\n");
            return buffer.toString();
        }
	}
