// Stand-in for the risk environment API's environment: its portfolio filters and time grids kept in tables of the session's analytics server.
package com.ralnoro.risk.dim.api.impl.models;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.risk.dim.api.ifs.objs.RiskDimEnvironmentSummary;
import com.ralnoro.risk.dim.api.ifs.objs.TimeGridValuesData;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.PortfolioFilter;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Session;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.TimeGrid;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimInheritanceType;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimTimeGridUnitType;
import com.ralnoro.risk.dim.api.ifs.util.RiskException;
import com.ralnoro.risk.dim.api.impl.log.Logger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/** Filters are read from the table on each call; with auto-save, save() and delete() tell the session's listeners. */
public class IEnvironment implements Environment {
    private static final String COLUMNS = "NAME, DESCRIPTION, LONG_DESCRIPTION, FILTER, MODIFIED";
    private final ISession session;
    private final String name;
    private boolean autoSave;
    private boolean open;

    IEnvironment(ISession session, String name) {
        this.session = session;
        this.name = name;
    }

    public Session getSession() {
        return session;
    }

    public void setBackSaveEnabled(boolean enabled) {
    }

    public void setAutoSaveEnabled(boolean enabled) {
        autoSave = enabled;
    }

    /** Makes the environment's table on the server if it is not there. */
    public void open() throws RiskException {
        SubmitHelper helper = session.newSubmitHelper();
        helper.add("create table if not exists RD_PORTFOLIO_FILTERS (ENVIRONMENT varchar(200), NAME varchar(64), DESCRIPTION varchar(400),"
            + " LONG_DESCRIPTION varchar(4000), FILTER varchar(32000), MODIFIED timestamp, primary key (ENVIRONMENT, NAME));");
        helper.add("create table if not exists RD_TIME_GRIDS (ENVIRONMENT varchar(200), NAME varchar(64), DESCRIPTION varchar(400),"
            + " TIME_VALUES varchar(4000), primary key (ENVIRONMENT, NAME));");
        helper.submit();
        open = true;
    }

    public void close() {
        open = false;
    }

    /** The filters are read from the server on each call, so there is no index to refresh. */
    public void refreshIndiciesIfNeeded() throws RiskException {
        if (!open) {
            throw new RiskException("The environment " + name + " is not open");
        }
    }

    public RiskDimEnvironmentSummary getEnvironmentSummary() throws Exception {
        return new RiskDimEnvironmentSummary(read(null));
    }

    public PortfolioFilter getPortfolioFilter(String filterName) throws Exception {
        List<Filter> found = read(filterName);
        return found.isEmpty() ? null : found.get(0);
    }

    public PortfolioFilter createPortfolioFilter() {
        return new Filter("PortfolioFilter", null, null, new String[0], null, false);
    }

    public List<String> getPortfolioFilterNames() throws Exception {
        List<String> names = new ArrayList<String>();
        for (Filter f : read(null)) {
            names.add(f.getName());
        }
        return names;
    }

    /** The grids of the table; a grid's TIME_VALUES are its points, "number unit" separated by commas (e.g. "1 MONTH, 3 MONTH, 1 YEAR"). */
    public TimeGrid[] getTimeGrids() throws Exception {
        List<TimeGrid> grids = new ArrayList<TimeGrid>();
        try (Connection c = connect(); PreparedStatement st = c.prepareStatement(
                "select NAME, DESCRIPTION, TIME_VALUES from RD_TIME_GRIDS where ENVIRONMENT = ? order by NAME")) {
            st.setString(1, name);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                final String gridName = rs.getString(1);
                final String description = rs.getString(2);
                final List<TimeGridValuesData> values = new ArrayList<TimeGridValuesData>();
                for (String point : (rs.getString(3) == null ? "" : rs.getString(3)).split(",")) {
                    String[] parts = point.trim().split("\\s+");
                    if (point.trim().isEmpty()) {
                        continue;
                    }
                    try {
                        if (parts.length != 2) {
                            throw new IllegalArgumentException(point);
                        }
                        values.add(new TimeGridValuesData(Double.parseDouble(parts[0]), RiskDimTimeGridUnitType.valueOf(parts[1].toUpperCase())));
                    } catch (IllegalArgumentException e) {
                        throw new RiskException("The time grid " + gridName + " has a point that is no number and unit: " + point.trim());
                    }
                }
                grids.add(new TimeGrid() {
                    public String getName() {
                        return gridName;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public TimeGridValuesData[] getValues() {
                        return values.toArray(new TimeGridValuesData[0]);
                    }
                });
            }
        }
        return grids.toArray(new TimeGrid[0]);
    }

    private Connection connect() throws SQLException {
        IWorkspace workspace = session.getConnection();
        return new MVAConnection(workspace, new Properties());
    }

    private void run(String sql, Object... values) throws SQLException {
        Logger.getInstance(session.getConnection()).fine(sql);
        try (Connection c = connect(); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            st.executeUpdate();
        }
    }

    private List<Filter> read(String filterName) throws SQLException {
        List<Filter> filters = new ArrayList<Filter>();
        String sql = "select " + COLUMNS + " from RD_PORTFOLIO_FILTERS where ENVIRONMENT = ?"
            + (filterName != null ? " and upper(NAME) = upper(?)" : "") + " order by NAME";
        try (Connection c = connect(); PreparedStatement st = c.prepareStatement(sql)) {
            st.setString(1, name);
            if (filterName != null) {
                st.setString(2, filterName);
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                String lines = rs.getString(4);
                filters.add(new Filter(rs.getString(1), rs.getString(2), rs.getString(3), lines == null ? new String[0] : lines.split("\n"),
                                       rs.getTimestamp(5), true));
            }
        }
        return filters;
    }

    /** A filter of this environment; a saved one keeps the name it was saved under until it is saved again. */
    private class Filter implements PortfolioFilter {
        private String savedName;
        private String filterName;
        private String description;
        private String longDescription;
        private String[] lines;
        private Date modified;

        Filter(String filterName, String description, String longDescription, String[] lines, Date modified, boolean saved) {
            this.filterName = filterName;
            this.savedName = saved ? filterName : null;
            this.description = description;
            this.longDescription = longDescription;
            this.lines = lines;
            this.modified = modified;
        }

        public String getName() {
            return filterName;
        }

        public void setName(String filterName) {
            this.filterName = filterName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLongDescription() {
            return longDescription;
        }

        public void setLongDescription(String longDescription) {
            this.longDescription = longDescription;
        }

        public String[] getFilterLines() {
            return lines.clone();
        }

        public void setFilterLines(String[] lines) {
            this.lines = lines == null ? new String[0] : lines.clone();
        }

        public Date getModificationDate() {
            return modified;
        }

        public String getEnvironmentFullName() {
            return name;
        }

        public RiskDimInheritanceType getInheritance() {
            return savedName == null ? RiskDimInheritanceType.NEW : RiskDimInheritanceType.LOCAL;
        }

        public void validateFilter() throws RiskException {
            if (String.join(" ", lines).trim().isEmpty()) {
                throw new RiskException("The portfolio filter " + filterName + " has no condition");
            }
        }

        public void save() throws Exception {
            refreshIndiciesIfNeeded();
            modified = new Timestamp(System.currentTimeMillis());
            if (savedName != null) {
                run("delete from RD_PORTFOLIO_FILTERS where ENVIRONMENT = ? and NAME = ?", name, savedName);
            }
            run("insert into RD_PORTFOLIO_FILTERS (ENVIRONMENT, " + COLUMNS + ") values (?, ?, ?, ?, ?, ?)", name, filterName, description,
                longDescription, String.join("\n", lines), modified);
            savedName = filterName;
            if (autoSave) {
                session.changed(IEnvironment.this, RiskDimObjectType.RISKD_PORTFOLIO_FILTER, filterName);
            }
        }

        public void delete() throws Exception {
            refreshIndiciesIfNeeded();
            run("delete from RD_PORTFOLIO_FILTERS where ENVIRONMENT = ? and NAME = ?", name, savedName != null ? savedName : filterName);
            savedName = null;
            if (autoSave) {
                session.changed(IEnvironment.this, RiskDimObjectType.RISKD_PORTFOLIO_FILTER, filterName);
            }
        }
    }
}
