/*
 * Typed row for the FD.PLUGIN table, built over the generic FlexDBRow attribute store. Each column
 * gets a static index and name from PluginTableDef.AttributesEnum. Each getter or setter passes
 * that index to getAttributeValue or setAttributeValue, and getters cast the result to the
 * column's Java type. The row is bound to the shared PluginTableDef singleton in two places: in
 * the no-argument constructor, and again in readObject after Java deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PluginDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PluginDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

//=====================================================================================================================
/**
 * JDBC Row for RDBMS Table FD.PLUGIN
 */
//=====================================================================================================================
public class PluginGenDBRow
    extends FlexDBRow<PluginDataObject, PluginDBRow>
    {
    private static final long       serialVersionUID = 1;
    //-----------------------------------------------------------------------------
    // Static Indices and Names of Table Columns
    //-----------------------------------------------------------------------------
    public    static final int            PLUGINID_INDEX                      = PluginTableDef.AttributesEnum.PluginId.attributeIndex();
    /**
     * The names come from Enum.name(), so renaming a constant in AttributesEnum also changes these
     * strings and anything that matches on them.
     */
    public    static final String         PLUGINID_NAME                       = PluginTableDef.AttributesEnum.PluginId.name();
    public    static final int            ACTIVEPLUGINVERSIONID_INDEX         = PluginTableDef.AttributesEnum.ActivePluginVersionId.attributeIndex();
    public    static final String         ACTIVEPLUGINVERSIONID_NAME          = PluginTableDef.AttributesEnum.ActivePluginVersionId.name();
    public    static final int            DESCRIPTION_INDEX                   = PluginTableDef.AttributesEnum.Description.attributeIndex();
    public    static final String         DESCRIPTION_NAME                    = PluginTableDef.AttributesEnum.Description.name();
    public    static final int            IMAGENAME_INDEX                     = PluginTableDef.AttributesEnum.ImageName.attributeIndex();
    public    static final String         IMAGENAME_NAME                      = PluginTableDef.AttributesEnum.ImageName.name();
    public    static final int            ISACTIVE_INDEX                      = PluginTableDef.AttributesEnum.IsActive.attributeIndex();
    public    static final String         ISACTIVE_NAME                       = PluginTableDef.AttributesEnum.IsActive.name();
    public    static final int            PLUGINDISPLAYNAME_INDEX             = PluginTableDef.AttributesEnum.PluginDisplayName.attributeIndex();
    public    static final String         PLUGINDISPLAYNAME_NAME              = PluginTableDef.AttributesEnum.PluginDisplayName.name();
    public    static final int            PLUGINGROUP_INDEX                   = PluginTableDef.AttributesEnum.PluginGroup.attributeIndex();
    public    static final String         PLUGINGROUP_NAME                    = PluginTableDef.AttributesEnum.PluginGroup.name();
    public    static final int            PLUGINNAME_INDEX                    = PluginTableDef.AttributesEnum.PluginName.attributeIndex();
    public    static final String         PLUGINNAME_NAME                     = PluginTableDef.AttributesEnum.PluginName.name();
    public    static final int            PLUGINSUBGROUP_INDEX                = PluginTableDef.AttributesEnum.PluginSubgroup.attributeIndex();
    public    static final String         PLUGINSUBGROUP_NAME                 = PluginTableDef.AttributesEnum.PluginSubgroup.name();
    public    static final int            PLUGINTYPE_INDEX                    = PluginTableDef.AttributesEnum.PluginType.attributeIndex();
    public    static final String         PLUGINTYPE_NAME                     = PluginTableDef.AttributesEnum.PluginType.name();
    public    static final int            VENDORNAME_INDEX                    = PluginTableDef.AttributesEnum.VendorName.attributeIndex();
    public    static final String         VENDORNAME_NAME                     = PluginTableDef.AttributesEnum.VendorName.name();
    public    static final int            CREATEDON_INDEX                     = PluginTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public    static final String         CREATEDON_NAME                      = PluginTableDef.AttributesEnum.CreatedOn.name();
    public    static final int            CREATEDBY_INDEX                     = PluginTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public    static final String         CREATEDBY_NAME                      = PluginTableDef.AttributesEnum.CreatedBy.name();
    public    static final int            UPDATEDON_INDEX                     = PluginTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public    static final String         UPDATEDON_NAME                      = PluginTableDef.AttributesEnum.UpdatedOn.name();
    public    static final int            UPDATEDBY_INDEX                     = PluginTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public    static final String         UPDATEDBY_NAME                      = PluginTableDef.AttributesEnum.UpdatedBy.name();
    public    static final int            VERSIONNUMBER_INDEX                 = PluginTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public    static final String         VERSIONNUMBER_NAME                  = PluginTableDef.AttributesEnum.VersionNumber.name();
    //-----------------------------------------------------------------------------
    // .. CONSTRUCTORS 
    //-----------------------------------------------------------------------------
    protected PluginGenDBRow()
        {
        // The no-argument form always binds the row to the shared PluginTableDef instance, so
        // every row made this way uses the same definition.
        super(PluginTableDef.singleton ());
        }

    protected PluginGenDBRow(FlexDBTable<PluginDBRow> pDef)
        {
        // Accepts any FlexDBTable that produces PluginDBRow rows. The accessors below still use
        // the fixed PluginTableDef indices, whatever definition is passed.
        super(pDef);
        }

    public static PluginTableDef getTableDef()
        {
        // Static, so callers can reach the table definition without holding a row. It returns the
        // same instance as PluginTableDef.singleton().
        return PluginTableDef.singleton ();
        }

    //-----------------------------------------------------------------------------
    // .. Serialization Methods
    //-----------------------------------------------------------------------------
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
        {
        // Java serialization restores superclass state before this hook runs. After the default
        // field read, the row is rebound to this JVM's PluginTableDef singleton, so a deserialized
        // row uses the same shared definition as a freshly built one.
        in.defaultReadObject (  );
        setDef(PluginTableDef.singleton (  ));
        }

    //-----------------------------------------------------------------------------
    // .. Accessors and Mutators
    //-----------------------------------------------------------------------------
    public Long getPluginId()
        {
        // The cast assumes the stored value is a Long or null. A null attribute returns null; a
        // value of any other type throws ClassCastException here.
        return((Long) getAttributeValue(PLUGINID_INDEX));
        }

    public void setPluginId(Long pPluginId)
        {
        // No conversion happens here: the boxed Long, including null, goes to setAttributeValue as
        // given.
        setAttributeValue(PLUGINID_INDEX, pPluginId);
        }

    public Long getActivePluginVersionId()
        {
        // ACTIVE_PLUGIN_VERSION_ID is declared nullable in PluginTableDef, so null is an expected
        // result here.
        return((Long) getAttributeValue(ACTIVEPLUGINVERSIONID_INDEX));
        }

    public void setActivePluginVersionId(Long pActivePluginVersionId)
        {
        setAttributeValue(ACTIVEPLUGINVERSIONID_INDEX, pActivePluginVersionId);
        }

    public String getDescription()
        {
        return((String) getAttributeValue(DESCRIPTION_INDEX));
        }

    public void setDescription(String pDescription)
        {
        // Description may be null, and its 255-character size from PluginTableDef is not checked
        // in this setter.
        setAttributeValue(DESCRIPTION_INDEX, pDescription);
        }

    public String getImageName()
        {
        return((String) getAttributeValue(IMAGENAME_INDEX));
        }

    public void setImageName(String pImageName)
        {
        setAttributeValue(IMAGENAME_INDEX, pImageName);
        }

    public String getIsActive()
        {
        // IsActive is kept as a String because PluginTableDef declares it as a one-character,
        // not-null CHAR column, not as a boolean.
        return((String) getAttributeValue(ISACTIVE_INDEX));
        }

    public void setIsActive(String pIsActive)
        {
        setAttributeValue(ISACTIVE_INDEX, pIsActive);
        }

    public String getPluginDisplayName()
        {
        return((String) getAttributeValue(PLUGINDISPLAYNAME_INDEX));
        }

    public void setPluginDisplayName(String pPluginDisplayName)
        {
        setAttributeValue(PLUGINDISPLAYNAME_INDEX, pPluginDisplayName);
        }

    public String getPluginGroup()
        {
        return((String) getAttributeValue(PLUGINGROUP_INDEX));
        }

    public void setPluginGroup(String pPluginGroup)
        {
        setAttributeValue(PLUGINGROUP_INDEX, pPluginGroup);
        }

    public String getPluginName()
        {
        return((String) getAttributeValue(PLUGINNAME_INDEX));
        }

    public void setPluginName(String pPluginName)
        {
        setAttributeValue(PLUGINNAME_INDEX, pPluginName);
        }

    public String getPluginSubgroup()
        {
        return((String) getAttributeValue(PLUGINSUBGROUP_INDEX));
        }

    public void setPluginSubgroup(String pPluginSubgroup)
        {
        setAttributeValue(PLUGINSUBGROUP_INDEX, pPluginSubgroup);
        }

    public String getPluginType()
        {
        return((String) getAttributeValue(PLUGINTYPE_INDEX));
        }

    public void setPluginType(String pPluginType)
        {
        setAttributeValue(PLUGINTYPE_INDEX, pPluginType);
        }

    public String getVendorName()
        {
        return((String) getAttributeValue(VENDORNAME_INDEX));
        }

    public void setVendorName(String pVendorName)
        {
        setAttributeValue(VENDORNAME_INDEX, pVendorName);
        }

    public Timestamp getCreatedOn()
        {
        // Returns java.sql.Timestamp, matching the FlexTimestampDBColumn declared for CREATED_ON.
        // A stored value of another type fails the cast.
        return((Timestamp) getAttributeValue(CREATEDON_INDEX));
        }

    public void setCreatedOn(Timestamp pCreatedOn)
        {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
        }

    public String getCreatedBy()
        {
        return((String) getAttributeValue(CREATEDBY_INDEX));
        }

    public void setCreatedBy(String pCreatedBy)
        {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
        }

    public Timestamp getUpdatedOn()
        {
        return((Timestamp) getAttributeValue(UPDATEDON_INDEX));
        }

    public void setUpdatedOn(Timestamp pUpdatedOn)
        {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
        }

    public String getUpdatedBy()
        {
        return((String) getAttributeValue(UPDATEDBY_INDEX));
        }

    public void setUpdatedBy(String pUpdatedBy)
        {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
        }

    public Integer getVersionNumber()
        {
        // VersionNumber is read as Integer, unlike the Long id attributes, matching its
        // FlexIntegerDBColumn of size 8. It may be null because that column is not declared
        // not-null.
        return((Integer) getAttributeValue(VERSIONNUMBER_INDEX));
        }

    public void setVersionNumber(Integer pVersionNumber)
        {
        // Takes an Integer, so a caller holding a long must narrow it first. Null is passed
        // through unchanged.
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
        }
    }
