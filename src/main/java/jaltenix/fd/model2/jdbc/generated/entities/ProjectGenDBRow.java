/*
 * Gives typed, index-based access to one PROJECT table row on top of the generic FlexDBRow
 * storage. Each static pair of constants takes an attribute's slot index and name from
 * ProjectTableDef.AttributesEnum when the class initializes. Every getter and setter passes that
 * index to getAttributeValue or setAttributeValue, and each getter casts the returned Object to
 * the column's Java type. The no-argument constructor, getTableDef and readObject all use the
 * ProjectTableDef singleton. The row values live in the inherited storage, and this class declares
 * no instance fields of its own.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.ProjectDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * -----------------------------------------------------------------------------
 * 
 * This class was generated. Row of the PROJECT table, backed by ProjectTableDef.
 * -----------------------------------------------------------------------------
 * 
 */
public class ProjectGenDBRow extends FlexDBRow<ProjectDataObject,ProjectDBRow> 
{
  /**
   * The fixed serialVersionUID lets a serialized row still be read after recompiling, as long as
   * the serialized layout stays compatible. Changing the value makes streams written earlier fail
   * with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Each _INDEX constant is the slot that the accessors below hand to the inherited get and set
   * methods. Each _NAME constant is the enum constant's own name, such as "ProjectId". Both are
   * read by calling into AttributesEnum at runtime, so no position is hard-coded here, and the
   * indexes follow whatever attributeIndex() returns.
   */
  public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
  public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();
  public static final int CONTAINERPROJECT_INDEX = AttributesEnum.ContainerProject.attributeIndex();
  public static final String CONTAINERPROJECT_NAME = AttributesEnum.ContainerProject.name();
  public static final int DEPENDENCIESUPDATEDON_INDEX = AttributesEnum.DependenciesUpdatedOn.attributeIndex();
  public static final String DEPENDENCIESUPDATEDON_NAME = AttributesEnum.DependenciesUpdatedOn.name();
  public static final int DEPLOYPRIORITY_INDEX = AttributesEnum.DeployPriority.attributeIndex();
  public static final String DEPLOYPRIORITY_NAME = AttributesEnum.DeployPriority.name();
  public static final int DEPLOYPRIORITYSCOPE_INDEX = AttributesEnum.DeployPriorityScope.attributeIndex();
  public static final String DEPLOYPRIORITYSCOPE_NAME = AttributesEnum.DeployPriorityScope.name();
  public static final int DESCRIPTION_INDEX = AttributesEnum.Description.attributeIndex();
  public static final String DESCRIPTION_NAME = AttributesEnum.Description.name();
  public static final int FOLDERID_INDEX = AttributesEnum.FolderId.attributeIndex();
  public static final String FOLDERID_NAME = AttributesEnum.FolderId.name();
  public static final int ICONLINK_INDEX = AttributesEnum.IconLink.attributeIndex();
  public static final String ICONLINK_NAME = AttributesEnum.IconLink.name();
  public static final int ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();
  public static final String ISACTIVE_NAME = AttributesEnum.IsActive.name();
  public static final int ITSOVERRIDDEN_INDEX = AttributesEnum.ItsOverridden.attributeIndex();
  public static final String ITSOVERRIDDEN_NAME = AttributesEnum.ItsOverridden.name();
  public static final int PACKAGEBUILDTYPE_INDEX = AttributesEnum.PackageBuildType.attributeIndex();
  public static final String PACKAGEBUILDTYPE_NAME = AttributesEnum.PackageBuildType.name();
  public static final int PACKAGENAMESYNTAX_INDEX = AttributesEnum.PackageNameSyntax.attributeIndex();
  public static final String PACKAGENAMESYNTAX_NAME = AttributesEnum.PackageNameSyntax.name();
  public static final int PARTIALDEPLOYMENTS_INDEX = AttributesEnum.PartialDeployments.attributeIndex();
  public static final String PARTIALDEPLOYMENTS_NAME = AttributesEnum.PartialDeployments.name();
  public static final int PROJECTNAME_INDEX = AttributesEnum.ProjectName.attributeIndex();
  public static final String PROJECTNAME_NAME = AttributesEnum.ProjectName.name();
  public static final int PROJECTTYPE_INDEX = AttributesEnum.ProjectType.attributeIndex();
  public static final String PROJECTTYPE_NAME = AttributesEnum.ProjectType.name();
  public static final int SCMTYPE_INDEX = AttributesEnum.ScmType.attributeIndex();
  public static final String SCMTYPE_NAME = AttributesEnum.ScmType.name();
  public static final int SECURITYOVERRIDDEN_INDEX = AttributesEnum.SecurityOverridden.attributeIndex();
  public static final String SECURITYOVERRIDDEN_NAME = AttributesEnum.SecurityOverridden.name();
  public static final int WEBHOOKSENABLED_INDEX = AttributesEnum.WebhooksEnabled.attributeIndex();
  public static final String WEBHOOKSENABLED_NAME = AttributesEnum.WebhooksEnabled.name();
  /**
   * The audit columns and the version number use the same index and name pattern as the business
   * columns above. Nothing in this class fills them in by itself; the setters at the end of the
   * class are its only writers.
   */
  public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
  public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
  public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
  public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
  public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();

  /**
   * Binds the row to the shared ProjectTableDef singleton. Because the constructor is protected,
   * code outside this package can only obtain a row through a subclass.
   */
  protected ProjectGenDBRow() 
  {
    super(ProjectTableDef.singleton() );
  }

  /**
   * Lets a subclass supply another table definition. The accessors still use the index constants
   * taken from ProjectTableDef's enum, so pDef's columns must line up with those slots.
   */
  protected ProjectGenDBRow( FlexDBTable<ProjectDBRow> pDef )
  {    
    super( pDef );
  }
  
  /**
   * Returns the singleton that the no-argument constructor and readObject use. It does not report
   * the definition a particular row was built with, which can differ when the overloaded
   * constructor was used.
   */
  public static ProjectTableDef getTableDef() { return ProjectTableDef.singleton();}

  //================================================================================================
  private void readObject(ObjectInputStream in) 
    throws IOException, ClassNotFoundException 
  { 
    //use defaultReadObject to do the deserializing of the class, then reattach the table definition
    in.defaultReadObject(); 
    // The stream's fields are restored first by defaultReadObject, as the serialization protocol
    // expects, and only then is the definition set. As a result, a row first built with a custom
    // definition comes back bound to the singleton instead.
    setDef(ProjectTableDef.singleton());
  } // readObject 
       
  /**
   * This indicates the identifier of the project.
   */
  public Long getProjectId() { return (Long) getAttributeValue(PROJECTID_INDEX); }
  /**
   * Each setter passes its argument and slot straight to setAttributeValue, with no conversion,
   * null check or range check in this class. Each getter's cast returns null unchanged, but it
   * throws ClassCastException if the slot holds a different type.
   */
  public void setProjectId(Long pProjectId) { setAttributeValue(PROJECTID_INDEX, pProjectId); }
       
  /**
   * This indicates the containing project name for a given project.
   */
  public String getContainerProject() { return (String) getAttributeValue(CONTAINERPROJECT_INDEX); }
  public void setContainerProject(String pContainerProject) { setAttributeValue(CONTAINERPROJECT_INDEX, pContainerProject); }
       
  /**
   * This indicates when the dependencies of the project were last updated.
   */
  public Timestamp getDependenciesUpdatedOn() { return (Timestamp) getAttributeValue(DEPENDENCIESUPDATEDON_INDEX); }
  public void setDependenciesUpdatedOn(Timestamp pDependenciesUpdatedOn) { setAttributeValue(DEPENDENCIESUPDATEDON_INDEX, pDependenciesUpdatedOn); }
       
  /**
   * This indicates the deployment priority of the project.
   */
  public Integer getDeployPriority() { return (Integer) getAttributeValue(DEPLOYPRIORITY_INDEX); }
  /**
   * The priority is an Integer object, so an unset value can be null. A caller that unboxes it
   * into an int would then get a NullPointerException.
   */
  public void setDeployPriority(Integer pDeployPriority) { setAttributeValue(DEPLOYPRIORITY_INDEX, pDeployPriority); }
       
  /**
   * This indicates the scope of the deployment priority setting.
   */
  public String getDeployPriorityScope() { return (String) getAttributeValue(DEPLOYPRIORITYSCOPE_INDEX); }
  public void setDeployPriorityScope(String pDeployPriorityScope) { setAttributeValue(DEPLOYPRIORITYSCOPE_INDEX, pDeployPriorityScope); }
       
  /**
   * This indicates a description for the given project.
   */
  public String getDescription() { return (String) getAttributeValue(DESCRIPTION_INDEX); }
  public void setDescription(String pDescription) { setAttributeValue(DESCRIPTION_INDEX, pDescription); }
       
  /**
   * This indicates the parent folder for the project.
   */
  public Long getFolderId() { return (Long) getAttributeValue(FOLDERID_INDEX); }
  public void setFolderId(Long pFolderId) { setAttributeValue(FOLDERID_INDEX, pFolderId); }
       
  /**
   * This indicates the link to an icon representation for this object.
   */
  public String getIconLink() { return (String) getAttributeValue(ICONLINK_INDEX); }
  public void setIconLink(String pIconLink) { setAttributeValue(ICONLINK_INDEX, pIconLink); }
       
  /**
   * This indicates if the project is marked as &quot;active&quot;.
   */
  public String getIsActive() { return (String) getAttributeValue(ISACTIVE_INDEX); }
  /**
   * This flag is held as a String rather than a Boolean, as are PartialDeployments,
   * SecurityOverridden, WebhooksEnabled and ItsOverridden, so callers compare text values. This
   * class defines no allowed set of values.
   */
  public void setIsActive(String pIsActive) { setAttributeValue(ISACTIVE_INDEX, pIsActive); }
       
  /**
   * This uses the same untyped String storage as the other flag-like columns, and nothing here
   * restricts its text.
   */
  public String getItsOverridden() { return (String) getAttributeValue(ITSOVERRIDDEN_INDEX); }
  public void setItsOverridden(String pItsOverridden) { setAttributeValue(ITSOVERRIDDEN_INDEX, pItsOverridden); }
       
  /**
   * This indicates the package build type for the project.
   */
  public String getPackageBuildType() { return (String) getAttributeValue(PACKAGEBUILDTYPE_INDEX); }
  public void setPackageBuildType(String pPackageBuildType) { setAttributeValue(PACKAGEBUILDTYPE_INDEX, pPackageBuildType); }
       
  /**
   * This indicates the syntax of package names for the project.
   */
  public String getPackageNameSyntax() { return (String) getAttributeValue(PACKAGENAMESYNTAX_INDEX); }
  public void setPackageNameSyntax(String pPackageNameSyntax) { setAttributeValue(PACKAGENAMESYNTAX_INDEX, pPackageNameSyntax); }
       
  /**
   * This indicates whether partial deployments are allowed for a project.
   */
  public String getPartialDeployments() { return (String) getAttributeValue(PARTIALDEPLOYMENTS_INDEX); }
  public void setPartialDeployments(String pPartialDeployments) { setAttributeValue(PARTIALDEPLOYMENTS_INDEX, pPartialDeployments); }
       
  /**
   * This indicates the name of the project.
   */
  public String getProjectName() { return (String) getAttributeValue(PROJECTNAME_INDEX); }
  public void setProjectName(String pProjectName) { setAttributeValue(PROJECTNAME_INDEX, pProjectName); }
       
  /**
   * This indicates the type of the project.
   */
  public String getProjectType() { return (String) getAttributeValue(PROJECTTYPE_INDEX); }
  public void setProjectType(String pProjectType) { setAttributeValue(PROJECTTYPE_INDEX, pProjectType); }
       
  /**
   * This indicates the SCM type of the project.
   */
  public String getScmType() { return (String) getAttributeValue(SCMTYPE_INDEX); }
  public void setScmType(String pScmType) { setAttributeValue(SCMTYPE_INDEX, pScmType); }
       
  /**
   * This indicates whether the security settings of the project are overridden.
   */
  public String getSecurityOverridden() { return (String) getAttributeValue(SECURITYOVERRIDDEN_INDEX); }
  public void setSecurityOverridden(String pSecurityOverridden) { setAttributeValue(SECURITYOVERRIDDEN_INDEX, pSecurityOverridden); }
       
  /**
   * This indicates whether webhooks are enabled for the project.
   */
  public String getWebhooksEnabled() { return (String) getAttributeValue(WEBHOOKSENABLED_INDEX); }
  public void setWebhooksEnabled(String pWebhooksEnabled) { setAttributeValue(WEBHOOKSENABLED_INDEX, pWebhooksEnabled); }
       
  /**
   * This indicates when the row was created.
   */
  public Timestamp getCreatedOn() { return (Timestamp) getAttributeValue(CREATEDON_INDEX); }
  public void setCreatedOn(Timestamp pCreatedOn) { setAttributeValue(CREATEDON_INDEX, pCreatedOn); }
       
  /**
   * This indicates who created the row.
   */
  public String getCreatedBy() { return (String) getAttributeValue(CREATEDBY_INDEX); }
  public void setCreatedBy(String pCreatedBy) { setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }
       
  /**
   * This indicates when the row was last updated.
   */
  public Timestamp getUpdatedOn() { return (Timestamp) getAttributeValue(UPDATEDON_INDEX); }
  public void setUpdatedOn(Timestamp pUpdatedOn) { setAttributeValue(UPDATEDON_INDEX, pUpdatedOn); }
       
  /**
   * This indicates who last updated the row.
   */
  public String getUpdatedBy() { return (String) getAttributeValue(UPDATEDBY_INDEX); }
  public void setUpdatedBy(String pUpdatedBy) { setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy); }
       
  /**
   * This indicates the version number of the row.
   */
  public Integer getVersionNumber() { return (Integer) getAttributeValue(VERSIONNUMBER_INDEX); }
  /**
   * VersionNumber is stored as given, and nothing in this class increments it. Unboxing a null
   * value into an int throws a NullPointerException.
   */
  public void setVersionNumber(Integer pVersionNumber) { setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }
   
} // class ProjectGenDBRow
