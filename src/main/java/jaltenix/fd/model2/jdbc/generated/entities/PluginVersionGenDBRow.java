package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PluginVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PluginVersionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * DBRow for PLUGIN_VERSION
 */
@SuppressWarnings({"unused", "nls"})
public class PluginVersionGenDBRow extends FlexDBRow<PluginVersionDataObject, PluginVersionDBRow> {

    // Fixed at 1; changing it makes rows serialized under the old value unreadable.
    private static final long serialVersionUID = 1L;


    /** My Attribute Index */
    public static final int PLUGINVERSIONID_INDEX = PluginVersionTableDef.AttributesEnum.PluginVersionId.attributeIndex();
    // Indexes and names come from PluginVersionTableDef.AttributesEnum, so they follow any
    // reordering there without edits here.
    public static final String PLUGINVERSIONID_NAME = PluginVersionTableDef.AttributesEnum.PluginVersionId.name();

    /** My Attribute Index */
    public static final int DESCRIPTION_INDEX = PluginVersionTableDef.AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME = PluginVersionTableDef.AttributesEnum.Description.name();

    /** My Attribute Index */
    public static final int INSTALLEDBY_INDEX = PluginVersionTableDef.AttributesEnum.InstalledBy.attributeIndex();
    public static final String INSTALLEDBY_NAME = PluginVersionTableDef.AttributesEnum.InstalledBy.name();

    /** My Attribute Index */
    public static final int INSTALLEDON_INDEX = PluginVersionTableDef.AttributesEnum.InstalledOn.attributeIndex();
    public static final String INSTALLEDON_NAME = PluginVersionTableDef.AttributesEnum.InstalledOn.name();

    /** My Attribute Index */
    public static final int ISACTIVE_INDEX = PluginVersionTableDef.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = PluginVersionTableDef.AttributesEnum.IsActive.name();

    /** My Attribute Index */
    public static final int PLUGINID_INDEX = PluginVersionTableDef.AttributesEnum.PluginId.attributeIndex();
    public static final String PLUGINID_NAME = PluginVersionTableDef.AttributesEnum.PluginId.name();

    /** My Attribute Index */
    public static final int PLUGINVERSION_INDEX = PluginVersionTableDef.AttributesEnum.PluginVersion.attributeIndex();
    public static final String PLUGINVERSION_NAME = PluginVersionTableDef.AttributesEnum.PluginVersion.name();

    /** My Attribute Index */
    public static final int CREATEDON_INDEX = PluginVersionTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = PluginVersionTableDef.AttributesEnum.CreatedOn.name();

    /** My Attribute Index */
    public static final int CREATEDBY_INDEX = PluginVersionTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = PluginVersionTableDef.AttributesEnum.CreatedBy.name();

    /** My Attribute Index */
    public static final int UPDATEDON_INDEX = PluginVersionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = PluginVersionTableDef.AttributesEnum.UpdatedOn.name();

    /** My Attribute Index */
    public static final int UPDATEDBY_INDEX = PluginVersionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = PluginVersionTableDef.AttributesEnum.UpdatedBy.name();

    /** My Attribute Index */
    public static final int VERSIONNUMBER_INDEX = PluginVersionTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = PluginVersionTableDef.AttributesEnum.VersionNumber.name();


    // Binds the row to the shared PluginVersionTableDef; the other constructor lets a caller
    // supply a different table definition.
    protected PluginVersionGenDBRow() {
        super(PluginVersionTableDef.singleton());
    }


    protected PluginVersionGenDBRow(FlexDBTable<PluginVersionDBRow> pDef) {
        super(pDef);
    }


    // Static access to the same singleton the no-argument constructor binds, usable without a row
    // instance.
    public static PluginVersionTableDef getTableDef() {
        return PluginVersionTableDef.singleton();
    }


    // The table definition is not restored by defaultReadObject, so it is set again from the
    // singleton; the row would otherwise be left without its definition after deserialization.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Restore the table definition after deserialization
        setDef(PluginVersionTableDef.singleton());
    }


    // Getter Methods

    /**
     * Returns PLUGIN_VERSION_ID as a Long
     */
    public Long getPluginVersionId() {
        // The cast assumes the slot holds a Long, as the column type declared for this index in
        // PluginVersionTableDef; a value of another type raises ClassCastException here.
        return (Long) getAttributeValue(PLUGINVERSIONID_INDEX);
    }


    /**
     * Returns DESCRIPTION as a String
     */
    public String getDescription() {
        return (String) getAttributeValue(DESCRIPTION_INDEX);
    }


    /**
     * Returns INSTALLED_BY as a String
     */
    public String getInstalledBy() {
        return (String) getAttributeValue(INSTALLEDBY_INDEX);
    }


    /**
     * Returns INSTALLED_ON as a Timestamp
     */
    public Timestamp getInstalledOn() {
        return (Timestamp) getAttributeValue(INSTALLEDON_INDEX);
    }


    /**
     * Returns IS_ACTIVE as a String
     */
    public String getIsActive() {
        // IS_ACTIVE is a one-character CHAR column but is carried as a String.
        return (String) getAttributeValue(ISACTIVE_INDEX);
    }


    /**
     * Returns PLUGIN_ID as a Long
     */
    public Long getPluginId() {
        return (Long) getAttributeValue(PLUGINID_INDEX);
    }


    /**
     * Returns PLUGIN_VERSION as a String
     */
    public String getPluginVersion() {
        return (String) getAttributeValue(PLUGINVERSION_INDEX);
    }


    /**
     * Returns CREATED_ON as a Timestamp
     */
    public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }


    /**
     * Returns CREATED_BY as a String
     */
    public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }


    /**
     * Returns UPDATED_ON as a Timestamp
     */
    public Timestamp getUpdatedOn() {
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }


    /**
     * Returns UPDATED_BY as a String
     */
    public String getUpdatedBy() {
        return (String) getAttributeValue(UPDATEDBY_INDEX);
    }


    /**
     * Returns VERSION_NUMBER as a Integer
     */
    public Integer getVersionNumber() {
        // Declared as an integer column of width 8, so the value is read as an Integer rather than
        // a Long.
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }



    // Setter Methods

    /**
     * Set PLUGIN_VERSION_ID to a Long
     */
    public void setPluginVersionId(Long pPluginVersionId) {
        // Values are stored by attribute index, so each setter depends on the index constants
        // matching the order of PluginVersionTableDef.AttributesEnum.
        setAttributeValue(PLUGINVERSIONID_INDEX, pPluginVersionId);
    }


    /**
     * Set DESCRIPTION to a String
     */
    public void setDescription(String pDescription) {
        setAttributeValue(DESCRIPTION_INDEX, pDescription);
    }


    /**
     * Set INSTALLED_BY to a String
     */
    public void setInstalledBy(String pInstalledBy) {
        setAttributeValue(INSTALLEDBY_INDEX, pInstalledBy);
    }


    /**
     * Set INSTALLED_ON to a Timestamp
     */
    public void setInstalledOn(Timestamp pInstalledOn) {
        setAttributeValue(INSTALLEDON_INDEX, pInstalledOn);
    }


    /**
     * Set IS_ACTIVE to a String
     */
    public void setIsActive(String pIsActive) {
        setAttributeValue(ISACTIVE_INDEX, pIsActive);
    }


    /**
     * Set PLUGIN_ID to a Long
     */
    public void setPluginId(Long pPluginId) {
        setAttributeValue(PLUGINID_INDEX, pPluginId);
    }


    /**
     * Set PLUGIN_VERSION to a String
     */
    public void setPluginVersion(String pPluginVersion) {
        setAttributeValue(PLUGINVERSION_INDEX, pPluginVersion);
    }


    /**
     * Set CREATED_ON to a Timestamp
     */
    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }


    /**
     * Set CREATED_BY to a String
     */
    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }


    /**
     * Set UPDATED_ON to a Timestamp
     */
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }


    /**
     * Set UPDATED_BY to a String
     */
    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }


    /**
     * Set VERSION_NUMBER to a Integer
     */
    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }


}
