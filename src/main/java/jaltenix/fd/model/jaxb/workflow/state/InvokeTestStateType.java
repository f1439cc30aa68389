package jaltenix.fd.model.jaxb.workflow.state;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for InvokeTestStateType complex type.
 * 
 * <p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <p>
 * 
 * 
 * <pre>
 * &lt;complexType name="InvokeTestStateType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="StatementStateType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="TestRunId" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="Status" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="TestResults" type="TestResults"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvokeTestStateType", propOrder = { "testRunId", "status", "testResults" })
public class InvokeTestStateType extends StatementStateType implements Serializable {

    // TestRunId and Status are in the default namespace, and propOrder writes them before
    // TestResults.
    @XmlElement(name = "TestRunId", required = true)
    protected String testRunId;
    @XmlElement(name = "Status", required = true)
    protected String status;
    // May be null if the element was absent, since the required flag is not checked when
    // unmarshalling.
    @XmlElement(name = "TestResults", required = true)
    protected TestResults testResults;

    /**
     * Testrun id.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTestRunId() {
	return testRunId;
    }

    /**
     * Sets the value of the testRunId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTestRunId(String value) {
	this.testRunId = value;
    }

    /**
     * Status of the testrun.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStatus() {
	return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setStatus(String value) {
	this.status = value;
    }

    /**
     * Test result details of the testrun.
     * 
     * @return possible object is {@link TestResults }
     * 
     */
    public TestResults getTestResults() {
	return testResults;
    }

    /**
     * Sets the value of the testResults property.
     * 
     * @param value
     *            allowed object is {@link TestResults }
     * 
     */
    public void setTestResults(TestResults value) {
	this.testResults = value;
    }

}
