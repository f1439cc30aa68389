/*
 * Generated query returning a dependent object's path, its object type code and its dependent
 * project object id, with two where parameters tied to a package id. initStructure registers the
 * three select columns in AttributesEnum order and two where placeholders that share the name
 * BindPackageId. createRowInstance supplies the extended row type so each row also offers
 * getRowKey. The package id is read and written through the BindPackageId accessors.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ProjectObjectDependenciesQuery extends FlexDBGeneratedQuery<ProjectObjectDependenciesQueryExtResultRow>
{

    private static final String CLZ_NAM = ProjectObjectDependenciesQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public static enum AttributesEnum
    {
        DependentObjectPath,
        ObjectTypeCode,
        DependentProjectObjectId,
        ;

        /**
         * columnIndex is 1-based for JDBC result positions and attributeIndex is the 0-based row
         * slot; for example, ObjectTypeCode has ordinal 1, so it is column 2 and slot 1. Inserting
         * a constant shifts every later one.
         */
        public int columnIndex(){ return (1 + this.ordinal()); }
        public int attributeIndex(){ return (this.ordinal()); }
    }

    
    protected void initStructure()
    {
        select(new FlexStringDBColumn(ProjectObjectDependenciesQuery.AttributesEnum.DependentObjectPath.columnIndex(), "DEPENDENT_OBJECT_PATH", 12, ProjectObjectDependenciesQuery.AttributesEnum.DependentObjectPath.name()));
        select(new FlexStringDBColumn(ProjectObjectDependenciesQuery.AttributesEnum.ObjectTypeCode.columnIndex(), "OBJECT_TYPE_CODE", 12, ProjectObjectDependenciesQuery.AttributesEnum.ObjectTypeCode.name()));
        select(new FlexLongDBColumn(ProjectObjectDependenciesQuery.AttributesEnum.DependentProjectObjectId.columnIndex(), "DEPENDENT_PROJECT_OBJECT_ID", 2, ProjectObjectDependenciesQuery.AttributesEnum.DependentProjectObjectId.name()));
        // Both placeholders, at positions 1 and 2, are declared under the single name
        // BindPackageId that getBindPackageId and setBindPackageId read and write.
        staticWhere(new FlexLongDBColumn(1, "BindPackageId"));
        staticWhere(new FlexLongDBColumn(2, "BindPackageId"));
        
    }
    

    

    public ProjectObjectDependenciesQueryExtResultRow createRowInstance()
    {
        return new ProjectObjectDependenciesQueryExtResultRow();
    }

    protected FlexLogger getLogger()
    {
        return LOG;
    }

    public Long getBindPackageId()
    {
        return (Long) getWhereParamValue("BindPackageId");
    }
    public void setBindPackageId(Long pBindPackageId)
    {
        setWhereParamValue("BindPackageId",pBindPackageId);
    }

}
