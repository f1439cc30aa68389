/*
 * Combines a workflow input definition with a value: it extends the definition type and adds one
 * String value.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class WorkflowInputDefAndValue extends WorkflowInputDefDataObject
{
	/**
	 * Default Serial Version ID
	 */
	private static final long serialVersionUID = 2764103724833841504L;
	
	private String mValue;
	
	/**
	 * Leaves every inherited property and the value at their defaults.
	 */
	public WorkflowInputDefAndValue()
	{
	}
	
	/**
	 * Copies sixteen definition properties through the inherited setters; any property not listed,
	 * and the value, keep their defaults, and a null pDef throws NullPointerException at the first
	 * getter call.
	 */
	public WorkflowInputDefAndValue(WorkflowInputDefDataObject pDef)
	{
		setDescription(pDef.getDescription());
		setDisplayColumns(pDef.getDisplayColumns());
		setDisplayRows(pDef.getDisplayRows());
		setInitialValue(pDef.getInitialValue());
		setInitialValueExpression(pDef.getInitialValueExpression());
		setIsEncrypted(pDef.getIsEncrypted());
		setIsRequired(pDef.getIsRequired());
		setLengthPrecision(pDef.getLengthPrecision());
		setListData(pDef.getListData());
		setMaxValue(pDef.getMaxValue());
		setMinValue(pDef.getMinValue());
		setMultiselect(pDef.getMultiselect());
		setName(pDef.getName());
		setType(pDef.getType());
		setValidatorScript(pDef.getValidatorScript());
		setDisplayName(pDef.getDisplayName());
	}

	public void setValue(String pValue)
	{
		this.mValue = pValue;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getValue()
	{
		return mValue;
	}

}
