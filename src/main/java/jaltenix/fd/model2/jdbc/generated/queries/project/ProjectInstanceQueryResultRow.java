/*
 * Holds one row of ProjectInstanceQuery's result as an array of Serializable values, with one slot
 * per enum attribute, and exposes typed getters over those slots. Slot indexes and names are read
 * from the query's enum, so both classes stay aligned as long as that enum does.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectInstanceQuery.AttributesEnum;

import java.io.Serializable;

public class ProjectInstanceQueryResultRow extends FlexDBQueryResultRow {

    public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
    public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name();

    public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();

    public static final int PROJECTWORKFLOWTYPE_INDEX = AttributesEnum.ProjectWorkflowType.attributeIndex();
    public static final String PROJECTWORKFLOWTYPE_NAME = AttributesEnum.ProjectWorkflowType.name();


    public ProjectInstanceQueryResultRow() {
        // Sizing by the enum length gives exactly three slots here, indexed 0 to 2 by the INDEX
        // constants above.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    /**
     * The Long casts match the FlexLongDBColumn declarations in the query. A cast to a class the
     * stored value is not an instance of throws ClassCastException, so changing a column class
     * there means changing the cast here.
     */
    public Long getInstanceId() {
        return (Long) getAttributeValue(INSTANCEID_INDEX);
    }

    public Long getProjectId() {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }

    public String getProjectWorkflowType() {
        return (String) getAttributeValue(PROJECTWORKFLOWTYPE_INDEX);
    }

}
