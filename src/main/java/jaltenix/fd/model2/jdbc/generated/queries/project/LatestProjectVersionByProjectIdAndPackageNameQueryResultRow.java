/*
 * Gives typed read access to one row of LatestProjectVersionByProjectIdAndPackageNameQuery. The
 * constructor sizes the value array to the three enum attributes. Each getter reads its slot by
 * the 0-based index taken from AttributesEnum and casts it to the Java type its column was
 * registered with.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.LatestProjectVersionByProjectIdAndPackageNameQuery.AttributesEnum;

import java.io.Serializable;

public class LatestProjectVersionByProjectIdAndPackageNameQueryResultRow extends FlexDBQueryResultRow {

    public static final int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();
    public static final int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
    public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();

    public LatestProjectVersionByProjectIdAndPackageNameQueryResultRow() {
        // There is one slot per attribute, so PROJECTID_INDEX, which is 2, is the last valid slot;
        // adding an enum constant grows the array with it.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    public Long getProjectVersionId() {
        return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
    }
    public String getPackageName() {
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }
    public Long getProjectId() {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }

}
