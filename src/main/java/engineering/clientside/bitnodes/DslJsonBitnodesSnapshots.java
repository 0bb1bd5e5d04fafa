/*
 * One page of snapshot summaries with optional next and previous links and a count.
 */
package engineering.clientside.bitnodes;

import java.util.ArrayList;
import java.util.List;

public class DslJsonBitnodesSnapshots {
	public String next;
	public String previous;
	public int count;
	public List<DslJsonBitnodesSnapshot> results = new ArrayList<DslJsonBitnodesSnapshot>();
}
