/*
 * Two lists of stamped latencies, weekly and daily; both start empty and may hold null entries.
 */
package engineering.clientside.bitnodes;

import java.util.ArrayList;
import java.util.List;

public class DslJsonBitnodesNodeLatency {
	public List<DslJsonBitnodesStampedLatency> weeklyLatency = new ArrayList<DslJsonBitnodesStampedLatency>();
	public List<DslJsonBitnodesStampedLatency> dailyLatency = new ArrayList<DslJsonBitnodesStampedLatency>();
}
