/*
 * Creates, updates, patches, deletes and looks up tag rows, converting each TagDBRow to and from a
 * TagDataObject. The transaction given to the constructor is passed to the base class, and every
 * table call uses getTransaction(). A TagDBAccess built on another access object's transaction, as
 * TagAssignmentDBAccess builds one, therefore shares that work. Single-row writes go through a row
 * from the table definition: the row is filled from the data object, inserted or updated, then
 * read back as the returned object. Lookups cover the primary key, lists of ids or keys sent as
 * one IN query, a single tag key, and paged criteria.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.TagDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.TagTableDef;
import jaltenix.fd.model2.pojo.TagDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles database access for Tag
 */
public class TagDBAccess extends AbstractDBAccess
{
    /**
     * Class name, used only to obtain the logger below.
     */
    private static final String CLZ_NAM = TagDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Creates a new access object
     * @param pFlexDeployAPITransaction
     */
    public TagDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Creates a new tag
     *
     * @param pTagDataObject
     * @returns { TagDataObject }
     */
    public TagDataObject createTag(TagDataObject pTagDataObject) throws SQLException
    {
        String methodName = "createTag";
        LOG.logFinerEntering(methodName, new Object[] { pTagDataObject });

        // The returned object comes from the row after the insert, not from the input, so it
        // reflects what the row holds once stored.
        TagDBRow tagRow = TagDBRow.getTableDef().createNewRow(getTransaction());
        tagRow.fromDataObject(pTagDataObject);
        tagRow.insert(getTransaction());
        TagDataObject newTag = tagRow.toDataObject();

        LOG.logFinerExiting(methodName, newTag);
        return newTag;
    }

    /**
     * Creates multiple tags based on input list
     *
     * @param pTagDataObjects
     * @returns { List<TagDataObject> }
     */
    public List<TagDataObject> createTags(List<TagDataObject> pTagDataObjects) throws SQLException
    {
        String methodName = "createTags";
        LOG.logFinerEntering(methodName, new Object[] { pTagDataObjects });

        List<TagDataObject> tags = new ArrayList<TagDataObject>();
        
        // Tags are inserted one at a time through createTag, in list order. If one insert throws,
        // the loop stops, later tags are not attempted, and earlier inserts stay in the
        // transaction. Results line up with the input: element i of the result is the created form
        // of element i of the input.
        for (TagDataObject tagDataObject : pTagDataObjects)
        {
            tags.add(createTag(tagDataObject));
        }

        LOG.logFinerExiting(methodName, tags);
        return tags;
    }

    /**
     * Updates a tag
     *
     * @param pTagDataObject
     * @returns { TagDataObject }
     */
    public TagDataObject updateTag(TagDataObject pTagDataObject) throws SQLException
    {
        String methodName = "updateTag";
        LOG.logFinerEntering(methodName, new Object[] { pTagDataObject });

        // The existing row is loaded with the ForUpdate variant by the input's tag id, then
        // refilled from the whole data object before the update.
        TagDBRow tagRow = TagDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pTagDataObject.getTagId());
        tagRow.fromDataObject(pTagDataObject);
        tagRow.update(getTransaction());
        TagDataObject newTag = tagRow.toDataObject();

        LOG.logFinerExiting(methodName, newTag);
        return newTag;
    }

    /**
     * Partially updates a tag; only the tag style is applied, when set
     *
     * @param pTagDataObject
     * @returns { TagDataObject }
     */
    public TagDataObject patchTag(TagDataObject pTagDataObject) throws SQLException
    {
        String methodName = "patchTag";
        LOG.logFinerEntering(methodName, new Object[] { pTagDataObject });

        // Unlike updateTag, only the tag style is copied from the input, and only when it is
        // non-null; every other field keeps its stored value.
        TagDBRow tagRow = TagDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pTagDataObject.getTagId());
        
        if (pTagDataObject.getTagStyle() != null) 
        {
            tagRow.setTagStyle(pTagDataObject.getTagStyle());
        }
        
        // update runs even when no style was given, in which case nothing on the row was changed
        // before the write.
        tagRow.update(getTransaction());
        TagDataObject updatedTag = tagRow.toDataObject();

        LOG.logFinerExiting(methodName, updatedTag);
        return updatedTag;
    }

    /**
     * Deletes a tag, if it exists
     * @param pTagId
     */
    public void deleteTagById(Long pTagId) throws SQLException
    {
        String methodName = "deleteTagById";
        LOG.logFinerEntering(methodName, new Object[] { pTagId });

        // The row is looked up first, so an unknown id is logged at info level and the method
        // returns normally instead of failing.
        TagDBRow tagRow = TagDBRow.getTableDef().selectByPrimaryKey(getTransaction(),pTagId);
        if (tagRow != null)
        {
            tagRow.delete(getTransaction());
        }
        else
        {
            LOG.logInfo(methodName, "No tag found for id {0}", new Object[] { pTagId });
        }
        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Gets a page of tags using the input query criteria
     * @param pQueryCriteria
     * @param pOrderByCriteria
     * @param pPageInput
     * @return {PaginatedResponse of TagDataObject}
     */
    public PaginatedResponse<TagDataObject> getTagsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException
    {
        String methodName = "getTagsByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria,pOrderByCriteria,pPageInput });

        // The response is created from the row page and then given a new item list holding one
        // data object per row, in row order.
        PaginatedResponse<TagDBRow> rows = TagTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria,pPageInput);
        PaginatedResponse<TagDataObject> response = new PaginatedResponse<TagDataObject>(rows);
        List<TagDataObject> pojoList = new ArrayList<TagDataObject>();

        for (TagDBRow row : rows.getItems())
        {
            pojoList.add(row.toDataObject());
        }

        response.setItems(pojoList);

        LOG.logFinerExiting(methodName, pojoList);
        return response;
    }

    /**
     * Gets a list of tags using the input list of tag Ids
     * @param keys
     * @return {List of TagDataObject}
     */
    public List<TagDataObject> getTagsIN(List<Long> keys) throws SQLException
    {
        String methodName = "getTagsIN";
        LOG.logFinerEntering( "getTagsIN", new Object[] { keys });

        FlexDBQueryCriteria criteria = TagDBRow.getTableDef().createQueryCriteria();
        // All ids go into one IN condition, so ids with no tag are simply absent and no order is
        // requested. Unlike getTagAssignmentsIN, duplicate ids in the input do not repeat a tag in
        // the result.
        criteria.andIN(TagDBRow.TAGID_INDEX, keys);
        List<TagDBRow> rows = TagDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<TagDataObject> pojos = toDataObjects(rows);

        LOG.logFinerExiting( "getTagsIN", pojos);
        return pojos;
    }

    /**
     * Gets a list of tags using the input list of tag keys
     * @param keys
     * @return {List of TagDataObject}
     */
    public List<TagDataObject> getTagsINFromKeys(List<String> keys) throws SQLException
    {
        String methodName = "getTagsINFromKeys";
        LOG.logFinerEntering(methodName, new Object[] { keys });

        FlexDBQueryCriteria criteria = TagDBRow.getTableDef().createQueryCriteria();
        // Uses the same single IN query as getTagsIN, matched on the tag key column instead of the
        // id. For example, keys ["a", "b"] with only "a" stored return one tag.
        criteria.andIN(TagDBRow.TAGKEY_INDEX, keys);
        List<TagDBRow> rows = TagDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<TagDataObject> pojos = toDataObjects(rows);

        LOG.logFinerExiting(methodName, pojos);
        return pojos;
    }

    /**
     * Gets a tag by id
     * @param pId
     * @returns {TagDataObject}
     */
    public TagDataObject getTagById(Long pId) throws SQLException
    {
        String methodName = "getTagById";
        LOG.logFinerEntering( "getTagById", new Object[] { pId });

        TagDataObject pojo = null;
        // A null row means no tag has this id, and null is returned.
        TagDBRow row = TagDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if(row != null)
            pojo = row.toDataObject();

        LOG.logFinerExiting( "getTagById", pojo);
        return pojo;
    }
    
    /**
     * Gets a tag by its key
     * @param pKey
     * @returns {TagDataObject}, or null if not found
     */
    public TagDataObject getTagFromKey(String pKey) throws SQLException
    {
        String methodName = "getTagFromKey";
        LOG.logFinerEntering( "getTagFromKey", new Object[] { pKey });

        TagDataObject pojo = null;
        FlexDBQueryCriteria criteria=TagDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(TagDBRow.TAGKEY_INDEX, pKey);
        // selectOne takes one row for the exact key. When none matches, the miss is logged at info
        // level and null is returned, which TagAssignmentDBAccess relies on to stop its lookup
        // early.
        TagDBRow row = TagDBRow.getTableDef().selectOne(getTransaction(),criteria);
        if(row != null) 
            pojo = row.toDataObject();
        else
            LOG.logInfo("getTagFromKey", "Tag with key {0} not found",new Object[] {pKey});
        LOG.logFinerExiting("getTagFromKey", pojo);
        return pojo;
    }
}
