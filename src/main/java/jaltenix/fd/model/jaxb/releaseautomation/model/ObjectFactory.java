/*
 * Registers the model's classes with JAXB and hands out new instances of them. Each no-argument
 * create method returns a fresh object of one model class, with its reference fields null and its
 * booleans false until set. Each @XmlElementDecl method pairs a global element name with a value
 * type and wraps a value in a JAXBElement named by one of the static QName constants. This
 * wrapping lets list and value types that carry no @XmlRootElement, such as IncludeListType or
 * NameType, be marshalled as elements of their own. When a JAXBContext is built over this package,
 * it reads these declarations to map element names back to classes during unmarshalling.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _Include_QNAME = new QName("http://jaltenix.com/release/executionunits", "Include");
    private final static QName _Exclude_QNAME = new QName("http://jaltenix.com/release/executionunits", "Exclude");
    private final static QName _FlexField_QNAME = new QName("http://jaltenix.com/release/executionunits", "FlexField");
    private final static QName _TestTypeIdScript_QNAME = new QName("http://jaltenix.com/release/executionunits", "TestTypeIdScript");
    private final static QName _ForceFlagScript_QNAME = new QName("http://jaltenix.com/release/executionunits", "ForceFlagScript");
    private final static QName _Includes_QNAME = new QName("http://jaltenix.com/release/executionunits", "Includes");
    private final static QName _RelatedTicket_QNAME = new QName("http://jaltenix.com/release/executionunits", "RelatedTicket");
    private final static QName _Excludes_QNAME = new QName("http://jaltenix.com/release/executionunits", "Excludes");
    private final static QName _Inputs_QNAME = new QName("http://jaltenix.com/release/executionunits", "Inputs");
    private final static QName _CronExpressionScript_QNAME = new QName("http://jaltenix.com/release/executionunits", "CronExpressionScript");
    private final static QName _RelatedTickets_QNAME = new QName("http://jaltenix.com/release/executionunits", "RelatedTickets");
    private final static QName _ValueScript_QNAME = new QName("http://jaltenix.com/release/executionunits", "ValueScript");
    private final static QName _Input_QNAME = new QName("http://jaltenix.com/release/executionunits", "Input");
    private final static QName _FlexFields_QNAME = new QName("http://jaltenix.com/release/executionunits", "FlexFields");

    /**
     * The new ExecutionData has all three fields null, including the required ReleaseProjects
     * child, which stays absent from output until it is set.
     */
    public ExecutionData createExecutionData() {
        return new ExecutionData();
    }

    public ReleaseProjectListType createReleaseProjectListType() {
        return new ReleaseProjectListType();
    }

    public RelatedTicketListType createRelatedTicketListType() {
        return new RelatedTicketListType();
    }

    public PipelineScriptType createPipelineScriptType() {
        return new PipelineScriptType();
    }

    public ExcludeListType createExcludeListType() {
        return new ExcludeListType();
    }

    /**
     * The returned InputListType builds its Input list lazily on the first getInput call; to
     * marshal it as a standalone element, wrap it with createInputs.
     */
    public InputListType createInputListType() {
        return new InputListType();
    }

    public ScheduledGate createScheduledGate() {
        return new ScheduledGate();
    }

    public PreconditionType createPreconditionType() {
        return new PreconditionType();
    }

    public TestAllStep createTestAllStep() {
        return new TestAllStep();
    }

    public NameListType createNameListType() {
        return new NameListType();
    }

    public OnErrorType createOnErrorType() {
        return new OnErrorType();
    }

    /**
     * To marshal the returned IncludeListType on its own, pass it to createIncludes, which gives
     * it the Includes element name.
     */
    public IncludeListType createIncludeListType() {
        return new IncludeListType();
    }

    public PreDeployStep createPreDeployStep() {
        return new PreDeployStep();
    }

    public TestStep createTestStep() {
        return new TestStep();
    }

    public CustomScriptStep createCustomScriptStep() {
        return new CustomScriptStep();
    }

    public NameType createNameType() {
        return new NameType();
    }

    public FlexFieldListType createFlexFieldListType() {
        return new FlexFieldListType();
    }

    public NameValueType createNameValueType() {
        return new NameValueType();
    }

    public TestGate createTestGate() {
        return new TestGate();
    }

    public CustomScriptGate createCustomScriptGate() {
        return new CustomScriptGate();
    }

    public ManualStep createManualStep() {
        return new ManualStep();
    }

    public WaitStep createWaitStep() {
        return new WaitStep();
    }

    /**
     * The new NotificationStep starts with its required Type, Recipients, PipelineRoles and
     * OnError children all null.
     */
    public NotificationStep createNotificationStep() {
        return new NotificationStep();
    }

    public PipelineRoleIdListType createPipelineRoleIdListType() {
        return new PipelineRoleIdListType();
    }

    public DeployAllStep createDeployAllStep() {
        return new DeployAllStep();
    }

    public UtilityWorkflowStep createUtilityWorkflowStep() {
        return new UtilityWorkflowStep();
    }

    public ExternalApprovalGate createExternalApprovalGate() {
        return new ExternalApprovalGate();
    }

    public PreDeployAllStep createPreDeployAllStep() {
        return new PreDeployAllStep();
    }

    public RelatedTicketType createRelatedTicketType() {
        return new RelatedTicketType();
    }

    public ApprovalGate createApprovalGate() {
        return new ApprovalGate();
    }

    public ApplyDeploymentStrategyStep createApplyDeploymentStrategyStep() {
        return new ApplyDeploymentStrategyStep();
    }

    public ExecuteAllUtilityStep createExecuteAllUtilityStep() {
        return new ExecuteAllUtilityStep();
    }

    public CodeValueType createCodeValueType() {
        return new CodeValueType();
    }

    /**
     * The new ExecuteAllStep has forceFlag false, and its required Groups, ExcludeGroups and
     * OnError children are null.
     */
    public ExecuteAllStep createExecuteAllStep() {
        return new ExecuteAllStep();
    }

    public ScheduleStep createScheduleStep() {
        return new ScheduleStep();
    }

    public DeployStep createDeployStep() {
        return new DeployStep();
    }

    public ReleaseProjectType createReleaseProjectType() {
        return new ReleaseProjectType();
    }

    public WorkflowDetails createWorkflowDetails() {
        return new WorkflowDetails();
    }

    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "Include")
    public JAXBElement<NameType> createInclude(NameType value) {
        // The null scope argument makes this a global element rather than one local to a class,
        // and NameType.class fixes the declared type the value is written against.
        return new JAXBElement<NameType>(_Include_QNAME, NameType.class, null, value);
    }

    /**
     * Include and Exclude both wrap a NameType, so the same instance is written under whichever
     * name the chosen factory method's QName gives it.
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "Exclude")
    public JAXBElement<NameType> createExclude(NameType value) {
        return new JAXBElement<NameType>(_Exclude_QNAME, NameType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "FlexField")
    public JAXBElement<CodeValueType> createFlexField(CodeValueType value) {
        return new JAXBElement<CodeValueType>(_FlexField_QNAME, CodeValueType.class, null, value);
    }

    /**
     * TestTypeIdScript, ForceFlagScript, CronExpressionScript and ValueScript all wrap a
     * PipelineScriptType and differ only in their element name.
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "TestTypeIdScript")
    public JAXBElement<PipelineScriptType> createTestTypeIdScript(PipelineScriptType value) {
        return new JAXBElement<PipelineScriptType>(_TestTypeIdScript_QNAME, PipelineScriptType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "ForceFlagScript")
    public JAXBElement<PipelineScriptType> createForceFlagScript(PipelineScriptType value) {
        return new JAXBElement<PipelineScriptType>(_ForceFlagScript_QNAME, PipelineScriptType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "Includes")
    public JAXBElement<IncludeListType> createIncludes(IncludeListType value) {
        return new JAXBElement<IncludeListType>(_Includes_QNAME, IncludeListType.class, null, value);
    }

    /**
     * The global RelatedTicket element carries a RelatedTicketType, while the plural
     * RelatedTickets element below wraps a whole RelatedTicketListType.
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "RelatedTicket")
    public JAXBElement<RelatedTicketType> createRelatedTicket(RelatedTicketType value) {
        return new JAXBElement<RelatedTicketType>(_RelatedTicket_QNAME, RelatedTicketType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "Excludes")
    public JAXBElement<ExcludeListType> createExcludes(ExcludeListType value) {
        return new JAXBElement<ExcludeListType>(_Excludes_QNAME, ExcludeListType.class, null, value);
    }

    /**
     * Inputs wraps a whole InputListType, while createInput wraps one NameValueType; the same
     * singular and plural split holds for Include and Exclude.
     */
    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "Inputs")
    public JAXBElement<InputListType> createInputs(InputListType value) {
        return new JAXBElement<InputListType>(_Inputs_QNAME, InputListType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "CronExpressionScript")
    public JAXBElement<PipelineScriptType> createCronExpressionScript(PipelineScriptType value) {
        return new JAXBElement<PipelineScriptType>(_CronExpressionScript_QNAME, PipelineScriptType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "RelatedTickets")
    public JAXBElement<RelatedTicketListType> createRelatedTickets(RelatedTicketListType value) {
        return new JAXBElement<RelatedTicketListType>(_RelatedTickets_QNAME, RelatedTicketListType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "ValueScript")
    public JAXBElement<PipelineScriptType> createValueScript(PipelineScriptType value) {
        return new JAXBElement<PipelineScriptType>(_ValueScript_QNAME, PipelineScriptType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "Input")
    public JAXBElement<NameValueType> createInput(NameValueType value) {
        return new JAXBElement<NameValueType>(_Input_QNAME, NameValueType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://jaltenix.com/release/executionunits", name = "FlexFields")
    public JAXBElement<FlexFieldListType> createFlexFields(FlexFieldListType value) {
        return new JAXBElement<FlexFieldListType>(_FlexFields_QNAME, FlexFieldListType.class, null, value);
    }

}
