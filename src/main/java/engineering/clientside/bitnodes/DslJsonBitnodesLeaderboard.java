/*
 * One page of peer index results with optional next and previous links and a count.
 */
package engineering.clientside.bitnodes;

import java.util.ArrayList;
import java.util.List;

public class DslJsonBitnodesLeaderboard {
	public String next;
	public String previous;
	public int count;
	public List<DslJsonBitnodesPeerIndexData> results = new ArrayList<DslJsonBitnodesPeerIndexData>();
}
