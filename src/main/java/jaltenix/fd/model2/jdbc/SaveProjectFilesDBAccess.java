package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPathAttribute;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsByType;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectAttributeDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectDBRow;
import jaltenix.fd.model2.pojo.ProjectObjectAttributeDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Queues project object and attribute changes in the four lists below and writes them in batches;
 * the lists are never cleared, so each instance is meant for a single saveProjectFiles call.
 */
public class SaveProjectFilesDBAccess extends EvaluateProjectObjectDBAccess
{
  private static final String CLZ_NAM = SaveProjectFilesDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  private List<ProjectObjectDBRow> mNewProjectObjects = new ArrayList<ProjectObjectDBRow>();
  private List<ProjectObjectDBRow> mUpdatedProjectObjects = new ArrayList<ProjectObjectDBRow>();
  private List<ProjectObjectAttributeDBRow> mNewProjectObjectAttributes = new ArrayList<ProjectObjectAttributeDBRow>();
  private List<ProjectObjectAttributeDBRow> mUpdatedProjectObjectAttributes = new ArrayList<ProjectObjectAttributeDBRow>();

  /**
   * Instantiates a new saveProjectFilesDBAccess.
   *
   * @param pFlexDeployAPITransaction the flex deploy API transaction
   */
  public SaveProjectFilesDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
  {
    super(pFlexDeployAPITransaction);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * jaltenix.fd.model2.jdbc.EvaluateProjectObjectDBAccess#saveProjectFiles
   * (jaltenix.fd.model.pojos.project.objects.ProjectObjectsList)
   */
  @Override
  public boolean saveProjectFiles(ProjectObjectsList pProjectObjectsList) throws SQLException
  {
    String methodName = "saveProjectFiles";
    LOG.logInfoEntering(methodName, pProjectObjectsList);

    boolean updatedObjects = false;

    // Iterate through the user provided project objects and batch-up changes to
    // the DB
    for (ProjectObjectsByType objectsByType : pProjectObjectsList.getProjectObjectsByType())
    {
      LOG.logInfo(methodName, "Processing objects of type {0}", objectsByType.getDefinition().getObjectTypeCode());
      for (ProjectObjectPath projectObject : objectsByType.getProjectObjects())
      {
        LOG.logFinest(methodName, "Processing object {0}", projectObject);

        // Set the project object dirty flag if any of its attributes are dirty
        for (ProjectObjectPathAttribute attribute : projectObject.getProjectObjectAttributes())
        {
          // Marks an unchanged parent dirty when any attribute changed, so it goes down the update
          // path below; the field is set by name because the object offers no setter for it.
          if ((attribute.isNew() || attribute.isDirty()) && !projectObject.isNew() && !projectObject.isDirty())
          {
            FlexDeployCommonUtils.setAttributeValue(projectObject, "mDirty", Boolean.TRUE);
          }
        }

        if (projectObject.isNew())
        {
          ProjectObjectDBRow projectObjectDBRow = collectNewProjectObjectForBatch(projectObject);
          // The generated id is written back onto the caller's object so it can be used after the
          // save.
          FlexDeployCommonUtils.setAttributeValue(projectObject, "mProjectObjectId", projectObjectDBRow.getProjectObjectId());
          updatedObjects = true;
        }
        else if (projectObject.isDirty())
        {
          // Delete/insert/update attributes and update this object
          collectProjectObjectUpdateForBatch(projectObject);
          updatedObjects = true;
        }
        else
        {
          LOG.logFinest(methodName, "No change done for Project Object {0}", projectObject.getProjectObjectId());
        }
      }
    }

    // Batch-up the DB changes
    batchInsert(mNewProjectObjects, 1000);
    // Parents are inserted before attributes because the new attribute rows refer to the parent
    // ids; 1000 rows are sent per batch.
    batchUpdate(mUpdatedProjectObjects, 1000);
    batchInsert(mNewProjectObjectAttributes, 1000);
    batchUpdate(mUpdatedProjectObjectAttributes, 1000);

    LOG.logInfoExiting(methodName, updatedObjects);
    return updatedObjects;
  }

  /**
   * Modify the existing project and project object entries and batch-up the changes to the DB.
   * 
   * @param pObjectPath the project object path that represents the object that needs modification
   * @throws SQLException exception thrown while retrieving/updating persisted objects
   */
  private void collectProjectObjectUpdateForBatch(ProjectObjectPath pObjectPath) throws SQLException
  {
    String methodName = "collectProjectObjectUpdateForBatch";
    LOG.logFinerEntering(methodName, pObjectPath);

    boolean forceUpdate = false;

    ProjectObjectDBRow row = ProjectObjectDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pObjectPath.getProjectObjectId());
    // The false flag passed to toProjectObjectDataObject is kept as is; the row is locked first so
    // the later batch update applies to the rows read here.
    row.fromDataObject(pObjectPath.toProjectObjectDataObject(false));

    List<ProjectObjectAttributeDBRow> attRows = row.getProjectObjectAttributeDBRows();

    // Prepare a map of attribute ID -> attribute row
    Map<Long, ProjectObjectAttributeDBRow> attRowsMap = new HashMap<Long, ProjectObjectAttributeDBRow>();
    // Keyed by attribute definition id, so each definition has one row per object; if there are
    // duplicates, only the last one is kept and the earlier ones are neither updated nor deleted.
    attRows.stream().forEach(attRow -> attRowsMap.put(attRow.getObjectAttrDefId(), attRow));

    // Empty attribute row list where updated row from either info or POJO is
    // put
    List<ProjectObjectAttributeDBRow> updatedAttRows = new ArrayList<ProjectObjectAttributeDBRow>();

    // Match the POJO attributes against the DB attributes
    for (ProjectObjectPathAttribute poa : pObjectPath.getProjectObjectAttributes())
    {
      // remove() matters here: whatever stays in the map afterwards is treated as dropped and
      // deleted below.
      ProjectObjectAttributeDBRow existingAttRow = attRowsMap.remove(poa.getDefinition().getObjectAttrDefId());
      // The attribute will be added to the row if it exists in the POJO
      if (existingAttRow == null)
      {
        LOG.logFinest(methodName, "Create attribute db row for {0} and attribute {1}", pObjectPath.getObjectPath(), poa.getDefinition().getObjectAttributeCode());
        // Att# exists on POJO but not on DB so create a new DB row and add it to
        // the list of new ones
        ProjectObjectAttributeDBRow newAttRow = ProjectObjectAttributeDBRow.getTableDef().createNewRow(getTransaction());
        ProjectObjectAttributeDataObject attributeDataObject = poa.toProjectObjectAttributeDataObject();
        // New attribute rows need the parent id set explicitly, since the attribute data object
        // does not carry it.
        attributeDataObject.setProjectObjectId(row.getProjectObjectId());
        newAttRow.fromDataObject(attributeDataObject);

        mNewProjectObjectAttributes.add(newAttRow);
        updatedAttRows.add(newAttRow);

        // Force the update of the parent row
        forceUpdate = true;
      }
      else
      {
        // Maintain the attribute
        updatedAttRows.add(existingAttRow);
        // If the provided attribute is dirty, update the approp. DB row
        if (poa.isDirty())
        {
          LOG.logFinest(methodName, "Update attribute db row for {0} and attribute {1}", pObjectPath.getObjectPath(), poa.getDefinition().getObjectAttributeCode());
          // The attribute exists both on POJO and the DB but needs updating
          existingAttRow.fromDataObject(poa.toProjectObjectAttributeDataObject());
          mUpdatedProjectObjectAttributes.add(existingAttRow);
          // Force the update of the parent row
          forceUpdate = true;
        }
      }
    }

    // Now delete the remaining attributes individually one-by-one
    for (ProjectObjectAttributeDBRow remaining : attRowsMap.values())
    {
      LOG.logFinest(methodName, "Delete attribute db row {0}", remaining);
      // These deletes run right away, not in a batch, so they reach the database before the queued
      // inserts and updates.
      remaining.delete(getTransaction());
      forceUpdate = true;
    }

    // Replace the rows with the newly constructed list
    row.setProjectObjectAttributeDBRows(updatedAttRows);

    // Attribute changes alone still force the parent update, even when its own columns are
    // unchanged.
    if (forceUpdate || row.isModified())
    {
      // Queue the parent row for the batch update
      mUpdatedProjectObjects.add(row);
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Create new project object and attribute rows and collect them for the batch insert.
   * 
   * @param pObjectPath the project object path that represents the new object
   * @return the new project object row
   * @throws SQLException exception thrown while creating the rows
   */
  protected ProjectObjectDBRow collectNewProjectObjectForBatch(ProjectObjectPath pObjectPath) throws SQLException
  {
    String methodName = "collectNewProjectObjectForBatch";
    LOG.logFinerEntering(methodName, pObjectPath);

    ProjectObjectDBRow row = ProjectObjectDBRow.getTableDef().createNewRow(getTransaction());
    row.fromDataObject(pObjectPath.toProjectObjectDataObject(false));
    mNewProjectObjects.add(row);

    List<ProjectObjectAttributeDBRow> newAttributeRows = new ArrayList<ProjectObjectAttributeDBRow>();
    // An object with no attributes still gets its parent row queued, with an empty attribute list.
    if (FlexCommonUtils.isNotEmpty(pObjectPath.getProjectObjectAttributes()))
    {
      for (ProjectObjectPathAttribute poa : pObjectPath.getProjectObjectAttributes())
      {
        ProjectObjectAttributeDBRow newAttRow = ProjectObjectAttributeDBRow.getTableDef().createNewRow(getTransaction());
        ProjectObjectAttributeDataObject attributeDataObject = poa.toProjectObjectAttributeDataObject();
        // Uses the id produced by createNewRow before insert, so the attribute rows can point to a
        // parent that has not yet been written.
        attributeDataObject.setProjectObjectId(row.getProjectObjectId());
        newAttRow.fromDataObject(attributeDataObject);
        newAttributeRows.add(newAttRow);
        mNewProjectObjectAttributes.add(newAttRow);
      }
    }
    row.setProjectObjectAttributeDBRows(newAttributeRows);

    LOG.logFinerExiting(methodName, row);
    return row;
  }

}
