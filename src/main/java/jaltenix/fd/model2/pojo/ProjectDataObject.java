/*
 * Holds one project's column values together with its workflow, source-config and tag-assignment
 * lists, and exposes them both to a GraphQL layer and to conversion into a REST object. Plain
 * getters and setters carry the state. The methods that take a DataFetchingEnvironment read no
 * extra fields: they return futures from data loaders looked up in that environment, so tags,
 * users and permissions for many projects can be fetched in batches. toProjectPojo reads every
 * value through its getter and rebuilds the REST shape, using the folder path cache for the
 * project path and the SCM integration for the names of source attributes. The lists must be set
 * before toProjectPojo or getProjectWorkflow run; a list that was never set leaves its part of the
 * result out.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.enums.ProjectClassificationEnum;
import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.DeployPriorityScopeEnum;
import jaltenix.fd.model.enums.PackageBuildTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.def.SCMSourceAttributeDefinition;
import jaltenix.fd.model.integration.scm.def.SCMSourceDefinition;
import jaltenix.fd.model.pojos.rest.project.ProjectBuildInfo;
import jaltenix.fd.model.pojos.rest.project.ProjectDeployInfo;
import jaltenix.fd.model.pojos.rest.project.ProjectPojo;
import jaltenix.fd.model.pojos.rest.project.ProjectPreDeployInfo;
import jaltenix.fd.model.pojos.rest.project.ProjectSCMConfig;
import jaltenix.fd.model.pojos.rest.project.ProjectSCMConfigValue;
import jaltenix.fd.model.pojos.rest.project.ProjectSCMPojo;
import jaltenix.fd.model.pojos.rest.project.UtilityProjectExecutionInfo;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.tag.TagGraph;
import jaltenix.ff.common.core.logging.FlexLogger;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.dataloader.DataLoader;

public class ProjectDataObject extends FlexDataObject
{
   private static final String CLZ_NAM = ProjectDataObject.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   private static final long serialVersionUID = -3230943829889528562L;
   /**
    * Primary key; it also goes into toString, the UI link built by toProjectPojo and the key used
    * by getPermissions.
    */
   private Long mProjectId;
   private Integer mDeployPriority;
   private DeployPriorityScopeEnum mDeployPriorityScope;
   private String mDescription;
   private Long mFolderId;
   private Boolean mIsActive;
   private PackageBuildTypeEnum mPackageBuildType;
   private String mPackageNameSyntax;
   private String mProjectName;
   private ProjectTypeEnum mProjectType;
   private SCMTypeEnum mScmType;
   private Boolean mWebhooksEnabled;
   private String mIconLink;
   private Timestamp mCreatedOn;
   private String mCreatedBy;
   private Timestamp mUpdatedOn;
   private String mUpdatedBy;
   private Integer mVersionNumber;
   private Boolean mSecurityOverridden;
   private Boolean mItsOverridden;
   private Timestamp mDependenciesUpdatedOn;
   private ProjectClassificationEnum mProjectClassification;
   /**
    * toProjectPojo copies this value into the REST pojo as its project build sequence.
    */
   private Long mNextBuildSequenceNumber;
   /**
    * Stays null until set, in which case toProjectPojo adds no build, deploy or utility info and
    * getProjectWorkflow returns null.
    */
   private List<ProjectWorkflowDataObject> mProjectWorkflows;
   /**
    * toProjectPojo turns each entry into one SCM source; when this is null the pojo still receives
    * an empty source list.
    */
   private List<ProjectSourceConfigDataObject> mProjectSourceConfigs;
   /**
    * The getter never returns null: it swaps a null for a new empty list and keeps that list in
    * this field.
    */
   private List<TagAssignmentDataObject> mProjectTagAssignments;

   public Long getProjectId()
   {
      return mProjectId;
   }

   @GraphInputFieldMeta(ignore = true)
   public void setProjectId( Long pProjectId )
   {
      mProjectId = pProjectId;
   }

   public Integer getDeployPriority()
   {
      return mDeployPriority;
   }

   public void setDeployPriority( Integer pDeployPriority )
   {
      mDeployPriority = pDeployPriority;
   }

   @GraphQueryFieldMeta( nullable = true, ignore = true)
   public DeployPriorityScopeEnum getDeployPriorityScope()
   {
      return mDeployPriorityScope;
   }

   @GraphQueryFieldMeta( ignore = true)
   public void setDeployPriorityScope( DeployPriorityScopeEnum pDeployPriorityScope )
   {
      mDeployPriorityScope = pDeployPriorityScope;
   }

   @GraphQueryFieldMeta( nullable = true)
   public String getDescription()
   {
      return mDescription;
   }

   public void setDescription( String pDescription )
   {
      mDescription = pDescription;
   }

   public Long getFolderId()
   {
      return mFolderId;
   }

   @GraphInputFieldMeta(required = true)
   public void setFolderId( Long pFolderId )
   {
      mFolderId = pFolderId;
   }

   public Boolean getIsActive()
   {
      return mIsActive;
   }

   public void setIsActive( Boolean pIsActive )
   {
      mIsActive = pIsActive;
   }

   @GraphQueryFieldMeta( nullable = true)
   public PackageBuildTypeEnum getPackageBuildType()
   {
      return mPackageBuildType;
   }

   public void setPackageBuildType( PackageBuildTypeEnum pPackageBuildType )
   {
      mPackageBuildType = pPackageBuildType;
   }

   @GraphQueryFieldMeta( nullable = true)
   public String getPackageNameSyntax()
   {
      return mPackageNameSyntax;
   }

   public void setPackageNameSyntax( String pPackageNameSyntax )
   {
      mPackageNameSyntax = pPackageNameSyntax;
   }

   public String getProjectName()
   {
      return mProjectName;
   }

   @GraphInputFieldMeta(required = true)
   public void setProjectName( String pProjectName )
   {
      mProjectName = pProjectName;
   }

   @GraphQueryFieldMeta( nullable = true)
   public ProjectTypeEnum getProjectType()
   {
      return mProjectType;
   }

   public void setProjectType( ProjectTypeEnum pProjectType )
   {
      mProjectType = pProjectType;
   }

   @GraphQueryFieldMeta( nullable = true)
   public SCMTypeEnum getScmType()
   {
      return mScmType;
   }

   public void setScmType( SCMTypeEnum pScmType )
   {
      mScmType = pScmType;
   }

   public Boolean getWebhooksEnabled()
   {
      return mWebhooksEnabled;
   }

   public void setWebhooksEnabled( Boolean pWebhooksEnabled )
   {
      mWebhooksEnabled = pWebhooksEnabled;
   }

   public void setIconLink( String pIconLink )
   {
      mIconLink = pIconLink;
   }

   @GraphQueryFieldMeta( nullable = true)
   public String getIconLink()
   {
      return mIconLink;
   }

   public void setNextBuildSequenceNumber( Long pNextBuildSequenceNumber )
   {
      mNextBuildSequenceNumber = pNextBuildSequenceNumber;
   }

   @GraphQueryFieldMeta( nullable = true)
   public Long getNextBuildSequenceNumber()
   {
      return mNextBuildSequenceNumber;
   }

   public void setProjectClassification( ProjectClassificationEnum pProjectClassification )
   {
      mProjectClassification = pProjectClassification;
   }

   public ProjectClassificationEnum getProjectClassification()
   {
      return mProjectClassification;
   }

   @Schema( accessMode = Schema.AccessMode.READ_ONLY)
   public Timestamp getCreatedOn()
   {
      return mCreatedOn;
   }

   public void setCreatedOn( Timestamp pCreatedOn )
   {
      mCreatedOn = pCreatedOn;
   }

   @Schema( accessMode = Schema.AccessMode.READ_ONLY)
   public String getCreatedBy()
   {
      return mCreatedBy;
   }

   public void setCreatedBy( String pCreatedBy )
   {
      mCreatedBy = pCreatedBy;
   }

   @Schema( accessMode = Schema.AccessMode.READ_ONLY)
   public Timestamp getUpdatedOn()
   {
      return mUpdatedOn;
   }

   public void setUpdatedOn( Timestamp pUpdatedOn )
   {
      mUpdatedOn = pUpdatedOn;
   }

   @Schema( accessMode = Schema.AccessMode.READ_ONLY)
   public String getUpdatedBy()
   {
      return mUpdatedBy;
   }

   public void setUpdatedBy( String pUpdatedBy )
   {
      mUpdatedBy = pUpdatedBy;
   }

   @GraphQueryFieldMeta( nullable = true)
   public Integer getVersionNumber()
   {
      return mVersionNumber;
   }

   public void setVersionNumber( Integer pVersionNumber )
   {
      mVersionNumber = pVersionNumber;
   }

   public void setProjectWorkflows( List<ProjectWorkflowDataObject> pProjectWorkflows )
   {
      mProjectWorkflows = pProjectWorkflows;
   }

   @GraphQueryFieldMeta( nullable = true)
   public List<ProjectWorkflowDataObject> getProjectWorkflows()
   {
      return mProjectWorkflows;
   }

   public void setProjectSourceConfigs( List<ProjectSourceConfigDataObject> pProjectSourceConfigs )
   {
      mProjectSourceConfigs = pProjectSourceConfigs;
   }

   @GraphQueryFieldMeta( nullable = true)
   public List<ProjectSourceConfigDataObject> getProjectSourceConfigs()
   {
      return mProjectSourceConfigs;
   }

   public void setProjectTagAssignments( List<TagAssignmentDataObject> pProjectTagAssignments )
   {
      mProjectTagAssignments = pProjectTagAssignments;
   }

   @Schema( accessMode = Schema.AccessMode.READ_ONLY)
   public List<TagAssignmentDataObject> getProjectTagAssignments()
   {
      // Creating the list here lets getTags stream over it without a null check. A later
      // setProjectTagAssignments(null) is replaced by a fresh empty list on the next read.
      if (mProjectTagAssignments == null)
      {
         mProjectTagAssignments = new ArrayList<>();
      }
      return mProjectTagAssignments;
   }
   
   /**
    * Maps each assignment to its tag id and passes the whole id list to the tag data loader in one
    * call, so tags requested for many projects in the same query are loaded together when the
    * loader dispatches. With no assignments the key list is empty.
    */
   public CompletableFuture<List<TagDataObject>> getTags(DataFetchingEnvironment environment)
   {     
      List<Long> tagIds = getProjectTagAssignments().stream().map(assgn -> assgn.getTagId()).collect(Collectors.toList());
      // The loader is found under the key reported by TagGraph's singleton, so this lookup and the
      // loader's registration must use the same key.
      DataLoader<Long, TagDataObject> loader = environment.getDataLoader(TagGraph.singleton().getGraphKey());
            
      return loader.loadMany(tagIds, Arrays.asList(new Object[] { environment }));
   }

   public void setSecurityOverridden( Boolean pSecurityOverridden )
   {
      mSecurityOverridden = pSecurityOverridden;
   }

   @GraphQueryFieldMeta( nullable = true)
   public Boolean getSecurityOverridden()
   {
      return mSecurityOverridden;
   }

   public void setItsOverridden( Boolean pItsOverridden )
   {
      mItsOverridden = pItsOverridden;
   }

   @GraphQueryFieldMeta( nullable = true)
   public Boolean getItsOverridden()
   {
      return mItsOverridden;
   }

   @Override
   public String toString()
   {
      StringBuilder sb = new StringBuilder(getClass().getName());
      sb.append(" [");
      sb.append("ProjectId=");
      sb.append(mProjectId);
      sb.append(", ProjectName=");
      sb.append(mProjectName);
      sb.append(", Description=");
      sb.append(mDescription);
      sb.append(", ProjectType=");
      sb.append(mProjectType);
      sb.append(", SCMType=");
      sb.append(mScmType);
      sb.append(", FolderId=");
      sb.append(mFolderId);
      sb.append(", PackageBuildType=");
      sb.append(mPackageBuildType);
      sb.append(", DeployPriority=");
      sb.append(mDeployPriority);
      sb.append(", DeployPriorityScope=");
      sb.append(mDeployPriorityScope);
      sb.append(", IconLink=");
      sb.append(mIconLink);
      sb.append(", WebhooksEnabled=");
      sb.append(mWebhooksEnabled);
      sb.append(", PackageNameSyntax=");
      sb.append(mPackageNameSyntax);
      sb.append(", IsActive=");
      sb.append(mIsActive);
      sb.append(", SecurityOverridden=");
      sb.append(mSecurityOverridden);
      sb.append(", ItsOverridden=");
      sb.append(mItsOverridden);
      sb.append(", ProjectClassification=");
      sb.append(mProjectClassification);
      sb.append(", NextBuildSequenceNumber=");
      sb.append(mNextBuildSequenceNumber);
      sb.append(", CreatedBy=");
      sb.append(mCreatedBy);
      sb.append(", CreatedOn=");
      sb.append(mCreatedOn);
      sb.append(", UpdatedBy=");
      sb.append(mUpdatedBy);
      sb.append(", UpdatedOn=");
      sb.append(mUpdatedOn);
      sb.append(", VersionNumber=");
      sb.append(mVersionNumber);
      sb.append("]");
      return sb.toString();
   }

   /**
    * Walks the workflows in list order and returns the first one whose type equals pWorkflowType.
    * It returns null when nothing matches or the list was never set. pWorkflowType must not be
    * null, because equals is called on it.
    */
   public ProjectWorkflowDataObject getProjectWorkflow( String pWorkflowType )
   {
      if (getProjectWorkflows() != null)
      {
         for (ProjectWorkflowDataObject pwf : getProjectWorkflows())
         {
            if (pWorkflowType.equals(pwf.getProjectWorkflowType()))
            {
               return pwf;
            }
         }
      }
      return null;
   }
   
   /**
    * Builds a new ProjectPojo from the current values, adds the derived project path and UI link,
    * then fills in workflow info by type and SCM sources by attribute definition. Nothing on this
    * object is changed, apart from the tag list's lazy creation, which this method does not touch.
    */
   public ProjectPojo toProjectPojo()
   {
      String methodName = "toProjectPojo";
      LOG.logFinestEntering(methodName, getProjectId());
      ProjectPojo projectPojo = new ProjectPojo();
      projectPojo.setProjectId(getProjectId());
      projectPojo.setProjectName(getProjectName());
      projectPojo.setProjectType(getProjectType());
      projectPojo.setDescription(getDescription());
      projectPojo.setIsActive(getIsActive());
      projectPojo.setProjectClassification(getProjectClassification());
      projectPojo.setPriorityScope(getDeployPriorityScope());
      projectPojo.setPriority(getDeployPriority());
      // Only a non-null enum is turned into its constant name. Otherwise the pojo's build type is
      // never set.
      if (getPackageBuildType() != null)
      {         
         projectPojo.setPackageBuildType(getPackageBuildType().name());
      }
      projectPojo.setProjectBuildSequence(getNextBuildSequenceNumber());
      projectPojo.setWebhooksEnabled(getWebhooksEnabled());
      projectPojo.setScmType(getScmType());
      projectPojo.setFolderId(getFolderId());
      // The cached path separates folders with " / ", and this code squeezes each separator to
      // "/". For example, "Root / Apps" becomes "Root/Apps", so a project named "Web" in that
      // folder gets the path "Root/Apps/Web". When the cache returns null, the replace step is
      // skipped.
      String folderPath = FolderPathCache.singleton().getFolderPath(getFolderId());
      if (folderPath != null)
      {
         folderPath = folderPath.replace(" / ", "/");
      }
      projectPojo.setProjectPath(folderPath + "/" + getProjectName());
      // The project name is encoded with the one-argument URLEncoder.encode, which uses the
      // platform's default charset. A project with id 42 named "My App" gives
      // "...projectid=42&projectname=My+App".
      String link = String.format("/flexdeploy/faces/projects?objecttype=Project&projectid=%s&projectname=%s", getProjectId(), URLEncoder.encode(getProjectName()));
      projectPojo.addUILink(link);
      projectPojo.setPackageNameSyntax(getPackageNameSyntax());
      projectPojo.setIconLink(getIconLink());
      
      if (getProjectWorkflows() != null)
      {         
         // Each workflow is tested against every type constant in turn. If two workflows share a
         // type, the one that comes later in the list replaces the earlier one's info on the pojo.
         for (ProjectWorkflowDataObject projectWf : getProjectWorkflows())
         {
            // This list is read before the type checks, and the build, deploy and utility branches
            // all rely on it.
            List<Long> instanceIds = projectWf.getProjectWorkflowInstanceIds();

            if (FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_BUILD.equals(projectWf.getProjectWorkflowType()))
            {
               ProjectBuildInfo buildInfo = new ProjectBuildInfo();
               // The build info gets an instance id only when exactly one instance is linked. With
               // no instances or with several, it carries only the workflow id.
               if (instanceIds.size() == 1)
               {
                  buildInfo.setInstanceId(instanceIds.get(0));
               }
               buildInfo.setWorkflowId(projectWf.getWorkflowId());
               projectPojo.setBuildInfo(buildInfo);
            }
            if (FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_DEPLOY.equals(projectWf.getProjectWorkflowType()))
            {
               ProjectDeployInfo deployInfo = new ProjectDeployInfo();
               deployInfo.setWorkflowId(projectWf.getWorkflowId());
               // Unlike the build branch, deploy info takes the whole instance-id list as it is,
               // whatever its size.
               deployInfo.setInstanceIds(instanceIds);
               projectPojo.setDeployInfo(deployInfo);
            }
            // pre-deploy info is built but not set on the pojo
            if (FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_PRE_DEPLOY.equals(projectWf.getProjectWorkflowType()))
            {
               ProjectPreDeployInfo preDeployInfo = new ProjectPreDeployInfo();
               preDeployInfo.setWorkflowId(projectWf.getWorkflowId());
               continue;
            }
            if (FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_UTILITY.equals(projectWf.getProjectWorkflowType()))
            {
               UtilityProjectExecutionInfo utilityInfo = new UtilityProjectExecutionInfo();
               utilityInfo.setWorkflowId(projectWf.getWorkflowId());
               // Utility info also takes the full instance-id list.
               utilityInfo.setInstanceIds(instanceIds);
               projectPojo.setUtilityExecutionInfo(utilityInfo);
            }
         }
      }
      
      ProjectSCMPojo scmPojo = new ProjectSCMPojo();
      List<ProjectSCMConfig> sources = new ArrayList<>();
      
      // The SCM type selects the integration, and that integration supplies the source definition.
      // When it has none, the definition block is skipped and the pojo gets an empty source list.
      SCMSourceDefinition scmSourceDefintion = SCM2IntegrationFactory.getInstance(getScmType()).getSCMSourceDefinition();
      if (scmSourceDefintion != null)
      {
         List<SCMSourceAttributeDefinition> scmSourceAttributeDefs = scmSourceDefintion.getAdditionalAttributeDefs();
         // The key is the field number each source config is read by, and the value is the
         // attribute name shown in the result. If a field number appears twice, the name put in
         // last is kept. Because this is a HashMap, config values come out in the map's iteration
         // order, not in definition order.
         Map<Integer, String> configNames = new HashMap<>();
         for (SCMSourceAttributeDefinition attDef : scmSourceAttributeDefs)
         {
            configNames.put(attDef.getFieldNumber(), attDef.getJavaBeanAttribute().getAttributeName());
         }
         
         if (getProjectSourceConfigs() != null)
         {
            // Every source config gets one value for every mapped field. For example, definitions
            // for fields 1 and 2 with three source configs produce three ProjectSCMConfig entries,
            // each holding two values read through getField(1) and getField(2).
            for (ProjectSourceConfigDataObject sourceConfig : getProjectSourceConfigs())
            {
               ProjectSCMConfig scmConfig = new ProjectSCMConfig();
               scmConfig.setInstanceId(sourceConfig.getInstanceId());
               scmConfig.setSourceNumber(sourceConfig.getSourceNumber());
               List<ProjectSCMConfigValue> configValues = new ArrayList<>();
               for (Map.Entry<Integer, String> entry : configNames.entrySet())
               {
                  ProjectSCMConfigValue scmConfigValue = new ProjectSCMConfigValue();
                  scmConfigValue.setConfigName(entry.getValue());
                  scmConfigValue.setConfigValue(sourceConfig.getField(entry.getKey()));
                  configValues.add(scmConfigValue);
               }
               scmConfig.setConfigValues(configValues);
               sources.add(scmConfig);
            }
         }
      }
      // The sources are always set, even when empty, so the SCM configuration on the pojo is never
      // null.
      scmPojo.setSources(sources);
      projectPojo.setScmConfiguration(scmPojo);
      // The entering log records the project id, and this line closes that trace entry before the
      // result is returned.
      LOG.logFinestExiting(methodName);
      return projectPojo;
   }

   public void setDependenciesUpdatedOn( Timestamp pDependenciesUpdatedOn )
   {
      mDependenciesUpdatedOn = pDependenciesUpdatedOn;
   }

   @GraphQueryFieldMeta( nullable = true)
   public Timestamp getDependenciesUpdatedOn()
   {
      return mDependenciesUpdatedOn;
   }

   /**
    * Resolves the last updater's username through the loader registered as "usersByName" and
    * passes the environment as the key context. The username is passed as the key exactly as
    * stored.
    */
   @GraphQueryFieldMeta( skipSchema = true)
   public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment)
   {
      DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
      return loader.load(getUpdatedBy(), pEnvironment);
   }

   /**
    * Works the same way as getUpdatedByUser but is keyed by the creator's username.
    */
   @GraphQueryFieldMeta( skipSchema = true)
   public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment)
   {
      DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
      return loader.load(getCreatedBy(), pEnvironment);
   }

   /**
    * The permission key pairs the PROJECT security object type with this project's id, so
    * permission checks for many projects can be batched by the "permissions" loader.
    */
   @GraphQueryFieldMeta( nullable = true)
   public CompletableFuture<ObjectPermissionResponse> getPermissions(DataFetchingEnvironment environment)
   {
      DataLoader<ObjectPermissionKey, ObjectPermissionResponse> loader = environment.getDataLoader("permissions");
      return loader.load(new ObjectPermissionKey(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, getProjectId()), environment);
   }

}
