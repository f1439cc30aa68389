/*
 * Copies an existing project into a target folder under a new name, inside the caller's
 * transaction, and returns the new project read back as a data object. copyProject loads the
 * source row, builds and inserts a new row from the source values, and then passes the new row or
 * its id to private helpers. Source configs, workflows with their instances, and properties are
 * copied on every call. Tags, non-main branches, test config and ITS config are copied only when
 * the input flags ask for them. The helpers need the stored project id, so the insert must come
 * before them.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.pojo.FolderOrProjectItsConfigsDataObject;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.ProjectTestConfigDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowInstanceDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.fd.model2.pojo.TagAssignmentDataObject;
import jaltenix.fd.model2.pojo.common.CopyProjectInput;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CopyProjectDBAccess extends ProjectDBAccess {

  private static final String CLZ_NAM = CopyProjectDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public CopyProjectDBAccess(FlexDeployAPITransaction pTxn) {
    super(pTxn);
  }

  /**
   * pPojo supplies the source project id, target folder id, target name and four copy flags. The
   * branch flag is checked twice: before the insert, to fill the main stream, and after it, to add
   * the other branches.
   */
  public ProjectDataObject copyProject(CopyProjectInput pPojo)
    throws SQLException
  {
    String methodName = "copyProject";
    LOG.logFinerEntering(methodName, new Object[] {pPojo});

    // lookup the source project first
    ProjectDBRow sourceProjectDBRow = getProjectRowById(pPojo.getSourceProjectId());
    ProjectDataObject sourceProjectDataObject = toProjectDataObject(sourceProjectDBRow, true);

    // now create the new project
    ProjectDBRow newProjectDBRow = ProjectDBRow.getTableDef().createNewRow(getTransaction());
    // Every source value is taken over first, so only the fields set below differ from the source
    // project.
    newProjectDBRow.fromDataObject(sourceProjectDataObject);
    newProjectDBRow.setFolderId(pPojo.getTargetFolderId());
    newProjectDBRow.setProjectName(pPojo.getTargetProjectName());

    // The copy is always active, even when the source project is not.
    newProjectDBRow.setIsActive(FlexDeployCommonUtils.booleanToYesNoString(true));

    // reset the build sequence information
    newProjectDBRow.setBuildSequenceBlockDBRow(null);
    newProjectDBRow.setNextSequenceNumber(1L);

    LOG.logFiner(methodName, "Creating new project {0}", new Object[] {newProjectDBRow.getProjectId()});

    // Now copy the main branch information
    List<ProjectStreamDBRow> sourceStreamRows = new ArrayList<ProjectStreamDBRow>();
    if(pPojo.getCopyBranches())
    {
      // Relies on the newly created project row already holding a stream row at index 0; the main
      // branch data is written into that row rather than into a new one.
      ProjectStreamDBRow newProjectStreamRow = newProjectDBRow.getProjectStreamDBRows().get(0);
      sourceStreamRows = sourceProjectDBRow.getProjectStreamDBRows();
      for(ProjectStreamDBRow sourceStreamRow: sourceStreamRows)
      {
        // Only main-flagged source streams overwrite the target's first stream. If more than one
        // were flagged, the last one in the list would win.
        if(FlexDeployCommonUtils.yesNoStringToBoolean(sourceStreamRow.getMainStreamFlag()))
        {
          ProjectStreamDataObject sourceStreamObject = sourceStreamRow.toDataObject();
          // Puts back the new stream's own project id, so the overwrite in the next step does not
          // carry over the source's project id.
          sourceStreamObject.setProjectId(newProjectStreamRow.getProjectId());
          sourceStreamObject.setNextSequenceNumber(1L);
          newProjectStreamRow.fromDataObject(sourceStreamObject, true);
        }
      }
    }
    // Need to insert now
    newProjectDBRow.insert(getTransaction());
    // Read only after the insert, because every helper below writes this id into the records it
    // creates.
    Long targetProjectId = newProjectDBRow.getProjectId();

    // the source configs are copied regardless
    copySourceConfigs(newProjectDBRow, sourceProjectDataObject);

    // regardless we need to copy the workflows and instances.
    copyProjectWorkflowsAndInstances(newProjectDBRow, sourceProjectDataObject);

    // regardless we must copy properties
    copyProjectProperties(sourceProjectDataObject, targetProjectId);

    if(pPojo.getCopyTags())
    {
      // Copy tags as requested
      copyTags(sourceProjectDataObject, targetProjectId);
    }

    if(pPojo.getCopyBranches())
    {
      // copy all branches
      copyBranches(sourceStreamRows, newProjectDBRow, targetProjectId);
    }

    if(pPojo.getCopyTestConfig())
    {
      // copy the test config
      copyTestConfig(sourceProjectDataObject, targetProjectId);
    }

    // ITS Config
    if(pPojo.getCopyITSConfig())
    {
      copyITSConfig(sourceProjectDataObject, targetProjectId);
    }

    // Converted from the new row after all the helpers have run, so the result includes the
    // branches that copyBranches appended to the row's stream list.
    ProjectDataObject pojo = toProjectDataObject(newProjectDBRow, true);

    LOG.logFinerExiting(methodName, pojo);
    return pojo;

  } // end copyProject

  /**
   * Fetches at most one test config for the source project. Clearing its id and setting the target
   * project id lets createProjectTestConfig add a new record. When there is none, the call only
   * logs.
   */
  private void copyTestConfig(ProjectDataObject pSourceProjectDataObject, Long pTargetProjectId)
    throws SQLException
  {
    String methodName = "copyTestConfig";
    LOG.logFinerEntering(methodName, new Object[] {pSourceProjectDataObject, pTargetProjectId});

    ProjectTestDBAccess access = new ProjectTestDBAccess(getTransaction());
    ProjectTestConfigDataObject pojo = access.getProjectTestConfigByProjectId(pSourceProjectDataObject.getProjectId());
    if(pojo != null)
    {
      pojo.setProjectTestConfigId(null);
      pojo.setProjectId(pTargetProjectId);
      LOG.logFiner(methodName, "Copy test configuration from project {0} to project {1}", new Object[] {pSourceProjectDataObject.getProjectId(), pTargetProjectId});

      access.createProjectTestConfig(pojo);
    }
    else
    {
      LOG.logFiner(methodName, "No test configuration found for project {0}", new Object[] {pSourceProjectDataObject.getProjectId()});
    }

    LOG.logFinerExiting(methodName);

  } // end copyTestConfig

  /**
   * Changes the source data object's own tag objects in place. After this call they point at the
   * target project and have null ids, and each one is created again as a new assignment.
   */
  private void copyTags(ProjectDataObject pSourceProjectDataObject, Long pTargetProjectId)
    throws SQLException
  {
    String methodName = "copyTags";
    LOG.logFinerEntering(methodName, new Object[] {pSourceProjectDataObject, pTargetProjectId});

    TagAssignmentDBAccess access = new TagAssignmentDBAccess(getTransaction());
    for(TagAssignmentDataObject tag: pSourceProjectDataObject.getProjectTagAssignments())
    {
      tag.setObjectId(pTargetProjectId);
      tag.setTagAssignmentId(null);
      access.createTagAssignment(tag);
    }

    LOG.logFinerExiting(methodName);

  } // end copyTags

  /**
   * Starts from a data object built from the target row, so only the source config list comes from
   * the source project. The rest of the target's state is then applied by manageSourceConfigRows.
   */
  private void copySourceConfigs(ProjectDBRow pTargetProjectDBRow, ProjectDataObject pSourceProjectDataObject)
    throws SQLException
  {
    String methodName = "copySourceConfigs";
    LOG.logFinerEntering(methodName, new Object[] {pTargetProjectDBRow, pSourceProjectDataObject});

    // grab a clean slate DO from target
    ProjectDataObject pojo = pTargetProjectDBRow.toDataObject();
    // The source's list object itself is handed over; no copy is made.
    pojo.setProjectSourceConfigs(pSourceProjectDataObject.getProjectSourceConfigs());

    LOG.logFiner(methodName, "Copying source configurations from project {0} to project {1}", new Object[] {pSourceProjectDataObject.getProjectId(), pTargetProjectDBRow.getProjectId()});

    manageSourceConfigRows(pTargetProjectDBRow, pojo, false);
    LOG.logFinerExiting(methodName);
  }

  /**
   * Saves ITS configs for the target only when the source lookup returns an object with a
   * non-empty config list. Otherwise it only logs.
   */
  private void copyITSConfig(ProjectDataObject pSourceProjectDataObject, Long pTargetProjectId)
    throws SQLException
  {
    String methodName = "copyITSConfig";
    LOG.logFinerEntering(methodName, new Object[] {pSourceProjectDataObject, pTargetProjectId});

    FolderAndProjectItsConfigDBAccess access = new FolderAndProjectItsConfigDBAccess(getTransaction());
    FolderOrProjectItsConfigsDataObject pojo = access.getItsConfigsByObjectTypeAndId(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pSourceProjectDataObject.getProjectId(), true);
    if(pojo != null && FlexCommonUtils.isNotEmpty(pojo.getItsConfigs()))
    {
      LOG.logFiner(methodName, "Copy ITS configurations from project {0} to project {1}", new Object[] {pSourceProjectDataObject.getProjectId(), pTargetProjectId});
      access.saveItsConfigs(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pTargetProjectId, pojo.getItsConfigs(), true);
    }
    else
    {
      LOG.logFiner(methodName, "No ITS configurations found for project {0}", new Object[] {pSourceProjectDataObject.getProjectId()});
    }

    LOG.logFinerExiting(methodName);

  } // end copyITSConfig

  /**
   * The main branch is skipped because copyProject already merged it into the new project's first
   * stream. Each other stream gets a null id, the target project id and a next sequence of 1, is
   * created, and is then added to the new row's stream list.
   */
  private void copyBranches(List<ProjectStreamDBRow> pSourceStreamRows, ProjectDBRow newProjectRow, Long pTargetProjectId)
    throws SQLException
  {
    String methodName = "copyBranches";
    LOG.logFinerEntering(methodName, new Object[] {pSourceStreamRows, pTargetProjectId});

    ProjectStreamDBAccess access = new ProjectStreamDBAccess(getTransaction());
    for(ProjectStreamDBRow sourceStreamRow: pSourceStreamRows)
    {
      ProjectStreamDataObject sourceStreamDataObject = sourceStreamRow.toDataObject();

      if(!sourceStreamDataObject.getMainBranchFlag())
      {
        // force the rows to be inserted
        sourceStreamDataObject.setProjectBranchId(null);
        sourceStreamDataObject.setProjectId(pTargetProjectId);
        sourceStreamDataObject.setNextSequenceNumber(1L);

        LOG.logFiner(methodName, "Copy project stream {0} to project {1}", new Object[] {sourceStreamDataObject.getBranchName(), pTargetProjectId});

        ProjectStreamDBRow newProjectStreamRow = access.createProjectStream0(sourceStreamDataObject);
        // Keeps the in-memory row's stream list in step with the database, so the final conversion
        // in copyProject sees the new branch.
        newProjectRow.getProjectStreamDBRows().add(newProjectStreamRow);
      }
    }

    LOG.logFinerExiting(methodName);

  } // end copyBranches

  /**
   * Searches property keys by the source project id alone, then repoints and recreates each one.
   * An empty result creates nothing.
   */
  private void copyProjectProperties(ProjectDataObject pSourceProjectDataObject, Long pTargetProjectId)
    throws SQLException
  {
    String methodName = "copyProjectProperties";
    LOG.logFinerEntering(methodName, new Object[] {pSourceProjectDataObject, pTargetProjectId});

    PropertyKeyDBAccess access = new PropertyKeyDBAccess(getTransaction());
    PropertyKeyDataObject keySearchObject = new PropertyKeyDataObject();
    keySearchObject.setProjectId(pSourceProjectDataObject.getProjectId());
    List<PropertyKeyDataObject> keys = access.searchPropertyKeys(keySearchObject);
    // Clearing the key id at each step makes createPropertyKey insert a new key rather than reuse
    // the source's.
    for(PropertyKeyDataObject key: keys)
    {
      key.setProjectId(pTargetProjectId);
      key.setPropertyKeyId(null); // make sure it is a create

      LOG.logFiner(methodName, "Creating property key with definition id {0} for project {1}", new Object[] {key.getPropertyDefinitionId(), pTargetProjectId});
      access.createPropertyKey(key);
    }

    LOG.logFinerExiting(methodName);

  } // end copyProjectProperties

  /**
   * Copies the source workflows to the target, keeping only the instances that the instance cache
   * knows and reports as active. Because the workflow list is shared, the source data object's
   * workflows also end up with the filtered instance lists.
   */
  private void copyProjectWorkflowsAndInstances(ProjectDBRow pTargetProjectDBRow, ProjectDataObject pSourceProjectDataObject)
    throws SQLException
  {
    String methodName = "copyProjectWorkflowsAndInstances";
    LOG.logFinerEntering(methodName, new Object[] {pTargetProjectDBRow, pSourceProjectDataObject});

    ProjectDataObject pojo = pTargetProjectDBRow.toDataObject();
    pojo.setProjectWorkflows(pSourceProjectDataObject.getProjectWorkflows());

    // make sure to pluck out only active instances
    for(ProjectWorkflowDataObject pw: pojo.getProjectWorkflows())
    {
      List<ProjectWorkflowInstanceDataObject> existing = pw.getProjectWorkflowInstances();
      List<ProjectWorkflowInstanceDataObject> adjusted = new ArrayList<ProjectWorkflowInstanceDataObject>();

      for(ProjectWorkflowInstanceDataObject pwi: existing)
      {
        // A null result, meaning the cache has no such instance, drops the instance just as an
        // inactive one does.
        InstanceDetails inst = InstanceCache.singleton().getInstance(pwi.getInstanceId());
        if(inst != null && inst.isActive())
        {
          adjusted.add(pwi);
        }
      }

      pw.setProjectWorkflowInstances(adjusted);
    }

    LOG.logFiner(methodName, "Copying project workflow and instances from project {0} to project {1}", new Object[] {pSourceProjectDataObject.getProjectId(), pTargetProjectDBRow.getProjectId()});

    manageProjectWorkflowRows(pTargetProjectDBRow, pojo, false);
    LOG.logFinerExiting(methodName);

  } // end copyProjectWorkflowsAndInstances

} // end CopyProjectDBAccess
