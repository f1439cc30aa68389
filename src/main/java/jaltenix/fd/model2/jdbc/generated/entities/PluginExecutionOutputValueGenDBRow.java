/*
 * Typed row for the PLUGIN_EXECUTION_OUTPUT_VALUE table: each getter and setter reads or writes
 * one slot of the inherited attribute store through getAttributeValue and setAttributeValue. The
 * slot comes from an index constant taken from PluginExecutionOutputValueTableDef.AttributesEnum,
 * so the enum order fixes every slot. Rows built with the no-argument constructor, and every row
 * read back from a stream, are bound to the shared table definition singleton. Each getter casts
 * the stored Object to that column's Java type (Long, String, Integer or Timestamp).
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PluginExecutionOutputValueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PluginExecutionOutputValueDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Row of the PLUGIN_EXECUTION_OUTPUT_VALUE table.
 * <p>
 * This code is machine generated.  Any changes to this file should be made through the metadata generators.
 */
public class PluginExecutionOutputValueGenDBRow
	extends FlexDBRow<PluginExecutionOutputValueDataObject, PluginExecutionOutputValueDBRow> {

	/**
	 * Fixed at 1, so rows written to a stream stay readable only while this class's serialized
	 * form stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Binds the row to the one shared table definition; the definition's createRowInstance builds
	 * rows with a no-argument constructor.
	 */
	protected PluginExecutionOutputValueGenDBRow() {
		super(PluginExecutionOutputValueTableDef.singleton());
	}

	/**
	 * Constructor for a given table definition.
	 */
	protected PluginExecutionOutputValueGenDBRow(final FlexDBTable<PluginExecutionOutputValueDBRow> pDef) {
		// Lets a subclass bind the row to another table definition of the same row type instead of
		// the singleton.
		super(pDef);
	}

	/**
	 * Gives static access to the same singleton that the no-argument constructor and readObject
	 * use.
	 */
	public static PluginExecutionOutputValueTableDef getTableDef() {
		return PluginExecutionOutputValueTableDef.singleton();
	}

	/**
	 * Java serialization calls this when a row is read from a stream; after the default field
	 * read, the definition is set back to the singleton.
	 */
	private void readObject(final ObjectInputStream in)
		throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// A row built with the other constructor also comes back bound to the singleton, not to
		// the definition it was built with.
		setDef(PluginExecutionOutputValueTableDef.singleton());
	}

	// Shortcut for attribute index
	public final static int PLUGINEXECUTIONOPVALUEID_INDEX = PluginExecutionOutputValueTableDef.AttributesEnum.PluginExecutionOpValueId.attributeIndex();

	// Shortcut for attribute name
	public final static String PLUGINEXECUTIONOPVALUEID_NAME = PluginExecutionOutputValueTableDef.AttributesEnum.PluginExecutionOpValueId.name();


	/**
	 * PLUGINEXECUTIONOPVALUEID_INDEX is ordinal 0, so this reads attribute slot 0, which the
	 * definition maps to column index 1.
	 */
	public Long getPluginExecutionOpValueId() {
		return (Long) getAttributeValue(PLUGINEXECUTIONOPVALUEID_INDEX);
	}

	public void setPluginExecutionOpValueId(final Long pPluginExecutionOpValueId) {
		setAttributeValue(PLUGINEXECUTIONOPVALUEID_INDEX, pPluginExecutionOpValueId);
	}

	// Shortcut for attribute index
	public final static int OUTPUTVALUE_INDEX = PluginExecutionOutputValueTableDef.AttributesEnum.OutputValue.attributeIndex();

	// Shortcut for attribute name
	public final static String OUTPUTVALUE_NAME = PluginExecutionOutputValueTableDef.AttributesEnum.OutputValue.name();


	/**
	 * OutputValue is ordinal 1: slot 1, column 2, which the definition declares as VARCHAR with
	 * size 4000.
	 */
	public String getOutputValue() {
		return (String) getAttributeValue(OUTPUTVALUE_INDEX);
	}

	public void setOutputValue(final String pOutputValue) {
		setAttributeValue(OUTPUTVALUE_INDEX, pOutputValue);
	}

	// Shortcut for attribute index
	public final static int PLUGINEXECUTIONOUTPUTID_INDEX = PluginExecutionOutputValueTableDef.AttributesEnum.PluginExecutionOutputId.attributeIndex();

	// Shortcut for attribute name
	public final static String PLUGINEXECUTIONOUTPUTID_NAME = PluginExecutionOutputValueTableDef.AttributesEnum.PluginExecutionOutputId.name();


	/**
	 * Ordinal 2, slot 2, mapped to the PLUGIN_EXECUTION_OUTPUT_ID column.
	 */
	public Long getPluginExecutionOutputId() {
		return (Long) getAttributeValue(PLUGINEXECUTIONOUTPUTID_INDEX);
	}

	public void setPluginExecutionOutputId(final Long pPluginExecutionOutputId) {
		setAttributeValue(PLUGINEXECUTIONOUTPUTID_INDEX, pPluginExecutionOutputId);
	}

	// Shortcut for attribute index
	public final static int SEQUENCENUMBER_INDEX = PluginExecutionOutputValueTableDef.AttributesEnum.SequenceNumber.attributeIndex();

	// Shortcut for attribute name
	public final static String SEQUENCENUMBER_NAME = PluginExecutionOutputValueTableDef.AttributesEnum.SequenceNumber.name();


	/**
	 * Ordinal 3: slot 3, column 4, held as an Integer.
	 */
	public Integer getSequenceNumber() {
		return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
	}

	public void setSequenceNumber(final Integer pSequenceNumber) {
		setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
	}

	// Shortcut for attribute index
	public final static int CREATEDON_INDEX = PluginExecutionOutputValueTableDef.AttributesEnum.CreatedOn.attributeIndex();

	// Shortcut for attribute name
	public final static String CREATEDON_NAME = PluginExecutionOutputValueTableDef.AttributesEnum.CreatedOn.name();


	/**
	 * Ordinal 4; the stored value must be a java.sql.Timestamp, or the cast here throws
	 * ClassCastException.
	 */
	public Timestamp getCreatedOn() {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(final Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	// Shortcut for attribute index
	public final static int CREATEDBY_INDEX = PluginExecutionOutputValueTableDef.AttributesEnum.CreatedBy.attributeIndex();

	// Shortcut for attribute name
	public final static String CREATEDBY_NAME = PluginExecutionOutputValueTableDef.AttributesEnum.CreatedBy.name();


	public String getCreatedBy() {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(final String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	// Shortcut for attribute index
	public final static int UPDATEDON_INDEX = PluginExecutionOutputValueTableDef.AttributesEnum.UpdatedOn.attributeIndex();

	// Shortcut for attribute name
	public final static String UPDATEDON_NAME = PluginExecutionOutputValueTableDef.AttributesEnum.UpdatedOn.name();


	public Timestamp getUpdatedOn() {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(final Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	// Shortcut for attribute index
	public final static int UPDATEDBY_INDEX = PluginExecutionOutputValueTableDef.AttributesEnum.UpdatedBy.attributeIndex();

	// Shortcut for attribute name
	public final static String UPDATEDBY_NAME = PluginExecutionOutputValueTableDef.AttributesEnum.UpdatedBy.name();


	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(final String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	// Shortcut for attribute index
	public final static int VERSIONNUMBER_INDEX = PluginExecutionOutputValueTableDef.AttributesEnum.VersionNumber.attributeIndex();

	// Shortcut for attribute name
	public final static String VERSIONNUMBER_NAME = PluginExecutionOutputValueTableDef.AttributesEnum.VersionNumber.name();


	/**
	 * VersionNumber is the last enum constant, ordinal 8, so slot 8 and column 9.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(final Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
