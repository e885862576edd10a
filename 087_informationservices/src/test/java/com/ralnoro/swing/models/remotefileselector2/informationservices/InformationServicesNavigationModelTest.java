/*
 * Tests the navigation and search models against an in-memory repository. Repository keeps
 * entities by key, plus a child list for each key, and answers the browse, path and fetch calls
 * the models make. The tests walk the tree level by level through each row's path column, search
 * it recursively, and open a folder the repository does not hold.
 */
package com.ralnoro.swing.models.remotefileselector2.informationservices;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchAttributes;

public class InformationServicesNavigationModelTest {

    /**
     * The information service's side in the test: repository Foundation with root folder
     * "BIP Tree" holding folder "Reports" (with report "Q1") and report "Sales".
     */
    private static class Repository implements RepositoryInterface {
        private final Map<String, BrowseMetadataInterface> entities = new HashMap<String, BrowseMetadataInterface>();
        /**
         * Every entity, report or folder, gets a child list, so browseFolder on a report key gives
         * an empty list rather than null.
         */
        private final Map<String, List<BrowseMetadataInterface>> items = new HashMap<String, List<BrowseMetadataInterface>>();

        Repository() {
            add(null, "F1", "BIP Tree", "Folder");
            add("F1", "F2", "Reports", "Folder");
            add("F1", "R1", "Sales", "Report");
            add("F2", "R2", "Q1", "Report");
        }

        private void add(String folderKey, String key, String name, String smartType) {
            Map<String, Object> props = new HashMap<String, Object>();
            props.put("Name", name);
            props.put("SmartType", smartType);
            entities.put(key, new BrowseMetadata(key, "Folder".equals(smartType), new Date(), props));
            items.put(key, new ArrayList<BrowseMetadataInterface>());
            if (folderKey != null) {
                // The parent's key must already have been added, so the constructor adds each
                // folder before its contents.
                items.get(folderKey).add(entities.get(key));
            }
        }

        private FolderInterface folder(final String key) {
            return new FolderInterface() {
                public String getEntityKey() {
                    return key;
                }
            };
        }

        public String getISName() {
            return "Foundation";
        }

        public List getRootFolders() {
            return Arrays.asList(folder("F1"));
        }

        public MetadataInterface getObjectByPath(PathUrl path) throws ServiceException {
            for (Map.Entry<String, BrowseMetadataInterface> e : entities.entrySet()) {
                // Matches only on the last name in the path, so any folder with the same name
                // would match whatever its parent is.
                if (e.getValue().isAFolder() && e.getValue().getName().equals(path.getName())) {
                    return folder(e.getKey());
                }
            }
            // The test for a missing folder relies on this failure: the model then lists no rows.
            throw new ServiceException("No object at " + path);
        }

        public BrowseMetadataInterface browseFetch(String entityKey, FilterInterface filter) {
            return entities.get(entityKey);
        }

        public List browseFolder(String entityKey, FilterInterface filter) {
            return items.get(entityKey);
        }

        public List browseFolderRecursive(String entityKey, FilterInterface filter) {
            List<BrowseMetadataInterface> all = new ArrayList<BrowseMetadataInterface>();
            // Depth first, each item before its contents. For F1 this gives Reports, Q1, Sales.
            for (BrowseMetadataInterface item : items.get(entityKey)) {
                all.add(item);
                all.addAll(browseFolderRecursive(item.getISEntityKey(), filter));
            }
            return all;
        }

        public UserContextInterface getUserContext() {
            return new UserContextInterface() {
                public List getRepositories() {
                    return Arrays.asList(Repository.this);
                }
            };
        }

        /** The path of every entity but report "Q1", whose look-up fails. */
        public MetadataInterface fetch(final String entityKey) throws ServiceException {
            if ("R2".equals(entityKey)) {
                throw new ServiceException("No path for " + entityKey);
            }
            return new MetadataInterface() {
                public PathUrl getPathUrl() {
                    return new PathUrl("SBIP://Foundation/" + entities.get(entityKey).getName());
                }
            };
        }
    }

    private static String[] row(InformationServicesNavigationModel model, int r) {
        // Column 0 is the name, column 6 the path and column 8 the folder flag, rendered as "true"
        // or "false".
        return new String[] { (String) model.getValueAt(r, 0), (String) model.getValueAt(r, 6),
                String.valueOf(model.getValueAt(r, 8)) };
    }

    @Test
    public void listsTheFoldersAndFilesOfARepository() {
        InformationServicesNavigationModel model = new InformationServicesNavigationModel(new Repository());

        model.loadFileInfo();
        assertEquals(1, model.getRowCount());
        // The path is built from the repository name and the folder names, with the smart type in
        // parentheses.
        assertEquals(Arrays.asList("BIP Tree", "SBIP://Foundation/BIP Tree(Folder)", "true"), Arrays.asList(row(model, 0)));

        model.setCurrentPath("SBIP://Foundation/BIP Tree(Folder)");
        model.loadFileInfo();
        assertEquals(2, model.getRowCount());
        assertEquals(Arrays.asList("Reports", "SBIP://Foundation/BIP Tree/Reports(Folder)", "true"), Arrays.asList(row(model, 0)));
        assertEquals(Arrays.asList("Sales", "SBIP://Foundation/BIP Tree/Sales(Report)", "false"), Arrays.asList(row(model, 1)));

        // Opens Reports by the path shown in its own row, the same way the example browser
        // navigates.
        model.setCurrentPath((String) model.getValueAt(0, 6));
        model.loadFileInfo();
        assertEquals(1, model.getRowCount());
        assertEquals(Arrays.asList("Q1", "SBIP://Foundation/BIP Tree/Reports/Q1(Report)", "false"), Arrays.asList(row(model, 0)));
    }

    @Test
    public void recursiveSearchWithoutTextListsTheItemsWhosePathIsFound() {
        InformationServicesSearchModel model = new InformationServicesSearchModel(new Repository());
        model.loadFileInfo(new RemoteFileSearchAttributes(null, "Name", true, ""));
        // The recursive walk gives Reports, Q1 and Sales. Q1's fetch fails, so only two rows
        // remain, in walk order.
        assertEquals(2, model.getRowCount());
        assertEquals("SBIP://Foundation/Reports", model.getValueAt(0, 6));
        assertEquals("SBIP://Foundation/Sales", model.getValueAt(1, 6));
    }

    @Test
    public void aFolderTheRepositoryDoesNotHoldListsNothing() {
        InformationServicesNavigationModel model = new InformationServicesNavigationModel(new Repository());
        // No entity is named Gone, so getObjectByPath throws.
        model.setCurrentPath("SBIP://Foundation/BIP Tree/Gone(Folder)");
        model.loadFileInfo();
        assertEquals(0, model.getRowCount());
    }
}
