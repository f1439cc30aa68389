package jaltenix.fd.model.jaxb.workflow.state;

import jaltenix.fd.model.jaxb.workflow.common.DataTypeEnum;
import jaltenix.fd.model.jaxb.workflow.common.StatementTypeEnum;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * jaltenix.fd.model.jaxb.workflow.state package.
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

    private final static QName _IsConstant_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "isConstant");
    /**
     * Lives in the common namespace like most of these names, while the state-specific elements
     * below use the workflowstate namespace; mixing them up makes the element unknown to the
     * unmarshaller.
     */
    private final static QName _Type_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Type");
    private final static QName _PluginOperation_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "PluginOperation");
    private final static QName _DisplayColumns_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "DisplayColumns");
    /**
     * One of the few names in the workflowstate namespace; each such element is backed by a state
     * type created in this factory.
     */
    private final static QName _EndpointResultState_QNAME = new QName("http://jaltenix.com/flexdeploy/workflowstate", "EndpointResultState");
    private final static QName _InitialValue_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "InitialValue");
    private final static QName _AgentResultState_QNAME = new QName("http://jaltenix.com/flexdeploy/workflowstate", "AgentResultState");
    private final static QName _StatementType_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "StatementType");
    private final static QName _Value_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Value");
    private final static QName _Multiselect_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Multiselect");
    private final static QName _Condition_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Condition");
    private final static QName _ElseState_QNAME = new QName("http://jaltenix.com/flexdeploy/workflowstate", "ElseState");
    private final static QName _InstanceId_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "InstanceId");
    private final static QName _MaxValue_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "MaxValue");
    private final static QName _StepState_QNAME = new QName("http://jaltenix.com/flexdeploy/workflowstate", "StepState");
    private final static QName _StepId_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "StepId");
    private final static QName _Required_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Required");
    private final static QName _LengthPrecision_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "LengthPrecision");
    private final static QName _Version_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Version");
    private final static QName _DisplayName_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "DisplayName");
    private final static QName _MinValue_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "MinValue");
    /**
     * VarValue is the element repeated inside OutputState and PropertyState; its name here must
     * stay "VarValue" for those lists to bind.
     */
    private final static QName _VarValue_QNAME = new QName("http://jaltenix.com/flexdeploy/workflowstate", "VarValue");
    private final static QName _ValidatorScript_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "ValidatorScript");
    /**
     * Status binds to StatusTypeEnum, so its text must be one of that enum's schema values.
     */
    private final static QName _Status_QNAME = new QName("http://jaltenix.com/flexdeploy/workflowstate", "Status");
    private final static QName _Description_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Description");
    private final static QName _PluginName_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "PluginName");
    private final static QName _ErrorInfo_QNAME = new QName("http://jaltenix.com/flexdeploy/workflowstate", "ErrorInfo");
    private final static QName _WorkflowExecutionId_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "WorkflowExecutionId");
    private final static QName _Encrypted_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Encrypted");
    private final static QName _ElseIfState_QNAME = new QName("http://jaltenix.com/flexdeploy/workflowstate", "ElseIfState");
    private final static QName _DisplayRows_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "DisplayRows");
    private final static QName _InitialValueExpression_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "InitialValueExpression");
    /**
     * Name is the element StatementStateType binds with the common namespace, so every statement
     * state type depends on this exact QName.
     */
    private final static QName _Name_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Name");
    private final static QName _Result_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "Result");
    private final static QName _ListData_QNAME = new QName("http://jaltenix.com/flexdeploy/workflow/common", "ListData");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: jaltenix.fd.model.jaxb.workflow.state.
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ElseStateType}
     * 
     */
    public ElseStateType createElseStateType() {
        // Each create method returns a fresh, empty instance; list properties stay null until
        // first read through their getters.
        return new ElseStateType();
    }

    /**
     * Create an instance of {@link ErrorInfoType}
     * 
     */
    public ErrorInfoType createErrorInfoType() {
        return new ErrorInfoType();
    }

    /**
     * Create an instance of {@link InputState}
     * 
     */
    public InputState createInputState() {
        return new InputState();
    }

    /**
     * Create an instance of {@link VarValueType}
     * 
     */
    public VarValueType createVarValueType() {
        return new VarValueType();
    }

    /**
     * Create an instance of {@link TestResult}
     * 
     */
    public TestResult createTestResult() {
        return new TestResult();
    }

    /**
     * Create an instance of {@link StepStateType}
     * 
     */
    public StepStateType createStepStateType() {
        return new StepStateType();
    }

    /**
     * Create an instance of {@link TestResults}
     * 
     */
    public TestResults createTestResults() {
        return new TestResults();
    }

    /**
     * Create an instance of {@link ElseIfStateType}
     * 
     */
    public ElseIfStateType createElseIfStateType() {
        return new ElseIfStateType();
    }

    /**
     * Create an instance of {@link WorkFlowState}
     * 
     */
    public WorkFlowState createWorkFlowState() {
        return new WorkFlowState();
    }

    /**
     * Create an instance of {@link PropertyState}
     * 
     */
    public PropertyState createPropertyState() {
        return new PropertyState();
    }

    /**
     * Create an instance of {@link VariableState}
     * 
     */
    public VariableState createVariableState() {
        return new VariableState();
    }

    /**
     * Create an instance of {@link OutputState}
     * 
     */
    public OutputState createOutputState() {
        return new OutputState();
    }

    /**
     * Create an instance of {@link StepsState}
     * 
     */
    public StepsState createStepsState() {
        return new StepsState();
    }

    /**
     * Create an instance of {@link EndpointResultStateType}
     * 
     */
    public EndpointResultStateType createEndpointResultStateType() {
        return new EndpointResultStateType();
    }

    /**
     * Create an instance of {@link AgentResultStateType}
     * 
     */
    public AgentResultStateType createAgentResultStateType() {
        return new AgentResultStateType();
    }

    /**
     * Create an instance of {@link RaiseFaultStateType}
     * 
     */
    public RaiseFaultStateType createRaiseFaultStateType() {
        return new RaiseFaultStateType();
    }

    /**
     * Create an instance of {@link ServerSideInitializationStateType}
     * 
     */
    public ServerSideInitializationStateType createServerSideInitializationStateType() {
        return new ServerSideInitializationStateType();
    }

    /**
     * Create an instance of {@link InvokeSyncStateStateType}
     * 
     */
    public InvokeSyncStateStateType createInvokeSyncStateStateType() {
        return new InvokeSyncStateStateType();
    }

    /**
     * Create an instance of {@link WhileStateType}
     * 
     */
    public WhileStateType createWhileStateType() {
        return new WhileStateType();
    }

    /**
     * Create an instance of {@link InvokeWorkflowStateType}
     * 
     */
    public InvokeWorkflowStateType createInvokeWorkflowStateType() {
        return new InvokeWorkflowStateType();
    }

    /**
     * Create an instance of {@link IfStateType}
     * 
     */
    public IfStateType createIfStateType() {
        return new IfStateType();
    }

    /**
     * Create an instance of {@link InvokePluginStateType}
     * 
     */
    public InvokePluginStateType createInvokePluginStateType() {
        return new InvokePluginStateType();
    }

    /**
     * Create an instance of {@link StatementStateType}
     * 
     */
    public StatementStateType createStatementStateType() {
        return new StatementStateType();
    }

    /**
     * Create an instance of {@link AssignStateType}
     * 
     */
    public AssignStateType createAssignStateType() {
        return new AssignStateType();
    }

    /**
     * Create an instance of {@link InvokeTestStateType}
     * 
     */
    public InvokeTestStateType createInvokeTestStateType() {
        return new InvokeTestStateType();
    }

    /**
     * Create an instance of {@link WaitStateType}
     * 
     */
    public WaitStateType createWaitStateType() {
        return new WaitStateType();
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link Boolean}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "isConstant")
    public JAXBElement<Boolean> createIsConstant(Boolean value) {
        // The scope argument is null, so the element is declared globally and matches wherever it
        // appears, not only under one parent type.
        return new JAXBElement<>(_IsConstant_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link DataTypeEnum}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Type")
    public JAXBElement<DataTypeEnum> createType(DataTypeEnum value) {
        // DataTypeEnum comes from the common package; its declared class must match the element's
        // schema type or marshalling writes the wrong type.
        return new JAXBElement<>(_Type_QNAME, DataTypeEnum.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "PluginOperation")
    public JAXBElement<String> createPluginOperation(String value) {
        return new JAXBElement<>(_PluginOperation_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link Integer}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "DisplayColumns")
    public JAXBElement<Integer> createDisplayColumns(Integer value) {
        // Integer allows a null value, which JAXB writes as an element with no content rather than
        // a number.
        return new JAXBElement<>(_DisplayColumns_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link EndpointResultStateType}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflowstate", name = "EndpointResultState")
    public JAXBElement<EndpointResultStateType> createEndpointResultState(
            EndpointResultStateType value) {
        // The declared class fixes the expected type; a subclass instance may be marshalled with
        // an xsi:type attribute.
        return new JAXBElement<>(_EndpointResultState_QNAME, EndpointResultStateType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "InitialValue")
    public JAXBElement<String> createInitialValue(String value) {
        return new JAXBElement<>(_InitialValue_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link AgentResultStateType}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflowstate", name = "AgentResultState")
    public JAXBElement<AgentResultStateType> createAgentResultState(AgentResultStateType value) {
        return new JAXBElement<>(_AgentResultState_QNAME, AgentResultStateType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link StatementTypeEnum}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "StatementType")
    public JAXBElement<StatementTypeEnum> createStatementType(StatementTypeEnum value) {
        // StatementTypeEnum is also from the common package, like DataTypeEnum.
        return new JAXBElement<>(_StatementType_QNAME, StatementTypeEnum.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Value")
    public JAXBElement<String> createValue(String value) {
        return new JAXBElement<>(_Value_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link Boolean}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Multiselect")
    public JAXBElement<Boolean> createMultiselect(Boolean value) {
        return new JAXBElement<>(_Multiselect_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Condition")
    public JAXBElement<String> createCondition(String value) {
        return new JAXBElement<>(_Condition_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link ElseStateType}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflowstate", name = "ElseState")
    public JAXBElement<ElseStateType> createElseState(ElseStateType value) {
        return new JAXBElement<>(_ElseState_QNAME, ElseStateType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "InstanceId")
    public JAXBElement<String> createInstanceId(String value) {
        return new JAXBElement<>(_InstanceId_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link Long}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "MaxValue")
    public JAXBElement<Long> createMaxValue(Long value) {
        // MaxValue and MinValue use Long while DisplayColumns, DisplayRows and LengthPrecision use
        // Integer; changing one changes the range the XML value may hold.
        return new JAXBElement<>(_MaxValue_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link StepStateType}
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflowstate", name = "StepState")
    public JAXBElement<StepStateType> createStepState(StepStateType value) {
        return new JAXBElement<>(_StepState_QNAME, StepStateType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "StepId")
    public JAXBElement<String> createStepId(String value) {
        return new JAXBElement<>(_StepId_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link Boolean}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Required")
    public JAXBElement<Boolean> createRequired(Boolean value) {
        return new JAXBElement<>(_Required_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link Integer}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "LengthPrecision")
    public JAXBElement<Integer> createLengthPrecision(Integer value) {
        return new JAXBElement<>(_LengthPrecision_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Version")
    public JAXBElement<String> createVersion(String value) {
        return new JAXBElement<>(_Version_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "DisplayName")
    public JAXBElement<String> createDisplayName(String value) {
        return new JAXBElement<>(_DisplayName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link Long}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "MinValue")
    public JAXBElement<Long> createMinValue(Long value) {
        return new JAXBElement<>(_MinValue_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link VarValueType}
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflowstate", name = "VarValue")
    public JAXBElement<VarValueType> createVarValue(VarValueType value) {
        return new JAXBElement<>(_VarValue_QNAME, VarValueType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "ValidatorScript")
    public JAXBElement<String> createValidatorScript(String value) {
        return new JAXBElement<>(_ValidatorScript_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link StatusTypeEnum}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflowstate", name = "Status")
    public JAXBElement<StatusTypeEnum> createStatus(StatusTypeEnum value) {
        // A Status value that is not one of the enum constants cannot be bound to StatusTypeEnum.
        return new JAXBElement<>(_Status_QNAME, StatusTypeEnum.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Description")
    public JAXBElement<String> createDescription(String value) {
        return new JAXBElement<>(_Description_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "PluginName")
    public JAXBElement<String> createPluginName(String value) {
        return new JAXBElement<>(_PluginName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link ErrorInfoType}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflowstate", name = "ErrorInfo")
    public JAXBElement<ErrorInfoType> createErrorInfo(ErrorInfoType value) {
        return new JAXBElement<>(_ErrorInfo_QNAME, ErrorInfoType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "WorkflowExecutionId")
    public JAXBElement<String> createWorkflowExecutionId(String value) {
        return new JAXBElement<>(_WorkflowExecutionId_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link Boolean}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Encrypted")
    public JAXBElement<Boolean> createEncrypted(Boolean value) {
        // Boolean is boxed, so null, true and false are three distinct states for this element.
        return new JAXBElement<>(_Encrypted_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link ElseIfStateType}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflowstate", name = "ElseIfState")
    public JAXBElement<ElseIfStateType> createElseIfState(ElseIfStateType value) {
        return new JAXBElement<>(_ElseIfState_QNAME, ElseIfStateType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link Integer}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "DisplayRows")
    public JAXBElement<Integer> createDisplayRows(Integer value) {
        return new JAXBElement<>(_DisplayRows_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link Boolean}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "InitialValueExpression")
    public JAXBElement<Boolean> createInitialValueExpression(Boolean value) {
        return new JAXBElement<>(_InitialValueExpression_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Name")
    public JAXBElement<String> createName(String value) {
        return new JAXBElement<>(_Name_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "Result")
    public JAXBElement<String> createResult(String value) {
        return new JAXBElement<>(_Result_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}
     * {@link String}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/flexdeploy/workflow/common", name = "ListData")
    public JAXBElement<String> createListData(String value) {
        return new JAXBElement<>(_ListData_QNAME, String.class, null, value);
    }

}
