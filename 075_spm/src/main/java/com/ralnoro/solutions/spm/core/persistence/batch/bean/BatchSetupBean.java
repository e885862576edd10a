package com.ralnoro.solutions.spm.core.persistence.batch.bean;

/**
 * Pairs a batch input line with the kind of setup object it describes, given as an int code, and
 * holds the bean that is filled in for that kind.
 */
public class BatchSetupBean extends BatchBaseBean {
	
		private int spmObject ;
    
	    private BatchElementTypeBean elementTypeBean;
	    
	    private BatchAttributeDefinitionBean attributeDefBean;

        private BatchMetricAttributeBean metricAttrBean ;
        
	    
	    
			
		public BatchSetupBean() {
			super();
			// -1 marks a bean built without a line, so no object kind is set yet.
			init(-1);
		}



		public BatchSetupBean(int ln, int stype) {
			super();
			// The line number is stored in the base bean, which is why super() must run first.
			setLineNumber(ln);
			setSpmObject(stype);
			// init assigns spmObject again after setSpmObject, so the stored kind is stype either
			// way; it also clears all three child beans.
			init(stype);
		}



		/**
		 * All three child beans start null, so callers must check for null before using the one
		 * that matches spmObject.
		 */
		private void init(int stype) {
			spmObject = stype;
			elementTypeBean = null;
			attributeDefBean = null;
			metricAttrBean = null;
		}

		
		/**
		 * @return the spmObject
		 */
		public int getSpmObject() {
			return spmObject;
		}

		
		/**
		 * @param spmObject the spmObject to set
		 */
		public void setSpmObject(int spmObject) {
			this.spmObject = spmObject;
		}

		
		/**
		 * @return the elementTypeBean
		 */
		public BatchElementTypeBean getElementTypeBean() {
			return elementTypeBean;
		}

		
		/**
		 * @param elementTypeBean the elementTypeBean to set
		 */
		public void setElementTypeBean(BatchElementTypeBean elementTypeBean) {
			this.elementTypeBean = elementTypeBean;
		}

		
		
		/**
		 * @return the attributeDefBean
		 */
		public BatchAttributeDefinitionBean getAttributeDefBean() {
			return attributeDefBean;
		}



		/**
		 * @param attributeDefBean the attributeDefBean to set
		 */
		public void setAttributeDefBean(BatchAttributeDefinitionBean attributeDefBean) {
			this.attributeDefBean = attributeDefBean;
		}



		/**
		 * @return the metricAttrBean
		 */
		public BatchMetricAttributeBean getMetricAttrBean() {
			return metricAttrBean;
		}



		/**
		 * @param metricAttrBean the metricAttrBean to set
		 */
		public void setMetricAttrBean(BatchMetricAttributeBean metricAttrBean) {
			this.metricAttrBean = metricAttrBean;
		}

}
