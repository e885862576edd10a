/*
 * Renders a table cell as an HTML img element followed by a text label for form rows, and passes
 * other values through unchanged. getCellContentsRendererComponent installs the instance as its
 * own input transform, so transform receives the cell value; for an IFormIDODecorator it joins
 * getImage with the subclass's getLabel. getImage asks the subclass for an image name, resolves it
 * to a theme URL cached per request in a request attribute, and builds the tag with an id made
 * from a prefix, the form id and its FormType.
 */
package com.ralnoro.solutions.finance.webapp.renderers;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.framework.webapp.helpers.ThemeHelper;
import com.ralnoro.framework.webapp.holders.RequestHolder;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.CellContentsLabelRenderer;
import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * This is a Abstract base class for a cell renderer so the icon is included in the cell.
 *
 */
public abstract class ImageAndLabelCellContentsRenderer extends CellContentsLabelRenderer implements
        TableCellContentsRenderer, TransformInterface
{
	protected static final String IMAGE_URL_MAP = "imageUrlMap";

	private static final float DEFAULT_LOAD_FACTOR = 0.75f;

	private static final int DEFAULT_INITIAL_CAPACITY = 16;

	protected static final String SP_SLASH_RT_ANGLE_BRACKET = " />";

	protected ImageAndLabelCellContentsRenderer()
    {
        super();
        // Text encoding is switched off here since transform returns raw img markup that must
        // reach the cell as is.
        setEncodeText(false);
    }

    @Override
	public TransformationInterface getCellContentsRendererComponent(AbstractBaseTableView viewer,
            Object value,
            ActionList actions)
    {
        // Setting this instance as input transform on every call, before delegating, is what
        // routes the cell value through transform below.
        setInputTransform(this);

        return super.getCellContentsRendererComponent(viewer, value, actions);
    }

    @Override
	public Object transform(Object value)
            throws TransformException
    {
        Object transformedValue;

        if (value instanceof IFormIDODecorator)
        {
        	IFormIDODecorator iFormIDO = (IFormIDODecorator)value;
            transformedValue = getImage(iFormIDO) + getLabel(iFormIDO);
        }
        else
        {
            transformedValue = value;
        }

        return transformedValue;
    }

    protected abstract String getLabel(IFormIDODecorator value)
        throws com.ralnoro.util.transforms.TransformException;

    /*
     * This returns the iForm status as an image.  The label returned by getLabel returns the text value of the form status
     */
	protected String getImage(IFormIDODecorator iFormIDO)
    {
		String imageUrl = getImageUrl(getRequest(), getImageName(iFormIDO));
		return getImgElementString(iFormIDO, imageUrl);
    }

	/**
	 * Returns the image URL for a name, memoised per request; an attribute under IMAGE_URL_MAP
	 * that is not a Map fails the unchecked cast with ClassCastException.
	 */
	private String getImageUrl(final ServletRequest request, final String imageName) {
		// Look in request for map where key is image file name
		// minus extension and value is fully-qualified URL
		@SuppressWarnings("unchecked")
		Map<String,String> imageUrlMap = (Map)request.getAttribute(IMAGE_URL_MAP);
		
		if (null != imageUrlMap) {
			// containsKey rather than a null check on get, so a name cached with a null URL is
			// returned as null instead of being looked up again.
			if (imageUrlMap.containsKey(imageName)) {
				return imageUrlMap.get(imageName);
			}
		} else {
			// this appears to be the first time the imageName has been requested for this request
			// create the map and set as request attribute
			imageUrlMap = new HashMap<String, String>(DEFAULT_INITIAL_CAPACITY, DEFAULT_LOAD_FACTOR);

			request.setAttribute(IMAGE_URL_MAP, imageUrlMap);
		}

		// On a miss the URL comes from ThemeHelper using the request held by RequestHolder, then
		// is cached under the image name.
		String imageURL = ThemeHelper.getThemeImageFile((HttpServletRequest)RequestHolder.getRequest(), imageName);
		
		imageUrlMap.put(imageName, imageURL);
		
		return imageURL;
	}
	
	protected String getImgElementString(IFormIDODecorator iFormIDO, String imageFileName)
    {
        // Example: prefix formStatusImageId, form id 42 of type Finance and URL u give <img
        // id="formStatusImageId42Finance"  align="absmiddle" border="0" src="u" />, the doubled
        // spaces coming from the joined constants.
        StringBuilder sb = new StringBuilder(IMG_SP);

        sb.append(getElementIdAttribute(FORM_STATUS_IMAGE_ID, iFormIDO));

        sb.append(ALIGN_THRU_SRC);
        sb.append(imageFileName);
        sb.append(QUOTE_SP_SLASH_GT);

        return sb.toString();
    }

    protected String getElementIdAttribute(String idPrefix, IFormIDO formIDO)
    {
        StringBuilder sb = new StringBuilder(SP_ID_EQ_QUOTE);

        sb.append(getIdAttributeValue(idPrefix, formIDO));

        sb.append(DBL_QUOTE);

        sb.append(SP);

        return sb.toString();
    }

    /**
     * Joins prefix, form id and FormType constant name with no separators; being public static, it
     * can reproduce the same id without a renderer instance.
     */
    public static String getIdAttributeValue(String idPrefix, IFormIDO formIDO)
    {
        StringBuilder sb = new StringBuilder(idPrefix);
        sb.append(formIDO.getId());
        sb.append(FormType.typeOf(formIDO).name());

        return sb.toString();
    }

    @Override
	public TransformationInterface getCellContentsEditorComponent(AbstractBaseTableView viewer,
            Object value,
            String name,
            ActionList actions)
    {
        // No separate editor is built; the renderer instance itself is returned for editing.
        return this;
    }

    protected Logger logger = Logger.getLogger(getClass());

    public static final String SLASH_IMAGES_SLASH = "/images/";

    private static final long serialVersionUID = 1L;

    public static final String DBL_QUOTE = "\"";

    public static final String SP_ID_EQ_QUOTE = " id=\"";

    public static final String IMG_SP = "<img ";

    public static final String ALIGN_THRU_SRC = " align=\"absmiddle\" border=\"0\" src=\"";

    public static final String QUOTE_SP_SLASH_GT = "\" />";

    
    public static final String FORM_STATUS_TEXT_ID = "formStatusTextId";

    public static final String FORM_STATUS_IMAGE_ID = "formStatusImageId";

    public static final String IMAGE_NAME_PLACEHOLDER = "<<imagename>>";

    /**
     * Evaluates to /images/<<imagename>>.gif; DOT_GIF is named through the class because a
     * simple-name forward reference to a later static field is illegal in an initializer.
     */
    public static final String IMAGE_PATH_STR = SLASH_IMAGES_SLASH
            + IMAGE_NAME_PLACEHOLDER
            + ImageAndLabelCellContentsRenderer.DOT_GIF;

    public static final String IFORM_IDO = " iFormIDO: ";

    public static final String IN_REQUEST = " in request: ";

    public static final String ERROR_IS = ".  Error is: ";

    public static final String DOT_GIF = ".gif";

    public static final String SP = " ";

	/**
	 * The returned name is the key for both the per-request URL cache and the ThemeHelper lookup.
	 */
	protected abstract String getImageName(IFormIDODecorator iFormIDO);
}
