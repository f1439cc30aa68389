/*
 * Reads the POST body as a JSON map and checks that "query" is a string and "variables" is absent,
 * an object or a string holding one. It then runs the query and writes the specification map back
 * as JSON. Bad input gets a 400 before anything runs. GraphQL errors come back in the normal
 * answer and are only logged.
 */
package jaltenix.fd.services.server;

import jaltenix.fd.model2.graphql.FlexGraphQL;
import jaltenix.ff.common.core.logging.FlexLogger;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import graphql.ExecutionResult;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * GraphQL over HTTP: a POST of {"query": ..., "variables": ...} runs FlexGraphQL.execute for the logged-in user
 * (bound by {@link FlexAuthFilter}) and answers the result in its specification form as JSON. FlexGraphQL takes no
 * operation name, so a request's "operationName" is not used: the document must hold one operation.
 */
public class FlexGraphQLServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	private static final String CLZ_NAM = FlexGraphQLServlet.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final ObjectMapper sMapper = new ObjectMapper();
	private static final TypeReference<Map<String, Object>> MAP_TYPE = new TypeReference<Map<String, Object>>() {
	};

	@Override
	@SuppressWarnings("unchecked")
	protected void doPost(HttpServletRequest pRequest, HttpServletResponse pResponse) throws IOException {
		String methodName = "doPost";
		Map<String, Object> body;
		try {
			// Malformed text, or a JSON value that is not an object, fails here as
			// JsonProcessingException. The literal null parses to a null map, which the next check
			// answers with "No query".
			body = sMapper.readValue(pRequest.getInputStream(), MAP_TYPE);
		} catch (JsonProcessingException e) {
			pResponse.sendError(HttpServletResponse.SC_BAD_REQUEST, "The body is not a JSON object");
			return;
		}
		Object query = body == null ? null : body.get("query");
		if (!(query instanceof String)) {
			pResponse.sendError(HttpServletResponse.SC_BAD_REQUEST, "No query");
			return;
		}
		Object variables = body.get("variables");
		// A string such as "{\"id\":5}" is parsed into a map. A blank string is not parsed, so it
		// fails the next check with a 400.
		if (variables instanceof String && !((String) variables).trim().isEmpty()) {
			variables = sMapper.readValue((String) variables, MAP_TYPE);
		}
		if (variables != null && !(variables instanceof Map)) {
			pResponse.sendError(HttpServletResponse.SC_BAD_REQUEST, "The variables are not a JSON object");
			return;
		}

		ExecutionResult result = FlexGraphQL.execute((String) query, (Map<String, Object>) variables);
		// Query errors leave the response status at its default; they reach the client in the
		// result's errors entry.
		if (!result.getErrors().isEmpty()) {
			LOG.logFine(methodName, "GraphQL errors {0}", result.getErrors());
		}

		pResponse.setContentType("application/json");
		pResponse.setCharacterEncoding("UTF-8");
		sMapper.writeValue(pResponse.getOutputStream(), result.toSpecification());
	}
}
