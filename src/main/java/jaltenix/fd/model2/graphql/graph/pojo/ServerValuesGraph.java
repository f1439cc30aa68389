/*
 * Exposes read-only server facts to the GraphQL layer as plain getters: the plugin upload folder,
 * the version, the JVM timezone, the isolated-network flags, the SSO state, the startup time and
 * several enum catalogs. The class holds no fields of its own; every getter reads the server
 * singleton, a utility or an enum at call time, so two calls can return different values if the
 * server state changes in between. Each enum catalog goes through getEnumValues, which turns every
 * constant into an EnumValue carrying its name and then lets a per-enum lambda fill in the display
 * fields.
 */
package jaltenix.fd.model2.graphql.graph.pojo;

import jaltenix.fd.core.FlexDeployVersion;
import jaltenix.fd.core.enums.ProjectClassificationEnum;
import jaltenix.fd.model.enums.CredentialScopeEnum;
import jaltenix.fd.model.enums.FieldDataTypeEnum;
import jaltenix.fd.model.enums.FlexDeployDefaultEnum;
import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.enums.NotificationEventCodeEnum;
import jaltenix.fd.model.enums.NotificationRecipientTypeEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.graphql.pojo.EnumValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ServerValuesGraph implements Serializable {
    private static final long serialVersionUID = -6250541603450303945L;

    /**
     * Resolves the absolute path on every call from the FlexDeployServer singleton, so the result
     * follows whatever plugins directory the server reports at that moment.
     */
    public String getAutoUploadPluginsFolderLocation() {
        final String path = FlexDeployServer.singleton().getServerPluginsDirectory().getAbsolutePath();
        return path;
    }

    /**
     * A new FlexDeployVersion is built on every call rather than kept.
     */
    public FlexDeployVersion getFlexDeployVersion() {
        return new FlexDeployVersion();
    }

    /**
     * Reports the JVM default zone ID, not a per-user zone.
     */
    public String getServerTimezone() {
        return TimeZone.getDefault().getID();
    }

    public List<EnumValue> getProjectClassifications() {
        return getEnumValues(ProjectClassificationEnum.values(), (val, enumConst) -> {
            val.setDescription(enumConst.getDescription());
            val.setDisplayName(enumConst.getDisplayName());
            return val;
        });
    }

    public List<EnumValue> getNotificationEventCodes() {
        return getEnumValues(NotificationEventCodeEnum.values(), (val, enumConst) -> {
            val.setDescription(enumConst.getDescription());
            val.setDisplayName(enumConst.getDisplayName());
            return val;
        });
    }

    /**
     * Unlike the other catalogs, the description slot here is filled from the provider display
     * name.
     */
    public List<EnumValue> getIntegrationTypes() {
        return getEnumValues(IntegrationInstanceTypeEnum.values(), (val, enumConst) -> {
            val.setDescription(enumConst.getProviderDisplayName());
            val.setDisplayName(enumConst.getDisplayName());
            return val;
        });
    }

    /**
     * Only the display name is set, so these entries carry no description.
     */
    public List<EnumValue> getFlexDeployDefaultTypes() {
        return getEnumValues(FlexDeployDefaultEnum.values(), (val, enumConst) -> {
            val.setDisplayName(enumConst.getDisplayName());
            return val;
        });
    }

    public List<EnumValue> getFieldDataTypes() {
        return getEnumValues(FieldDataTypeEnum.values(), (val, enumConst) -> {
            val.setDisplayName(enumConst.getTitle());
            val.setDescription(enumConst.getDescription());
            // Packs two extra fields into a JSON-shaped string; the category is quoted and the
            // sequence is inserted bare, so category X with sequence 3 gives {"category": "X",
            // "sequence": 3}.
            val.setData(String.format("{\"category\": \"%s\", \"sequence\": %s}", enumConst.getCategory(), enumConst.getDisplaySequence()));
            return val;
        });
    }

    public List<EnumValue> getCredentialScopes() {
        return getEnumValues(CredentialScopeEnum.values(), (val, enumConst) -> {
            val.setDisplayName(enumConst.getDisplayName());
            return val;
        });
    }

    public List<EnumValue> getNotificationRecipientTypes() {
        return getEnumValues(NotificationRecipientTypeEnum.values(), (val, enumConst) -> {
            val.setDescription(enumConst.getDescription());
            val.setDisplayName(enumConst.getDisplayName());
            return val;
        });
    }

    public boolean getIsIsolatedNetworksSourceServer() {
       return FlexDeployServer.singleton().isIsolatedNetworkSourceServer();
    }

    public boolean getIsIsolatedNetworksTargetServer() {
        return FlexDeployServer.singleton().isIsolatedNetworkTargetServer();
    }

    public boolean isSSOEnabled() {
        return FlexDeployCommonUtils.isSSOEnabled();
    }

    public Date getStartupTime() {
        return FlexDeployServer.singleton().getStartupTime();
    }

    /**
     * Builds one EnumValue per constant in array order. The name comes from Enum.name() and is set
     * before the mapper runs, so every entry has a name even when the mapper adds nothing. An
     * empty array yields an empty list.
     */
    private <T extends Enum> List<EnumValue> getEnumValues(T[] pEnumConstants, EnumMap<T> pMapFunc) {
        List<EnumValue> values = new ArrayList<>();
        for(T enm: pEnumConstants) {
            EnumValue val = new EnumValue();
            val.setName(enm.name());
            // A null mapper is allowed and produces entries that carry only the name.
            if(pMapFunc != null) {
                // The mapper changes val in place; its return value is ignored.
                pMapFunc.map(val, enm);
            }
            values.add(val);
        }
        return values;
    }

    @FunctionalInterface
    private interface EnumMap<T extends Enum> {
        EnumValue map(EnumValue val, T enumConst);
    }


}
