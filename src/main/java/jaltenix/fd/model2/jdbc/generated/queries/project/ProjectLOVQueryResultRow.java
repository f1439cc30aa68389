/*
 * Holds one row of ProjectLOVQuery's result in a Serializable array with one slot per enum
 * constant, with a public index constant, a name constant and a typed getter for each attribute.
 * The index constants are the enum's zero-based ordinals. The name constants are the enum names,
 * which are also the labels the query passes when it declares each column. Each getter reads its
 * slot through getAttributeValue and casts it to the Java type that fits the column class used in
 * the query.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectLOVQuery.AttributesEnum;

import java.io.Serializable;

public class ProjectLOVQueryResultRow extends FlexDBQueryResultRow {

    /**
     * PROJECTID_INDEX is 0 and PROJECTID_NAME is "ProjectId". The last pair, ITSOVERRIDDEN_INDEX
     * and ITSOVERRIDDEN_NAME, is 11 and "ItsOverridden".
     */
    public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();

    public static final int PROJECTNAME_INDEX = AttributesEnum.ProjectName.attributeIndex();
    public static final String PROJECTNAME_NAME = AttributesEnum.ProjectName.name();

    public static final int FOLDERID_INDEX = AttributesEnum.FolderId.attributeIndex();
    public static final String FOLDERID_NAME = AttributesEnum.FolderId.name();

    public static final int ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = AttributesEnum.IsActive.name();

    public static final int PROJECTTYPE_INDEX = AttributesEnum.ProjectType.attributeIndex();
    public static final String PROJECTTYPE_NAME = AttributesEnum.ProjectType.name();

    public static final int PARTIALDEPLOYMENTS_INDEX = AttributesEnum.PartialDeployments.attributeIndex();
    public static final String PARTIALDEPLOYMENTS_NAME = AttributesEnum.PartialDeployments.name();

    public static final int DEPLOYPRIORITY_INDEX = AttributesEnum.DeployPriority.attributeIndex();
    public static final String DEPLOYPRIORITY_NAME = AttributesEnum.DeployPriority.name();

    public static final int SCMTYPE_INDEX = AttributesEnum.ScmType.attributeIndex();
    public static final String SCMTYPE_NAME = AttributesEnum.ScmType.name();

    public static final int PACKAGEBUILDTYPE_INDEX = AttributesEnum.PackageBuildType.attributeIndex();
    public static final String PACKAGEBUILDTYPE_NAME = AttributesEnum.PackageBuildType.name();

    public static final int CONTAINERPROJECT_INDEX = AttributesEnum.ContainerProject.attributeIndex();
    public static final String CONTAINERPROJECT_NAME = AttributesEnum.ContainerProject.name();

    public static final int SECURITYOVERRIDDEN_INDEX = AttributesEnum.SecurityOverridden.attributeIndex();
    public static final String SECURITYOVERRIDDEN_NAME = AttributesEnum.SecurityOverridden.name();

    public static final int ITSOVERRIDDEN_INDEX = AttributesEnum.ItsOverridden.attributeIndex();
    public static final String ITSOVERRIDDEN_NAME = AttributesEnum.ItsOverridden.name();


    public ProjectLOVQueryResultRow() {
        // This gives twelve slots, one per enum constant, so indexes 0 to 11 are valid. Adding an
        // enum constant grows the array with no change here, but it still needs its own index and
        // name constants and a getter in this class.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    /**
     * Ids are cast to Long to match the FlexLongDBColumn declarations in ProjectLOVQuery.
     */
    public Long getProjectId() {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }

    public String getProjectName() {
        return (String) getAttributeValue(PROJECTNAME_INDEX);
    }

    public Long getFolderId() {
        return (Long) getAttributeValue(FOLDERID_INDEX);
    }

    /**
     * Flag columns come back as their CHAR value in a String, and this class does no boolean
     * conversion.
     */
    public String getIsActive() {
        return (String) getAttributeValue(ISACTIVE_INDEX);
    }

    public String getProjectType() {
        return (String) getAttributeValue(PROJECTTYPE_INDEX);
    }

    public String getPartialDeployments() {
        return (String) getAttributeValue(PARTIALDEPLOYMENTS_INDEX);
    }

    /**
     * The cast is to Integer, not Long, because DEPLOY_PRIORITY is declared with
     * FlexIntegerDBColumn in the query. Casting to a class the stored value is not an instance of
     * throws ClassCastException.
     */
    public Integer getDeployPriority() {
        return (Integer) getAttributeValue(DEPLOYPRIORITY_INDEX);
    }

    public String getScmType() {
        return (String) getAttributeValue(SCMTYPE_INDEX);
    }

    public String getPackageBuildType() {
        return (String) getAttributeValue(PACKAGEBUILDTYPE_INDEX);
    }

    public String getContainerProject() {
        return (String) getAttributeValue(CONTAINERPROJECT_INDEX);
    }

    public String getSecurityOverridden() {
        return (String) getAttributeValue(SECURITYOVERRIDDEN_INDEX);
    }

    public String getItsOverridden() {
        return (String) getAttributeValue(ITSOVERRIDDEN_INDEX);
    }

}
