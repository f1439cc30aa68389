/*
 * Typed row for the plugin version data table, following the same FlexDBRow pattern as the plugin
 * row. Static indices and names come from PluginVersionDataTableDef.AttributesEnum. Each accessor
 * reads or writes the attribute at that index, and getters cast to the column's Java type. The row
 * holds an id, the version data text, a plugin version id, a sequence number, audit attributes and
 * a version number. The no-argument constructor and readObject both bind the row to
 * PluginVersionDataTableDef's singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PluginVersionDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PluginVersionDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

//=====================================================================================================================
/**
 * JDBC Row for the plugin version data table
 */
//=====================================================================================================================
public class PluginVersionDataGenDBRow
    extends FlexDBRow<PluginVersionDataDataObject, PluginVersionDataDBRow>
    {
    private static final long       serialVersionUID = 1;
    //-----------------------------------------------------------------------------
    // Static Indices and Names of Table Columns
    //-----------------------------------------------------------------------------
    public    static final int            PLUGINVERSIONDATAID_INDEX      = PluginVersionDataTableDef.AttributesEnum.PluginVersionDataId.attributeIndex();
    public    static final String         PLUGINVERSIONDATAID_NAME       = PluginVersionDataTableDef.AttributesEnum.PluginVersionDataId.name();
    public    static final int            PLUGINVERSIONDATA_INDEX        = PluginVersionDataTableDef.AttributesEnum.PluginVersionData.attributeIndex();
    public    static final String         PLUGINVERSIONDATA_NAME         = PluginVersionDataTableDef.AttributesEnum.PluginVersionData.name();
    public    static final int            PLUGINVERSIONID_INDEX          = PluginVersionDataTableDef.AttributesEnum.PluginVersionId.attributeIndex();
    public    static final String         PLUGINVERSIONID_NAME           = PluginVersionDataTableDef.AttributesEnum.PluginVersionId.name();
    public    static final int            SEQUENCENUMBER_INDEX           = PluginVersionDataTableDef.AttributesEnum.SequenceNumber.attributeIndex();
    public    static final String         SEQUENCENUMBER_NAME            = PluginVersionDataTableDef.AttributesEnum.SequenceNumber.name();
    public    static final int            CREATEDON_INDEX                = PluginVersionDataTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public    static final String         CREATEDON_NAME                 = PluginVersionDataTableDef.AttributesEnum.CreatedOn.name();
    public    static final int            CREATEDBY_INDEX                = PluginVersionDataTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public    static final String         CREATEDBY_NAME                 = PluginVersionDataTableDef.AttributesEnum.CreatedBy.name();
    public    static final int            UPDATEDON_INDEX                = PluginVersionDataTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public    static final String         UPDATEDON_NAME                 = PluginVersionDataTableDef.AttributesEnum.UpdatedOn.name();
    public    static final int            UPDATEDBY_INDEX                = PluginVersionDataTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public    static final String         UPDATEDBY_NAME                 = PluginVersionDataTableDef.AttributesEnum.UpdatedBy.name();
    public    static final int            VERSIONNUMBER_INDEX            = PluginVersionDataTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public    static final String         VERSIONNUMBER_NAME             = PluginVersionDataTableDef.AttributesEnum.VersionNumber.name();
    //-----------------------------------------------------------------------------
    // .. CONSTRUCTORS 
    //-----------------------------------------------------------------------------
    protected PluginVersionDataGenDBRow()
        {
        // Binds the row to the shared PluginVersionDataTableDef instance. The protected overload
        // accepts another definition, but the accessors keep using these fixed indices.
        super(PluginVersionDataTableDef.singleton ());
        }

    protected PluginVersionDataGenDBRow(FlexDBTable<PluginVersionDataDBRow> pDef)
        {
        super(pDef);
        }

    public static PluginVersionDataTableDef getTableDef()
        {
        // Returns the same shared definition that the no-argument constructor uses, without
        // needing a row.
        return PluginVersionDataTableDef.singleton ();
        }

    //-----------------------------------------------------------------------------
    // .. Serialization Methods
    //-----------------------------------------------------------------------------
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
        {
        // Serialization restores superclass state before this hook runs. The row is then rebound
        // to the JVM's PluginVersionDataTableDef singleton, so deserialized and newly built rows
        // share one definition.
        in.defaultReadObject (  );
        setDef(PluginVersionDataTableDef.singleton (  ));
        }

    //-----------------------------------------------------------------------------
    // .. Accessors and Mutators
    //-----------------------------------------------------------------------------
    public Long getPluginVersionDataId()
        {
        return((Long) getAttributeValue(PLUGINVERSIONDATAID_INDEX));
        }

    public void setPluginVersionDataId(Long pPluginVersionDataId)
        {
        setAttributeValue(PLUGINVERSIONDATAID_INDEX, pPluginVersionDataId);
        }

    public String getPluginVersionData()
        {
        // The whole version data value is one String attribute. Any length limit belongs to the
        // table definition, not to this getter or its setter.
        return((String) getAttributeValue(PLUGINVERSIONDATA_INDEX));
        }

    public void setPluginVersionData(String pPluginVersionData)
        {
        setAttributeValue(PLUGINVERSIONDATA_INDEX, pPluginVersionData);
        }

    public Long getPluginVersionId()
        {
        // Long cast: a null attribute returns null, and a value of another type throws
        // ClassCastException.
        return((Long) getAttributeValue(PLUGINVERSIONID_INDEX));
        }

    public void setPluginVersionId(Long pPluginVersionId)
        {
        setAttributeValue(PLUGINVERSIONID_INDEX, pPluginVersionId);
        }

    public Integer getSequenceNumber()
        {
        // Returned as Integer, not Long as the id attributes are, so the value cannot exceed
        // Integer's range.
        return((Integer) getAttributeValue(SEQUENCENUMBER_INDEX));
        }

    public void setSequenceNumber(Integer pSequenceNumber)
        {
        // Null is passed through as is, and a primitive int argument is auto-boxed.
        setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
        }

    public Timestamp getCreatedOn()
        {
        // Timestamp cast: null stays null, and any other stored type throws ClassCastException.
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
        // Read as Integer, like SequenceNumber, and distinct from the Long id attributes.
        return((Integer) getAttributeValue(VERSIONNUMBER_INDEX));
        }

    public void setVersionNumber(Integer pVersionNumber)
        {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
        }
    }
