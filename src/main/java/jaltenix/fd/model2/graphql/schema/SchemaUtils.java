/*
 * Builds graphql-java types from Java classes by reflection and caches them in ADDL_TYPE_REGISTRY,
 * a static HashMap keyed by GraphQL type name that all callers share. The register methods look a
 * name up first and build only on a miss. Building an object type runs parseClass, which turns
 * non-private getters (output) or setters (input) of the class and its ancestors into fields
 * through toField and toFieldType. toFieldType maps each Java type to a scalar, an enum, a list or
 * another object type; for an unknown class it either registers it recursively or emits a type
 * reference by name when the name is already registered or skipSchema is set. A temporary value is
 * stored under a name before its type is built, so a type that reaches itself again gets a
 * reference rather than a second build.
 */
package jaltenix.fd.model2.graphql.schema;

import static com.google.common.base.CaseFormat.LOWER_CAMEL;
import static com.google.common.base.CaseFormat.UPPER_CAMEL;
import static graphql.Scalars.GraphQLBoolean;
import static graphql.Scalars.GraphQLInt;
import static graphql.Scalars.GraphQLString;
import static graphql.schema.GraphQLFieldDefinition.newFieldDefinition;
import static graphql.schema.GraphQLNonNull.nonNull;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.annotations.ScalarEnum;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.scalars.CSVScalar;
import jaltenix.fd.model2.graphql.schema.scalars.ClassScalar;
import jaltenix.fd.model2.graphql.schema.scalars.JSONScalar;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.graphql.schema.scalars.SerializableScalar;
import jaltenix.fd.model2.graphql.schema.scalars.TimestampScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.suggestions.FlexReflectionUtils;
import jaltenix.fd.model2.suggestions.pojo.ReflectGenericType;
import jaltenix.ff.common.core.logging.FlexLogger;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLEnumType;
import graphql.schema.GraphQLFieldDefinition;
import graphql.schema.GraphQLInputObjectField;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLInputType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNamedOutputType;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLOutputType;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLTypeReference;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * This class helps map between java objects and graphql objects. 
 * It tries to find related schemas, and will create them, 
 * if they are not available
 *
 */
public class SchemaUtils {	
	
	/**
	 * Per-field settings handed from toFieldOpts to toFieldType, each setter returning this for
	 * chaining. All values are Boolean objects left null until set; toFieldOpts sets skipSchema,
	 * required, isInput and isPatch in every case, but listItemRequired only for output fields.
	 * toFieldType changes required on the instance it receives, so an instance should not be
	 * shared between fields.
	 */
	private static class ToFieldOpts {

		private Boolean skipSchema;
		private Boolean required;
		private Boolean listItemRequired;
		private Boolean isPatch;
		private Boolean isInput;
		private ScalarEnum scalarType;
		
		ToFieldOpts() {}
		
		public ToFieldOpts withSkipSchema(Boolean pKipSchema) {
			skipSchema = pKipSchema;
			return this;
		}
		
		public ToFieldOpts withRequired(Boolean pRequired) {
			required = pRequired;
			return this;
		}
		
		public ToFieldOpts withListItemRequired(Boolean pRequired) {
			listItemRequired = pRequired;
			return this;
		}
		
		public ToFieldOpts withIsPatch(Boolean pIsPatch) {
			isPatch = pIsPatch;
			return this;
		}
		
		public ToFieldOpts withIsInput(Boolean pIsInput) {
			isInput = pIsInput;
			return this;
		}
		
		public ToFieldOpts withScalarType(ScalarEnum pType) {
			scalarType = pType;
			return this;
		}
		
		public ScalarEnum getScalarType() {
			return scalarType;
		}
		
		public Boolean getSkipSchema() {
			return skipSchema;
		}
		
		public Boolean getRequired() {
			return required;
		}
		
		public Boolean getIsPatch() {
			return isPatch;
		}
		
		public Boolean getIsInput() {
			return isInput;
		}
		
		public Boolean getIsListItemRequired() {
			return listItemRequired;
		}
		
		
	}

	private static final String CLZ_NAM  = SchemaUtils.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Keys are GraphQL type names: output and enum types under the name given, input types under
	 * that name plus an "Input" or "PatchInput" suffix. Values are finished types, or DUMMY_OBJECT
	 * while a type is under construction. Being public and static, the same entries are seen by
	 * every user of this class.
	 */
	public static final Map<String, GraphQLType> ADDL_TYPE_REGISTRY = new HashMap<>();
	/**
	 * Static fields initialise in textual order, so the registry declared above already exists
	 * when this enum is registered during class loading.
	 */
	public static final GraphQLType SecurityObjectTypeEnum = registerEnum("SecurityObjectType", FlexDeploySecurityConstants.SecurityObjectType.values());
	

	/**
	 * Temporary value stored under a type name while that type is being built, so a lookup during
	 * the build finds the name taken and does not start a second build.
	 */
	private static final GraphQLObjectType DUMMY_OBJECT;
	
	static {
		
		DUMMY_OBJECT = GraphQLObjectType.newObject()
				.name("dummy")
				.field(GraphQLFieldDefinition.newFieldDefinition().name("dummy").type(GraphQLBoolean).build())
				.build();
	}
	
	
	private SchemaUtils() {}
	
	
	/**
	 * Returns null, registering nothing, when the constants are null or empty. Otherwise the enum
	 * is built once per name: a later call with the same name returns the first stored type even
	 * if its constants differ, e.g. two Java enums both called Status in different packages share
	 * the first one's values.
	 */
	public static GraphQLEnumType registerEnum(String pName, Enum[] pEnumConstants) {
		
		if (pEnumConstants == null || pEnumConstants.length == 0) {
			return null;
		}
		
		if (ADDL_TYPE_REGISTRY.get(pName) == null) {
			ADDL_TYPE_REGISTRY.put(pName, toEnum(pName, pEnumConstants));
		}
		return (GraphQLEnumType) ADDL_TYPE_REGISTRY.get(pName);
	}
	
	/*
	 * only called when needed.
	 * nested classes must be converted to 
	 * graph objects first
	 */
	public static GraphQLObjectType registerOutputObject(String pName, String pDescription, Class<? extends Object> pClass, List<GraphRelationship> pRelationships) {
		if (ADDL_TYPE_REGISTRY.get(pName) == null) {
			
			// placeholder so self-referencing types are not built again while this one is being built
			ADDL_TYPE_REGISTRY.put(pName, DUMMY_OBJECT);
			
			// toOutputObject can reach this method again through toFieldType for nested classes;
			// because pName is already present, a field pointing back to this type becomes a type
			// reference, so a cycle such as A to B to A ends. If the build throws, the temporary
			// value stays under pName.
			ADDL_TYPE_REGISTRY.put(pName, toOutputObject(pName, pDescription, pClass, pRelationships));

			
		}
		return (GraphQLObjectType) ADDL_TYPE_REGISTRY.get(pName);
	}
	
	/**
	 * Stores a prebuilt type; the first type registered under a name wins, and later calls return
	 * it unchanged, ignoring pObjectType.
	 */
	public static GraphQLObjectType registerOutputObject(String pName, GraphQLObjectType pObjectType) {
		if (ADDL_TYPE_REGISTRY.get(pName) == null) {
			
			
			ADDL_TYPE_REGISTRY.put(pName, DUMMY_OBJECT);
			
			ADDL_TYPE_REGISTRY.put(pName, pObjectType);

			
		}
		
		return (GraphQLObjectType) ADDL_TYPE_REGISTRY.get(pName);
	}
	
	/**
	 * Same first-wins rule as the overload above, but accepts any named output type, not only
	 * object types.
	 */
	public static GraphQLNamedOutputType registerObject(String pName, GraphQLNamedOutputType pObjectType) {
		if (ADDL_TYPE_REGISTRY.get(pName) == null) {
			
			
			ADDL_TYPE_REGISTRY.put(pName, DUMMY_OBJECT);
			
			ADDL_TYPE_REGISTRY.put(pName, pObjectType);

			
		}
		
		return (GraphQLNamedOutputType) ADDL_TYPE_REGISTRY.get(pName);
	}
	
	
	
	
	/**
	 * The registry key is the suffixed name from toInputTypeName, e.g. "Project" becomes
	 * "ProjectInput", or "ProjectPatchInput" when pIsPatchObject is true, so the output form and
	 * the two input forms of one class are separate entries. pIsPatchObject must not be null,
	 * because it is unboxed there.
	 */
	public static GraphQLInputObjectType registerInputObject(String pName, String pDescription, Class<? extends Serializable> pClass, Boolean pIsPatchObject) {
		
		String inputName = toInputTypeName(pName, pIsPatchObject);
		if (ADDL_TYPE_REGISTRY.get(inputName) == null) {
			
			
			ADDL_TYPE_REGISTRY.put(inputName, DUMMY_OBJECT);
			
			ADDL_TYPE_REGISTRY.put(inputName, toInputObject(inputName, pDescription, pClass));

		}
		return (GraphQLInputObjectType) ADDL_TYPE_REGISTRY.get(inputName);
	}
	
	private static GraphQLInputObjectType toInputObject(String pName, String pDescription, Class<? extends Serializable> pClass) {
		
		GraphQLInputObjectType.Builder builder = GraphQLInputObjectType.newInputObject()
				.name(pName)
				.description(pDescription);
		
		// Patch mode is derived from the finished name, not passed in: any name containing "patch"
		// in any letter case turns it on, which covers every "PatchInput" name and also a name
		// such as "DispatchInput".
		boolean isPatch = (pName.toLowerCase().contains("patch"));
		parseClass(pClass, builder, true, isPatch);
		return builder.build();
	}
	
	/**
	 * Fields come from the getters of pClass and its ancestors, then one field per relationship is
	 * appended. Unlike registerOutputObject it does not store the result, though nested classes
	 * met while parsing are still registered.
	 */
	public static GraphQLObjectType toOutputObject(String pName, String pDescription, Class<? extends Object> pClass, List<GraphRelationship> pRelationships) {
		
		GraphQLObjectType.Builder builder = GraphQLObjectType.newObject()
				.name(pName)
				.description(pDescription);
		
		parseClass(pClass, builder, false, false);
		addOutputRelationships(builder, pRelationships);
		return builder.build();
	}
	
	/**
	 * Accepts names starting with "get" or "is" (so a name like "issue" also matches) that take no
	 * parameter, or one parameter whose type DataFetchingEnvironment can be assigned to. E.g.
	 * getName() and getName(DataFetchingEnvironment) pass, getName(String) fails.
	 */
	private static boolean isQueryMethod(Method method) {
		String name = method.getName();
		if (!(name.startsWith("get") || name.startsWith("is")))
			return false;
		if (method.getParameterCount() > 1)
			return false;
		if (method.getParameterCount()== 0)
			return true;
		
		Class<?>[] paramClasses = method.getParameterTypes();
		if (paramClasses[0].isAssignableFrom(DataFetchingEnvironment.class))
			return true;
		else return false;
	}

	/**
	 * Only the name prefix is tested; toFieldType then reads the method's first parameter type as
	 * the field type.
	 */
	private static boolean isMutateMethod(Method method) {
		return method.getName().startsWith("set");
	}
	
	/**
	 * pBuilder must be a GraphQLInputObjectType.Builder when pIsInput is true and a
	 * GraphQLObjectType.Builder otherwise, since toField casts it that way. Reflection returns
	 * declared methods in no set order, so the field order of the built type is not fixed.
	 */
	private static void parseClass(Class<? extends Object> pClass, Object pBuilder, Boolean pIsInput, Boolean pIsPatch) {
		
		HashSet<String> processedMethods = new HashSet<String>();
		for (Method m : pClass.getDeclaredMethods()) {
			if (Modifier.isPrivate(m.getModifiers()))
				continue;
			if (isQueryMethod(m) && !pIsInput) {
				toField(m, pBuilder, pClass, pIsInput, pIsPatch);
			} else if (isMutateMethod(m) && pIsInput) {
				toField(m, pBuilder, pClass, pIsInput, pIsPatch);
			}
			// Every non-private name of the class itself is recorded, so an ancestor method with
			// the same name, override or overload, is skipped below and the subclass decides that
			// field.
			processedMethods.add(m.getName());
		}
		// The direct superclass is scanned whatever its package; the package test below applies
		// only from the next ancestor on. The walk stops on reaching Object or
		// FlexDBQueryResultRow as an ancestor, leaving that class and everything above it
		// unscanned.
		Class extendingClass = pClass.getSuperclass();
		while (extendingClass != null) {
			if (extendingClass.equals(Object.class) || extendingClass.equals(FlexDBQueryResultRow.class)) {
				break;
			} else {
				for (Method m : extendingClass.getDeclaredMethods()) {
					if (Modifier.isPrivate(m.getModifiers()))
						continue;
					if (processedMethods.contains(m.getName()))
						continue;
					if (isQueryMethod(m) && !pIsInput) {
						// pClass, not the ancestor, is passed as the origin, so toFieldType's
						// self-reference test and its DataObject name test use the class being
						// built.
						toField(m, pBuilder, pClass, pIsInput, pIsPatch);
					} else if (isMutateMethod(m) && pIsInput) {
						toField(m, pBuilder, pClass, pIsInput, pIsPatch);
					}
				}
				extendingClass = extendingClass.getSuperclass();
				// Only ancestors whose package name starts with "jaltenix" are scanned; the first
				// other superclass ends the walk.
				if (extendingClass != null && !extendingClass.getName().startsWith("jaltenix")) {
					extendingClass = null;
				}
			}
		}
	}

	/**
	 * Adds one field per relationship, named by its key and typed by a reference to the target
	 * graph's type name, which must be defined under that name elsewhere in the final schema.
	 * isMany is checked first: a many relationship becomes [T!] even when also non-null, a
	 * non-null one becomes T!, any other T. A null list adds nothing.
	 */
	private static void addOutputRelationships(GraphQLObjectType.Builder builder, List<GraphRelationship> pRelationships) {
		if (pRelationships == null)
			return;
		for (GraphRelationship rel : pRelationships) {
			if (rel.isMany()) {
				builder.field(
					newFieldDefinition()
						.name(rel.getKey())
						.type(GraphQLList.list(
								nonNull(
										GraphQLTypeReference.typeRef(rel.getTargetGraph().getTypeName()))
								)
						)
					);
			} else if (rel.isNonNull()) {
				builder.field(
					newFieldDefinition()
						.name(rel.getKey())
						.type(
								nonNull(GraphQLTypeReference.typeRef(rel.getTargetGraph().getTypeName()))
						)
					);
			} else {
				builder.field(
					newFieldDefinition()
						.name(rel.getKey())
						.type(GraphQLTypeReference.typeRef(rel.getTargetGraph().getTypeName()))
				);
			}
		}
		
	}

	/**
	 * Input fields are dropped for audit setters or when the annotation says ignore; output fields
	 * only for ignore. The field name comes from toFieldName and the type from toFieldType, with
	 * options built from the method's annotation.
	 */
	private static void toField(Method m, Object pBuilder, Class<? extends Object> pClass, Boolean pIsInput, Boolean pIsPatch) {
		
		if (m.getName().equals("serialVersionUID")) {
			return;
		}
		
		if (pIsInput) {
			GraphInputFieldMeta meta =  m.getAnnotation(GraphInputFieldMeta.class);
			if (!isAuditMethod(meta, m) && (meta == null || !meta.ignore())) {
				GraphQLInputObjectField.Builder fieldDef = GraphQLInputObjectField.newInputObjectField()
						.name(toFieldName(m.getName()));
				fieldDef.type((GraphQLInputType) toFieldType(m, pClass, toFieldOpts(meta, pIsPatch)));
				 ((GraphQLInputObjectType.Builder)pBuilder).field(fieldDef);
			}
		} else {
			GraphQueryFieldMeta meta =  m.getAnnotation(GraphQueryFieldMeta.class);
			if (meta == null || !meta.ignore()) {
				GraphQLFieldDefinition.Builder fieldDef = GraphQLFieldDefinition.newFieldDefinition()
						.name(toFieldName(m.getName()));
				fieldDef.type((GraphQLOutputType) toFieldType(m, pClass, toFieldOpts(meta)));
				((GraphQLObjectType.Builder)pBuilder).field(fieldDef);
			}
		}
		
	}
	
	/**
	 * Output options: required is always false, so output fields are never wrapped non-null at the
	 * top level. listItemRequired is the inverse of listItemNullable, and true without an
	 * annotation.
	 */
	private static ToFieldOpts toFieldOpts(GraphQueryFieldMeta pMeta) {
		ToFieldOpts fieldOpts = new ToFieldOpts().withIsInput(false).withIsPatch(false);
		if (pMeta != null) {
			fieldOpts.withSkipSchema(pMeta.skipSchema());
			fieldOpts.withRequired(false);
			fieldOpts.withScalarType(pMeta.scalarType()); 
			fieldOpts.withListItemRequired(!pMeta.listItemNullable());
		} else {
			fieldOpts.withSkipSchema(false);
			fieldOpts.withRequired(false);
			fieldOpts.withScalarType(null);
			fieldOpts.withListItemRequired(true);
		}
		
		return fieldOpts;
	}
	
	/**
	 * Input options take skipSchema and required from the annotation, false without one;
	 * listItemRequired stays null.
	 */
	private static ToFieldOpts toFieldOpts(GraphInputFieldMeta pMeta, Boolean isPatch) {
		ToFieldOpts fieldOpts = new ToFieldOpts().withIsInput(true).withIsPatch(isPatch);
		if (pMeta != null) {
			fieldOpts.withSkipSchema(pMeta.skipSchema());
			fieldOpts.withRequired(pMeta.required());
			fieldOpts.withScalarType(pMeta.scalarType());
		} else {
			fieldOpts.withSkipSchema(false);
			fieldOpts.withRequired(false);
			fieldOpts.withScalarType(null);
		}
		
		return fieldOpts;
	}
	
	/**
	 * Audit setters, flagged by the annotation or matched by one of the four fixed names, never
	 * become input fields, whatever the annotation's other settings.
	 */
	private static boolean isAuditMethod(GraphInputFieldMeta pMeta, Method pMethod) {
		if (pMeta != null && pMeta.auditField())
			return true;
		
		return Arrays.asList("setUpdatedOn", "setUpdatedBy", "setCreatedOn", "setCreatedBy").contains(pMethod.getName());
	}

	/**
	 * Each enum value is named by the constant's name(), so GraphQL values match the Java
	 * constants exactly.
	 */
	private static GraphQLEnumType toEnum(String pName, Enum[] pEnumConstants) {
		GraphQLEnumType.Builder builder = GraphQLEnumType.newEnum().name(pName);
		for (Enum enumVal : pEnumConstants) {
			builder.value(enumVal.name());
		}
		return builder.build();
	}
	
	/**
	 * Strips the first matching prefix and lowers the first letter through Guava's CaseFormat,
	 * e.g. getProjectId becomes projectId and isActive becomes active.
	 */
	private static String toFieldName(String pMethodName) {
		if (pMethodName.startsWith("get")) {
			pMethodName = pMethodName.replaceFirst("get", "");
		} else if (pMethodName.startsWith("is")) {
			pMethodName = pMethodName.replaceFirst("is", "");
		} else if (pMethodName.startsWith("set")) {
			pMethodName = pMethodName.replaceFirst("set", "");
		}
	
		return UPPER_CAMEL.to(LOWER_CAMEL, pMethodName);
	}
	
	
	/**
	 * The Java type is the first parameter for inputs and the return type for outputs. Resolution
	 * tries enums first, then scalars by simple name, then the switch for CompletableFuture, List
	 * and any other class; non-null wrapping is applied last.
	 */
	private static GraphQLType toFieldType(Method pMethod, Class<? extends Object> pOriginClass, ToFieldOpts pFieldOpts) {
		String methodName = "toFieldType";
		GraphQLType graphType = null;
		Class<?> fieldType = (pFieldOpts.getIsInput()) ? pMethod.getParameterTypes()[0] : pMethod.getReturnType(); 
		String simpleType = fieldType.getSimpleName();
		if (!pOriginClass.getSimpleName().contains("DataObject") && !pFieldOpts.getIsInput()) {
			pFieldOpts.withRequired(false);
		}
		// Enums are registered under their simple name; an enum with no constants gets null from
		// registerEnum, logs a warning and continues to the other cases.
		if (fieldType.isEnum()) {
			GraphQLEnumType enumType = registerEnum(simpleType, (Enum[]) fieldType.getEnumConstants());
			if (enumType != null) {
				graphType = enumType;
			} else {
				LOG.logWarning(methodName, "No registered enum found for {0}", new Object []{simpleType});
			}
		} 
		
		if (graphType == null) {
			graphType = getSimpleType(simpleType, pFieldOpts);
			if (graphType == null) {
				
				switch(simpleType) {
				case "CompletableFuture" : {
					// The future's generic argument decides the field: CompletableFuture<List<X>>
					// becomes a list of X, any other CompletableFuture<X> becomes X. Classes are
					// loaded by name, and on ClassNotFoundException the trace is printed and
					// graphType stays null.
					List<ReflectGenericType> types = FlexReflectionUtils.getGenericParameterTypes(pMethod.getReturnType(), pMethod.getGenericReturnType());
					ReflectGenericType baseType = types.get(0);
					try {
						if (baseType.getType().getTypeClass().equals("java.util.List")) {
							Class<?> listClass = Class.forName(baseType.getType().getGenericTypes().get(0).getType().getTypeClass());
							GraphQLType listGraphType = getSimpleType(listClass.getSimpleName(), pFieldOpts);
							if (listGraphType == null) {
								// X is built and registered only if its simple name is not yet in
								// the registry and skipSchema is off; otherwise a reference by
								// simple name is used, leaving the definition to whoever registers
								// that name.
								if (!ADDL_TYPE_REGISTRY.containsKey(listClass.getSimpleName()) && !pFieldOpts.getSkipSchema()) {
									listGraphType = registerOutputObject(listClass.getSimpleName(), null, listClass, null);
								} else {
									listGraphType = GraphQLTypeReference.typeRef(listClass.getSimpleName());
								}
							} 
							// Only this branch reads listItemRequired: items are non-null by
							// default, e.g. [Foo!], and nullable, [Foo], when the annotation sets
							// listItemNullable.
							GraphQLType listItemType = pFieldOpts.getIsListItemRequired() ? GraphQLNonNull.nonNull(listGraphType) : listGraphType;
							graphType = GraphQLList.list(listItemType);
								
						} else {
							Class<?> relCass = Class.forName(baseType.getType().getTypeClass());
							GraphQLType relGraphType = getSimpleType(relCass.getSimpleName(), pFieldOpts);
							if (relGraphType == null) {
								if (!ADDL_TYPE_REGISTRY.containsKey(relCass.getSimpleName()) && !pFieldOpts.getSkipSchema()) {
									relGraphType = registerOutputObject(relCass.getSimpleName(), null, relCass, null);
								} else {
									relGraphType = GraphQLTypeReference.typeRef(relCass.getSimpleName());
								}
							} 
							graphType = relGraphType;
								
						}
		
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					
					break;
				}
				case "List" : {
					if (pFieldOpts.getIsInput()) {
						
						// The element class comes from the parameter's generic type; when it
						// cannot be found a warning is logged and graphType stays null.
						Class<?> listClass = FlexReflectionUtils.getGenericListParameterType(pMethod.getParameterTypes()[0], pMethod.getGenericParameterTypes()[0], pOriginClass);
						if (listClass == null) {
							LOG.logWarning(methodName, "List must have specified type in method {0}", new Object[] {pMethod});
							break;
						}
						
						String inputName = toInputTypeName(listClass.getSimpleName().toString(), pFieldOpts.getIsPatch());
						// A new element type is built only when it differs from the class under
						// construction, skipSchema is off and its suffixed input name is
						// unregistered; scalar and enum elements take their own types. Otherwise
						// the list refers to the suffixed input name, e.g. List<Step> on a patch
						// input becomes [StepPatchInput!]. Items here are always non-null.
						if (listClass != pOriginClass && !pFieldOpts.getSkipSchema() && !ADDL_TYPE_REGISTRY.containsKey(inputName)) {
							GraphQLType listGraphType = getSimpleType(listClass.getSimpleName(), pFieldOpts);
							if (listGraphType == null) {
								if (listClass.isEnum()) {
									listGraphType = registerEnum(listClass.getSimpleName(), (Enum[]) listClass.getEnumConstants());						
								} else {
									listGraphType = registerInputObject(listClass.getSimpleName(), null, (Class<? extends Serializable>)listClass, pFieldOpts.getIsPatch());	
								}
						
							} 
							graphType = GraphQLList.list(
									nonNull(listGraphType)
							);
						} else {
							graphType = GraphQLList.list(
									nonNull(GraphQLTypeReference.typeRef(inputName))
							);
						}
						
					} else {
						Class<?> listClass = FlexReflectionUtils.getGenericListParameterType(pMethod.getReturnType(), pMethod.getGenericReturnType(), pOriginClass);
						// Same rule for outputs, keyed by the bare simple name: a class listing
						// its own type, such as a Node whose getChildren returns List<Node>, gets
						// [Node!] as a reference rather than a rebuild.
						if (listClass != pOriginClass && !pFieldOpts.getSkipSchema() && !ADDL_TYPE_REGISTRY.containsKey(listClass.getSimpleName())) {
							GraphQLType listGraphType = getSimpleType(listClass.getSimpleName(), pFieldOpts);
							if (listGraphType == null) {
								listGraphType = registerOutputObject(listClass.getSimpleName(), null, listClass, null);
							} 
							graphType = GraphQLList.list(
									nonNull(listGraphType)
							);
						} else {
							graphType = GraphQLList.list(
									nonNull(GraphQLTypeReference.typeRef(listClass.getSimpleName().toString()))
							);
						}
					}
					break;
				}
				default : {
					// Any other class becomes a nested input or output object: a reference when
					// skipSchema is set or the name is already registered, otherwise a recursive
					// registration. Lookups use only the simple name, so two classes with the same
					// simple name in different packages resolve to one type.
					if (pFieldOpts.getIsInput()) {
						String inputName = toInputTypeName(fieldType.getSimpleName().toString(), pFieldOpts.getIsPatch());
						if (pFieldOpts.getSkipSchema() || ADDL_TYPE_REGISTRY.containsKey(inputName)) {
							graphType = GraphQLTypeReference.typeRef(inputName);
						} else {
							graphType = registerInputObject(fieldType.getSimpleName(), null, (Class<? extends Serializable>)fieldType, pFieldOpts.getIsPatch());	
						}
						
					} else {
						if (pFieldOpts.getSkipSchema() || ADDL_TYPE_REGISTRY.containsKey(fieldType.getSimpleName())) {
							graphType = GraphQLTypeReference.typeRef(fieldType.getSimpleName().toString());
						} else {
							graphType = registerOutputObject(fieldType.getSimpleName(), null, fieldType, null);
						}
					}
					break;
				}
				}
			}
		}
		
		// Patch inputs leave every top-level field nullable even when the annotation says
		// required; other inputs are wrapped non-null only when it does, and outputs never are.
		if (pFieldOpts.getRequired() && !pFieldOpts.getIsPatch()) {
			graphType = GraphQLNonNull.nonNull(graphType);
		}
		
		return graphType;
	}

		
	
	/**
	 * Maps by simple name alone, so any class named Date, Timestamp or Calendar becomes
	 * TimestampScalar whatever its package. Strings become GraphQLString unless the annotation
	 * picks JSON or CSV, Map becomes JSONScalar, and long and Long become LongScalar. Anything
	 * unmatched returns null, sending the caller on to its enum, list and object handling.
	 */
	private static GraphQLType getSimpleType(String pSimpleName, ToFieldOpts pFieldOpts) {
		
		switch(pSimpleName) {
			case "Serializable" : {
				return SerializableScalar.instance;
			}
			case "String" : {
				if (pFieldOpts.getScalarType() != null) {
					
					switch(pFieldOpts.getScalarType()) {
						case JSON : {
							return JSONScalar.instance;
						}
						case CSV : {
							return CSVScalar.instance;
						}
						default : {
							return GraphQLString;
						}
					}
				}
				return GraphQLString;
			}
			case "Map" : {
				return JSONScalar.instance;
			}
			case "Long" : 
			case "long" : {
				return LongScalar.instance;
			}
			
			case "boolean" : {
				return GraphQLBoolean;
			}
			case "Boolean" : {
				return GraphQLBoolean;
			}
			case "Timestamp" : 
			case "Date" :
			case "Calendar" : {
				return TimestampScalar.instance;
			}
			case "Integer" : {
				return GraphQLInt;
			}
			case "int" : {
				return GraphQLInt;
			}
			case "Class" :{
				return ClassScalar.instance;
			}
		}
		return null;
	}
	
	/**
	 * Same as the two-argument form with patch false, e.g. "Project" gives "ProjectInput".
	 */
	public static String toInputTypeName(String pTypeName) {
		return toInputTypeName(pTypeName, false);
	}
	
	/**
	 * Appends "PatchInput" when pIsPatch is true and "Input" otherwise; a null pIsPatch throws
	 * NullPointerException on unboxing.
	 */
	public static String toInputTypeName(String pTypeName, Boolean pIsPatch) {
		return pTypeName + (pIsPatch ? "PatchInput" : "Input");
	}
	
}
