/*
 * Changes how equality filters on the Tags attribute are built, turning them into LIKE filters on
 * one "||"-delimited entry, and sends equality on every other attribute to the base class
 * unchanged.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;

import java.io.Serializable;

/**
 * WorkItemFlxDetailsQueryCriteria
 */
public class WorkItemFlxDetailsQueryCriteria extends FlexDBQueryCriteria {

    /**
     * Passes the JDBC definition straight to the base class.
     */
    public WorkItemFlxDetailsQueryCriteria(final FlexJDBCDef pFlexJDBCDef) {
        super(pFlexJDBCDef);
    }

    /**
     * No-argument form; the base class sets up its own defaults.
     */
    public WorkItemFlxDetailsQueryCriteria() {
        super();
    }

    // Tags are stored delimited by "||", so equality on tags is a match on one delimited entry
    public void equalInternal(int pAttributeIndex, Serializable pValue) {
        // TAGS_INDEX comes from the enum ordinal of Tags, so this test follows that constant if
        // the enum changes.
        if (pAttributeIndex == WorkItemFlxDetailsQueryResultRow.TAGS_INDEX) {
            // For a value "urgent" the pattern handed to likeInternal is "||urgent||", so only a
            // whole entry bounded by delimiters matches and "urg" does not.
            likeInternal(pAttributeIndex, "||" + pValue + "||");
        } else {
            super.equalInternal(pAttributeIndex, pValue);
        }
    }

    public void equalIgnoreCaseInternal(int pAttributeIndex, String pValue) {
        // Same Tags check as the case-sensitive variant above.
        if (pAttributeIndex == WorkItemFlxDetailsQueryResultRow.TAGS_INDEX) {
            // The delimiters are added before prepareValueForIgnoreCase runs, so the whole
            // "||value||" string goes through that preparation.
            likeIgnoreCaseInternal(pAttributeIndex, prepareValueForIgnoreCase("||" + pValue + "||"));
        } else {
            super.equalIgnoreCaseInternal(pAttributeIndex, pValue);
        }
    }
}
