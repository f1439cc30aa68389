package jaltenix.fd.model.jaxb.workflow.model;

import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry that JAXB reads to learn how to build each bound class and how to wrap each global
 * element of the workflow schemas. Adding a class or element to the schema needs a matching
 * factory method here, or unmarshalling that element fails.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Each QName below pairs a namespace with a local name. Both must match the schema exactly,
	 * including case, because JAXB compares them literally. Note that "isConstant" starts lower
	 * case while every other name starts upper case.
	 */
	private final static QName _IsConstant_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "isConstant");
	/**
	 * Names under the "workflow/common" namespace are the shared scalar fields. Names under the
	 * plain "workflow" namespace are the statement and structure elements.
	 */
	private final static QName _Type_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "Type");
	private final static QName _PluginOperation_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "PluginOperation");
	private final static QName _InvokeSyncState_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "InvokeSyncState");
	private final static QName _DisplayColumns_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "DisplayColumns");
	private final static QName _InitialValue_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "InitialValue");
	private final static QName _StatementType_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "StatementType");
	private final static QName _OutputValue_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "OutputValue");
	private final static QName _Value_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "Value");
	private final static QName _Multiselect_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "Multiselect");
	private final static QName _While_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "While");
	private final static QName _RaiseFault_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "RaiseFault");
	private final static QName _Condition_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "Condition");
	private final static QName _EndpointExecution_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "EndpointExecution");
	private final static QName _InstanceId_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "InstanceId");
	private final static QName _ElseIf_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "ElseIf");
	private final static QName _Wait_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "Wait");
	private final static QName _If_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "If");
	private final static QName _MaxValue_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "MaxValue");
	private final static QName _Assign_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "Assign");
	private final static QName _Else_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "Else");
	private final static QName _InvokePlugin_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "InvokePlugin");
	private final static QName _StepId_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "StepId");
	private final static QName _Required_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "Required");
	private final static QName _LengthPrecision_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "LengthPrecision");
	private final static QName _Variable_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "Variable");
	private final static QName _Version_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "Version");
	private final static QName _EndpointSelection_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "EndpointSelection");
	private final static QName _InvokeTest_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "InvokeTest");
	private final static QName _DisplayName_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "DisplayName");
	private final static QName _MinValue_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "MinValue");
	private final static QName _Step_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "Step");
	private final static QName _InvokeWorkflow_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "InvokeWorkflow");
	private final static QName _ValidatorScript_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "ValidatorScript");
	private final static QName _InputValue_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "InputValue");
	private final static QName _Description_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "Description");
	private final static QName _PluginName_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "PluginName");
	private final static QName _WorkflowExecutionId_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "WorkflowExecutionId");
	private final static QName _Encrypted_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "Encrypted");
	private final static QName _DisplayRows_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "DisplayRows");
	private final static QName _PluginInput_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow", "PluginInput");
	/**
	 * This declaration is split over two lines only for width. The local name is still the single
	 * string "InitialValueExpression".
	 */
	private final static QName _InitialValueExpression_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common",
			"InitialValueExpression");
	private final static QName _Name_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "Name");
	private final static QName _Result_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "Result");
	private final static QName _ListData_QNAME = new QName(
			"http://jaltenix.com/flexdeploy/workflow/common", "ListData");

	/**
	 * JAXB needs a public no-argument constructor to create the registry itself. The factory holds
	 * no state, so one instance can serve any number of contexts.
	 */
	public ObjectFactory() {
	}

	/**
	 * Create a new EndpointSelectionType object
	 */
	public EndpointSelectionType createEndpointSelectionType() {
		// Each plain create method returns a fresh, empty bean with every field null. Callers must
		// fill in the elements the schema marks as required before marshalling.
		return new EndpointSelectionType();
	}

	/**
	 * Create a new Steps object
	 */
	public Steps createSteps() {
		return new Steps();
	}

	/**
	 * Create a new StepType object
	 */
	public StepType createStepType() {
		return new StepType();
	}

	/**
	 * Create a new VariableType object
	 */
	public VariableType createVariableType() {
		return new VariableType();
	}

	/**
	 * Create a new InvokeWorkflowType object
	 */
	public InvokeWorkflowType createInvokeWorkflowType() {
		return new InvokeWorkflowType();
	}

	/**
	 * Create a new InvokeTestType object
	 */
	public InvokeTestType createInvokeTestType() {
		return new InvokeTestType();
	}

	/**
	 * Create a new Variables object
	 */
	public Variables createVariables() {
		return new Variables();
	}

	/**
	 * Create a new InputValues object
	 */
	public InputValues createInputValues() {
		return new InputValues();
	}

	/**
	 * Create a new InputValueType object
	 */
	public InputValueType createInputValueType() {
		return new InputValueType();
	}

	/**
	 * Create a new WorkFlow object
	 */
	public WorkFlow createWorkFlow() {
		return new WorkFlow();
	}

	/**
	 * Create a new Inputs object
	 */
	public Inputs createInputs() {
		return new Inputs();
	}

	/**
	 * Create a new PluginInputType object
	 */
	public PluginInputType createPluginInputType() {
		return new PluginInputType();
	}

	/**
	 * Create a new UserOutputs object
	 */
	public UserOutputs createUserOutputs() {
		return new UserOutputs();
	}

	/**
	 * Create a new OutputValueType object
	 */
	public OutputValueType createOutputValueType() {
		return new OutputValueType();
	}

	/**
	 * Create a new InvokeSyncStateType object
	 */
	public InvokeSyncStateType createInvokeSyncStateType() {
		return new InvokeSyncStateType();
	}

	/**
	 * Create a new UserInputs object
	 */
	public UserInputs createUserInputs() {
		return new UserInputs();
	}

	/**
	 * Create a new RaiseFaultType object
	 */
	public RaiseFaultType createRaiseFaultType() {
		return new RaiseFaultType();
	}

	/**
	 * Create a new PluginInputs object
	 */
	public PluginInputs createPluginInputs() {
		return new PluginInputs();
	}

	/**
	 * Create a new WhileType object
	 */
	public WhileType createWhileType() {
		return new WhileType();
	}

	/**
	 * Create a new PluginOutputs object
	 */
	public PluginOutputs createPluginOutputs() {
		return new PluginOutputs();
	}

	/**
	 * Create a new ElseIfType object
	 */
	public ElseIfType createElseIfType() {
		return new ElseIfType();
	}

	/**
	 * Create a new EndpointExecutionType object
	 */
	public EndpointExecutionType createEndpointExecutionType() {
		return new EndpointExecutionType();
	}

	/**
	 * Create a new OutputValues object
	 */
	public OutputValues createOutputValues() {
		return new OutputValues();
	}

	/**
	 * Create a new ElseType object
	 */
	public ElseType createElseType() {
		return new ElseType();
	}

	/**
	 * Create a new InvokePluginType object
	 */
	public InvokePluginType createInvokePluginType() {
		return new InvokePluginType();
	}

	/**
	 * Create a new AssignType object
	 */
	public AssignType createAssignType() {
		return new AssignType();
	}

	/**
	 * Create a new WaitType object
	 */
	public WaitType createWaitType() {
		return new WaitType();
	}

	/**
	 * Create a new IfType object
	 */
	public IfType createIfType() {
		return new IfType();
	}

	/**
	 * Create a new StatementType object
	 */
	public StatementType createStatementType() {
		// This creates the bean class StatementType. It is a different thing from
		// createStatementType(StatementTypeEnum) further down, which wraps the "StatementType"
		// element; the two are told apart only by their parameter lists.
		return new StatementType();
	}

	/**
	 * Create a new ExpressionType object
	 */
	public ExpressionType createExpressionType() {
		return new ExpressionType();
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "isConstant")
	public JAXBElement<Boolean> createIsConstant(Boolean value) {
		return new JAXBElement<Boolean>(_IsConstant_QNAME, Boolean.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Type")
	public JAXBElement<DataTypeEnum> createType(DataTypeEnum value) {
		return new JAXBElement<DataTypeEnum>(_Type_QNAME, DataTypeEnum.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "PluginOperation")
	public JAXBElement<String> createPluginOperation(String value) {
		return new JAXBElement<String>(_PluginOperation_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "InvokeSyncState")
	public JAXBElement<InvokeSyncStateType> createInvokeSyncState(
			InvokeSyncStateType value) {
		return new JAXBElement<InvokeSyncStateType>(_InvokeSyncState_QNAME,
				InvokeSyncStateType.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "DisplayColumns")
	public JAXBElement<Integer> createDisplayColumns(Integer value) {
		return new JAXBElement<Integer>(_DisplayColumns_QNAME, Integer.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "InitialValue")
	public JAXBElement<String> createInitialValue(String value) {
		return new JAXBElement<String>(_InitialValue_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "StatementType")
	public JAXBElement<StatementTypeEnum> createStatementType(
			StatementTypeEnum value) {
		return new JAXBElement<StatementTypeEnum>(_StatementType_QNAME,
				StatementTypeEnum.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "OutputValue")
	public JAXBElement<OutputValueType> createOutputValue(OutputValueType value) {
		return new JAXBElement<OutputValueType>(_OutputValue_QNAME,
				OutputValueType.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Value")
	public JAXBElement<String> createValue(String value) {
		return new JAXBElement<String>(_Value_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Multiselect")
	public JAXBElement<Boolean> createMultiselect(Boolean value) {
		return new JAXBElement<Boolean>(_Multiselect_QNAME, Boolean.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "While")
	public JAXBElement<WhileType> createWhile(WhileType value) {
		return new JAXBElement<WhileType>(_While_QNAME, WhileType.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "RaiseFault")
	public JAXBElement<RaiseFaultType> createRaiseFault(RaiseFaultType value) {
		return new JAXBElement<RaiseFaultType>(_RaiseFault_QNAME,
				RaiseFaultType.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Condition")
	public JAXBElement<String> createCondition(String value) {
		return new JAXBElement<String>(_Condition_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "EndpointExecution")
	public JAXBElement<EndpointExecutionType> createEndpointExecution(
			EndpointExecutionType value) {
		return new JAXBElement<EndpointExecutionType>(_EndpointExecution_QNAME,
				EndpointExecutionType.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "InstanceId")
	public JAXBElement<String> createInstanceId(String value) {
		return new JAXBElement<String>(_InstanceId_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "ElseIf")
	public JAXBElement<ElseIfType> createElseIf(ElseIfType value) {
		return new JAXBElement<ElseIfType>(_ElseIf_QNAME, ElseIfType.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "Wait")
	public JAXBElement<WaitType> createWait(WaitType value) {
		return new JAXBElement<WaitType>(_Wait_QNAME, WaitType.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "If")
	public JAXBElement<IfType> createIf(IfType value) {
		return new JAXBElement<IfType>(_If_QNAME, IfType.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "MaxValue")
	public JAXBElement<Long> createMaxValue(Long value) {
		return new JAXBElement<Long>(_MaxValue_QNAME, Long.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "Assign")
	public JAXBElement<AssignType> createAssign(AssignType value) {
		return new JAXBElement<AssignType>(_Assign_QNAME, AssignType.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "Else")
	public JAXBElement<ElseType> createElse(ElseType value) {
		return new JAXBElement<ElseType>(_Else_QNAME, ElseType.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "InvokePlugin")
	public JAXBElement<InvokePluginType> createInvokePlugin(
			InvokePluginType value) {
		return new JAXBElement<InvokePluginType>(_InvokePlugin_QNAME,
				InvokePluginType.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "StepId")
	public JAXBElement<String> createStepId(String value) {
		return new JAXBElement<String>(_StepId_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Required")
	public JAXBElement<Boolean> createRequired(Boolean value) {
		return new JAXBElement<Boolean>(_Required_QNAME, Boolean.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "LengthPrecision")
	public JAXBElement<Integer> createLengthPrecision(Integer value) {
		return new JAXBElement<Integer>(_LengthPrecision_QNAME, Integer.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "Variable")
	public JAXBElement<VariableType> createVariable(VariableType value) {
		return new JAXBElement<VariableType>(_Variable_QNAME,
				VariableType.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Version")
	public JAXBElement<String> createVersion(String value) {
		return new JAXBElement<String>(_Version_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "EndpointSelection")
	public JAXBElement<EndpointSelectionType> createEndpointSelection(
			EndpointSelectionType value) {
		return new JAXBElement<EndpointSelectionType>(_EndpointSelection_QNAME,
				EndpointSelectionType.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "InvokeTest")
	public JAXBElement<InvokeTestType> createInvokeTest(InvokeTestType value) {
		return new JAXBElement<InvokeTestType>(_InvokeTest_QNAME,
				InvokeTestType.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "DisplayName")
	public JAXBElement<String> createDisplayName(String value) {
		return new JAXBElement<String>(_DisplayName_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "MinValue")
	public JAXBElement<Long> createMinValue(Long value) {
		return new JAXBElement<Long>(_MinValue_QNAME, Long.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "Step")
	public JAXBElement<StepType> createStep(StepType value) {
		return new JAXBElement<StepType>(_Step_QNAME, StepType.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "InvokeWorkflow")
	public JAXBElement<InvokeWorkflowType> createInvokeWorkflow(
			InvokeWorkflowType value) {
		return new JAXBElement<InvokeWorkflowType>(_InvokeWorkflow_QNAME,
				InvokeWorkflowType.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "ValidatorScript")
	public JAXBElement<String> createValidatorScript(String value) {
		return new JAXBElement<String>(_ValidatorScript_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "InputValue")
	public JAXBElement<InputValueType> createInputValue(InputValueType value) {
		return new JAXBElement<InputValueType>(_InputValue_QNAME,
				InputValueType.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Description")
	public JAXBElement<String> createDescription(String value) {
		return new JAXBElement<String>(_Description_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "PluginName")
	public JAXBElement<String> createPluginName(String value) {
		return new JAXBElement<String>(_PluginName_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "WorkflowExecutionId")
	public JAXBElement<String> createWorkflowExecutionId(String value) {
		return new JAXBElement<String>(_WorkflowExecutionId_QNAME,
				String.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Encrypted")
	public JAXBElement<Boolean> createEncrypted(Boolean value) {
		return new JAXBElement<Boolean>(_Encrypted_QNAME, Boolean.class, null,
				value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "DisplayRows")
	public JAXBElement<Integer> createDisplayRows(Integer value) {
		return new JAXBElement<Integer>(_DisplayRows_QNAME, Integer.class,
				null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow", name = "PluginInput")
	public JAXBElement<PluginInputType> createPluginInput(PluginInputType value) {
		return new JAXBElement<PluginInputType>(_PluginInput_QNAME,
				PluginInputType.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "InitialValueExpression")
	public JAXBElement<Boolean> createInitialValueExpression(Boolean value) {
		return new JAXBElement<Boolean>(_InitialValueExpression_QNAME,
				Boolean.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Name")
	public JAXBElement<String> createName(String value) {
		return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Result")
	public JAXBElement<String> createResult(String value) {
		return new JAXBElement<String>(_Result_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of
	 * 
	 * <pre>
	 * {
	 * 	&#064;code
	 * 	JAXBElement}
	 * </pre>
	 * 
	 */
	@XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "ListData")
	public JAXBElement<String> createListData(String value) {
		return new JAXBElement<String>(_ListData_QNAME, String.class, null,
				value);
	}

}
