package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.MetadataTree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.metadata.ViewTableMD;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionMember;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.ServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDisplayState;

import java.util.Hashtable;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * This class loads and maintains Images.
 */
public class ItemImages {

    // image size
    public static final int ImageSize_Small = 1;
    /**
     * Any value other than ImageSize_Small is handled as large by the getImagePath methods.
     */
    public static final int ImageSize_Large = 2;

    /**
     * @param item The item.
     * @param imageSize Specifies whether the image is small or large.
     * @return The file path name of the image.
     */
    static public String getImagePath(Object item, int imageSize) {
        // if this is a View, use the ViewTableMD icon
        if (item instanceof ViewTableMD) {
            return "Source/content/images/Item.ViewTableMD.SmallImage.gif"; //$NON-NLS-1$
        }

        // An unsupported type gives an empty path, which the createImage and getCachedImage
        // methods turn into null.
        Class itemClass = getTrueClass(item);

        if (itemClass == null) {
            return "";
        }

        // Inner class names are written with '.' instead of '$' in the resource keys, for example
        // BehaviorAssignmentRows.BehaviorAssignmentRow.
        String clsName = itemClass.getName().replace('$', '.');

        if (item instanceof IDisplayState) {
            IDisplayState displayState = (IDisplayState) item;

            try {
                // The display state is appended to the class name, so each state needs its own
                // image key. If reading it fails, the key without a state is used.
                clsName += displayState.getDisplayState();
            } catch (ProfitabilityManagementException e) {
                log.error(e);
            }
        }

        if (imageSize == ImageSize_Small) {
            clsName += ".Small.image";
        } else {
            clsName += ".Large.image";
        }

        // The resource key has the form <class name>[state].Small.image or <class
        // name>[state].Large.image.
        return Resources.getString(clsName);
    }

    /**
     * @param itemClass The item class.
     * @param imageSize Specifies whether the image is large or small.
     * @return The file path name of the image.
     */
    static public String getImagePath(Class itemClass, int imageSize) {
        String clsName = itemClass.getName();

        if (imageSize == ImageSize_Small) {
            clsName += ".Small.image";
        } else {
            clsName += ".Large.image";
        }

        return Resources.getString(clsName);
    }

    /**
     * @param itemClass The item class.
     * @param displayState The display state appended to the class name.
     * @param imageSize Specifies whether the image is small or large.
     * @return The file path name of the image.
     */
    static public String getImagePath(Class itemClass, String displayState, int imageSize) {
        String clsName = itemClass.getName() + displayState;

        if (imageSize == ImageSize_Small) {
            clsName += ".Small.image";
        } else {
            clsName += ".Large.image";
        }

        return Resources.getString(clsName);
    }

    /**
     * Note: The caller must dispose of the returned Image.
     * 
     * @param display The display.
     * @return The Image.
     */
    static public Image createImage(Display display, Object item, int imageSize) {
        // The display argument is not used; the image comes from the plugin descriptor.
        String imagePath = getImagePath(item, imageSize);

        if (imagePath.length() > 0) {
            ImageDescriptor descriptor = com.ralnoro.solutions.profitability.client.Application
                    .imageDescriptorFromPlugin(imagePath);

            return descriptor.createImage();
        } else {
            return null;
        }
    }

    /**
     * Note: The caller must dispose of the returned Image.
     * 
     * @param display The display.
     * @return The Image.
     */
    static public Image createImage(Display display, Class itemClass, int imageSize) {
        String imagePath = getImagePath(itemClass, imageSize);

        if (imagePath.length() > 0) {
            ImageDescriptor descriptor = com.ralnoro.solutions.profitability.client.Application
                    .imageDescriptorFromPlugin(imagePath);

            return descriptor.createImage();
        } else {
            return null;
        }
    }

    /**
     * Note: The caller must dispose of the returned Image.
     * 
     * @param display The display.
     * @return The Image.
     */
    static public Image createImage(Display display, Class itemClass, String displayState, int imageSize) {
        String imagePath = getImagePath(itemClass, displayState, imageSize);

        if (imagePath.length() > 0) {
            ImageDescriptor descriptor = com.ralnoro.solutions.profitability.client.Application
                    .imageDescriptorFromPlugin(imagePath);

            return descriptor.createImage();
        } else {
            return null;
        }
    }

    /**
     * Dispose of all cached images.
     */
    public void dispose() {
        // The cached images are disposed but the map is not cleared, so this object must not be
        // used after dispose.
        Iterator iImage = images.values().iterator();

        while (iImage.hasNext()) {
            Image image = (Image) iImage.next();

            image.dispose();
        }
    }

    /**
     * This method returns a cached image. If the image isn't cached, it is loaded, cached, and then returned.
     * 
     * @param display The display.
     * @param item The item to get the image of.
     * @param imageSize Specifies whether the image is small or large.
     * @return The Image. Note: do _not_ dispose of the returned Image.
     */
    public Image getCachedImage(Display display, Object item, int imageSize) {
        String imagePath = getImagePath(item, imageSize);

        if (imagePath.length() > 0) {
            // Keyed by image path, so items of different classes that resolve to the same path
            // share one cached Image.
            if (!images.containsKey(imagePath)) {
                images.put(imagePath, createImage(display, item, imageSize));
            }

            return (Image) images.get(imagePath);
        } else {
            return null;
        }
    }

    /**
     * This method returns a cached image. If the image isn't cached, it is loaded, cached, and then returned.
     * 
     * @param display The display.
     * @param itemClass The item class to get the image of.
     * @param imageSize Specifies whether the image is small or large.
     * @return The Image. Note: do _not_ dispose of the returned Image.
     */
    public Image getCachedImage(Display display, Class itemClass, int imageSize) {
        String imagePath = getImagePath(itemClass, imageSize);

        if (imagePath.length() > 0) {
            if (!images.containsKey(imagePath)) {
                images.put(imagePath, createImage(display, itemClass, imageSize));
            }

            return (Image) images.get(imagePath);
        } else {
            return null;
        }
    }

    // Initialize Logging
    private static final Log log = LogFactory.getLog(ItemImages.class);

    /**
     * Map that associates the image path and the image.
     */
    private Hashtable images = new Hashtable();

    /**
     * Determine the class used to look up the image of the specified object.
     * 
     * @param item The model item.
     * @return The class for the image lookup. Returns null if the item isn't a supported type.
     */
    private static Class getTrueClass(Object item) {
        // ViewTableMD is tested last, so if it also extends one of the earlier types it matches
        // that type first. getImagePath handles views before it gets here.
        if (item instanceof Column) {
            return Column.class;
        } else if (item instanceof Repository) {
            return Repository.class;
        } else if (item instanceof PhysicalTable) {
            return PhysicalTable.class;
        } else if (item instanceof SASLibrary) {
            return SASLibrary.class;
        } else if (item instanceof MetadataTree) {
            return MetadataTree.class;
        } else if(item instanceof AssignmentRule) {
            return AssignmentRule.class;
        } else if(item instanceof BehaviorTable) {
            return BehaviorTable.class;
        } else if(item instanceof DimensionMember) {
            return DimensionMember.class;
        } else if(item instanceof DimensionTable) {
            return DimensionTable.class;
        } else if(item instanceof Model) {
            return Model.class;
        } else if(item instanceof SummaryReport) {
            return SummaryReport.class;
        } else if(item instanceof TransactionTable) {
            return TransactionTable.class;
        } else if(item instanceof TransactionTableColumn) {
            return TransactionTableColumn.class;
        } else if(item instanceof TransactionTableGroup) {
            return TransactionTableGroup.class;
        } else if(item instanceof BehaviorAssignmentRows.BehaviorAssignmentRow) {
            return BehaviorAssignmentRows.BehaviorAssignmentRow.class;
        } else if(item instanceof ServerConfiguration) {
            return ServerConfiguration.class;
        } else if(item instanceof DetailReport) {
            return DetailReport.class;
        } else if(item instanceof ReportLayout) {
            return ReportLayout.class;
        } else if(item instanceof ReportHierarchy) {
            // A ReportHierarchy is shown with the DimensionTable image.
            return DimensionTable.class;
        } else if(item instanceof ViewTableMD) {
            return ViewTableMD.class;
        } else { 
            // not supported
            return null;
        }
    }
}
