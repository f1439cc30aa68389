package jaltenix.fd.model2.jdbc.generated.queries;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Test support for the query tests: inserts one row with plain JDBC from column/value pairs and fills every other
 * NOT NULL column without a default with a neutral value of its type (text 'x', flag 'Y', number 0, time now).
 */
final class QueryTestRows {

	private QueryTestRows() {
	}

	/**
	 * Inserts into FD.<table> (or FF.<table> when the name is given as "ff.table") the given pairs: name, value, ...
	 */
	static void insert(Connection pConnection, String pTable, Object... pPairs) throws Exception {
		String schema = pTable.contains(".") ? pTable.substring(0, pTable.indexOf('.')).toLowerCase(Locale.ROOT) : "fd";
		String table = pTable.substring(pTable.indexOf('.') + 1).toLowerCase(Locale.ROOT);
		Map<String, Object> values = new LinkedHashMap<>();
		for (int i = 0; i < pPairs.length; i += 2) {
			values.put(((String) pPairs[i]).toLowerCase(Locale.ROOT), pPairs[i + 1]);
		}
		try (PreparedStatement ps = pConnection.prepareStatement("SELECT column_name, data_type, character_maximum_length "
				+ "FROM information_schema.columns WHERE table_schema = ? AND table_name = ? AND is_nullable = 'NO' "
				+ "AND column_default IS NULL")) {
			ps.setString(1, schema);
			ps.setString(2, table);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					String type = rs.getString(2);
					Object filler = type.startsWith("timestamp") || type.equals("date") ? new Timestamp(System.currentTimeMillis())
							: type.startsWith("char") && rs.getInt(3) == 1 ? "Y"
									: type.startsWith("char") || type.equals("text") ? "x" : Integer.valueOf(0);
					values.putIfAbsent(rs.getString(1), filler);
				}
			}
		}
		List<Object> params = new ArrayList<>(values.values());
		String sql = "INSERT INTO " + schema + "." + table + " (" + String.join(", ", values.keySet()) + ") VALUES ("
				+ String.join(", ", java.util.Collections.nCopies(params.size(), "?")) + ")";
		try (PreparedStatement ps = pConnection.prepareStatement(sql)) {
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			ps.executeUpdate();
		}
	}

	/**
	 * A timestamp the given number of minutes after a fixed base, for rows whose order matters.
	 */
	static Timestamp at(int pMinutes) {
		return new Timestamp(Timestamp.valueOf("2024-01-01 10:00:00").getTime() + pMinutes * 60000L);
	}
}
