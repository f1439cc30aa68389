/*
 * Creates, deletes and looks up tag assignment rows, converting each row to and from a
 * TagAssignmentDataObject so callers never handle rows directly. The transaction given to the
 * constructor is passed to the base class, and every table call uses getTransaction(), so all work
 * joins the caller's transaction. Lookups go by primary key, by a list of ids, by paged criteria,
 * or by object id, object type and tag key. The last of these first resolves the tag key to a tag
 * id through TagDBAccess on the same transaction, then queries assignments.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.TagAssignmentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.TagAssignmentTableDef;
import jaltenix.fd.model2.pojo.TagAssignmentDataObject;
import jaltenix.fd.model2.pojo.TagDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles database access for Tag Assignments
 */
public class TagAssignmentDBAccess extends AbstractDBAccess
{
    /**
     * Class name, used only to obtain the logger below.
     */
    private static final String CLZ_NAM = TagAssignmentDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Creates a new access object
     * @param pFlexDeployAPITransaction
     */
    public TagAssignmentDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Creates a new Tag Assignment
     *
     * @param {TagAssignmentDataObject} pTagAssignmentDataObject
     * @returns {TagAssignmentDataObject}
     */
    public TagAssignmentDataObject createTagAssignment(TagAssignmentDataObject pTagAssignmentDataObject) throws SQLException
    {
        String methodName = "createTagAssignment";
        LOG.logFinerEntering(methodName, new Object[] { pTagAssignmentDataObject });

        // A fresh row from the table definition is filled from the input and inserted. The
        // returned object is read back from the row after the insert, so it is built from the
        // stored row rather than being the input object.
        TagAssignmentDBRow tagRow = TagAssignmentDBRow.getTableDef().createNewRow(getTransaction());
        tagRow.fromDataObject(pTagAssignmentDataObject);
        tagRow.insert(getTransaction());
        TagAssignmentDataObject newAsgnTag = tagRow.toDataObject();

        LOG.logFinerExiting(methodName, newAsgnTag);
        return newAsgnTag;
    }

    /**
     * Removes the tag assignment, if it exists
     * @param pTagAssignmentId
     */
    public void removeTagAssignment(Long pTagAssignmentId) throws SQLException
    {
        String methodName = "removeTagAssignment";
        LOG.logFinerEntering(methodName, new Object[] { pTagAssignmentId });

        // The row is looked up first, so a missing id is logged at info level instead of being
        // passed to delete, and no exception is thrown for an unknown id.
        TagAssignmentDBRow tagRow = TagAssignmentDBRow.getTableDef().selectByPrimaryKey(getTransaction(),pTagAssignmentId);
        if (tagRow != null)
        {
            tagRow.delete(getTransaction());
        }
        else
        {
            LOG.logInfo(methodName, "No tag assignment found for id {0}", new Object[] { pTagAssignmentId });
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Gets a page of tag assignments using the input query criteria
     * @param pQueryCriteria
     * @param pOrderByCriteria
     * @param pPageInput
     * @return {PaginatedResponse of TagAssignmentDataObject}
     */
    public PaginatedResponse<TagAssignmentDataObject> getTagAssignmentsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException
    {
        String methodName = "getTagAssignmentsByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria,pOrderByCriteria,pPageInput });

        // The response is created from the row page and then given a new item list holding one
        // data object per row, in row order.
        PaginatedResponse<TagAssignmentDBRow> rows = TagAssignmentTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria,pPageInput);
        PaginatedResponse<TagAssignmentDataObject> response = new PaginatedResponse<TagAssignmentDataObject>(rows);
        List<TagAssignmentDataObject> pojoList = new ArrayList<TagAssignmentDataObject>();
        
        for(TagAssignmentDBRow row : rows.getItems())
        {
            pojoList.add(row.toDataObject());
        }
        response.setItems(pojoList);
        LOG.logFinerExiting(methodName, pojoList);
        return response;
    }

    /**
     * Gets a list of tag assignments using the input list of tag assignment Ids
     * @param keys
     * @return {List of TagAssignmentDataObject}
     */
    public List<TagAssignmentDataObject> getTagAssignmentsIN(List<Long> keys) throws SQLException
    {
        String methodName = "getTagAssignmentsIN";
        LOG.logFinerEntering( "getTagAssignmentsIN", new Object[] { keys });

        List<TagAssignmentDataObject> pojoList = new ArrayList<TagAssignmentDataObject>();
        // Runs one primary-key query per key, so the result follows the input order, skips ids
        // with no row and repeats duplicates. For example, keys [5, 9, 5] with no row 9 give two
        // copies of assignment 5. A null list throws NullPointerException at the loop.
        for(Long key : keys)
        {
            TagAssignmentDBRow row = TagAssignmentDBRow.getTableDef().selectByPrimaryKey(getTransaction(), key);
            if(row != null)
                pojoList.add(row.toDataObject());
        }

        LOG.logFinerExiting("getTagAssignmentsIN", pojoList);
        return pojoList;
    }

    /**
     * Gets the tag assignment by id
     * @param pId
     * @returns {TagAssignmentDataObject}
     */
    public TagAssignmentDataObject getTagAssignmentById(Long pId) throws SQLException
    {
        String methodName = "getTagAssignmentById";
        LOG.logFinerEntering( "getTagAssignmentById", new Object[] { pId });

        TagAssignmentDataObject pojo = null;
        // A null row means no assignment has this id, and null is returned.
        TagAssignmentDBRow row = TagAssignmentDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if(row != null)
            pojo = row.toDataObject();

        LOG.logFinerExiting( "getTagAssignmentById", pojo);
        return pojo;
    }

    /**
     * Gets the tag assignment by object Id, object type and tag key
     * @param pObjectId
     * @param pObjectType
     * @param pTagKey
     * @returns {TagAssignmentDataObject}, or null if the tag or assignment is not found
     */
    public TagAssignmentDataObject getTagAssignmentByObjectIdAndKey(Long pObjectId,FlexDeploySecurityConstants.SecurityObjectType pObjectType,String pTagKey) throws SQLException
    {
        String methodName = "getTagAssignmentByObjectIdAndKey";
        LOG.logFinerEntering( "getTagAssignmentByObjectIdAndKey", new Object[] { pObjectId, pObjectType, pTagKey });
        
        TagAssignmentDataObject pojo = null;
        TagDBAccess tagAccess = new TagDBAccess(getTransaction());
        // The tag key is turned into a tag id first; an unknown key returns null at once, without
        // querying assignments.
        TagDataObject tag = tagAccess.getTagFromKey(pTagKey);
        if (tag==null)
            return null;
        
        FlexDBQueryCriteria crit = TagAssignmentDBRow.getTableDef().createQueryCriteria();
        crit.andEqual(TagAssignmentDBRow.OBJECTID_INDEX, pObjectId);
        // The object type is compared by its enum constant name; a null type throws
        // NullPointerException here.
        crit.andEqual(TagAssignmentDBRow.OBJECTTYPE_INDEX, pObjectType.name());
        crit.andEqual(TagAssignmentDBRow.TAGID_INDEX, tag.getTagId());
        // The three equality conditions are combined with AND, and selectOne is used, so object
        // id, object type and tag id together are treated as identifying one assignment.
        TagAssignmentDBRow row = TagAssignmentDBRow.getTableDef().selectOne(getTransaction(), crit);
        if(row!=null)
            pojo = row.toDataObject();
        
        LOG.logFinerExiting( "getTagAssignmentByObjectIdAndKey", pojo);
        return pojo;
    }
}
