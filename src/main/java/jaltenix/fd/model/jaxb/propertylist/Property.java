package jaltenix.fd.model.jaxb.propertylist;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The property definition.
 * 			
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Scope" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DataType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SubDataType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IsRequired" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="IsEncrypted" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="MinValue" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="MaxValue" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ListData" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DisplayRows" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="DisplayColumns" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element ref="Validators" minOccurs="0"/>
 *         &lt;element name="DisplayName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DefaultValue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IsDefaultValueExpression" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IsAllowsVariant" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LengthPrecision" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="IsMultiselect" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ValidationRules" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="HideWhen" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DisableWhen" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="GroupKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TestConnectionType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TestPropertyKeyName1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TestPropertyKeyName2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TestPropertyKeyName3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TestPropertyKeyName4" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TestPropertyKeyName5" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
public class Property implements Serializable {

    // With an empty propOrder and XML Schema all, the child elements may appear in any order when
    // read, and JAXB picks the order when writing.
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "Description", required = true)
    protected String description;
    // Required only marks the schema contract; JAXB does not reject a document that leaves this
    // element out unless schema validation is switched on.
    @XmlElement(name = "Scope", required = true)
    protected String scope;
    @XmlElement(name = "DataType", required = true)
    protected String dataType;
    @XmlElement(name = "SubDataType")
    protected String subDataType;
    // IsRequired is kept as a string rather than a boolean, so callers compare the text
    // themselves, and a missing element gives null, not false.
    @XmlElement(name = "IsRequired", required = true)
    protected String isRequired;
    // IsEncrypted is also text; null and unexpected values have to be handled by the caller.
    @XmlElement(name = "IsEncrypted", required = true)
    protected String isEncrypted;
    // The wrapper Long lets an absent MinValue stay null, so it can be told apart from an explicit
    // zero.
    @XmlElement(name = "MinValue")
    protected Long minValue;
    // MaxValue is nullable for the same reason; nothing here checks that it is at least MinValue.
    @XmlElement(name = "MaxValue")
    protected Long maxValue;
    @XmlElement(name = "ListData")
    protected String listData;
    // Integer rather than int, so a missing DisplayRows reads as null instead of 0.
    @XmlElement(name = "DisplayRows")
    protected Integer displayRows;
    @XmlElement(name = "DisplayColumns")
    protected Integer displayColumns;
    // A Validators child is optional; when it is absent this field stays null, not empty.
    @XmlElement(name = "Validators")
    protected Validators validators;
    @XmlElement(name = "DisplayName")
    protected String displayName;
    @XmlElement(name = "DefaultValue")
    protected String defaultValue;
    @XmlElement(name = "IsDefaultValueExpression")
    protected String isDefaultValueExpression;
    @XmlElement(name = "IsAllowsVariant")
    protected String isAllowsVariant;
    // The wrapper Integer keeps an absent LengthPrecision as null, distinct from an explicit zero.
    @XmlElement(name = "LengthPrecision")
    protected Integer lengthPrecision;
    @XmlElement(name = "IsMultiselect")
    protected String isMultiselect;
    @XmlElement(name = "ValidationRules")
    protected String validationRules;
    @XmlElement(name = "HideWhen")
    protected String hideWhen;
    @XmlElement(name = "DisableWhen")
    protected String disableWhen;
    @XmlElement(name = "GroupKey")
    protected String groupKey;
    @XmlElement(name = "TestConnectionType")
    protected String testConnectionType;
    // The five numbered key-name fields are independent optional strings, and each may be null on
    // its own.
    @XmlElement(name = "TestPropertyKeyName1")
    protected String testPropertyKeyName1;
    @XmlElement(name = "TestPropertyKeyName2")
    protected String testPropertyKeyName2;
    @XmlElement(name = "TestPropertyKeyName3")
    protected String testPropertyKeyName3;
    @XmlElement(name = "TestPropertyKeyName4")
    protected String testPropertyKeyName4;
    @XmlElement(name = "TestPropertyKeyName5")
    protected String testPropertyKeyName5;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        // The getters hand back the stored reference unchanged; optional elements that were never
        // read return null.
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the scope property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScope() {
        return scope;
    }

    /**
     * Sets the value of the scope property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScope(String value) {
        this.scope = value;
    }

    /**
     * Gets the value of the dataType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataType() {
        return dataType;
    }

    /**
     * Sets the value of the dataType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataType(String value) {
        this.dataType = value;
    }

    /**
     * Gets the value of the subDataType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubDataType() {
        return subDataType;
    }

    /**
     * Sets the value of the subDataType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubDataType(String value) {
        this.subDataType = value;
    }

    /**
     * Gets the value of the isRequired property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsRequired() {
        return isRequired;
    }

    /**
     * Sets the value of the isRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsRequired(String value) {
        this.isRequired = value;
    }

    /**
     * Gets the value of the isEncrypted property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsEncrypted() {
        return isEncrypted;
    }

    /**
     * Sets the value of the isEncrypted property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsEncrypted(String value) {
        this.isEncrypted = value;
    }

    /**
     * Gets the value of the minValue property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMinValue() {
        return minValue;
    }

    /**
     * Sets the value of the minValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMinValue(Long value) {
        this.minValue = value;
    }

    /**
     * Gets the value of the maxValue property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxValue() {
        return maxValue;
    }

    /**
     * Sets the value of the maxValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxValue(Long value) {
        this.maxValue = value;
    }

    /**
     * Gets the value of the listData property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getListData() {
        return listData;
    }

    /**
     * Sets the value of the listData property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setListData(String value) {
        this.listData = value;
    }

    /**
     * Gets the value of the displayRows property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDisplayRows() {
        return displayRows;
    }

    /**
     * Sets the value of the displayRows property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDisplayRows(Integer value) {
        this.displayRows = value;
    }

    /**
     * Gets the value of the displayColumns property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDisplayColumns() {
        return displayColumns;
    }

    /**
     * Sets the value of the displayColumns property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDisplayColumns(Integer value) {
        this.displayColumns = value;
    }

    /**
     * Gets the value of the validators property.
     * 
     * @return
     *     possible object is
     *     {@link Validators }
     *     
     */
    public Validators getValidators() {
        // May return null; callers must check before calling getValidator on the result.
        return validators;
    }

    /**
     * Sets the value of the validators property.
     * 
     * @param value
     *     allowed object is
     *     {@link Validators }
     *     
     */
    public void setValidators(Validators value) {
        this.validators = value;
    }

    /**
     * Gets the value of the displayName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefaultValue(String value) {
        this.defaultValue = value;
    }

    /**
     * Gets the value of the isDefaultValueExpression property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsDefaultValueExpression() {
        return isDefaultValueExpression;
    }

    /**
     * Sets the value of the isDefaultValueExpression property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsDefaultValueExpression(String value) {
        this.isDefaultValueExpression = value;
    }

    /**
     * Gets the value of the isAllowsVariant property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsAllowsVariant() {
        return isAllowsVariant;
    }

    /**
     * Sets the value of the isAllowsVariant property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsAllowsVariant(String value) {
        this.isAllowsVariant = value;
    }

    /**
     * Gets the value of the lengthPrecision property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLengthPrecision() {
        return lengthPrecision;
    }

    /**
     * Sets the value of the lengthPrecision property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLengthPrecision(Integer value) {
        this.lengthPrecision = value;
    }

    /**
     * Gets the value of the isMultiselect property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsMultiselect() {
        return isMultiselect;
    }

    /**
     * Sets the value of the isMultiselect property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsMultiselect(String value) {
        this.isMultiselect = value;
    }

    /**
     * Gets the value of the validationRules property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValidationRules() {
        return validationRules;
    }

    /**
     * Sets the value of the validationRules property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValidationRules(String value) {
        this.validationRules = value;
    }

    /**
     * Gets the value of the hideWhen property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHideWhen() {
        return hideWhen;
    }

    /**
     * Sets the value of the hideWhen property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHideWhen(String value) {
        this.hideWhen = value;
    }

    /**
     * Gets the value of the disableWhen property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisableWhen() {
        return disableWhen;
    }

    /**
     * Sets the value of the disableWhen property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisableWhen(String value) {
        this.disableWhen = value;
    }

    /**
     * Gets the value of the groupKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroupKey() {
        return groupKey;
    }

    /**
     * Sets the value of the groupKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroupKey(String value) {
        this.groupKey = value;
    }

    /**
     * Sets the value of the testConnectionType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTestConnectionType(String value) {
        this.testConnectionType = value;
    }

    /**
     * Gets the value of the testConnectionType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTestConnectionType() {
        return testConnectionType;
    }

    /**
     * Sets the value of the testPropertyKeyName1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTestPropertyKeyName1(String value) {
        this.testPropertyKeyName1 = value;
    }

    /**
     * Gets the value of the testPropertyKeyName1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTestPropertyKeyName1() {
        return testPropertyKeyName1;
    }

    /**
     * Sets the value of the testPropertyKeyName2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTestPropertyKeyName2(String value) {
        this.testPropertyKeyName2 = value;
    }

    /**
     * Gets the value of the testPropertyKeyName2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTestPropertyKeyName2() {
        return testPropertyKeyName2;
    }

    /**
     * Sets the value of the testPropertyKeyName3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTestPropertyKeyName3(String value) {
        this.testPropertyKeyName3 = value;
    }

    /**
     * Gets the value of the testPropertyKeyName3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTestPropertyKeyName3() {
        return testPropertyKeyName3;
    }

    /**
     * Sets the value of the testPropertyKeyName4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTestPropertyKeyName4(String value) {
        this.testPropertyKeyName4 = value;
    }

    /**
     * Gets the value of the testPropertyKeyName4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTestPropertyKeyName4() {
        return testPropertyKeyName4;
    }

    /**
     * Sets the value of the testPropertyKeyName5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTestPropertyKeyName5(String value) {
        this.testPropertyKeyName5 = value;
    }

    /**
     * Gets the value of the testPropertyKeyName5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTestPropertyKeyName5() {
        return testPropertyKeyName5;
    }

}
