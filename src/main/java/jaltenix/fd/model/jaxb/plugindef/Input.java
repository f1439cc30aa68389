/*
 * Definition of one plugin input. Field-bound JAXB elements carry its name, data type,
 * description, display hints, default value, numeric range, list data, validator script and flags.
 * Inputs keeps an ordered list of these definitions, and each Operation holds one Inputs. Flags
 * such as IsRequired and IsEncrypted are stored as raw strings rather than booleans, so whatever
 * text the XML holds comes back unchanged from the getters.
 */
package jaltenix.fd.model.jaxb.plugindef;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty propOrder gives the class no element order, so its children may appear in any sequence
 * (xs:all) instead of the fixed order that Inputs and Outputs use.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
         {
         })
public class Input implements Serializable {
    @XmlElement(name = "Name", required = true)
    protected String name;
    // The enum is written as its string value, and text that matches no constant cannot be turned
    // into one.
    @XmlElement(name = "DataType", required = true)
    @XmlSchemaType(name = "string")
    protected InputDataTypeEnum dataType;
    @XmlElement(name = "Description", required = true)
    protected String description;
    @XmlElement(name = "DisplayName")
    protected String displayName;
    // An optional default, kept as text whatever the data type.
    @XmlElement(name = "DefaultValue")
    protected String defaultValue;
    // The text decides, as written, whether DefaultValue is an expression; a string value such as
    // "true" is never converted to a boolean.
    @XmlElement(name = "IsDefaultValueExpression")
    protected String isDefaultValueExpression;
    @XmlElement(name = "SubDataType")
    protected String subDataType;
    // Required in the schema, but unmarshalling does not enforce it, so the field can still be
    // null.
    @XmlElement(name = "IsRequired", required = true)
    protected String isRequired;
    @XmlElement(name = "IsEncrypted", required = true)
    protected String isEncrypted;
    // Boxed Long, so an absent bound reads as null rather than 0. MinValue and MaxValue are
    // independent, and nothing checks that min is at most max.
    @XmlElement(name = "MinValue")
    protected Long minValue;
    @XmlElement(name = "MaxValue")
    protected Long maxValue;
    @XmlElement(name = "ListData")
    protected String listData;
    // Integer display hints stay null when absent, so callers must check for null before unboxing.
    @XmlElement(name = "DisplayRows")
    protected Integer displayRows;
    @XmlElement(name = "DisplayColumns")
    protected Integer displayColumns;
    @XmlElement(name = "LengthPrecision")
    protected Integer lengthPrecision;
    // Stored as text only; nothing in this class runs or checks it.
    @XmlElement(name = "ValidatorScript")
    protected String validatorScript;
    @XmlElement(name = "IsMultiselect")
    protected String isMultiselect;

    public Input() {
        super();
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public InputDataTypeEnum getDataType() {
        return dataType;
    }

    public void setDataType(InputDataTypeEnum value) {
        this.dataType = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String value) {
        this.defaultValue = value;
    }

    public String getIsDefaultValueExpression() {
        return isDefaultValueExpression;
    }

    public void setIsDefaultValueExpression(String value) {
        this.isDefaultValueExpression = value;
    }

    public String getSubDataType() {
        return subDataType;
    }

    public void setSubDataType(String value) {
        this.subDataType = value;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String value) {
        this.isRequired = value;
    }

    public String getIsEncrypted() {
        return isEncrypted;
    }

    public void setIsEncrypted(String value) {
        this.isEncrypted = value;
    }

    public Long getMinValue() {
        return minValue;
    }

    public void setMinValue(Long value) {
        this.minValue = value;
    }

    public Long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Long value) {
        this.maxValue = value;
    }

    public String getListData() {
        return listData;
    }

    public void setListData(String value) {
        this.listData = value;
    }

    public Integer getDisplayRows() {
        return displayRows;
    }

    public void setDisplayRows(Integer value) {
        this.displayRows = value;
    }

    public Integer getDisplayColumns() {
        return displayColumns;
    }

    public void setDisplayColumns(Integer value) {
        this.displayColumns = value;
    }

    public Integer getLengthPrecision() {
        return lengthPrecision;
    }

    public void setLengthPrecision(Integer value) {
        this.lengthPrecision = value;
    }

    public String getValidatorScript() {
        return validatorScript;
    }

    public void setValidatorScript(String value) {
        this.validatorScript = value;
    }

    public String getIsMultiselect() {
        return isMultiselect;
    }

    public void setIsMultiselect(String value) {
        this.isMultiselect = value;
    }
}
