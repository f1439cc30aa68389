/*
 * Holds a project as exchanged over the REST layer: its identity, folder placement,
 * classification, deploy priority, SCM sources and the settings for the build, predeploy, deploy
 * or utility workflows, all kept as nullable plain fields. validate checks the combinations a
 * client may send and throws a FlexCheckedException at the first rule broken. While doing so it
 * sorts the SCM source list in place. toProjectDataObject then copies the fields into a
 * ProjectDataObject, turning each SCM source's named values into numbered fields and each phase
 * into a ProjectWorkflowDataObject with its instance rows. getWorkflowIdForType and
 * getInstanceIdsForType read the phase settings back by workflow type constant.
 */
package jaltenix.fd.model.pojos.rest.project;

import jaltenix.fd.core.enums.ProjectClassificationEnum;
import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.DeployPriorityScopeEnum;
import jaltenix.fd.model.enums.PackageBuildTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.def.SCMSourceAttributeDefinition;
import jaltenix.fd.model.integration.scm.def.SCMSourceDefinition;
import jaltenix.fd.model2.pojo.LinkablePojo;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectSourceConfigDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowInstanceDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnore;

public class ProjectPojo extends LinkablePojo
{
  private static final String        CLZ_NAM = ProjectPojo.class.getName();
  /**
   * Used only to trace entry to and exit from toProjectDataObject at the finest level.
   */
  private static final FlexLogger    LOG     = FlexLogger.getLogger( CLZ_NAM );

  private static final long serialVersionUID = 8839872219520195078L;

  private Long mProjectId;
  private String mProjectName;
  private String mDescription;
  private ProjectTypeEnum mProjectType;
  private ProjectClassificationEnum mProjectClassification;
  private String mPackageNameSyntax;
  private String mIconLink;

  private Boolean                             mIsActive;

  private Boolean                             mWebhooksEnabled;

  /**
   * Kept as a raw string. When it is non-empty, validate accepts only ALL, PACKAGE or BOTH, and
   * toProjectDataObject converts it with PackageBuildTypeEnum.getInstance.
   */
  private String                              mPackageBuildType;
  
  private DeployPriorityScopeEnum             mPriorityScope;
  private Integer                             mPriority;

  private String mProjectPath;
  /**
   * validate passes if either this or a non-empty mProjectPath is set.
   */
  private Long mFolderId;

  /**
   * Copied into the data object's next build sequence number.
   */
  private Long mProjectBuildSequence;
  // SCM
  private ProjectSCMPojo                      mScmConfiguration;
  /**
   * Chooses the SCM integration whose source definition toProjectDataObject uses to map config
   * names to field numbers.
   */
  private SCMTypeEnum mScmType;
  private String mMainStreamName;
  /**
   * Stream ids. Together with the main stream name and project path, these are not copied by
   * toProjectDataObject.
   */
  private List< Long >                        mStreams;

  // Phases
  private ProjectBuildInfo                    mBuildInfo;
  /**
   * Holds only a workflow id and has no instances of its own; validate and getInstanceIdsForType
   * tie it to the deploy instances.
   */
  private ProjectPreDeployInfo                mPreDeployInfo;
  private ProjectDeployInfo                   mDeployInfo;
  /**
   * toProjectDataObject reads this only when mDeployInfo is null, so when both are set only deploy
   * is converted.
   */
  private UtilityProjectExecutionInfo         mUtilityExecutionInfo;
  

  public void setStreams( List<Long> pStreams )
  {
    mStreams = pStreams;
  }

  public List<Long> getStreams()
  {
    return mStreams;
  }

  public void setMainStreamName( String pMainStreamName )
  {
    mMainStreamName = pMainStreamName;
  }

  public String getMainStreamName()
  {
    return mMainStreamName;
  }

  public void setScmType( SCMTypeEnum pScmType )
  {
    mScmType = pScmType;
  }

  public SCMTypeEnum getScmType()
  {
    return mScmType;
  }

  public void setProjectPath( String pProjectPath )
  {
    mProjectPath = pProjectPath;
  }

  public String getProjectPath()
  {
    return mProjectPath;
  }

  public void setProjectId( Long pProjectId )
  {
    mProjectId = pProjectId;
  }

  public Long getProjectId()
  {
    return mProjectId;
  }
  
  public void setUtilityExecutionInfo(
      UtilityProjectExecutionInfo pUtilityExecutionInfo )
  {
    mUtilityExecutionInfo = pUtilityExecutionInfo;
  }

  public UtilityProjectExecutionInfo getUtilityExecutionInfo()
  {
    return mUtilityExecutionInfo;
  }

  
  public void setFolderId( Long pFolderId )
  {
    mFolderId = pFolderId;
  }

  public Long getFolderId()
  {
    return mFolderId;
  }
  
  public void setProjectName( String pProjectName )
  {
    mProjectName = pProjectName;
  }

  public String getProjectName()
  {
    return mProjectName;
  }
  
  public void setDescription( String pDescription )
  {
    mDescription = pDescription;
  }

  public String getDescription()
  {
    return mDescription;
  }
  
  public void setIsActive( Boolean pIsActive )
  {
    mIsActive = pIsActive;
  }

  public Boolean getIsActive()
  {
    return mIsActive;
  }

  
  public void setWebhooksEnabled( Boolean pWebhooksEnabled )
  {
    mWebhooksEnabled = pWebhooksEnabled;
  }

  public Boolean getWebhooksEnabled()
  {
    return mWebhooksEnabled;
  }

  public void setPackageBuildType( String pPackageBuildType )
  {
    mPackageBuildType = pPackageBuildType;
  }

  public String getPackageBuildType()
  {
    return mPackageBuildType;
  }
  
  public void setPriority( Integer pPriority )
  {
    mPriority = pPriority;
  }

  public Integer getPriority()
  {
    return mPriority;
  }

  public void setProjectType( ProjectTypeEnum pProjectType )
  {
    mProjectType = pProjectType;
  }

  public ProjectTypeEnum getProjectType()
  {
    return mProjectType;
  }
  
  public void setProjectBuildSequence( Long pProjectBuildSequence )
  {
    mProjectBuildSequence = pProjectBuildSequence;
  }

  public Long getProjectBuildSequence()
  {
    return mProjectBuildSequence;
  }

  public void setProjectClassification(
      ProjectClassificationEnum pProjectClassification )
  {
    mProjectClassification = pProjectClassification;
  }

  public ProjectClassificationEnum getProjectClassification()
  {
    return mProjectClassification;
  }
  
  public void setScmConfiguration( ProjectSCMPojo pScmConfiguration )
  {
    mScmConfiguration = pScmConfiguration;
  }

  public ProjectSCMPojo getScmConfiguration()
  {
    return mScmConfiguration;
  }
  
  public void setPriorityScope( DeployPriorityScopeEnum pPriorityScope )
  {
    mPriorityScope = pPriorityScope;
  }

  public DeployPriorityScopeEnum getPriorityScope()
  {
    return mPriorityScope;
  }

  public void setBuildInfo( ProjectBuildInfo pBuildInfo )
  {
    mBuildInfo = pBuildInfo;
  }

  public ProjectBuildInfo getBuildInfo()
  {
    return mBuildInfo;
  }
  
  public void setPreDeployInfo( ProjectPreDeployInfo pPreDeployInfo )
  {
    mPreDeployInfo = pPreDeployInfo;
  }

  public ProjectPreDeployInfo getPreDeployInfo()
  {
    return mPreDeployInfo;
  }

  public void setDeployInfo( ProjectDeployInfo pDeployInfo )
  {
    mDeployInfo = pDeployInfo;
  }

  public ProjectDeployInfo getDeployInfo()
  {
    return mDeployInfo;
  }

  
  
  /**
   * Derived rather than stored: it is true only for the PackageBased classification, and
   * JsonIgnore keeps it out of the JSON form.
   */
  @JsonIgnore
  public boolean isPartialDeployments()
  {
    return ProjectClassificationEnum.PackageBased.equals( mProjectClassification );
  }
  
  /**
   * Checks the rules in a fixed order and throws at the first one broken, so a caller sees one
   * message per call; it returns normally when every rule passes. It also reorders the SCM source
   * list of the caller's configuration in place.
   */
  public void validate()
    throws FlexCheckedException
  {
    if ( FlexCommonUtils.isEmpty( getProjectName() ) )
    {
      throw new FlexCheckedException( "Project name must be provided." );
    }

    // A folder id alone or a non-empty path alone is enough; the check fails only when both are
    // missing.
    if ( getFolderId() == null && FlexCommonUtils.isEmpty( getProjectPath() ) )
    {
      throw new FlexCheckedException( "Either project path or application id must be provided." );
    }

    // Package-based projects need a type; other classifications may leave it null.
    if ( isPartialDeployments() && getProjectType() == null )
    {
      throw new FlexCheckedException( "Project type must be given for partial deployment projects." );
    }

    //
    // Package build type
    //
    if ( FlexCommonUtils.isNotEmpty( getPackageBuildType() ) )
    {
      // The match is case-sensitive, so "package" is rejected; a null or empty value skips this
      // check entirely.
      List< String > validValues = new LinkedList< String >( Arrays.asList( "ALL", "PACKAGE", "BOTH" ) );
      if ( !validValues.contains( getPackageBuildType() ) )
      {
        throw new FlexCheckedException( "PackageBuildType [" + getPackageBuildType() + "] is not valid, must be one of " + validValues );
      }
    }
    //
    // Build section
    //
    if (    getBuildInfo() != null
         && ( ( getBuildInfo().getInstanceId() != null && getBuildInfo().getWorkflowId() == null )
              || ( getBuildInfo().getInstanceId() == null && getBuildInfo().getWorkflowId() != null ) )
       )
    {
        // Thrown when exactly one of the build instance id and workflow id is set; both null or
        // both set passes.
        throw new FlexCheckedException( "Build workflow must be selected if build instance is selected, and vice versa." );
    }
    
    //
    // Deploy Section
    //
    if (    getDeployInfo() != null 
         && ( ( getDeployInfo().getInstanceIds() != null && getDeployInfo().getWorkflowId() == null )
              || ( getDeployInfo().getInstanceIds() == null && getDeployInfo().getWorkflowId() != null )) )
    {
        // Only presence is checked, so a non-null but empty instance list paired with a workflow
        // id passes.
        throw new FlexCheckedException( "Deploy workflow must be selected if deploy instance(s) is selected, and vice versa." );
    }
    
    //
    // Pre Deploy Section
    //
    if ( getPreDeployInfo() != null )
    {
      // A predeploy section that is present without a workflow id is rejected rather than ignored.
      if ( getPreDeployInfo().getWorkflowId() == null )
      {
        throw new FlexCheckedException( "PreDeploy workflow is not valid." );
      }
      // If we have pre deploy workflow, must have deploy instance(s)
      if (   getDeployInfo() == null 
          || ( ( getDeployInfo().getInstanceIds() == null  )
               && getPreDeployInfo().getWorkflowId() != null ) )
      {
        // Predeploy reuses the deploy instances (see getInstanceIdsForType), so it needs a deploy
        // section with a non-null instance list.
        throw new FlexCheckedException( "Deploy instance(s) must be selected if predeploy workflow is selected." );
      }
    }
    
    //
    //SCM configurations
    //
    if ( getScmConfiguration() != null && getScmConfiguration().getSources() != null )
    {
      // Sort, to verify unique number and consecutiveness.
      Collections.sort( getScmConfiguration().getSources(), new Comparator< ProjectSCMConfig >()
      {
        @Override
        public int compare( ProjectSCMConfig a, ProjectSCMConfig b )
        {
          return a.getSourceNumber().compareTo( b.getSourceNumber() );
        }
        
      } );

      // After sorting, sources must be numbered 1 to n with no gaps or repeats. For example, 3,1,2
      // sorts to 1,2,3 and passes, 1,3 fails at the second entry where 2 was expected, and 1,1
      // fails the same way.
      int expectedSourceNum = 1;
      for ( ProjectSCMConfig config : getScmConfiguration().getSources() )
      {
        if ( config.getSourceNumber() == null )
        {
          throw new FlexCheckedException( "Source number is required for each SCM configuration" );
        }      
        if ( !FlexCommonUtils.areEqual( config.getSourceNumber(), expectedSourceNum ))
        {
          throw new FlexCheckedException( "Added SCM source numbers must be consecutive." );
        }
        // Every source also needs an instance id, checked in the same pass.
        if (  config.getInstanceId() == null )
        {
          throw new FlexCheckedException( "Instance id is required for each SCM configuration" );
        }      
        expectedSourceNum++;
      }
    }
  }
    
  
  /**
   * Maps a workflow type constant to the matching phase's workflow id and returns null when no
   * branch applies. pWfType must be non-null. The predeploy branch tolerates a missing section,
   * while the build, deploy and utility branches expect their section to be set.
   */
  public Long getWorkflowIdForType( String pWfType )
  { 
    Long wfId = null;

    if ( pWfType.equals( FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_BUILD ) )
    {
      wfId = getBuildInfo().getWorkflowId();
    }
    else if ( pWfType.equals( FlexDeployModelConstants.WORKFLOW_TYPE_PREDEPLOY ) && getPreDeployInfo() != null && getPreDeployInfo().getWorkflowId() != null )
    {
      wfId = getPreDeployInfo().getWorkflowId();
    }
    else if ( pWfType.equals( FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_DEPLOY ) )
    {
      wfId = getDeployInfo().getWorkflowId();
    }
    else if ( pWfType.equals( FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_UTILITY ) )
    {
      wfId = getUtilityExecutionInfo().getWorkflowId();
    }

    return wfId;
  }

  /**
   * Gives a one-element list for build, the deploy list for both predeploy and deploy, and the
   * utility list for utility. It returns a new empty list when the type matches none or the
   * matched ids are null. For predeploy, the deploy section must be set.
   */
  public List< Long > getInstanceIdsForType( String pWfType )
  {
    List< Long > instIds = new ArrayList< Long >();

    if ( pWfType.equals( FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_BUILD ) && getBuildInfo().getInstanceId() != null )
    {
      instIds.add(getBuildInfo().getInstanceId());
    }
    else if ( pWfType.equals( FlexDeployModelConstants.WORKFLOW_TYPE_PREDEPLOY ) && getDeployInfo().getInstanceIds() != null )
    {
      // Predeploy has no instance list of its own, so it takes the deploy instances.
      instIds = getDeployInfo().getInstanceIds();
    }
    else if ( pWfType.equals( FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_DEPLOY ) && getDeployInfo().getInstanceIds() != null )
    {
      instIds = getDeployInfo().getInstanceIds();
    }
    else if ( pWfType.equals( FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_UTILITY ) && getUtilityExecutionInfo().getInstanceIds() != null )
    {
      instIds = getUtilityExecutionInfo().getInstanceIds();
    }
    return instIds;
  }

  /**
   * @param pPackageNameSyntax the packageNameSyntax to set
   */
  public void setPackageNameSyntax(String pPackageNameSyntax)
  {
    mPackageNameSyntax = pPackageNameSyntax;
  }

  /**
   * @return the packageNameSyntax
   */
  public String getPackageNameSyntax()
  {
    return mPackageNameSyntax;
  }

  /**
   * @param pIconLink the iconLink to set
   */
  public void setIconLink(String pIconLink)
  {
    mIconLink = pIconLink;
  }

  /**
   * @return the iconLink
   */
  public String getIconLink()
  {
    return mIconLink;
  }

  /**
   * Converts this pojo into a project data object.
   * 
   * @return Project Data Object
   */
  public ProjectDataObject toProjectDataObject()
  {
    // Builds a new data object and only reads this pojo; any call to validate has to be made
    // separately, before this one.
    final String methodName = "toProjectDataObject";
    LOG.logFinestEntering(methodName, new Object[] { getProjectId() } );

    ProjectDataObject project = new ProjectDataObject();

    project.setProjectId(getProjectId());
    project.setProjectName(getProjectName());
    project.setDescription(getDescription());
    project.setProjectType(getProjectType());
    project.setProjectClassification(getProjectClassification());
    project.setIsActive(getIsActive());
    project.setWebhooksEnabled(getWebhooksEnabled());
    // Converts the string form that validate limits to ALL, PACKAGE or BOTH.
    project.setPackageBuildType(PackageBuildTypeEnum.getInstance(getPackageBuildType()));
    project.setDeployPriority(getPriority());
    project.setDeployPriorityScope(getPriorityScope());
    project.setNextBuildSequenceNumber(getProjectBuildSequence());
    project.setScmType(getScmType());
    project.setFolderId(getFolderId());
    project.setPackageNameSyntax(getPackageNameSyntax());
    project.setIconLink(getIconLink());
    // Expects getSources to be non-null whenever an SCM configuration is present, since the loop
    // reads it without a check.
    if ( getScmConfiguration() != null )
    {
      List< ProjectSourceConfigDataObject > sourceConfigList = new ArrayList<ProjectSourceConfigDataObject>();
      for(ProjectSCMConfig config : getScmConfiguration().getSources())
      {
        ProjectSourceConfigDataObject sourceConfig = new ProjectSourceConfigDataObject();
        sourceConfig.setSourceNumber(config.getSourceNumber());
        sourceConfig.setInstanceId(config.getInstanceId());
        // The definition depends only on the project's SCM type, so every source builds the same
        // name-to-field map.
        SCMSourceDefinition scmSourceDefintion = SCM2IntegrationFactory.getInstance(getScmType()).getSCMSourceDefinition();
        List< SCMSourceAttributeDefinition > scmSourceAttributeDefs = scmSourceDefintion.getAdditionalAttributeDefs(); 
        // Maps each attribute name to its field number. For example, an attribute named X with
        // field number 3 sends a config value named X to setField(3, value).
        Map< String, Integer> fieldNumbers = new HashMap<String, Integer> ();
        for(SCMSourceAttributeDefinition attDef : scmSourceAttributeDefs )
        {
          fieldNumbers.put(attDef.getJavaBeanAttribute().getAttributeName(), attDef.getFieldNumber());
        }
        if ( config.getConfigValues() != null )
        {
          for (ProjectSCMConfigValue scmConfig : config.getConfigValues())
          {
            // Config values whose names the SCM definition does not list are dropped without an
            // error.
            if(fieldNumbers.containsKey(scmConfig.getConfigName()))
            {
              int fieldNumber = fieldNumbers.get(scmConfig.getConfigName());
              sourceConfig.setField( fieldNumber, scmConfig.getConfigValue() );
            }
          }
        }
        sourceConfigList.add(sourceConfig);
      }
      
      project.setProjectSourceConfigs(sourceConfigList);
    }

    // Holds at most three entries: build, predeploy, and one of deploy or utility.
    List<ProjectWorkflowDataObject> projectWorkflowList = new ArrayList<>();

    //
    // Build is NOT mandatory
    //
    if ( getBuildInfo() != null )
    {
      ProjectWorkflowDataObject projectBuildWorkflow = new ProjectWorkflowDataObject();
      projectBuildWorkflow.setWorkflowId(getBuildInfo().getWorkflowId());
      projectBuildWorkflow.setProjectWorkflowType( FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_BUILD );
    
      List<ProjectWorkflowInstanceDataObject> projectWorkflowInstList = new ArrayList<>();

      // Build always gets exactly one instance row, even when its instance id is null.
      ProjectWorkflowInstanceDataObject workflowInstance  = new ProjectWorkflowInstanceDataObject();
      workflowInstance.setInstanceId(getBuildInfo().getInstanceId());
      projectWorkflowInstList.add(workflowInstance);
      
      projectBuildWorkflow.setProjectWorkflowInstances(projectWorkflowInstList);
      
      projectWorkflowList.add(projectBuildWorkflow);
    }
    if ( getPreDeployInfo() != null )
    {
      // The predeploy row gets a workflow id and type but no instance list.
      ProjectWorkflowDataObject projectPreDeployWorkflow = new ProjectWorkflowDataObject();
      projectPreDeployWorkflow.setWorkflowId(getPreDeployInfo().getWorkflowId());
      projectPreDeployWorkflow.setProjectWorkflowType( FlexDeployModelConstants.WORKFLOW_TYPE_PREDEPLOY );
      projectWorkflowList.add(projectPreDeployWorkflow);
    }
    //
    // Two different types of projects can be represented by ProjectPojo - Deploy or Utility projects
    // This goes over both the cases.
    // 
    if ( getDeployInfo() != null )
    {
      // Because the utility branch is an else-if, utility info is skipped whenever deploy info is
      // present.
      ProjectWorkflowDataObject projectDeployWorkflow = new ProjectWorkflowDataObject();

      projectDeployWorkflow.setWorkflowId(getDeployInfo().getWorkflowId());
      projectDeployWorkflow.setProjectWorkflowType( FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_DEPLOY );

      List<ProjectWorkflowInstanceDataObject> projectWorkflowInstList = new ArrayList<>();

      //
      // NOT MANDATORY
      //
      if ( getDeployInfo().getInstanceIds() != null )
      {
        for(Long instanceId : getDeployInfo().getInstanceIds())
        {
          ProjectWorkflowInstanceDataObject workflowInstance  = new ProjectWorkflowInstanceDataObject();
          workflowInstance.setInstanceId(instanceId);
          projectWorkflowInstList.add(workflowInstance);
        }
      }

      // A null instance list leaves an empty list on the row, never null.
      projectDeployWorkflow.setProjectWorkflowInstances(projectWorkflowInstList);

      projectWorkflowList.add(projectDeployWorkflow);
    }
    else if ( getUtilityExecutionInfo() != null )
    {
      ProjectWorkflowDataObject projectUtilityWorkflow = new ProjectWorkflowDataObject();
      projectUtilityWorkflow.setWorkflowId(getUtilityExecutionInfo().getWorkflowId());
      projectUtilityWorkflow.setProjectWorkflowType( FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_UTILITY );
      
      List<ProjectWorkflowInstanceDataObject> projectWorkflowInstList = new ArrayList<>();
      
      //
      // NOT MANDATORY
      //
      if ( getUtilityExecutionInfo().getInstanceIds() != null )
      {
        for(Long instanceId : getUtilityExecutionInfo().getInstanceIds())
        {
          ProjectWorkflowInstanceDataObject workflowInstance  = new ProjectWorkflowInstanceDataObject();
          workflowInstance.setInstanceId(instanceId);
          projectWorkflowInstList.add(workflowInstance);
        }
      }
      projectUtilityWorkflow.setProjectWorkflowInstances(projectWorkflowInstList);

      projectWorkflowList.add(projectUtilityWorkflow);
    }

    // Set project workflows for project
    project.setProjectWorkflows(projectWorkflowList);

    LOG.logFinestExiting(methodName);
    
    return project;
  }


}
