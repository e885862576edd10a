package com.ralnoro.solutions.webapp.taglib;

import com.ralnoro.collection.Dictionary;
import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.webapp.taglib.BaseTemplateSupport;
import com.ralnoro.framework.webapp.util.ThemeHelper;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.services.user.ProfileUtil;
import com.ralnoro.solutions.webapp.i18n.RB;
import com.ralnoro.webapp.themes.ThemeException;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.swing.table.TableModel;

import org.apache.log4j.Logger;

/**
 * Taglib which renders the navigaton bar for a table.  It displays the 
 * text titles and button element of the first/prev/next/last control along 
 * with the record count and allows paging through the model.
 * 
 */
public class OMRNavigationBarTag extends BaseTemplateSupport
{

    /** Base template for the navigation bar. */
    private static final String BASE_TEMPLATE = "navigation_bar";
    
    /** Resource bundle key prefix for keys in this class (subclasses should
     *  use their own!). */
    private static final String RB_KEY = "OMRNavigationBarTag.";
	
	private String model;
	private String parameters;
	private String url;
	
    /** Logger */
     private static final Logger logger = Logger.getLogger(OMRNavigationBarTag.class);
     
	/**
	 * Needs request attributes "firstRow", "lastRow" and "totalSize" as Integers and a TableModel
	 * under the name in the model attribute; if any is missing, nothing is rendered.
	 */
	public int doStartTag() throws JspException
	{
		try
		{
            HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        	// The page size comes from the user's "Solutions Common" profile.
        	int pageSize = ProfileUtil.getSolutionsProfile(
        			getUserContext(request),"Solutions Common").getNumberOfDisplayRecords();
            
            Integer firstRow = (Integer)request.getAttribute("firstRow");
            Integer lastRow = (Integer)request.getAttribute("lastRow");
            Integer totalRows = (Integer)request.getAttribute("totalSize");
            if(lastRow == null || firstRow == null || totalRows == null)return SKIP_BODY;
            
            //Limit the last row to the total row count
            if (lastRow.compareTo(totalRows)>0)
            {
            	// For example, with rows 21 to 30 of 25 total, the text shows 21 to 25, and the
            	// "_last" template can match on equality.
            	lastRow = totalRows;
            }

            TableModel tableModel = (TableModel)pageContext.findAttribute(getModel());
            if(tableModel == null)return SKIP_BODY;
            
            // Nothing to render when everything fits on one page
            if (pageSize >= tableModel.getRowCount() &&
            		totalRows.intValue() <= pageSize)
            {
                return SKIP_BODY;
            }
            
            // The first page takes priority, so a page that is both first and last uses the
            // "_first" template.
            if(firstRow.intValue() == 1)
            {
                setTemplate(BASE_TEMPLATE+"_first");
            } 
            else if(lastRow.equals(totalRows)) 
            {
                setTemplate(BASE_TEMPLATE+"_last");
            }
            else
            {
                setTemplate(BASE_TEMPLATE);
            }

            pageContext.getOut().println(
                applyTemplate(getTemplateDictionary(firstRow, lastRow, totalRows,
                    ThemeHelper.getThemePath("IMAGE", false, request)), getTemplate()));
            
		} catch (IOException ex) {
            //Log the exception and re-throw
            logger.error(ex.getMessage(),ex);
            // All listed failures are logged and rethrown as JspException, so the page stops with
            // an error.
            throw new JspException(ex);
		} catch (SASFrameworkException ex) {
            //Log the exception and re-throw
            logger.error(ex.getMessage(),ex);
            throw new JspException(ex);
		} catch (ServiceException svex) {
            //Log the exception and re-throw
            logger.error(svex.getMessage(),svex);
            throw new JspException(svex);
		} catch (ThemeException thex) {
            //Log the exception and re-throw
            logger.error(thex.getMessage(),thex);
            throw new JspException(thex);
		}
		return SKIP_BODY;
	}
	
    /**
     * @return Dictionary object containing the template keys and values. 
     */
    protected Dictionary getTemplateDictionary(Integer firstRow, Integer lastRow, 
        Integer totalRows, String imagePath)
    {
        // Keys here must match placeholders in the navigation bar templates.
        Dictionary dict = new Dictionary();
        
        Locale loc = getUserLocale();
        dict.set("FIRST_TITLE", RB.getString(
            RB_KEY + "firstTitle.txt", loc));
        dict.set("PREVIOUS_TITLE", RB.getString(
            RB_KEY + "previousTitle.txt", loc));
        dict.set("NEXT_TITLE", RB.getString(
            RB_KEY + "nextTitle.txt", loc));
        dict.set("LAST_TITLE", RB.getString(
            RB_KEY + "lastTitle.txt", loc));
        dict.set("PARAMETERS", getParameters());
        dict.set("URL", getUrl());
        // Row values are passed in the order first, last and total for the "rows.txt" pattern.
        dict.set("ROWS_TEXT", RB.formatString(
            RB_KEY + "rows.txt", loc, firstRow, lastRow, totalRows));
        dict.set("THEME_IMAGE_PATH", imagePath);
        
        return dict;
    }
    
    // ======================== Getters/Setters ==========================
	
	public String getModel() {
		return this.model;
	}

	public void setModel(String model) {
		this.model = model;
	}
	
	/**
	 * Null parameters and URL become empty strings so the template never shows "null".
	 */
	public String getParameters() {
		return this.parameters == null ? "" : this.parameters;
	}
	public void setParameters(String parameters) {
		this.parameters = parameters;
	}
	public String getUrl() {
		return this.url == null ? "" : this.url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
