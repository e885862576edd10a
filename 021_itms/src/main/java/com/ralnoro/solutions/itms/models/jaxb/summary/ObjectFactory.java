/*
 * Registry that JAXB consults for the summary package. It exposes one no-argument factory method
 * per bound type, and each method returns a fresh, empty instance. The registry holds no state, so
 * a single instance can serve any number of calls.
 */
package com.ralnoro.solutions.itms.models.jaxb.summary;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * Public and argument-free so JAXB can create the registry reflectively.
     */
    public ObjectFactory() {
    }

    /**
     * Each call builds a new object, with no caching. Two calls never hand back the same instance.
     */
    public PercentileColumnSetType createPercentileColumnSetType() {
        return new PercentileColumnSetType();
    }

    public RankColumnListType createRankColumnListType() {
        return new RankColumnListType();
    }

    public ComputedColumnType createComputedColumnType() {
        return new ComputedColumnType();
    }

    public PercentChangeColumnType createPercentChangeColumnType() {
        return new PercentChangeColumnType();
    }

    public ColumnListType createColumnListType() {
        return new ColumnListType();
    }

    public InputFilterListType createInputFilterListType() {
        return new InputFilterListType();
    }

    public ClassColumnType createClassColumnType() {
        return new ClassColumnType();
    }

    public ClassColumnListType createClassColumnListType() {
        return new ClassColumnListType();
    }

    /**
     * SummaryAggregation is the only product here without the Type suffix. Like the others, it is
     * returned freshly constructed.
     */
    public SummaryAggregation createSummaryAggregation() {
        return new SummaryAggregation();
    }

    public StatisticColumnListType createStatisticColumnListType() {
        return new StatisticColumnListType();
    }

    public IDColumnListType createIDColumnListType() {
        return new IDColumnListType();
    }

    /**
     * Returns an instance whose attributes are all null until set. Fields marked required are not
     * filled in by this method.
     */
    public JoinColumnType createJoinColumnType() {
        return new JoinColumnType();
    }

    public InputFilterType createInputFilterType() {
        return new InputFilterType();
    }

    public PercentChangeColumnListType createPercentChangeColumnListType() {
        return new PercentChangeColumnListType();
    }

    public IDColumnType createIDColumnType() {
        return new IDColumnType();
    }

    public RankColumnType createRankColumnType() {
        return new RankColumnType();
    }

    public PercentileColumnListType createPercentileColumnListType() {
        return new PercentileColumnListType();
    }

    public ComputedColumnListType createComputedColumnListType() {
        return new ComputedColumnListType();
    }

    /**
     * List wrappers built here start with a null list field. Their getters create the list on
     * first access.
     */
    public JoinColumnListType createJoinColumnListType() {
        return new JoinColumnListType();
    }

    public PercentileColumnType createPercentileColumnType() {
        return new PercentileColumnType();
    }

    public MovingStatisticColumnListType createMovingStatisticColumnListType() {
        return new MovingStatisticColumnListType();
    }

    public MovingStatisticColumnType createMovingStatisticColumnType() {
        return new MovingStatisticColumnType();
    }

    public StatisticColumnType createStatisticColumnType() {
        return new StatisticColumnType();
    }

}
