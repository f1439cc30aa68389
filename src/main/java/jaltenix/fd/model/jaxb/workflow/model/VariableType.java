package jaltenix.fd.model.jaxb.workflow.model;

import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access; propOrder must list every bound field name, including isConstant, exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VariableType", propOrder = {
    "name",
    "description",
    "type",
    "variableScope",
    "returnAsOutput",
    "isConstant",
    "initialValue",
    "displayName",
    "required",
    "encrypted",
    "initialValueExpression",
    "displayRows",
    "displayColumns",
    "listData",
    "minValue",
    "maxValue",
    "lengthPrecision",
    "validatorScript",
    "multiselect"
})
public class VariableType implements Serializable {

    // Every element except VariableScope and returnAsOutput is in the common namespace.
    @XmlElement(name = "Name", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String name;
    @XmlElement(name = "Description", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String description;
    @XmlElement(name = "Type", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    @XmlSchemaType(name = "string")
    protected DataTypeEnum type;
    // In this type's own namespace, unlike its neighbours.
    @XmlElement(name = "VariableScope", required = true)
    @XmlSchemaType(name = "string")
    protected VariableScopeEnum variableScope;
    // No XmlElement annotation, so the element name defaults to the field name, returnAsOutput, in
    // this type's namespace. Primitive, so an absent element reads as false.
    protected boolean returnAsOutput;
    // No name is given, so the element is named isConstant, not IsConstant. Primitive, so an
    // absent element reads as false.
    @XmlElement(namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected boolean isConstant;
    // Required in the schema, but it can still be null after reading.
    @XmlElement(name = "InitialValue", namespace = "http://jaltenix.com/flexdeploy/workflow/common", required = true)
    protected String initialValue;
    @XmlElement(name = "DisplayName", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected String displayName;
    // Boxed types from here on keep an absent element distinct: null means not given, and the
    // element is then not written.
    @XmlElement(name = "Required", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected Boolean required;
    // Boxed, unlike PluginInputType's primitive encrypted, so callers must handle null.
    @XmlElement(name = "Encrypted", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected Boolean encrypted;
    // Null when absent; callers must null-check before unboxing.
    @XmlElement(name = "InitialValueExpression", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected Boolean initialValueExpression;
    @XmlElement(name = "DisplayRows", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected Integer displayRows;
    @XmlElement(name = "DisplayColumns", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected Integer displayColumns;
    @XmlElement(name = "ListData", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected String listData;
    // minValue and maxValue are stored independently; no ordering between them is checked here.
    @XmlElement(name = "MinValue", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected Long minValue;
    @XmlElement(name = "MaxValue", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected Long maxValue;
    @XmlElement(name = "LengthPrecision", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected Integer lengthPrecision;
    @XmlElement(name = "ValidatorScript", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected String validatorScript;
    @XmlElement(name = "Multiselect", namespace = "http://jaltenix.com/flexdeploy/workflow/common")
    protected Boolean multiselect;

    /**
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link DataTypeEnum }
     *     
     */
    public DataTypeEnum getType() {
        return type;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link DataTypeEnum }
     *     
     */
    public void setType(DataTypeEnum value) {
        this.type = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link VariableScopeEnum }
     *     
     */
    public VariableScopeEnum getVariableScope() {
        return variableScope;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link VariableScopeEnum }
     *     
     */
    public void setVariableScope(VariableScopeEnum value) {
        this.variableScope = value;
    }

    /**
     * Gets the value of the returnAsOutput property.
     * 
     */
    public boolean isReturnAsOutput() {
        return returnAsOutput;
    }

    /**
     * Sets the value of the returnAsOutput property.
     * 
     */
    public void setReturnAsOutput(boolean value) {
        this.returnAsOutput = value;
    }

    /**
     * Gets the value of the isConstant property.
     * 
     */
    public boolean isIsConstant() {
        return isConstant;
    }

    /**
     * Sets the value of the isConstant property.
     * 
     */
    public void setIsConstant(boolean value) {
        this.isConstant = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInitialValue() {
        return initialValue;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInitialValue(String value) {
        this.initialValue = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRequired() {
        return required;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRequired(Boolean value) {
        this.required = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEncrypted() {
        return encrypted;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEncrypted(Boolean value) {
        this.encrypted = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isInitialValueExpression() {
        return initialValueExpression;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setInitialValueExpression(Boolean value) {
        this.initialValueExpression = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDisplayRows() {
        return displayRows;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDisplayRows(Integer value) {
        this.displayRows = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDisplayColumns() {
        return displayColumns;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDisplayColumns(Integer value) {
        this.displayColumns = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getListData() {
        return listData;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setListData(String value) {
        this.listData = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMinValue() {
        return minValue;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMinValue(Long value) {
        this.minValue = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxValue() {
        return maxValue;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxValue(Long value) {
        this.maxValue = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLengthPrecision() {
        return lengthPrecision;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLengthPrecision(Integer value) {
        this.lengthPrecision = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValidatorScript() {
        return validatorScript;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValidatorScript(String value) {
        this.validatorScript = value;
    }

    /**
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isMultiselect() {
        return multiselect;
    }

    /**
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setMultiselect(Boolean value) {
        this.multiselect = value;
    }

}
