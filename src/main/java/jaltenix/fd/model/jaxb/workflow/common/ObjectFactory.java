package jaltenix.fd.model.jaxb.workflow.common;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the jaltenix.fd.model.jaxb.workflow.common
 * package.
 * 
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Every QName below shares one namespace string; changing it here without the XmlElementDecl
	 * annotations makes the created elements disagree with the declared ones.
	 */
	private final static QName _StatementType_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "StatementType");
	private final static QName _Version_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Version");
	private final static QName _DisplayRows_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common",
			"DisplayRows");
	private final static QName _PluginName_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common",
			"PluginName");
	private final static QName _Type_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Type");
	private final static QName _InstanceId_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "InstanceId");
	private final static QName _ListData_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "ListData");
	private final static QName _MinValue_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "MinValue");
	private final static QName _Condition_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Condition");
	private final static QName _ValidatorScript_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common",
			"ValidatorScript");
	private final static QName _MaxValue_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "MaxValue");
	private final static QName _InitialValueExpression_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common",
			"InitialValueExpression");
	private final static QName _StepId_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "StepId");
	private final static QName _LengthPrecision_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common",
			"LengthPrecision");
	private final static QName _Name_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Name");
	private final static QName _PluginOperation_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common",
			"PluginOperation");
	/**
	 * Local name is lowercase isConstant, unlike IsRequired and IsEncrypted; XML must match this
	 * exact case.
	 */
	private final static QName _IsConstant_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "isConstant");
	private final static QName _DisplayColumns_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common",
			"DisplayColumns");
	private final static QName _Value_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Value");
	private final static QName _WorkflowExecutionId_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common",
			"WorkflowExecutionId");
	private final static QName _Description_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Description");
	private final static QName _IsRequired_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "IsRequired");
	private final static QName _Result_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Result");
	private final static QName _IsEncrypted_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "IsEncrypted");
	private final static QName _DisplayName_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common",
			"DisplayName");
	private final static QName _InitialValue_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common",
			"InitialValue");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * jaltenix.fd.model.jaxb.workflow.common
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link StatementTypeEnum }
	 * {@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "StatementType")
	public JAXBElement<StatementTypeEnum> createStatementType(StatementTypeEnum value) {
		// Scope null marks a global element declaration; the wrapper is needed because
		// StatementType has no root element of its own.
		return new JAXBElement<StatementTypeEnum>(_StatementType_QNAME, StatementTypeEnum.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Version")
	public JAXBElement<String> createVersion(String value) {
		// A null value gives an element with no content, which marshals as nil.
		return new JAXBElement<String>(_Version_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "DisplayRows")
	public JAXBElement<Integer> createDisplayRows(Integer value) {
		// Boxed Integer so an absent or nil element can be told apart from 0.
		return new JAXBElement<Integer>(_DisplayRows_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "PluginName")
	public JAXBElement<String> createPluginName(String value) {
		return new JAXBElement<String>(_PluginName_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DataTypeEnum }
	 * {@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Type")
	public JAXBElement<DataTypeEnum> createType(DataTypeEnum value) {
		// The local name is just "Type", so the namespace alone tells it apart from other Type
		// elements.
		return new JAXBElement<DataTypeEnum>(_Type_QNAME, DataTypeEnum.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "InstanceId")
	public JAXBElement<String> createInstanceId(String value) {
		return new JAXBElement<String>(_InstanceId_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "ListData")
	public JAXBElement<String> createListData(String value) {
		return new JAXBElement<String>(_ListData_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "MinValue")
	public JAXBElement<Long> createMinValue(Long value) {
		// Long wrapper lets an unset minimum stay null instead of 0.
		return new JAXBElement<Long>(_MinValue_QNAME, Long.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Condition")
	public JAXBElement<String> createCondition(String value) {
		return new JAXBElement<String>(_Condition_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "ValidatorScript")
	public JAXBElement<String> createValidatorScript(String value) {
		return new JAXBElement<String>(_ValidatorScript_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "MaxValue")
	public JAXBElement<Long> createMaxValue(Long value) {
		// Long wrapper lets an unset maximum stay null; no check here that it is at least
		// MinValue.
		return new JAXBElement<Long>(_MaxValue_QNAME, Long.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "InitialValueExpression")
	public JAXBElement<Boolean> createInitialValueExpression(Boolean value) {
		// Boolean wrapper: null means not given, not false.
		return new JAXBElement<Boolean>(_InitialValueExpression_QNAME, Boolean.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "StepId")
	public JAXBElement<String> createStepId(String value) {
		return new JAXBElement<String>(_StepId_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "LengthPrecision")
	public JAXBElement<Integer> createLengthPrecision(Integer value) {
		// Integer wrapper so a missing length or precision is not read as 0.
		return new JAXBElement<Integer>(_LengthPrecision_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Name")
	public JAXBElement<String> createName(String value) {
		return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "PluginOperation")
	public JAXBElement<String> createPluginOperation(String value) {
		return new JAXBElement<String>(_PluginOperation_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "isConstant")
	public JAXBElement<Boolean> createIsConstant(Boolean value) {
		// Must use the lowercase local name isConstant matched by _IsConstant_QNAME.
		return new JAXBElement<Boolean>(_IsConstant_QNAME, Boolean.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "DisplayColumns")
	public JAXBElement<Integer> createDisplayColumns(Integer value) {
		return new JAXBElement<Integer>(_DisplayColumns_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Value")
	public JAXBElement<String> createValue(String value) {
		return new JAXBElement<String>(_Value_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "WorkflowExecutionId")
	public JAXBElement<String> createWorkflowExecutionId(String value) {
		return new JAXBElement<String>(_WorkflowExecutionId_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Description")
	public JAXBElement<String> createDescription(String value) {
		return new JAXBElement<String>(_Description_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "IsRequired")
	public JAXBElement<Boolean> createIsRequired(Boolean value) {
		// Null means the flag was not stated, distinct from false.
		return new JAXBElement<Boolean>(_IsRequired_QNAME, Boolean.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Result")
	public JAXBElement<String> createResult(String value) {
		return new JAXBElement<String>(_Result_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "IsEncrypted")
	public JAXBElement<Boolean> createIsEncrypted(Boolean value) {
		// Null means unstated, not false.
		return new JAXBElement<Boolean>(_IsEncrypted_QNAME, Boolean.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "DisplayName")
	public JAXBElement<String> createDisplayName(String value) {
		return new JAXBElement<String>(_DisplayName_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >
	 * }}
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "InitialValue")
	public JAXBElement<String> createInitialValue(String value) {
		return new JAXBElement<String>(_InitialValue_QNAME, String.class, null, value);
	}

}
