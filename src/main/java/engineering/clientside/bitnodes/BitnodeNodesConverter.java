/*
 * Reads and writes the snapshot node map as a JSON object whose string keys map to node arrays
 * handled by BitnodeNodeConverter.
 */
package engineering.clientside.bitnodes;

import com.dslplatform.json.JsonReader;
import com.dslplatform.json.JsonWriter;
import com.dslplatform.json.StringConverter;

import java.io.IOException;

/**
 * A snapshot's nodes: a JSON object from "address:port" to a node array, kept in document order.
 */
public class BitnodeNodesConverter {

	public static final JsonReader.ReadObject<BitnodesNodes> JSON_READER = new JsonReader.ReadObject<BitnodesNodes>() {
		public BitnodesNodes read(final JsonReader reader) throws IOException {
			// Rejects an array or any other value up front; readMap then reads the pairs into the
			// LinkedHashMap field, which keeps them in document order.
			if (reader.last() != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			final BitnodesNodes nodes = new BitnodesNodes();
			nodes.nodes = reader.readMap(StringConverter.READER, BitnodeNodeConverter.JSON_READER);
			return nodes;
		}
	};

	public static final JsonWriter.WriteObject<BitnodesNodes> JSON_WRITER = new JsonWriter.WriteObject<BitnodesNodes>() {
		public void write(final JsonWriter writer, final BitnodesNodes nodes) {
			// Writes the entries in the map's iteration order.
			writer.serialize(nodes.nodes, StringConverter.WRITER, BitnodeNodeConverter.JSON_WRITER);
		}
	};
}
