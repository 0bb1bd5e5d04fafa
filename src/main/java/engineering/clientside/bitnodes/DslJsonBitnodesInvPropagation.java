/*
 * Holds an inv hash with nested stamps and statistics; the nested fields start non-null, so sparse
 * input still writes a stats object.
 */
package engineering.clientside.bitnodes;

import java.util.ArrayList;
import java.util.List;

public class DslJsonBitnodesInvPropagation {
	public NestedStats stats = new NestedStats();
	public String invHash = "";

	public static class NestedStats {
		public List<BitnodesInvArrivalStamp> headInvArrival = new ArrayList<BitnodesInvArrivalStamp>();
		public DslJsonBitnodesInvArrivalStats invArrivalStats = new DslJsonBitnodesInvArrivalStats();
	}
}
