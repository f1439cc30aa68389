/*
 * Holds one result row of AllFilesPackageQuery as a Serializable array with one slot per
 * AttributesEnum constant. Typed getters read the slots by the enum's zero-based attributeIndex.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectpackage;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectpackage.AllFilesPackageQuery.AttributesEnum;

import java.io.Serializable;

@SuppressWarnings("unused")
public class AllFilesPackageQueryResultRow extends FlexDBQueryResultRow {
    /**
     * The index and name constants come from the query's enum, so reordering that enum moves the
     * slots here without edits; PACKAGESTATUS_INDEX is 2.
     */
    public static final int PROJECTPACKAGEID_INDEX = AllFilesPackageQuery.AttributesEnum.ProjectPackageId.attributeIndex();
    public static final String PROJECTPACKAGEID_NAME = AttributesEnum.ProjectPackageId.name();
    public static final int PACKAGENAME_INDEX = AllFilesPackageQuery.AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
    public static final int PACKAGESTATUS_INDEX = AllFilesPackageQuery.AttributesEnum.PackageStatus.attributeIndex();
    public static final String PACKAGESTATUS_NAME = AttributesEnum.PackageStatus.name();

    public AllFilesPackageQueryResultRow() {
        // Sizing the array by the enum count keeps every index constant in range; with three
        // constants the slots are 0 to 2.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    public Long getProjectPackageId() {
        return (Long) getAttributeValue(PROJECTPACKAGEID_INDEX);
    }

    public String getPackageName() {
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }

    public String getPackageStatus() {
        return (String) getAttributeValue(PACKAGESTATUS_INDEX);
    }

}
