/*
 * Holds one result row of PackageObjectsWithCommitDetailQuery: two Long values, the project
 * version id and project object id, in slots 0 and 1 of the inherited value array as numbered by
 * that query's AttributesEnum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.partialdeploy;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/** This provides the result row record. 
 * Getters don't need to provide the attribute index leading to better readable code.
 */
// :[GeneratedQueryJavaHeader]$
public class PackageObjectsWithCommitDetailQueryResultRow extends FlexDBQueryResultRow 
{
    // :[GeneratedQueryAttributeIndexConstants]$
    public static final int PROJECTVERSIONID_INDEX = PackageObjectsWithCommitDetailQuery.AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME = PackageObjectsWithCommitDetailQuery.AttributesEnum.ProjectVersionId.name();
    public static final int PROJECTOBJECTID_INDEX = PackageObjectsWithCommitDetailQuery.AttributesEnum.ProjectObjectId.attributeIndex();
    public static final String PROJECTOBJECTID_NAME = PackageObjectsWithCommitDetailQuery.AttributesEnum.ProjectObjectId.name();
    
    public PackageObjectsWithCommitDetailQueryResultRow()
    {
		super();
		// Sized to 2 from the enum, so both slots exist before any value is stored.
		mValues = new Serializable[PackageObjectsWithCommitDetailQuery.AttributesEnum.values().length];
	}
    
    // :[GeneratedQueryAttributeGetters]$
    public Long getProjectVersionId() {
        // The cast pairs with the Long column class the query uses for both columns.
        return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);

    }
    
    public Long getProjectObjectId() {
        return (Long) getAttributeValue(PROJECTOBJECTID_INDEX);

    }
}
