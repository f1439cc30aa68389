/*
 * Builds one GraphQL schema for the whole server from a fixed list of entity graphs and keeps two
 * lookup tables: one from type names to nested-query filters, one from graph keys to JDBC graphs.
 * A static initializer runs first. It fills the graph list, indexes the JDBC-backed graphs and
 * then the data loaders, and only after that creates the singleton. The singleton's constructor
 * walks every graph, adds its queries, mutations and subscriptions to the three root types, and
 * binds their data fetchers in one shared code registry. Custom scalars, a few enums, three
 * hand-written query fields and a filter directive are added on top; callers read the result
 * through singleton().getSchema(), and main prints it as SDL to a file.
 */
package jaltenix.fd.model2.graphql;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.enums.PostRefreshStatusEnum;
import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model.enums.TaskTypeEnum;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.PartialDeployIntegrationFactory;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.graphql.dataloader.AttachmentMetaDataLoader;
import jaltenix.fd.model2.graphql.dataloader.CredentialStorePropDefDataLoader;
import jaltenix.fd.model2.graphql.dataloader.FlexGraphQLDataLoader;
import jaltenix.fd.model2.graphql.dataloader.FlxWorkItemStatusDataLoader;
import jaltenix.fd.model2.graphql.dataloader.GroupNameDataLoader;
import jaltenix.fd.model2.graphql.dataloader.IssueDeployEnvironmentDataLoader;
import jaltenix.fd.model2.graphql.dataloader.PermissionDataLoader;
import jaltenix.fd.model2.graphql.dataloader.TagKeyDataLoader;
import jaltenix.fd.model2.graphql.dataloader.UserAttributeDefDataLoader;
import jaltenix.fd.model2.graphql.dataloader.UserEmailDataLoader;
import jaltenix.fd.model2.graphql.dataloader.UserNameDataLoader;
import jaltenix.fd.model2.graphql.dataloader.WorkItemDetailsDataLoader;
import jaltenix.fd.model2.graphql.dataloader.WorkflowExecutionDataLoader;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.NestedQueryFilter;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.accountprovider.AccountProviderGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.administration.AdminOperationsGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.administration.FlexDeployDefaultsGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.administration.FlexDeployPatchesGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.blackoutwindow.BlackoutWindowGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.blackoutwindow.BlackoutWindowHistoryGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.cms.CMSFieldMetadataGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.cms.CmsGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.cms.CmsTicketGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.commit.ScmCommitCountsForProjectGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.commit.ScmCommitCountsGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.commit.ScmCommitGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.commit.ScmCommitsForProjectGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.credential.CredentialGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.credential.CredentialStoreGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.credential.CredentialStoreInputDefGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.credential.CredentialStoreProviderGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.dashboard.CurrentActivitiesGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.dashboard.DashboardGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.flexfields.FlexFieldMetadataGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.folder.ConfigureDeployApprovalGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.folder.ConfigureDeployWindowGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.folder.ConfigureFolderNotificationGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.folder.FolderGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.folder.FoldersWithCreateGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.group.GroupGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.group.GroupMembersGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.integrations.IntegrationURLGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.itsissue.FolderAndProjectItsConfigGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.itsissue.IssueTrackingSystemGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.license.LicenseGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.notificationtemplate.NotificationEventTypeGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.notificationtemplate.NotificationTemplateGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.objecttypes.ObjectAttributeDefGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.objecttypes.ObjectTypeGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.permission.DeploymentSecurityPermissionGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.permission.FolderAndProjectSecurityPermissionGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.permission.GlobalSecurityPermissionGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.permission.UserPermissionGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.plugin.PluginGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.plugin.PluginVersionGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.OracleSaaSFSMMetadataGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectBranchGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectEnvironmentStateGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectFileRevisionGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectObjectDependenciesGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectObjectGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectPropertyGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectRevisionGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectStatusGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectTestGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectTriggerGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectVersionGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.SCMSourceDefinitionGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.projectpackage.ProjectPackageFileGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.projectpackage.ProjectPackageGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.projectpackage.ProjectPackageStatusGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.projectversion.ProjectVersionArtifactGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.projectversion.ProjectVersionDataGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.projectversion.ProjectVersionFileDetailsGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.propertykeydefinition.PropertyKeyDefinitionGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.propertykeydefinition.PropertyKeyGroupGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.propertysets.PropertySetGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.realms.RealmsGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.release.ReleaseGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.release.ReleaseProjectGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.release.ReleaseSnapshotGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.report.FdChangeHistoryGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.report.ReportApprovalTasksGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.report.ReportEnvironmentDiscrepanciesGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.report.ReportEnvironmentHistoryFileDetailsGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.report.ReportEnvironmentHistoryNoFileDetailsGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.report.ReportEnvironmentStateGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.report.ReportScheduledTasksGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.report.ReportTestAutomationGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.report.ReportUsersGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.resourcetype.ResourceTypeGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.salesforce.SalesforceAccountGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.salesforce.SalesforceFileInfoGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.salesforce.SalesforceGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.salesforce.SalesforcePackageWrapperGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.salesforce.SalesforceScratchOrgGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.sap.SapChangeRequestGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.sap.SapTaskObjectGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.savedquery.SavedQueryGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.scan.CompletedVulnerabilitiesGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.scan.ScanDetailGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.scan.ScanResultGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.tag.TagAssignmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.tag.TagGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.task.TaskGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.test.TestCaseResultCountGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.test.TestCaseResultMessagesGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.test.TestCredentialGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.test.TestExecutionGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.test.TestSuiteExecutionGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.test.TestingToolGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.EndpointGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.EnvironmentInstancePropertyGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.IntegrationInstanceGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.IntegrationInstancePropertyGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.IntegrationInstanceTestGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.PostRefreshRequestGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TestInstanceGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TestInstancePropertyGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.user.FdUserGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.user.FdUserTokenGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.userfavorite.UserFavoriteGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.userpreference.UserPreferenceGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.userrecentlyaccessed.UserRecentlyAccessedGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflow.WorkflowGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflow.WorkflowVersionInputGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution.ExecutionGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution.PluginExecutionLogsGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution.WorkflowDeployExecutionFilesStatusGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution.WorkflowExecutionBackupGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution.WorkflowExecutionReportGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution.WorkflowExecutionStateGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution.WorkflowExecutionTasksGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution.WorkflowExecutionVariableGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowrequest.WorkflowRequestGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowrequest.WorkflowRequestInputGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowrequest.WorkflowRequestScmCommitGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowrequest.WorkflowRequestTasksGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflowrequest.WorkflowRequestWorkItemGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workitem.FlxWorkItemCommentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workitem.FlxWorkItemFieldGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workitem.FlxWorkItemGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workitem.FlxWorkItemStatusGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workitem.FlxWorkItemTypeGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workitem.WorkItemGraph;
import jaltenix.fd.model2.graphql.graph.pojo.FlexFieldAndValueGraph;
import jaltenix.fd.model2.graphql.graph.pojo.FlexFieldGraph;
import jaltenix.fd.model2.graphql.graph.pojo.GlobalSearchGraph;
import jaltenix.fd.model2.graphql.graph.pojo.LOVGraph;
import jaltenix.fd.model2.graphql.graph.pojo.ScriptVariablesGraph;
import jaltenix.fd.model2.graphql.graph.pojo.ServerValuesGraph;
import jaltenix.fd.model2.graphql.graph.pojo.SuggestionsGraph;
import jaltenix.fd.model2.graphql.graph.pojo.SystemSettingsGraph;
import jaltenix.fd.model2.graphql.graph.pojo.ValueStreamMetricGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.UnionType;
import jaltenix.fd.model2.graphql.schema.directives.GraphQLDirectives;
import jaltenix.fd.model2.graphql.schema.input.PartialDataInput;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.ClassScalar;
import jaltenix.fd.model2.graphql.schema.scalars.JSONScalar;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.graphql.schema.scalars.SerializableScalar;
import jaltenix.fd.model2.graphql.schema.scalars.TimestampScalar;
import jaltenix.fd.model2.graphql.schema.scalars.VoidScalar;
import jaltenix.fd.model2.graphql.schema.subscription.Subscription;
import jaltenix.fd.model2.pojo.FdUserAttrDefDataObject;
import jaltenix.fd.model2.pojo.SearchResult;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.FieldCoordinates;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLCodeRegistry;
import graphql.schema.GraphQLDirective;
import graphql.schema.GraphQLFieldDefinition;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.SchemaPrinter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * There is no public constructor, so every caller shares the one instance made when the class
 * loads, and its schema is built exactly once.
 */
public class FlexGraphQLSchema {

    private static final String CLZ_NAM = FlexGraphQLSchema.class.getName();

    /**
     * Used by buildSchema to log entry, exit and the key of each graph it adds, and by the static
     * block to log graphs that fail to index.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Maps a GraphQL type name to the object that handles nested queries on that type. It first
     * gets every BaseJDBCGraph, then each data loader whose type name is non-null. Because loaders
     * are put later, a loader that shares a type name with a graph replaces that graph's entry.
     * The map is filled only in the static block and only read afterwards.
     */
    private static final Map<String, NestedQueryFilter> GRAPH_TYPE_MAP = new HashMap<>();
    /**
     * Maps a graph key to its JDBC graph. Graphs that are not BaseJDBCGraph instances never get an
     * entry, and if two graphs return the same key, the one later in the list is kept.
     */
    private static final Map<String, BaseJDBCGraph<?, ?>> GRAPH_KEY_MAP = new HashMap<>();

    /**
     * Every graph that adds to the schema, in registration order. buildSchema walks this list in
     * order, so it has to be complete before the singleton is constructed.
     */
    static final List<BaseGraph<?, ?>> graphs;

    /**
     * Package-visible list of batch loaders. Within this class it is used only to index the
     * loaders' type names into GRAPH_TYPE_MAP.
     */
    static final List<FlexGraphQLDataLoader<?, ?>> dataLoaders;

    /**
     * Assigned as the last step of the static block, after both lists and both maps are filled,
     * because the constructor reads graphs while building the schema.
     */
    private static FlexGraphQLSchema sSingleton;

    static {

        // The two maps are declared above this block, so Java initializes them first and they
        // exist when the loop below fills them. Each entry is whatever that graph class's
        // singleton() returns, so the schema and the lookup maps hold the same objects.
        graphs = new ArrayList<>();
        graphs.add(CredentialGraph.singleton());
        graphs.add(CredentialStoreProviderGraph.singleton());
        graphs.add(CredentialStoreGraph.singleton());
        graphs.add(CredentialStoreInputDefGraph.singleton());
        graphs.add(EnvironmentGraph.singleton());
        graphs.add(EnvironmentInstancePropertyGraph.singleton());
        graphs.add(NotificationEventTypeGraph.singleton());
        graphs.add(NotificationTemplateGraph.singleton());
        // Report graphs
        graphs.add(FdChangeHistoryGraph.singleton());
        graphs.add(ReportApprovalTasksGraph.singleton());
        graphs.add(ReportEnvironmentDiscrepanciesGraph.singleton());
        graphs.add(ReportEnvironmentHistoryFileDetailsGraph.singleton());
        graphs.add(ReportEnvironmentHistoryNoFileDetailsGraph.singleton());
        graphs.add(ReportEnvironmentStateGraph.singleton());
        graphs.add(ReportScheduledTasksGraph.singleton());
        graphs.add(ReportTestAutomationGraph.singleton());
        graphs.add(ReportUsersGraph.singleton());
        graphs.add(SavedQueryGraph.singleton());
        graphs.add(EndpointGraph.singleton());
        graphs.add(TargetGroupGraph.singleton());
        graphs.add(PluginGraph.singleton());
        graphs.add(PluginVersionGraph.singleton());
        graphs.add(ReleaseGraph.singleton());
        graphs.add(GroupGraph.singleton());
        graphs.add(FdUserGraph.singleton());
        graphs.add(FlexFieldGraph.singleton());
        graphs.add(FlexFieldAndValueGraph.singleton());
        graphs.add(LOVGraph.singleton());
        graphs.add(SuggestionsGraph.singleton());
        graphs.add(ResourceTypeGraph.singleton());
        graphs.add(PropertySetGraph.singleton());
        graphs.add(PropertyKeyDefinitionGraph.singleton());
        graphs.add(UserFavoriteGraph.singleton());
        graphs.add(ProjectGraph.singleton());
        graphs.add(ProjectEnvironmentStateGraph.singleton());
        graphs.add(ProjectBranchGraph.singleton());
        graphs.add(ProjectVersionGraph.singleton());
        graphs.add(ProjectRevisionGraph.singleton());
        graphs.add(ProjectFileRevisionGraph.singleton());
        graphs.add(ProjectStatusGraph.singleton());
        graphs.add(ProjectTriggerGraph.singleton());
        graphs.add(ProjectPropertyGraph.singleton());
        graphs.add(FolderGraph.singleton());
        graphs.add(UserRecentlyAccessedGraph.singleton());
        graphs.add(WorkflowGraph.singleton());
        graphs.add(WorkflowExecutionTasksGraph.singleton());
        graphs.add(GlobalSearchGraph.singleton());
        graphs.add(ProjectPackageGraph.singleton());
        graphs.add(ProjectPackageFileGraph.singleton());
        graphs.add(ProjectPackageStatusGraph.singleton());
        graphs.add(IntegrationURLGraph.singleton());
        graphs.add(UserPreferenceGraph.singleton());
        graphs.add(TagGraph.singleton());
        graphs.add(TagAssignmentGraph.singleton());
        graphs.add(RealmsGraph.singleton());
        graphs.add(ObjectTypeGraph.singleton());
        graphs.add(ObjectAttributeDefGraph.singleton());
        graphs.add(WorkItemGraph.singleton());
        graphs.add(FlxWorkItemGraph.singleton());
        graphs.add(FlxWorkItemCommentGraph.singleton());
        graphs.add(FlxWorkItemFieldGraph.singleton());
        graphs.add(PropertyKeyGroupGraph.singleton());
        graphs.add(ConfigureFolderNotificationGraph.singleton());
        graphs.add(SystemSettingsGraph.singleton());
        graphs.add(WorkflowVersionInputGraph.singleton());
        graphs.add(ProjectObjectGraph.singleton());
        graphs.add(ExecutionGraph.singleton());
        graphs.add(ScmCommitGraph.singleton());
        graphs.add(ScmCommitCountsGraph.singleton());
        graphs.add(ScmCommitsForProjectGraph.singleton());
        graphs.add(ScmCommitCountsForProjectGraph.singleton());
        graphs.add(WorkflowExecutionReportGraph.singleton());
        graphs.add(ProjectVersionArtifactGraph.singleton());
        graphs.add(IntegrationInstanceGraph.singleton());
        graphs.add(IntegrationInstancePropertyGraph.singleton());
        graphs.add(PluginExecutionLogsGraph.singleton());
        graphs.add(ConfigureDeployWindowGraph.singleton());
        graphs.add(FolderAndProjectSecurityPermissionGraph.singleton());
        graphs.add(UserPermissionGraph.singleton());
        graphs.add(SCMSourceDefinitionGraph.singleton());
        graphs.add(FlexDeployDefaultsGraph.singleton());
        graphs.add(ConfigureDeployApprovalGraph.singleton());
        graphs.add(SapChangeRequestGraph.singleton());
        graphs.add(SapTaskObjectGraph.singleton());
        graphs.add(ProjectTestGraph.singleton());
        graphs.add(CmsGraph.singleton());
        graphs.add(CMSFieldMetadataGraph.singleton());
        graphs.add(CmsTicketGraph.singleton());
        graphs.add(IssueTrackingSystemGraph.singleton());
        graphs.add(TestInstanceGraph.singleton());
        graphs.add(TestInstancePropertyGraph.singleton());
        graphs.add(TestSuiteExecutionGraph.singleton());
        graphs.add(TestCaseResultCountGraph.singleton());
        graphs.add(TestCaseResultMessagesGraph.singleton());
        graphs.add(TestingToolGraph.singleton());
        graphs.add(FolderAndProjectItsConfigGraph.singleton());
        graphs.add(TestExecutionGraph.singleton());
        graphs.add(WorkflowExecutionVariableGraph.singleton());
        graphs.add(WorkflowExecutionStateGraph.singleton());
        graphs.add(ReleaseProjectGraph.singleton());
        graphs.add(ReleaseSnapshotGraph.singleton());
        graphs.add(WorkflowRequestGraph.singleton());
        graphs.add(ProjectVersionFileDetailsGraph.singleton());
        graphs.add(WorkflowDeployExecutionFilesStatusGraph.singleton());
        graphs.add(WorkflowRequestTasksGraph.singleton());
        graphs.add(IntegrationInstanceTestGraph.singleton());
        graphs.add(ScriptVariablesGraph.singleton());
        graphs.add(OracleSaaSFSMMetadataGraph.singleton());
        graphs.add(WorkflowRequestInputGraph.singleton());
        graphs.add(FlexDeployPatchesGraph.singleton());
        graphs.add(SalesforcePackageWrapperGraph.singleton());
        graphs.add(SalesforceAccountGraph.singleton());
        graphs.add(SalesforceGraph.singleton());
        graphs.add(SalesforceFileInfoGraph.singleton());
        graphs.add(SalesforceScratchOrgGraph.singleton());
        graphs.add(ScanResultGraph.singleton());
        graphs.add(ScanDetailGraph.singleton());
        graphs.add(CompletedVulnerabilitiesGraph.singleton());
        graphs.add(ProjectObjectDependenciesGraph.singleton());
        graphs.add(FdUserTokenGraph.singleton());
        graphs.add(WorkflowRequestWorkItemGraph.singleton());
        graphs.add(WorkflowRequestScmCommitGraph.singleton());
        graphs.add(FoldersWithCreateGraph.singleton());
        graphs.add(TaskGraph.singleton());
        graphs.add(ValueStreamMetricGraph.singleton());
        graphs.add(LicenseGraph.singleton());
        graphs.add(ProjectVersionDataGraph.singleton());
        graphs.add(DashboardGraph.singleton());
        graphs.add(CurrentActivitiesGraph.singleton());
        graphs.add(TestCredentialGraph.singleton());
        graphs.add(WorkflowExecutionBackupGraph.singleton());
        graphs.add(TargetGraph.singleton());
        graphs.add(GlobalSecurityPermissionGraph.singleton());
        graphs.add(DeploymentSecurityPermissionGraph.singleton());
        graphs.add(AdminOperationsGraph.singleton());
        graphs.add(GroupMembersGraph.singleton());
        graphs.add(AccountProviderGraph.singleton());
        graphs.add(BlackoutWindowHistoryGraph.singleton());
        graphs.add(BlackoutWindowGraph.singleton());
        graphs.add(FlexFieldMetadataGraph.singleton());
        graphs.add(FlxWorkItemStatusGraph.singleton());
        graphs.add(FlxWorkItemTypeGraph.singleton());
        graphs.add(PostRefreshRequestGraph.singleton());

        // Only BaseJDBCGraph instances are indexed. Other graphs in the list still add schema
        // fields and fetchers in buildSchema, but neither lookup method can find them.
        for (BaseGraph<?, ?> entityGraph : graphs) {
            try {
                if (entityGraph instanceof BaseJDBCGraph) {
                    // The type-name entry is written before the key entry. If getGraphKey throws,
                    // the graph can be found by type name but not by key.
                    GRAPH_TYPE_MAP.put(entityGraph.getTypeName(), (BaseJDBCGraph<?, ?>)entityGraph);
                    GRAPH_KEY_MAP.put(entityGraph.getGraphKey(), (BaseJDBCGraph<?, ?>)entityGraph);
                }
            } catch (Exception e) {
                // A failure for one graph is logged and the loop moves on instead of aborting
                // class initialization. The graph stays in the list, so buildSchema still reads
                // its queries and relationships.
                LOG.logSevere("static", "Error occurred while initializing graph map. Will continue", e);
            }
        }

        // Loaders are created here with new rather than fetched through a singleton() method. They
        // are indexed after the graphs, so their type-name entries win on a clash.
        dataLoaders = new ArrayList<>();
        dataLoaders.add(new GroupNameDataLoader());
        dataLoaders.add(new UserNameDataLoader());
        dataLoaders.add(new UserEmailDataLoader());
        dataLoaders.add(new UserAttributeDefDataLoader());
        dataLoaders.add(new PermissionDataLoader());
        dataLoaders.add(new IssueDeployEnvironmentDataLoader());
        dataLoaders.add(new WorkflowExecutionDataLoader());
        dataLoaders.add(new WorkItemDetailsDataLoader());
        dataLoaders.add(new FlxWorkItemStatusDataLoader());
        dataLoaders.add(new AttachmentMetaDataLoader());
        dataLoaders.add(new CredentialStorePropDefDataLoader());
        dataLoaders.add(new TagKeyDataLoader());

        // The loop variable is typed NestedQueryFilter, so every FlexGraphQLDataLoader has to be
        // assignable to it for this to compile.
        for (NestedQueryFilter nestedFilter : dataLoaders) {
            // A loader with no type name has nothing to be looked up by. HashMap would accept a
            // null key, so only this check keeps such loaders out of the map.
            if (nestedFilter.getTypeName() != null) {
                GRAPH_TYPE_MAP.put(nestedFilter.getTypeName(), nestedFilter);
            }
        }

        // Building the schema inside the static initializer means any exception thrown while
        // building it surfaces as a class initialization error the first time this class is used.
        sSingleton = new FlexGraphQLSchema();
    }

    /**
     * Returns the graph or data loader registered for a GraphQL type name, or null when the name
     * is unknown. If a graph and a loader share a name, the loader is returned.
     */
    public static NestedQueryFilter getJDBCGraphFromDataType(String pDataType) {
        return GRAPH_TYPE_MAP.get(pDataType);
    }

    /**
     * The argument is matched against graph keys, not type names. The result is null for an
     * unknown key and is never a data loader.
     */
    public static BaseJDBCGraph<?, ?> getJDBCGraphFromKey(String pDataType) {
        return GRAPH_KEY_MAP.get(pDataType);
    }

    /**
     * Assigned once by the constructor and never reassigned, so getSchema always returns the same
     * instance.
     */
    private GraphQLSchema graphQLSchema;

    /**
     * Private so that only the static block can create the instance; the full schema is assembled
     * here, once.
     */
    private FlexGraphQLSchema() {
        graphQLSchema = buildSchema();
    }

    /**
     * Never returns null once the class is loaded, because the static block assigns the field
     * before any caller can reach this method.
     */
    public static FlexGraphQLSchema singleton() {
        return sSingleton;
    }

    public GraphQLSchema getSchema() {
        return graphQLSchema;
    }


    @Override
    public String toString() {
        // Renders the schema as SDL text, including the definitions of declared directives such as
        // the filter directive. The text is printed fresh on every call rather than cached.
        return new SchemaPrinter(SchemaPrinter.Options.defaultOptions().includeDirectiveDefinitions(true)).print(graphQLSchema);
    }

    /**
     * Adds types to the builder directly instead of through root fields: six custom scalars, two
     * output objects built from plain Java classes, and four enums. The enum values are read from
     * the Java enums' values() arrays at the moment the schema is built, which happens at class
     * load.
     */
    private void generateBaseSchema(GraphQLSchema.Builder builder) {
        builder.additionalType(TimestampScalar.instance);
        builder.additionalType(LongScalar.instance);
        builder.additionalType(SerializableScalar.instance);
        builder.additionalType(JSONScalar.instance);
        builder.additionalType(ClassScalar.instance);
        builder.additionalType(VoidScalar.instance);
        // These output types are produced by SchemaUtils from the given class and registered under
        // the name passed as the first argument; here the last argument is null, while
        // buildJavaSchema passes an empty list.
        builder.additionalType(SchemaUtils.registerOutputObject("SearchResult", "", SearchResult.class, null));
        builder.additionalType(SchemaUtils.registerOutputObject("FdUserAttrDefDataObject", "", FdUserAttrDefDataObject.class, null));
        builder.additionalType(SchemaUtils.registerEnum("SecurityActionType", FlexDeploySecurityConstants.SecurityActionType.values()));
        builder.additionalType(SchemaUtils.registerEnum("TaskStatus", TaskStatusEnum.values()));
        builder.additionalType(SchemaUtils.registerEnum("TaskType", TaskTypeEnum.values()));
        builder.additionalType(SchemaUtils.registerEnum("PostRefreshStatus", PostRefreshStatusEnum.values()));
    }

    /**
     * Order matters. Base types go in first. Then, for each graph, come its union resolver, root
     * fields and relationship fetchers, followed by the hand-written query fields. Last of all,
     * the root types, the frozen code registry and the directives are attached to the builder.
     */
    private GraphQLSchema buildSchema() {

        String methodName = "buildSchema";
        LOG.logInfoEntering(methodName);
        // The three root object types are held as builders and attached only at the end, so every
        // graph in the loop can keep appending fields to them.
        GraphQLSchema.Builder builder = new GraphQLSchema.Builder();
        generateBaseSchema(builder);
        GraphQLObjectType.Builder queryBuilder = GraphQLObjectType.newObject().name("Query");
        GraphQLObjectType.Builder mutationBuilder = GraphQLObjectType.newObject().name("Mutation");
        GraphQLObjectType.Builder subscriptionBuilder = GraphQLObjectType.newObject().name("Subscription");

        // One registry collects the fetchers for all graphs. A field and its fetcher are linked
        // only by the type name and field name in FieldCoordinates, so the root type names used
        // below must match the names given to the builders above.
        GraphQLCodeRegistry.Builder codeRegistry = GraphQLCodeRegistry.newCodeRegistry();
        for (BaseGraph<?,?> entity : graphs) {
            LOG.logInfo(methodName, "Adding graphql schema for entity {0}", new Object[]{entity.getGraphKey()});
            // A graph whose output is a union needs a type resolver registered under the union's
            // name so graphql-java can choose the concrete object type of each result at run time.
            // Graphs without a union return null and skip this.
            UnionType union = entity.getUnionType();
            if (union != null) {
                codeRegistry.typeResolver(union.getName(), union.getTypeResolver()).build();
            }

            for (Query query : entity.getQueries()) {
                // Each query gets its own arguments plus one extra PartialDataInput argument. The
                // copy goes into a fresh list, so the list returned by query.getArgs() is not
                // modified here.
                List<GraphQLArgument> args = new ArrayList<>();
                args.addAll(query.getArgs());
                args.add(PartialDataInput.newArg());
                queryBuilder.field(GraphQLFieldDefinition.newFieldDefinition()
                        .name(query.getName())
                        .description(query.getDescription())
                        .arguments(args)
                        .type(query.getOutput()));
                // Binds the query's fetcher to Query.<name>. Without this binding, graphql-java
                // would fall back to its default property fetcher on the root object.
                codeRegistry.dataFetcher(FieldCoordinates.coordinates("Query", query.getName()), query.getDataFetcher());
            }

            // Mutations and subscriptions are given only their own arguments; the partial-data
            // argument is added to queries alone.
            for (Mutation mutation : entity.getMutations()) {
                mutationBuilder.field(GraphQLFieldDefinition.newFieldDefinition()
                        .name(mutation.getName())
                        .description(mutation.getDescription())
                        .arguments(mutation.getArgs())
                        .type(mutation.getOutput()));
                codeRegistry.dataFetcher(FieldCoordinates.coordinates("Mutation", mutation.getName()), mutation.getDataFetcher());
            }
            for (Subscription<?> sub : entity.getSubscriptions()) {
                subscriptionBuilder.field(GraphQLFieldDefinition.newFieldDefinition()
                        .name(sub.getName())
                        .description(sub.getDescription())
                        .arguments(sub.getArgs())
                        .type(sub.getOutput()));
                // Subscription fields are bound the same way, under the Subscription root type
                // name.
                codeRegistry.dataFetcher(FieldCoordinates.coordinates("Subscription", sub.getName()), sub.getDataFetcher());
            }


            // Relationship fetchers are bound on the graph's own output type, keyed by the
            // relationship key, not on a root type. This is how nested fields of an entity get
            // resolved.
            for (GraphRelationship rel : entity.getRelationships()) {
                // The coordinates use entity.getTypeName(), so a graph's type name has to equal
                // the name of its output object type for these fetchers to be reached.
                codeRegistry.dataFetcher(FieldCoordinates.coordinates(entity.getTypeName(), rel.getKey()), rel.getDataFetcher());
            }
        }

        // Runs after the graph loop, so the three hand-written fields are appended to the Query
        // type after every graph's queries.
        buildJavaSchema(queryBuilder, codeRegistry);

        // codeRegistry.build() is called only here, after every binding above is made, so the
        // registry attached to the schema holds all of them.
        GraphQLSchema schema = builder.query(queryBuilder).mutation(mutationBuilder).subscription(subscriptionBuilder).codeRegistry(codeRegistry.build())
                .additionalDirectives(getDirectives()).build();
        LOG.logInfoExiting(methodName);

        return schema;
    }

    /**
     * Only the Filter directive is declared. Any other directive must be added to this set before
     * queries may use it, and only declared directives appear in the SDL from toString.
     */
    private Set<GraphQLDirective> getDirectives() {
        Set<GraphQLDirective> directives = new HashSet<>();
        directives.add(GraphQLDirectives.Filter);
        return directives;
    }

    /**
     * Adds three root query fields that no graph backs. Their output types come from Java classes
     * through SchemaUtils, with an empty list as the last argument. Their fetchers are anonymous
     * raw DataFetcher classes, and unlike graph queries they get no partial-data argument.
     */
    private void buildJavaSchema(GraphQLObjectType.Builder queryBuilder, GraphQLCodeRegistry.Builder codeRegistry) {
        queryBuilder.field(
                GraphQLFieldDefinition.newFieldDefinition().name("serverValues").type(
                        SchemaUtils.registerOutputObject("serverValuesResponse", "", ServerValuesGraph.class, Collections.emptyList())
                )
        );
        // Takes no arguments and returns a new ServerValuesGraph on every request; the fields of
        // serverValuesResponse are then resolved against that object.
        codeRegistry.dataFetcher(FieldCoordinates.coordinates("Query", "serverValues"), new DataFetcher() {
            @Override
            public Object get(DataFetchingEnvironment pDataFetchingEnvironment) throws Exception {
                return new ServerValuesGraph();
            }
        });

        // partialDeployIntegration
        queryBuilder.field(
                GraphQLFieldDefinition.newFieldDefinition().name("partialDeployIntegration").type(
                        SchemaUtils.registerOutputObject("partialDeployIntegration", "", PartialDeployIntegration.class, Collections.emptyList())
                ).argument(GraphQLArgument.newArgument().name("projectType").type(SchemaUtils.registerEnum(ProjectTypeEnum.class.getSimpleName(), ProjectTypeEnum.values())).build())
        );
        // The projectType argument is declared with a nullable enum type. An omitted value
        // therefore arrives as null and is passed to the factory unchanged.
        codeRegistry.dataFetcher(FieldCoordinates.coordinates("Query", "partialDeployIntegration"), new DataFetcher() {
            @Override
            public Object get(DataFetchingEnvironment pDataFetchingEnvironment) throws Exception {
                // The argument is read as a String and handed to
                // PartialDeployIntegrationFactory.getInstance, whose result becomes the field's
                // value.
                String type = pDataFetchingEnvironment.getArgument("projectType");
                return PartialDeployIntegrationFactory.getInstance(type);
            }
        });

        // scmIntegration
        queryBuilder.field(
                GraphQLFieldDefinition.newFieldDefinition().name("scmIntegration").type(
                        SchemaUtils.registerOutputObject("scmIntegration", "", SCM2Integration.class, Collections.emptyList())
                ).argument(GraphQLArgument.newArgument().name("scmType").type(SchemaUtils.registerEnum(SCMTypeEnum.class.getSimpleName(), SCMTypeEnum.values())).build())
        );
        // Same pattern as the partial-deploy field: the scmType enum argument is read as a String
        // and passed to SCM2IntegrationFactory.getInstance.
        codeRegistry.dataFetcher(FieldCoordinates.coordinates("Query", "scmIntegration"), new DataFetcher() {
            @Override
            public Object get(DataFetchingEnvironment pDataFetchingEnvironment) throws Exception {
                String type = pDataFetchingEnvironment.getArgument("scmType");
                return SCM2IntegrationFactory.getInstance(type);
            }
        });

    }

    /**
     * Writes the current schema as SDL to a file. The target path comes from the FLEX_GRAPH_SCHEMA
     * environment variable, or from a fixed default path when that variable is unset. Calling
     * singleton() loads the class, so the whole schema is built before anything is written.
     */
    public static void main(String[] args) {
        String filepath = System.getenv("FLEX_GRAPH_SCHEMA");
        if (filepath == null) {
            filepath = "c:\\tmp\\flexdeploy.sdl";
        }
        File schemaFile = new File(filepath);
        // A path that is an existing directory gets the default file name appended; an existing
        // directory /out, for example, becomes /out/flexdeploy.sdl. isDirectory is false for a
        // path that does not exist, so such a path falls through to the next check.
        if (schemaFile.isDirectory()) {
            schemaFile = new File(schemaFile, "flexdeploy.sdl");
        } else if (!schemaFile.getName().endsWith(".sdl")) {
            schemaFile = new File(schemaFile.getParentFile(), "flexdeploy.sdl");
        }
        // String.getBytes() with no argument uses the JVM's default charset, so any non-ASCII text
        // in descriptions is encoded according to the platform settings.
        FlexFileUtils.writeBytesToFile(schemaFile, FlexGraphQLSchema.singleton().toString().getBytes());
    }
}
