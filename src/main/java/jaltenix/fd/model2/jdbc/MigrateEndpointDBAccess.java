/*
 * Rewrites the privilege escalation syntax of endpoints that use an SSH connection and a UNIX
 * operating system. An endpoint whose description holds sudoPrefix: or sudoSuffix: lines gets a
 * syntax built from those values, and those lines are removed from the description. Other
 * endpoints get a fixed sudo or pbrun template when their escalation type matches one of these.
 * Each row is updated in the transaction given to the constructor.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.core.endpoint.PrivilegeEscalationType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.EndpointDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.ByteArrayInputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MigrateEndpointDBAccess extends AbstractDBAccess {

    private static final String CLZ_NAM = MigrateEndpointDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Markers that hasCustomSudoCommands looks for anywhere in the description text.
     */
    private final String SUDO_PREFIX = "sudoPrefix:";
    private final String SUDO_SUFFIX = "sudoSuffix:";


    public MigrateEndpointDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction){
        super(pFlexDeployAPITransaction);
    }


    /**
     * Check if description contains sudoprefix or suffix commands.
     * @param pRow - {@link EndpointDBRow}
     * @return - True if Description contains these keywords.
     */
    private boolean hasCustomSudoCommands(EndpointDBRow pRow){
        // A marker found anywhere counts, even in the middle of a line, while the parsing below
        // only takes lines that start with it.
        String description = pRow.getDescription();
        if ( description != null &&
                ( description.indexOf(SUDO_PREFIX) > -1 || description.indexOf(SUDO_SUFFIX) > -1 ) ) {
            return true;
        }
        return false;
    }
    /**
     * Migrate the privilegeEscalation syntax of an endpoint to new sudo command syntax.
     *
     * @throws SQLException
     */
    public void migratePrivilegeEscalationSyntax() throws  SQLException {
        final String methodName = "migratePrivilegeEscalationSyntax";
        LOG.logFinerEntering( methodName );

        // Limits the selection to rows whose connection type and OS type columns hold the SSH and
        // UNIX enum names.
        FlexDBQueryCriteria criteria = EndpointDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual( EndpointDBRow.CONNECTIONTYPE_INDEX, ConnectionType.SSH.name() );
        criteria.andEqual( EndpointDBRow.OSTYPE_INDEX, OperatingSystemType.UNIX.name() );

        List<EndpointDBRow> rows = EndpointDBRow.getTableDef().selectAll( getTransaction(), criteria, -1 );

        for ( EndpointDBRow row: rows ){
            LOG.logInfo(methodName, "Migrating PrivilegeEscalationSyntax for Endpoint {0}", row.getEndpointName());
            String description = row.getDescription();
            if ( hasCustomSudoCommands(row) ) {

                // getBytes uses the platform default charset. If read returns null, the row is
                // left unchanged and not updated.
                List<String> lines = FlexFileUtils.read( new ByteArrayInputStream(description.getBytes() ) );
                if ( lines != null ) {
                    // Scan for sudo commands.
                    List<String> linesToRemove = new ArrayList<>();
                    String prefix = "";
                    String suffix = "";
                    // Values are trimmed, and a later marker line overrides an earlier one.
                    // Example: "sudoPrefix: sudo -u" and "sudoSuffix: -i" give "sudo -u
                    // ${{RUN_AS_USER_NAME}} -i '${{COMMAND}}'".
                    for ( String line: lines ) {
                        if ( line.startsWith("sudoPrefix:")) {
                            prefix = line.substring("sudoPrefix:".length()).trim();
                            linesToRemove.add( line );
                        }
                        if ( line.startsWith("sudoSuffix:") ) {
                            suffix = line.substring("sudoSuffix:".length()).trim();
                            linesToRemove.add( line );
                        }
                    }
                    // removeAll drops every line equal to a collected marker line, so duplicates
                    // go too.
                    lines.removeAll( linesToRemove );
                    String  privilegeEscalationSyntax = String.format("%s ${{RUN_AS_USER_NAME}} %s '${{COMMAND}}'", prefix, suffix);
                    // The remaining lines are joined with newline separators, leaving the
                    // description without the sudo markers.
                    row.setDescription( FlexCommonUtils.toString( lines, "\n") );
                    row.setPrivilegeEscalationSyntax( privilegeEscalationSyntax );
                    row.update( getTransaction() );
                }
            } else {
                // The stored escalation string is compared with enum names. When it matches
                // neither sudo nor pbrun, no syntax is set, but the row is still updated.
                if ( PrivilegeEscalationType.sudo.name().equals( row.getPrivilegeEscalation() ) ){
                    row.setPrivilegeEscalationSyntax( "sudo -u ${{RUN_AS_USER_NAME}} bash -c '${{COMMAND}}'" );
                } else if (PrivilegeEscalationType.pbrun.name().equals( row.getPrivilegeEscalation() ) ) {
                    row.setPrivilegeEscalationSyntax( "pbrun -h ${{ENDPOINT_ADDRESS}} -u ${{RUN_AS_USER_NAME}} bash -c '${{COMMAND}}'" );
                }
                row.update( getTransaction() );
            }
            LOG.logInfo(methodName, "Migrated PrivilegeEscalationSyntax for Endpoint {0}", row.getEndpointName());
        }



        LOG.logFinerExiting( methodName );
    }
}
