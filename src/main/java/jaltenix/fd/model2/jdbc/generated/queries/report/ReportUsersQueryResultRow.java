package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Represents a single row returned by the {@link ReportUsersQuery} query.<br/>
 */
public class ReportUsersQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * Attribute index for attribute "UserId" in the row instance
     */
    public static final int USERID_INDEX = ReportUsersQuery.AttributesEnum.UserId.attributeIndex();

    /**
     * Attribute name for attribute "UserId"
     */
    public static final String USERID_NAME = ReportUsersQuery.AttributesEnum.UserId.name();

    /**
     * Attribute index for attribute "UserName" in the row instance
     */
    public static final int USERNAME_INDEX = ReportUsersQuery.AttributesEnum.UserName.attributeIndex();

    /**
     * Attribute name for attribute "UserName"
     */
    public static final String USERNAME_NAME = ReportUsersQuery.AttributesEnum.UserName.name();

    /**
     * Attribute index for attribute "FirstName" in the row instance
     */
    public static final int FIRSTNAME_INDEX = ReportUsersQuery.AttributesEnum.FirstName.attributeIndex();

    /**
     * Attribute name for attribute "FirstName"
     */
    public static final String FIRSTNAME_NAME = ReportUsersQuery.AttributesEnum.FirstName.name();

    /**
     * Attribute index for attribute "LastName" in the row instance
     */
    public static final int LASTNAME_INDEX = ReportUsersQuery.AttributesEnum.LastName.attributeIndex();

    /**
     * Attribute name for attribute "LastName"
     */
    public static final String LASTNAME_NAME = ReportUsersQuery.AttributesEnum.LastName.name();

    /**
     * Attribute index for attribute "Email" in the row instance
     */
    public static final int EMAIL_INDEX = ReportUsersQuery.AttributesEnum.Email.attributeIndex();

    /**
     * Attribute name for attribute "Email"
     */
    public static final String EMAIL_NAME = ReportUsersQuery.AttributesEnum.Email.name();

    /**
     * Attribute index for attribute "IsActive" in the row instance
     */
    public static final int ISACTIVE_INDEX = ReportUsersQuery.AttributesEnum.IsActive.attributeIndex();

    /**
     * Attribute name for attribute "IsActive"
     */
    public static final String ISACTIVE_NAME = ReportUsersQuery.AttributesEnum.IsActive.name();

    /**
     * Attribute index for attribute "LocalGroups" in the row instance
     */
    public static final int LOCALGROUPS_INDEX = ReportUsersQuery.AttributesEnum.LocalGroups.attributeIndex();

    /**
     * Attribute name for attribute "LocalGroups"
     */
    public static final String LOCALGROUPS_NAME = ReportUsersQuery.AttributesEnum.LocalGroups.name();

    /**
     * Attribute index for attribute "ExternalGroups" in the row instance
     */
    public static final int EXTERNALGROUPS_INDEX = ReportUsersQuery.AttributesEnum.ExternalGroups.attributeIndex();

    /**
     * Attribute name for attribute "ExternalGroups"
     */
    public static final String EXTERNALGROUPS_NAME = ReportUsersQuery.AttributesEnum.ExternalGroups.name();

    /**
     * Attribute index for attribute "CreatedOn" in the row instance
     */
    public static final int CREATEDON_INDEX = ReportUsersQuery.AttributesEnum.CreatedOn.attributeIndex();

    /**
     * Attribute name for attribute "CreatedOn"
     */
    public static final String CREATEDON_NAME = ReportUsersQuery.AttributesEnum.CreatedOn.name();

    /**
     * Attribute index for attribute "CreatedBy" in the row instance
     */
    public static final int CREATEDBY_INDEX = ReportUsersQuery.AttributesEnum.CreatedBy.attributeIndex();

    /**
     * Attribute name for attribute "CreatedBy"
     */
    public static final String CREATEDBY_NAME = ReportUsersQuery.AttributesEnum.CreatedBy.name();

    /**
     * Attribute index for attribute "UpdatedOn" in the row instance
     */
    public static final int UPDATEDON_INDEX = ReportUsersQuery.AttributesEnum.UpdatedOn.attributeIndex();

    /**
     * Attribute name for attribute "UpdatedOn"
     */
    public static final String UPDATEDON_NAME = ReportUsersQuery.AttributesEnum.UpdatedOn.name();

    /**
     * Attribute index for attribute "UpdatedBy" in the row instance
     */
    public static final int UPDATEDBY_INDEX = ReportUsersQuery.AttributesEnum.UpdatedBy.attributeIndex();

    /**
     * Attribute name for attribute "UpdatedBy"
     */
    public static final String UPDATEDBY_NAME = ReportUsersQuery.AttributesEnum.UpdatedBy.name();

    /**
     * Attribute index for attribute "LastLoginOn" in the row instance
     */
    public static final int LASTLOGINON_INDEX = ReportUsersQuery.AttributesEnum.LastLoginOn.attributeIndex();

    /**
     * Attribute name for attribute "LastLoginOn"
     */
    public static final String LASTLOGINON_NAME = ReportUsersQuery.AttributesEnum.LastLoginOn.name();

    /**
     * Attribute index for attribute "LocalUser" in the row instance
     */
    public static final int LOCALUSER_INDEX = ReportUsersQuery.AttributesEnum.LocalUser.attributeIndex();

    /**
     * Attribute name for attribute "LocalUser"
     */
    public static final String LOCALUSER_NAME = ReportUsersQuery.AttributesEnum.LocalUser.name();

    /**
     * Attribute index for attribute "ReadPermissions" in the row instance
     */
    public static final int READPERMISSIONS_INDEX = ReportUsersQuery.AttributesEnum.ReadPermissions.attributeIndex();

    /**
     * Attribute name for attribute "ReadPermissions"
     */
    public static final String READPERMISSIONS_NAME = ReportUsersQuery.AttributesEnum.ReadPermissions.name();

    /**
     * Attribute index for attribute "UpdatePermissions" in the row instance
     */
    public static final int UPDATEPERMISSIONS_INDEX = ReportUsersQuery.AttributesEnum.UpdatePermissions.attributeIndex();

    /**
     * Attribute name for attribute "UpdatePermissions"
     */
    public static final String UPDATEPERMISSIONS_NAME = ReportUsersQuery.AttributesEnum.UpdatePermissions.name();

    /**
     * Attribute index for attribute "DeletePermissions" in the row instance
     */
    public static final int DELETEPERMISSIONS_INDEX = ReportUsersQuery.AttributesEnum.DeletePermissions.attributeIndex();

    /**
     * Attribute name for attribute "DeletePermissions"
     */
    public static final String DELETEPERMISSIONS_NAME = ReportUsersQuery.AttributesEnum.DeletePermissions.name();

    /**
     * Attribute index for attribute "ExecutePermissions" in the row instance
     */
    public static final int EXECUTEPERMISSIONS_INDEX = ReportUsersQuery.AttributesEnum.ExecutePermissions.attributeIndex();

    /**
     * Attribute name for attribute "ExecutePermissions"
     */
    public static final String EXECUTEPERMISSIONS_NAME = ReportUsersQuery.AttributesEnum.ExecutePermissions.name();

    /**
     * Attribute index for attribute "UploadPermissions" in the row instance
     */
    public static final int UPLOADPERMISSIONS_INDEX = ReportUsersQuery.AttributesEnum.UploadPermissions.attributeIndex();

    /**
     * Attribute name for attribute "UploadPermissions"
     */
    public static final String UPLOADPERMISSIONS_NAME = ReportUsersQuery.AttributesEnum.UploadPermissions.name();

    /**
     * Attribute index for attribute "ViewlogsPermissions" in the row instance
     */
    public static final int VIEWLOGSPERMISSIONS_INDEX = ReportUsersQuery.AttributesEnum.ViewlogsPermissions.attributeIndex();

    /**
     * Attribute name for attribute "ViewlogsPermissions"
     */
    public static final String VIEWLOGSPERMISSIONS_NAME = ReportUsersQuery.AttributesEnum.ViewlogsPermissions.name();

    /**
     * Attribute index for attribute "ViewcontentPermissions" in the row instance
     */
    public static final int VIEWCONTENTPERMISSIONS_INDEX = ReportUsersQuery.AttributesEnum.ViewcontentPermissions.attributeIndex();

    /**
     * Attribute name for attribute "ViewcontentPermissions"
     */
    public static final String VIEWCONTENTPERMISSIONS_NAME = ReportUsersQuery.AttributesEnum.ViewcontentPermissions.name();

    /**
     * Attribute index for attribute "DeployPermissions" in the row instance
     */
    public static final int DEPLOYPERMISSIONS_INDEX = ReportUsersQuery.AttributesEnum.DeployPermissions.attributeIndex();

    /**
     * Attribute name for attribute "DeployPermissions"
     */
    public static final String DEPLOYPERMISSIONS_NAME = ReportUsersQuery.AttributesEnum.DeployPermissions.name();

    /**
     * Attribute index for attribute "CreatesnapshotPermissions" in the row instance
     */
    public static final int CREATESNAPSHOTPERMISSIONS_INDEX = ReportUsersQuery.AttributesEnum.CreatesnapshotPermissions.attributeIndex();

    /**
     * Attribute name for attribute "CreatesnapshotPermissions"
     */
    public static final String CREATESNAPSHOTPERMISSIONS_NAME = ReportUsersQuery.AttributesEnum.CreatesnapshotPermissions.name();

    /**
     * Attribute index for attribute "ConfigprojectlistPermissions" in the row instance
     */
    public static final int CONFIGPROJECTLISTPERMISSIONS_INDEX = ReportUsersQuery.AttributesEnum.ConfigprojectlistPermissions.attributeIndex();

    /**
     * Attribute name for attribute "ConfigprojectlistPermissions"
     */
    public static final String CONFIGPROJECTLISTPERMISSIONS_NAME = ReportUsersQuery.AttributesEnum.ConfigprojectlistPermissions.name();

    /**
     * Attribute index for attribute "ConfigurepipelinePermissions" in the row instance
     */
    public static final int CONFIGUREPIPELINEPERMISSIONS_INDEX = ReportUsersQuery.AttributesEnum.ConfigurepipelinePermissions.attributeIndex();

    /**
     * Attribute name for attribute "ConfigurepipelinePermissions"
     */
    public static final String CONFIGUREPIPELINEPERMISSIONS_NAME = ReportUsersQuery.AttributesEnum.ConfigurepipelinePermissions.name();

    /**
     * Attribute index for attribute "ManagelifecyclePermissions" in the row instance
     */
    public static final int MANAGELIFECYCLEPERMISSIONS_INDEX = ReportUsersQuery.AttributesEnum.ManagelifecyclePermissions.attributeIndex();

    /**
     * Attribute name for attribute "ManagelifecyclePermissions"
     */
    public static final String MANAGELIFECYCLEPERMISSIONS_NAME = ReportUsersQuery.AttributesEnum.ManagelifecyclePermissions.name();

    /**
     * Attribute index for attribute "GrantpermissionsPermissions" in the row instance
     */
    public static final int GRANTPERMISSIONSPERMISSIONS_INDEX = ReportUsersQuery.AttributesEnum.GrantpermissionsPermissions.attributeIndex();

    /**
     * Attribute name for attribute "GrantpermissionsPermissions"
     */
    public static final String GRANTPERMISSIONSPERMISSIONS_NAME = ReportUsersQuery.AttributesEnum.GrantpermissionsPermissions.name();

    /**
     * Constructor - initializes the cache of attribute values right after construction is completed.
     */
    public ReportUsersQueryResultRow()
    {
        // The superclass constructor runs first, so the value array is assigned only after it
        // returns; nothing in the superclass constructor can rely on mValues being sized for this
        // query.
        super();
        // The array holds one slot per constant of ReportUsersQuery.AttributesEnum, and every
        // getter reads the slot given by that constant's ordinal. Adding or removing an enum
        // constant resizes the array and shifts the indexes of every later attribute.
        mValues = new Serializable[ReportUsersQuery.AttributesEnum.values().length];
    }

    /**
     * Returns the value of the "UserId" attribute of the row instance.
     *
     * @return The value for "UserId" in the current instance
     */
    public Long getUserId()
    {
        // The cast assumes the query stored a Long in the UserId slot. A value of another type
        // fails here with a ClassCastException, and an unset slot comes back as null.
        return (Long) getAttributeValue(USERID_INDEX);
    }

    /**
     * Returns the value of the "UserName" attribute of the row instance.
     *
     * @return The value for "UserName" in the current instance
     */
    public String getUserName()
    {
        // Slot indexes come from the enum ordinals, so UserName reads slot 1 while the enum keeps
        // UserId first and UserName second.
        return (String) getAttributeValue(USERNAME_INDEX);
    }

    /**
     * Returns the value of the "FirstName" attribute of the row instance.
     *
     * @return The value for "FirstName" in the current instance
     */
    public String getFirstName()
    {
        return (String) getAttributeValue(FIRSTNAME_INDEX);
    }

    /**
     * Returns the value of the "LastName" attribute of the row instance.
     *
     * @return The value for "LastName" in the current instance
     */
    public String getLastName()
    {
        return (String) getAttributeValue(LASTNAME_INDEX);
    }

    /**
     * Returns the value of the "Email" attribute of the row instance.
     *
     * @return The value for "Email" in the current instance
     */
    public String getEmail()
    {
        return (String) getAttributeValue(EMAIL_INDEX);
    }

    /**
     * Returns the value of the "IsActive" attribute of the row instance.
     *
     * @return The value for "IsActive" in the current instance
     */
    public String getIsActive()
    {
        // IsActive is returned as a String, not a Boolean, so callers must interpret the stored
        // text themselves.
        return (String) getAttributeValue(ISACTIVE_INDEX);
    }

    /**
     * Returns the value of the "LocalGroups" attribute of the row instance.
     *
     * @return The value for "LocalGroups" in the current instance
     */
    public String getLocalGroups()
    {
        // LocalGroups and ExternalGroups are single String values, and any list they hold stays in
        // whatever form the query stored.
        return (String) getAttributeValue(LOCALGROUPS_INDEX);
    }

    /**
     * Returns the value of the "ExternalGroups" attribute of the row instance.
     *
     * @return The value for "ExternalGroups" in the current instance
     */
    public String getExternalGroups()
    {
        return (String) getAttributeValue(EXTERNALGROUPS_INDEX);
    }

    /**
     * Returns the value of the "CreatedOn" attribute of the row instance.
     *
     * @return The value for "CreatedOn" in the current instance
     */
    public Timestamp getCreatedOn()
    {
        // CreatedOn, UpdatedOn and LastLoginOn are cast to java.sql.Timestamp, so the query has to
        // store Timestamp objects in those slots, not other date types.
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    /**
     * Returns the value of the "CreatedBy" attribute of the row instance.
     *
     * @return The value for "CreatedBy" in the current instance
     */
    public String getCreatedBy()
    {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }

    /**
     * Returns the value of the "UpdatedOn" attribute of the row instance.
     *
     * @return The value for "UpdatedOn" in the current instance
     */
    public Timestamp getUpdatedOn()
    {
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }

    /**
     * Returns the value of the "UpdatedBy" attribute of the row instance.
     *
     * @return The value for "UpdatedBy" in the current instance
     */
    public String getUpdatedBy()
    {
        return (String) getAttributeValue(UPDATEDBY_INDEX);
    }

    /**
     * Returns the value of the "LastLoginOn" attribute of the row instance.
     *
     * @return The value for "LastLoginOn" in the current instance
     */
    public Timestamp getLastLoginOn()
    {
        return (Timestamp) getAttributeValue(LASTLOGINON_INDEX);
    }

    /**
     * Returns the value of the "LocalUser" attribute of the row instance.
     *
     * @return The value for "LocalUser" in the current instance
     */
    public String getLocalUser()
    {
        // LocalUser is a String, like IsActive, and callers must interpret its text themselves.
        return (String) getAttributeValue(LOCALUSER_INDEX);
    }

    /**
     * Returns the value of the "ReadPermissions" attribute of the row instance.
     *
     * @return The value for "ReadPermissions" in the current instance
     */
    public String getReadPermissions()
    {
        // Every permission getter from here on returns the stored String as is; the row does no
        // parsing or checking of its own.
        return (String) getAttributeValue(READPERMISSIONS_INDEX);
    }

    /**
     * Returns the value of the "UpdatePermissions" attribute of the row instance.
     *
     * @return The value for "UpdatePermissions" in the current instance
     */
    public String getUpdatePermissions()
    {
        return (String) getAttributeValue(UPDATEPERMISSIONS_INDEX);
    }

    /**
     * Returns the value of the "DeletePermissions" attribute of the row instance.
     *
     * @return The value for "DeletePermissions" in the current instance
     */
    public String getDeletePermissions()
    {
        return (String) getAttributeValue(DELETEPERMISSIONS_INDEX);
    }

    /**
     * Returns the value of the "ExecutePermissions" attribute of the row instance.
     *
     * @return The value for "ExecutePermissions" in the current instance
     */
    public String getExecutePermissions()
    {
        return (String) getAttributeValue(EXECUTEPERMISSIONS_INDEX);
    }

    /**
     * Returns the value of the "UploadPermissions" attribute of the row instance.
     *
     * @return The value for "UploadPermissions" in the current instance
     */
    public String getUploadPermissions()
    {
        return (String) getAttributeValue(UPLOADPERMISSIONS_INDEX);
    }

    /**
     * Returns the value of the "ViewlogsPermissions" attribute of the row instance.
     *
     * @return The value for "ViewlogsPermissions" in the current instance
     */
    public String getViewlogsPermissions()
    {
        return (String) getAttributeValue(VIEWLOGSPERMISSIONS_INDEX);
    }

    /**
     * Returns the value of the "ViewcontentPermissions" attribute of the row instance.
     *
     * @return The value for "ViewcontentPermissions" in the current instance
     */
    public String getViewcontentPermissions()
    {
        return (String) getAttributeValue(VIEWCONTENTPERMISSIONS_INDEX);
    }

    /**
     * Returns the value of the "DeployPermissions" attribute of the row instance.
     *
     * @return The value for "DeployPermissions" in the current instance
     */
    public String getDeployPermissions()
    {
        return (String) getAttributeValue(DEPLOYPERMISSIONS_INDEX);
    }

    /**
     * Returns the value of the "CreatesnapshotPermissions" attribute of the row instance.
     *
     * @return The value for "CreatesnapshotPermissions" in the current instance
     */
    public String getCreatesnapshotPermissions()
    {
        return (String) getAttributeValue(CREATESNAPSHOTPERMISSIONS_INDEX);
    }

    /**
     * Returns the value of the "ConfigprojectlistPermissions" attribute of the row instance.
     *
     * @return The value for "ConfigprojectlistPermissions" in the current instance
     */
    public String getConfigprojectlistPermissions()
    {
        return (String) getAttributeValue(CONFIGPROJECTLISTPERMISSIONS_INDEX);
    }

    /**
     * Returns the value of the "ConfigurepipelinePermissions" attribute of the row instance.
     *
     * @return The value for "ConfigurepipelinePermissions" in the current instance
     */
    public String getConfigurepipelinePermissions()
    {
        return (String) getAttributeValue(CONFIGUREPIPELINEPERMISSIONS_INDEX);
    }

    /**
     * Returns the value of the "ManagelifecyclePermissions" attribute of the row instance.
     *
     * @return The value for "ManagelifecyclePermissions" in the current instance
     */
    public String getManagelifecyclePermissions()
    {
        return (String) getAttributeValue(MANAGELIFECYCLEPERMISSIONS_INDEX);
    }

    /**
     * Returns the value of the "GrantpermissionsPermissions" attribute of the row instance.
     *
     * @return The value for "GrantpermissionsPermissions" in the current instance
     */
    public String getGrantpermissionsPermissions()
    {
        // GrantpermissionsPermissions is the last getter; its index depends on it keeping its
        // place among the enum constants.
        return (String) getAttributeValue(GRANTPERMISSIONSPERMISSIONS_INDEX);
    }
}
