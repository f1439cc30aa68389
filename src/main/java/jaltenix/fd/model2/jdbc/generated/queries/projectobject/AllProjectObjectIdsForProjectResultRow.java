/*
 * Holds one single-slot result row of AllProjectObjectIdsForProject, with the slot number and name
 * taken from that query's AttributesEnum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectobject;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * AllProjectObjectIdsForProject Query Result Row
 */
public class AllProjectObjectIdsForProjectResultRow extends FlexDBQueryResultRow
{
    //==================================================
    // Constant Section
    //==================================================
    // Indexes into mValues where attributes reside. 
    public static final int PROJECTOBJECTID_INDEX = AllProjectObjectIdsForProject.AttributesEnum.ProjectObjectId.attributeIndex();
    /**
     * Equals "ProjectObjectId", matching the attribute name passed to select.
     */
    final static public String PROJECTOBJECTID_NAME = AllProjectObjectIdsForProject.AttributesEnum.ProjectObjectId.name();


    //==================================================
    // Instance Section
    //==================================================
    //--------------------------------------------------
    // ctr's
    //--------------------------------------------------
    public AllProjectObjectIdsForProjectResultRow()
    {
        // The array has length one, because the enum has one constant.
        mValues = new Serializable[AllProjectObjectIdsForProject.AttributesEnum.values().length];
    }

    //--------------------------------------------------
    // getters/setters
    //--------------------------------------------------
    public java.lang.Long getProjectObjectId() {
        // Reads slot 0; null stays null, and a non-Long value would throw ClassCastException.
        return (java.lang.Long) getAttributeValue(PROJECTOBJECTID_INDEX);
    }
        

}
