package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The complex type for Invoke Plugin statements.
 *
 * <p>Java class for InvokePluginType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="InvokePluginType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="StatementType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="PluginName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="PluginOperation" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="EndpointInstanceOverride" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="EndpointInstanceOverrideExpression" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="InvokePluginTypeVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="consumesArtifacts" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="producesArtifacts" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="EndpointSelection" type="EndpointSelectionType"/&gt;
 *         &lt;element name="EndpointExecutionChoice" type="EndpointExecutionTypeEnum"/&gt;
 *         &lt;element name="EndpointExecution" type="EndpointExecutionType"/&gt;
 *         &lt;element name="PluginInputs" type="PluginInputs"/&gt;
 *         &lt;element name="UserInputs" type="UserInputs"/&gt;
 *         &lt;element name="PluginOutputs" type="PluginOutputs"/&gt;
 *         &lt;element name="UserOutputs" type="UserOutputs"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvokePluginType", propOrder = {
    "pluginName",
    "pluginOperation",
    "endpointInstanceOverride",
    "endpointInstanceOverrideExpression",
    "invokePluginTypeVersion",
    "consumesArtifacts",
    "producesArtifacts",
    "endpointSelection",
    "endpointExecutionChoice",
    "endpointExecution",
    "pluginInputs",
    "userInputs",
    "pluginOutputs",
    "userOutputs"
})
public class InvokePluginType
    extends StatementType
    implements Serializable
{

    // Fourteen elements follow in fixed propOrder; adding or moving a field requires updating that
    // list, or the JAXB context fails to build.
    @XmlElement(name = "PluginName", required = true)
    protected String pluginName;
    @XmlElement(name = "PluginOperation", required = true)
    protected String pluginOperation;
    @XmlElement(name = "EndpointInstanceOverride", required = true)
    protected String endpointInstanceOverride;
    // A primitive boolean defaults to false when the element is absent, so absence cannot be told
    // apart from an explicit false. When true, endpointInstanceOverride is presumably an
    // expression rather than literal text, though nothing here acts on it.
    @XmlElement(name = "EndpointInstanceOverrideExpression")
    protected boolean endpointInstanceOverrideExpression;
    // The only optional element here, minOccurs zero; null when absent.
    @XmlElement(name = "InvokePluginTypeVersion")
    protected String invokePluginTypeVersion;
    // These two have no XmlElement annotation, so under FIELD access they bind to elements named
    // exactly after the fields, in lower camel case, unlike the capitalized names around them.
    // Both default to false.
    protected boolean consumesArtifacts;
    protected boolean producesArtifacts;
    // Selection decides which endpoints are candidates, while the execution choice and execution
    // settings that follow decide how the call runs across them.
    @XmlElement(name = "EndpointSelection", required = true)
    protected EndpointSelectionType endpointSelection;
    // Written as the enum text "All" or "Any"; null is possible if the element was missing and not
    // validated.
    @XmlElement(name = "EndpointExecutionChoice", required = true)
    @XmlSchemaType(name = "string")
    protected EndpointExecutionTypeEnum endpointExecutionChoice;
    @XmlElement(name = "EndpointExecution", required = true)
    protected EndpointExecutionType endpointExecution;
    // Plugin and user inputs and outputs are separate holder objects, each required by the schema
    // but null until set or unmarshalled.
    @XmlElement(name = "PluginInputs", required = true)
    protected PluginInputs pluginInputs;
    @XmlElement(name = "UserInputs", required = true)
    protected UserInputs userInputs;
    @XmlElement(name = "PluginOutputs", required = true)
    protected PluginOutputs pluginOutputs;
    @XmlElement(name = "UserOutputs", required = true)
    protected UserOutputs userOutputs;

    /**
     * Gets the value of the pluginName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPluginName() {
        return pluginName;
    }

    /**
     * Sets the value of the pluginName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPluginName(String value) {
        this.pluginName = value;
    }

    /**
     * Gets the value of the pluginOperation property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPluginOperation() {
        return pluginOperation;
    }

    /**
     * Sets the value of the pluginOperation property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPluginOperation(String value) {
        this.pluginOperation = value;
    }

    /**
     * Gets the value of the endpointInstanceOverride property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEndpointInstanceOverride() {
        return endpointInstanceOverride;
    }

    /**
     * Sets the value of the endpointInstanceOverride property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEndpointInstanceOverride(String value) {
        this.endpointInstanceOverride = value;
    }

    /**
     * Gets the value of the endpointInstanceOverrideExpression property.
     *
     */
    public boolean isEndpointInstanceOverrideExpression() {
        // Primitive getter, so it returns false rather than null when the element was absent.
        return endpointInstanceOverrideExpression;
    }

    /**
     * Sets the value of the endpointInstanceOverrideExpression property.
     *
     */
    public void setEndpointInstanceOverrideExpression(boolean value) {
        this.endpointInstanceOverrideExpression = value;
    }

    /**
     * Gets the value of the invokePluginTypeVersion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInvokePluginTypeVersion() {
        return invokePluginTypeVersion;
    }

    /**
     * Sets the value of the invokePluginTypeVersion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInvokePluginTypeVersion(String value) {
        this.invokePluginTypeVersion = value;
    }

    /**
     * Gets the value of the consumesArtifacts property.
     *
     */
    public boolean isConsumesArtifacts() {
        // False both when the element said false and when it was missing.
        return consumesArtifacts;
    }

    /**
     * Sets the value of the consumesArtifacts property.
     *
     */
    public void setConsumesArtifacts(boolean value) {
        this.consumesArtifacts = value;
    }

    /**
     * Gets the value of the producesArtifacts property.
     *
     */
    public boolean isProducesArtifacts() {
        return producesArtifacts;
    }

    /**
     * Sets the value of the producesArtifacts property.
     *
     */
    public void setProducesArtifacts(boolean value) {
        this.producesArtifacts = value;
    }

    /**
     * Gets the value of the endpointSelection property.
     *
     * @return
     *     possible object is
     *     {@link EndpointSelectionType }
     *
     */
    public EndpointSelectionType getEndpointSelection() {
        return endpointSelection;
    }

    /**
     * Sets the value of the endpointSelection property.
     *
     * @param value
     *     allowed object is
     *     {@link EndpointSelectionType }
     *
     */
    public void setEndpointSelection(EndpointSelectionType value) {
        this.endpointSelection = value;
    }

    /**
     * Gets the value of the endpointExecutionChoice property.
     *
     * @return
     *     possible object is
     *     {@link EndpointExecutionTypeEnum }
     *
     */
    public EndpointExecutionTypeEnum getEndpointExecutionChoice() {
        return endpointExecutionChoice;
    }

    /**
     * Sets the value of the endpointExecutionChoice property.
     *
     * @param value
     *     allowed object is
     *     {@link EndpointExecutionTypeEnum }
     *
     */
    public void setEndpointExecutionChoice(EndpointExecutionTypeEnum value) {
        this.endpointExecutionChoice = value;
    }

    /**
     * Gets the value of the endpointExecution property.
     *
     * @return
     *     possible object is
     *     {@link EndpointExecutionType }
     *
     */
    public EndpointExecutionType getEndpointExecution() {
        return endpointExecution;
    }

    /**
     * Sets the value of the endpointExecution property.
     *
     * @param value
     *     allowed object is
     *     {@link EndpointExecutionType }
     *
     */
    public void setEndpointExecution(EndpointExecutionType value) {
        this.endpointExecution = value;
    }

    /**
     * Gets the value of the pluginInputs property.
     *
     * @return
     *     possible object is
     *     {@link PluginInputs }
     *
     */
    public PluginInputs getPluginInputs() {
        return pluginInputs;
    }

    /**
     * Sets the value of the pluginInputs property.
     *
     * @param value
     *     allowed object is
     *     {@link PluginInputs }
     *
     */
    public void setPluginInputs(PluginInputs value) {
        this.pluginInputs = value;
    }

    /**
     * Gets the value of the userInputs property.
     *
     * @return
     *     possible object is
     *     {@link UserInputs }
     *
     */
    public UserInputs getUserInputs() {
        return userInputs;
    }

    /**
     * Sets the value of the userInputs property.
     *
     * @param value
     *     allowed object is
     *     {@link UserInputs }
     *
     */
    public void setUserInputs(UserInputs value) {
        this.userInputs = value;
    }

    /**
     * Gets the value of the pluginOutputs property.
     *
     * @return
     *     possible object is
     *     {@link PluginOutputs }
     *
     */
    public PluginOutputs getPluginOutputs() {
        return pluginOutputs;
    }

    /**
     * Sets the value of the pluginOutputs property.
     *
     * @param value
     *     allowed object is
     *     {@link PluginOutputs }
     *
     */
    public void setPluginOutputs(PluginOutputs value) {
        this.pluginOutputs = value;
    }

    /**
     * Gets the value of the userOutputs property.
     *
     * @return
     *     possible object is
     *     {@link UserOutputs }
     *
     */
    public UserOutputs getUserOutputs() {
        return userOutputs;
    }

    /**
     * Sets the value of the userOutputs property.
     *
     * @param value
     *     allowed object is
     *     {@link UserOutputs }
     *
     */
    public void setUserOutputs(UserOutputs value) {
        this.userOutputs = value;
    }

}
