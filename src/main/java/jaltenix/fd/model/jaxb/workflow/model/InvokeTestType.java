package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The complex type for Invoke Test statements.
 *
 * <p>Java class for InvokeTestType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="InvokeTestType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="StatementType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="TestType" type="ExpressionType" minOccurs="0"/&gt;
 *         &lt;element name="TestSet" type="ExpressionType" minOccurs="0"/&gt;
 *         &lt;element name="TestDefinition" type="ExpressionType" minOccurs="0"/&gt;
 *         &lt;element name="TestRunPassedOutput" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="TestQualifier" type="TestQualifierEnum" minOccurs="0"/&gt;
 *         &lt;element name="TestQualifierValue" type="ExpressionType" minOccurs="0"/&gt;
 *         &lt;element name="TestName" type="ExpressionType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvokeTestType", propOrder = {
    "testType",
    "testSet",
    "testDefinition",
    "testRunPassedOutput",
    "testQualifier",
    "testQualifierValue",
    "testName"
})
public class InvokeTestType
    extends StatementType
    implements Serializable
{

    // Every element here has minOccurs zero, so each may be null except testName, which the
    // constructor fills.
    @XmlElement(name = "TestType")
    protected ExpressionType testType;
    @XmlElement(name = "TestSet")
    protected ExpressionType testSet;
    @XmlElement(name = "TestDefinition")
    protected ExpressionType testDefinition;
    // Unlike the neighbouring fields this is a plain string, not an expression.
    @XmlElement(name = "TestRunPassedOutput")
    protected String testRunPassedOutput;
    // Marshalled as the enum's string form through the XmlSchemaType mapping.
    @XmlElement(name = "TestQualifier")
    @XmlSchemaType(name = "string")
    protected TestQualifierEnum testQualifier;
    @XmlElement(name = "TestQualifierValue")
    protected ExpressionType testQualifierValue;
    @XmlElement(name = "TestName")
    protected ExpressionType testName;

    // testName alone is pre-filled with an empty ExpressionType, so getTestName is non-null on new
    // objects and marshalling writes a TestName element even if never set. Unmarshalling a
    // document without TestName leaves this default in place, while the other optional fields stay
    // null.
    public InvokeTestType() {
        this.testName = new ExpressionType();
    }

    /**
     * Gets the value of the testType property.
     *
     * @return
     *     possible object is
     *     {@link ExpressionType }
     *
     */
    public ExpressionType getTestType() {
        return testType;
    }

    /**
     * Sets the value of the testType property.
     *
     * @param value
     *     allowed object is
     *     {@link ExpressionType }
     *
     */
    public void setTestType(ExpressionType value) {
        this.testType = value;
    }

    /**
     * Gets the value of the testSet property.
     *
     * @return
     *     possible object is
     *     {@link ExpressionType }
     *
     */
    public ExpressionType getTestSet() {
        return testSet;
    }

    /**
     * Sets the value of the testSet property.
     *
     * @param value
     *     allowed object is
     *     {@link ExpressionType }
     *
     */
    public void setTestSet(ExpressionType value) {
        this.testSet = value;
    }

    /**
     * Gets the value of the testDefinition property.
     *
     * @return
     *     possible object is
     *     {@link ExpressionType }
     *
     */
    public ExpressionType getTestDefinition() {
        return testDefinition;
    }

    /**
     * Sets the value of the testDefinition property.
     *
     * @param value
     *     allowed object is
     *     {@link ExpressionType }
     *
     */
    public void setTestDefinition(ExpressionType value) {
        this.testDefinition = value;
    }

    /**
     * Gets the value of the testRunPassedOutput property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTestRunPassedOutput() {
        return testRunPassedOutput;
    }

    /**
     * Sets the value of the testRunPassedOutput property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTestRunPassedOutput(String value) {
        this.testRunPassedOutput = value;
    }

    /**
     * Gets the value of the testQualifier property.
     *
     * @return
     *     possible object is
     *     {@link TestQualifierEnum }
     *
     */
    public TestQualifierEnum getTestQualifier() {
        return testQualifier;
    }

    /**
     * Sets the value of the testQualifier property.
     *
     * @param value
     *     allowed object is
     *     {@link TestQualifierEnum }
     *
     */
    public void setTestQualifier(TestQualifierEnum value) {
        this.testQualifier = value;
    }

    /**
     * Gets the value of the testQualifierValue property.
     *
     * @return
     *     possible object is
     *     {@link ExpressionType }
     *
     */
    public ExpressionType getTestQualifierValue() {
        return testQualifierValue;
    }

    /**
     * Sets the value of the testQualifierValue property.
     *
     * @param value
     *     allowed object is
     *     {@link ExpressionType }
     *
     */
    public void setTestQualifierValue(ExpressionType value) {
        this.testQualifierValue = value;
    }

    /**
     * Gets the value of the testName property.
     *
     * @return
     *     possible object is
     *     {@link ExpressionType }
     *
     */
    public ExpressionType getTestName() {
        return testName;
    }

    /**
     * Sets the value of the testName property.
     *
     * @param value
     *     allowed object is
     *     {@link ExpressionType }
     *
     */
    public void setTestName(ExpressionType value) {
        // Setting null removes the constructor's default, and TestName is then omitted when
        // marshalled.
        this.testName = value;
    }

}
