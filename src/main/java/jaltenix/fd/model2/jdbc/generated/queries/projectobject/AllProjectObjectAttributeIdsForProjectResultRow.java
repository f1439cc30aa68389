/*
 * Holds one two-slot result row of AllProjectObjectAttributeIdsForProject, with slot numbers and
 * names taken from that query's AttributesEnum. The getters cast the attribute id slot to Long and
 * the update slot to Timestamp.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectobject;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * AllProjectObjectAttributeIdsForProject Query Result Row
 */
public class AllProjectObjectAttributeIdsForProjectResultRow extends FlexDBQueryResultRow
{
    //==================================================
    // Constant Section
    //==================================================
    // Indexes into mValues where attributes reside. 
    public static final int PROJECTOBJECTATTRID_INDEX = AllProjectObjectAttributeIdsForProject.AttributesEnum.ProjectObjectAttrId.attributeIndex();
    /**
     * Equals "ProjectObjectAttrId", the attribute name the query passes to select.
     */
    final static public String PROJECTOBJECTATTRID_NAME = AllProjectObjectAttributeIdsForProject.AttributesEnum.ProjectObjectAttrId.name();
    /**
     * UpdatedOn resolves to slot 1.
     */
    public static final int UPDATEDON_INDEX = AllProjectObjectAttributeIdsForProject.AttributesEnum.UpdatedOn.attributeIndex();
    final static public String UPDATEDON_NAME = AllProjectObjectAttributeIdsForProject.AttributesEnum.UpdatedOn.name();


    //==================================================
    // Instance Section
    //==================================================
    //--------------------------------------------------
    // ctr's
    //--------------------------------------------------
    public AllProjectObjectAttributeIdsForProjectResultRow()
    {
        // The array length is two, one slot per enum constant.
        mValues = new Serializable[AllProjectObjectAttributeIdsForProject.AttributesEnum.values().length];
    }

    //--------------------------------------------------
    // getters/setters
    //--------------------------------------------------
    public java.lang.Long getProjectObjectAttrId() {
        // Casting a null slot gives null; a non-Long value would throw ClassCastException.
        return (java.lang.Long) getAttributeValue(PROJECTOBJECTATTRID_INDEX);
    }
        
    public java.sql.Timestamp getUpdatedOn() {
        // Timestamp matches the timestamp column class the query uses for UPDATED_ON.
        return (java.sql.Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }
        

}
