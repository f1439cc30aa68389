/*
 * Typed row for ProjectsWithoutAllFilesPackageQuery: it sizes its value array from that query's
 * AttributesEnum and reads the project id from the slot that enum assigns.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ProjectsWithoutAllFilesPackageQueryResultRow extends FlexDBQueryResultRow
{
//////////////////////////////////////////////////////////////////////////////
// Attribute Enum Constants
//////////////////////////////////////////////////////////////////////////////

	public static final int 	PROJECTID_INDEX = 	ProjectsWithoutAllFilesPackageQuery.AttributesEnum.ProjectId.attributeIndex();
	/**
	 * Both constants come from the enum rather than literals, so they follow any reorder or rename
	 * there.
	 */
	public static final String 	PROJECTID_NAME = 	ProjectsWithoutAllFilesPackageQuery.AttributesEnum.ProjectId.name();

//////////////////////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////////////////////

	public ProjectsWithoutAllFilesPackageQueryResultRow()
	{
		// One slot per enum constant, which here is a single slot.
		mValues = new Serializable[ProjectsWithoutAllFilesPackageQuery.AttributesEnum.values().length];
	}

//////////////////////////////////////////////////////////////////////////////
// Attribute Accessors
//////////////////////////////////////////////////////////////////////////////

	public Long getProjectId()
	{
		// The Long cast matches the FlexLongDBColumn declared for this slot; a non-Long value
		// there would raise ClassCastException.
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}
}
