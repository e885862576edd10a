package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.persistence.domain.Template;

/**
 * Holds one template being processed in a batch run, with its language, optional new name,
 * description and whether its permissions are to be changed.
 */
public class BatchTemplateBean extends BatchPermissionsBaseBean {
		
	     private Template template ;
         private String   language ;
		 private boolean isGotTemplate;
		 private boolean templateProcessed;
		 private String  newTemplateName;
		 private String  templateNameArgument;
		 private boolean modifyPermissions;
		 private String description;

		  
		public BatchTemplateBean() {
			super();
			this.id =null;
			// id, refNumber, guidBased and templateName are fields of the base class, which init
			// resets here.
			init();
		}
		


		public BatchTemplateBean(String id) {
			super();
			this.id = id;
			init();
		}
		
	
		
		private void init() {
			// -1 means no reference number is known yet.
			refNumber = -1;
			modifyPermissions = false;
			templateProcessed = false;
			isGotTemplate= false; 
			guidBased = false;
			template = null;
			description = null;
			templateNameArgument=null;
			newTemplateName = null;
			language = null;
			templateName =null;
		}
		/**
		 * @return the template
		 */
		public Template getTemplate() {
			return template;
		}
		/**
		 * @param template the template to set
		 */
		public void setTemplate(Template template) {
			// Setting a template also sets isGotTemplate, so the flag is true exactly when a
			// non-null template is held, unless setGotTemplate later overrides it.
			this.template = template;
			if(template != null)
				isGotTemplate =true;
			else
				isGotTemplate = false;
		}



		/**
		 * @return the language
		 */
		public String getLanguage() {
			return language;
		}



		/**
		 * @param language the language to set
		 */
		public void setLanguage(String language) {
			this.language = language;
		}



		/**
		 * @return the isGotTemplate
		 */
		public boolean isGotTemplate() {
			return isGotTemplate;
		}



		/**
		 * @param isGotTemplate the isGotTemplate to set
		 */
		public void setGotTemplate(boolean isGotTemplate) {
			// Overrides the flag independently of the template field, so after this call the flag
			// and the field may disagree.
			this.isGotTemplate = isGotTemplate;
		}



		/**
		 * @return the newTemplateName
		 */
		public String getNewTemplateName() {
			return newTemplateName;
		}



		/**
		 * @param newTemplateName the newTemplateName to set
		 */
		public void setNewTemplateName(String newTemplateName) {
			this.newTemplateName = newTemplateName;
		}



		/**
		 * @return the templateProcessed
		 */
		public boolean isTemplateProcessed() {
			return templateProcessed;
		}



		/**
		 * @param templateProcessed the templateProcessed to set
		 */
		public void setTemplateProcessed(boolean templateProcessed) {
			this.templateProcessed = templateProcessed;
		}



		/**
		 * @return the templateNameArgument
		 */
		public String getTemplateNameArgument() {
			return templateNameArgument;
		}



		/**
		 * @param templateNameArgument the templateNameArgument to set
		 */
		public void setTemplateNameArgument(String templateNameArgument) {
			this.templateNameArgument = templateNameArgument;
		}



		/**
		 * @return the modifyPermissions
		 */
		public boolean isModifyPermissions() {
			return modifyPermissions;
		}



		/**
		 * @param modifyPermissions the modifyPermissions to set
		 */
		public void setModifyPermissions(boolean modifyPermissions) {
			this.modifyPermissions = modifyPermissions;
		}



		/**
		 * @return the description
		 */
		public String getDescription() {
			return description;
		}



		/**
		 * @param description the description to set
		 */
		public void setDescription(String description) {
			this.description = description;
		}



}
