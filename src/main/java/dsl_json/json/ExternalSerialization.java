/*
 * Converts a group of Bitnodes data classes to and from JSON with the DSL-JSON library's
 * JsonWriter and JsonReader. setup registers one reader and one writer per type on a DslJson
 * instance. Most writers call a type-specific serialize, which wraps the properties in braces and
 * picks writeFieldsMinimal (drop properties that hold their default: empty string, zero, false,
 * null, empty list or PENDING status) or writeFieldsFull (every property, in a fixed order). Each
 * reader checks the opening brace, advances one token and hands off to a type-specific
 * deserialize. That method gathers values into locals and copies them onto the instance only after
 * the closing brace is confirmed. Nested and list-typed properties reuse the member type's own
 * methods, while node, nodes and arrival-stamp values go through converters from the bitnodes
 * package.
 */
package dsl_json.json;

import com.dslplatform.json.BoolConverter;
import com.dslplatform.json.Configuration;
import com.dslplatform.json.DslJson;
import com.dslplatform.json.JsonReader;
import com.dslplatform.json.JsonWriter;
import com.dslplatform.json.NumberConverter;
import com.dslplatform.json.StringConverter;

import engineering.clientside.bitnodes.BitnodeNodeConverter;
import engineering.clientside.bitnodes.BitnodeNodesConverter;
import engineering.clientside.bitnodes.BitnodesInvArrivalStamp;
import engineering.clientside.bitnodes.BitnodesInvArrivalStampConverter;
import engineering.clientside.bitnodes.BitnodesNode;
import engineering.clientside.bitnodes.BitnodesNodes;
import engineering.clientside.bitnodes.DslJsonBitnodesInvArrivalStats;
import engineering.clientside.bitnodes.DslJsonBitnodesInvPropagation;
import engineering.clientside.bitnodes.DslJsonBitnodesLeaderboard;
import engineering.clientside.bitnodes.DslJsonBitnodesNodeLatency;
import engineering.clientside.bitnodes.DslJsonBitnodesNodeStatus;
import engineering.clientside.bitnodes.DslJsonBitnodesPeerIndexData;
import engineering.clientside.bitnodes.DslJsonBitnodesPostResponse;
import engineering.clientside.bitnodes.DslJsonBitnodesSnapshot;
import engineering.clientside.bitnodes.DslJsonBitnodesSnapshots;
import engineering.clientside.bitnodes.DslJsonBitnodesStampedLatency;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements DSL-JSON's Configuration so a DslJson instance can apply these registrations through
 * configure. The readers are static final fields built when the class initialises, so they already
 * exist by the time either configure or setup runs.
 */
public class ExternalSerialization implements Configuration {
	
	/**
	 * Entry point the library calls on a Configuration; it only forwards to setup, so calling
	 * setup directly gives the same registrations.
	 */
	@Override
	public void configure(DslJson json) {
		ExternalSerialization.setup(json);
	}

	/**
	 * Registers a reader and a writer for each of fourteen types on the given DslJson. Eleven
	 * pairs use the static readers and serialize methods in this class, and the other three pairs
	 * use converters from the bitnodes package. Registration order does not matter, because each
	 * reader and writer is looked up by class when it is used.
	 */
	public static void setup(final DslJson json) {

		json.registerReader(DslJsonBitnodesNodeStatus.class, JSON_READER_struct5);
		// The writer reads json.omitDefaults at every write rather than capturing it here, so
		// changing that flag on the instance later switches between minimal and full output for
		// all types registered below.
		json.registerWriter(DslJsonBitnodesNodeStatus.class, new JsonWriter.WriteObject<DslJsonBitnodesNodeStatus>() {
			public void write(final JsonWriter writer, final DslJsonBitnodesNodeStatus instance) {
				ExternalSerialization.serialize(instance, writer, json.omitDefaults);
			}
		});

		// Latency lists nested in this type are written inline by this class's own field writers,
		// so registering the element type separately below matters only when a stamped latency is
		// serialised on its own.
		json.registerReader(DslJsonBitnodesNodeLatency.class, JSON_READER_struct7);
		json.registerWriter(DslJsonBitnodesNodeLatency.class, new JsonWriter.WriteObject<DslJsonBitnodesNodeLatency>() {
			public void write(final JsonWriter writer, final DslJsonBitnodesNodeLatency instance) {
				ExternalSerialization.serialize(instance, writer, json.omitDefaults);
			}
		});

		json.registerReader(DslJsonBitnodesPostResponse.class, JSON_READER_struct10);
		json.registerWriter(DslJsonBitnodesPostResponse.class, new JsonWriter.WriteObject<DslJsonBitnodesPostResponse>() {
			public void write(final JsonWriter writer, final DslJsonBitnodesPostResponse instance) {
				ExternalSerialization.serialize(instance, writer, json.omitDefaults);
			}
		});

		json.registerReader(DslJsonBitnodesStampedLatency.class, JSON_READER_struct6);
		json.registerWriter(DslJsonBitnodesStampedLatency.class, new JsonWriter.WriteObject<DslJsonBitnodesStampedLatency>() {
			public void write(final JsonWriter writer, final DslJsonBitnodesStampedLatency instance) {
				ExternalSerialization.serialize(instance, writer, json.omitDefaults);
			}
		});

		json.registerReader(DslJsonBitnodesInvArrivalStats.class, JSON_READER_struct12);
		json.registerWriter(DslJsonBitnodesInvArrivalStats.class, new JsonWriter.WriteObject<DslJsonBitnodesInvArrivalStats>() {
			public void write(final JsonWriter writer, final DslJsonBitnodesInvArrivalStats instance) {
				ExternalSerialization.serialize(instance, writer, json.omitDefaults);
			}
		});

		// The nested stats type is registered on its own even though InvPropagation writes it
		// inline, so it can also be read or written as a top-level value.
		json.registerReader(DslJsonBitnodesInvPropagation.NestedStats.class, JSON_READER_struct4);
		json.registerWriter(DslJsonBitnodesInvPropagation.NestedStats.class, new JsonWriter.WriteObject<DslJsonBitnodesInvPropagation.NestedStats>() {
			public void write(final JsonWriter writer, final DslJsonBitnodesInvPropagation.NestedStats instance) {
				ExternalSerialization.serialize(instance, writer, json.omitDefaults);
			}
		});

		json.registerReader(DslJsonBitnodesInvPropagation.class, JSON_READER_struct3);
		json.registerWriter(DslJsonBitnodesInvPropagation.class, new JsonWriter.WriteObject<DslJsonBitnodesInvPropagation>() {
			public void write(final JsonWriter writer, final DslJsonBitnodesInvPropagation instance) {
				ExternalSerialization.serialize(instance, writer, json.omitDefaults);
			}
		});

		json.registerReader(DslJsonBitnodesSnapshot.class, JSON_READER_struct11);
		json.registerWriter(DslJsonBitnodesSnapshot.class, new JsonWriter.WriteObject<DslJsonBitnodesSnapshot>() {
			public void write(final JsonWriter writer, final DslJsonBitnodesSnapshot instance) {
				ExternalSerialization.serialize(instance, writer, json.omitDefaults);
			}
		});

		// Arrival stamps have no serialize method here; the converter's reader and writer handle
		// them both as top-level values and as elements of the head list.
		json.registerReader(BitnodesInvArrivalStamp.class, BitnodesInvArrivalStampConverter.JSON_READER);
		json.registerWriter(BitnodesInvArrivalStamp.class, BitnodesInvArrivalStampConverter.JSON_WRITER);

		// The nodes collection is handled entirely by its converter, with nothing in this class
		// touching its structure.
		json.registerReader(BitnodesNodes.class, BitnodeNodesConverter.JSON_READER);
		json.registerWriter(BitnodesNodes.class, BitnodeNodesConverter.JSON_WRITER);

		json.registerReader(DslJsonBitnodesLeaderboard.class, JSON_READER_struct8);
		json.registerWriter(DslJsonBitnodesLeaderboard.class, new JsonWriter.WriteObject<DslJsonBitnodesLeaderboard>() {
			public void write(final JsonWriter writer, final DslJsonBitnodesLeaderboard instance) {
				ExternalSerialization.serialize(instance, writer, json.omitDefaults);
			}
		});

		json.registerReader(DslJsonBitnodesPeerIndexData.class, JSON_READER_struct13);
		json.registerWriter(DslJsonBitnodesPeerIndexData.class, new JsonWriter.WriteObject<DslJsonBitnodesPeerIndexData>() {
			public void write(final JsonWriter writer, final DslJsonBitnodesPeerIndexData instance) {
				ExternalSerialization.serialize(instance, writer, json.omitDefaults);
			}
		});

		// The single-node converter registered here is the same one the NodeStatus field writers
		// and readers call directly for the data property.
		json.registerReader(BitnodesNode.class, BitnodeNodeConverter.JSON_READER);
		json.registerWriter(BitnodesNode.class, BitnodeNodeConverter.JSON_WRITER);

		json.registerReader(DslJsonBitnodesSnapshots.class, JSON_READER_struct9);
		json.registerWriter(DslJsonBitnodesSnapshots.class, new JsonWriter.WriteObject<DslJsonBitnodesSnapshots>() {
			public void write(final JsonWriter writer, final DslJsonBitnodesSnapshots instance) {
				ExternalSerialization.serialize(instance, writer, json.omitDefaults);
			}
		});
	}

	/**
	 * Writes one NodeStatus as a JSON object: the braces come from this method and the properties
	 * from one of the two field writers. false is passed as hasWrittenProperty because nothing
	 * precedes the first property inside the new object. For example, minimal mode with only
	 * address "a" set and status PENDING gives {"address":"a"}.
	 */
	public static void serialize(final DslJsonBitnodesNodeStatus instance, final JsonWriter writer, final boolean minimal) {
		writer.writeByte(JsonWriter.OBJECT_START);
		if (minimal) {
			writeFieldsMinimal(instance, writer, false);
		} else {
			writeFieldsFull(instance, writer, false);
		}
		writer.writeByte(JsonWriter.OBJECT_END);
	}

	/**
	 * Emits only the properties that differ from the defaults the reader assigns, so reading the
	 * output back restores the same values. hasWrittenProperty starts as the caller's value and
	 * becomes true after the first emitted property, so every later property gets exactly one
	 * leading comma. hostname, address, bitcoinAddress and url have length() called on them, so
	 * they must be non-null here.
	 */
	static void writeFieldsMinimal(final DslJsonBitnodesNodeStatus instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final String hostname = instance.hostname;
		// hostname is the first candidate, so it never needs a comma check; an empty string is
		// skipped because the reader defaults it to "".
		if (hostname.length() != 0) {
			hasWrittenProperty = true;
			writer.writeAscii("\"hostname\":");
			writer.writeString(hostname);
		}

		final String address = instance.address;
		// A comma is written only when an earlier property was emitted. With hostname "" and
		// address "a", the output starts {"address":"a" with no stray comma.
		if (address.length() != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"address\":");
			writer.writeString(address);
		}

		// data is a reference whose reader default is null, so only a present value is written,
		// through the node converter.
		if (instance.data != null) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"data\":");
			BitnodeNodeConverter.JSON_WRITER.write(writer, instance.data);
		}

		final boolean verified = instance.verified;
		// Only true is written, because false is what the reader assigns when the key is missing.
		if (verified) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"verified\":");
			BoolConverter.serialize(verified, writer);
		}

		final String bitcoinAddress = instance.bitcoinAddress;
		// The Java field bitcoinAddress goes out under the key bitcoin_address, the same key the
		// reader's switch matches.
		if (bitcoinAddress.length() != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"bitcoin_address\":");
			writer.writeString(bitcoinAddress);
		}

		final String url = instance.url;
		if (url.length() != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"url\":");
			writer.writeString(url);
		}

		final BitnodesNode.Status status = instance.status;
		// PENDING is the reader's default for a missing status, so leaving it out keeps the round
		// trip exact; any other value is written, for example "status":"UP".
		if (status != BitnodesNode.Status.PENDING) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			// The opening quote is part of the ASCII literal and the closing QUOTE byte is added
			// after the name. The constant name goes through writeAscii with no string escaping,
			// so it is written byte for byte.
			writer.writeAscii("\"status\":\"");
			writer.writeAscii(status.name());
			writer.writeByte(JsonWriter.QUOTE);
		}
	}

	/**
	 * Writes all seven keys in a fixed order, whatever their values. hostname is always first, so
	 * every later key carries its comma inside the literal and hasWrittenProperty plays no part
	 * here.
	 */
	static void writeFieldsFull(final DslJsonBitnodesNodeStatus instance, final JsonWriter writer, boolean hasWrittenProperty) {

		writer.writeAscii("\"hostname\":");
		writer.writeString(instance.hostname);

		writer.writeAscii(",\"address\":");
		writer.writeString(instance.address);

		final BitnodesNode data = instance.data;
		// data is the only reference here that can be absent, so a null is written as the literal
		// null and the key stays present in full output.
		if (data != null) {
			writer.writeAscii(",\"data\":");
			BitnodeNodeConverter.JSON_WRITER.write(writer, data);
		} else {
			writer.writeAscii(",\"data\":null");
		}

		writer.writeAscii(",\"verified\":");
		BoolConverter.serialize(instance.verified, writer);

		writer.writeAscii(",\"bitcoin_address\":");
		writer.writeString(instance.bitcoinAddress);

		writer.writeAscii(",\"url\":");
		writer.writeString(instance.url);

		// The status is written as its quoted constant name, the same form the reader matches by
		// hash.
		writer.writeAscii(",\"status\":\"");
		writer.writeAscii(instance.status.name());
		writer.writeByte(JsonWriter.QUOTE);
	}

	/**
	 * Registered reader for NodeStatus. It expects the reader to sit on the value's first byte,
	 * rejects anything but '{', and then advances one token. That leaves last() on the first key's
	 * quote, or on '}' for an empty object, which is the position deserialize requires.
	 */
	public static final JsonReader.ReadObject<DslJsonBitnodesNodeStatus> JSON_READER_struct5 = new JsonReader.ReadObject<DslJsonBitnodesNodeStatus>() {
		public DslJsonBitnodesNodeStatus read(JsonReader reader) throws IOException {
			if (reader.last() != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			reader.getNextToken();
			final DslJsonBitnodesNodeStatus instance = new DslJsonBitnodesNodeStatus();
			ExternalSerialization.deserialize(instance, reader);
			return instance;
		}
	};

	/**
	 * Builds a NodeStatus without checking for '{'. The caller must already have consumed the
	 * brace and advanced, just as the registered reader above does.
	 */
	static DslJsonBitnodesNodeStatus deserializeNodeStatus(final JsonReader reader) throws IOException {
		DslJsonBitnodesNodeStatus instance = new DslJsonBitnodesNodeStatus();
		ExternalSerialization.deserialize(instance, reader);
		return instance;
	}

	/**
	 * Parses the properties of one object into locals, starting from the token after '{'. The
	 * first property is handled before the loop because it has no leading comma, and each later
	 * one is reached through the comma loop. Unknown keys are skipped, a null value leaves the
	 * field at its default, and a repeated key overwrites the earlier value. The instance is only
	 * assigned after '}' is confirmed, so an IOException part way through leaves it unchanged.
	 */
	static void deserialize(final DslJsonBitnodesNodeStatus instance, final JsonReader reader) throws IOException {
		// These defaults match what writeFieldsMinimal omits: empty strings, null data, false, and
		// PENDING.
		String hostname = "";
		String address = "";
		BitnodesNode data = null;
		boolean verified = false;
		String bitcoinAddress = "";
		String url = "";
		BitnodesNode.Status status = BitnodesNode.Status.PENDING;
		byte nextToken = reader.last();
		// An empty object {} skips all parsing and assigns the defaults.
		if (nextToken != '}') {
			// fillName reads the quoted key and returns a hash of it; getNextToken then moves to
			// the first byte of the value.
			int nameHash = reader.fillName();
			nextToken = reader.getNextToken();
			// A value starting with 'n' must be the literal null, which wasNull checks, and
			// otherwise an error is thrown. The field keeps its default and the next token is ','
			// or '}'.
			if (nextToken == 'n') {
				if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
				nextToken = reader.getNextToken();
			} else {
				// Each case label is the hash fillName yields for the key noted beside it. A key
				// whose hash matches no case falls to the default branch and its value is skipped.
				switch (nameHash) {
					case 1047254380: //hostname
						hostname = StringConverter.deserialize(reader);
						// After each value, getNextToken moves to the ',' or '}' that follows,
						// which is what decides whether the loop below runs.
						nextToken = reader.getNextToken();
						break;
					case 745154899: //address
						address = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case -663559515: //data
						// The node converter reads the nested value; the reader then advances past
						// its end.
						data = BitnodeNodeConverter.JSON_READER.read(reader);
						nextToken = reader.getNextToken();
						break;
					case -1568229179: //verified
						verified = BoolConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case 1176531662: //bitcoin_address
						bitcoinAddress = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case 848251934: //url
						url = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case -1169459217: //status
						// status must be a JSON string. calcHash hashes its contents and the
						// switch accepts only the three constant names, so any other text throws
						// with the name taken from getLastName.
						if (nextToken != '"') throw new IOException("Expecting '\"' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						switch (reader.calcHash()) {
							case 651557717: status = BitnodesNode.Status.DOWN; break;
							case 1660128160: status = BitnodesNode.Status.UP; break;
							case 295457052: status = BitnodesNode.Status.PENDING; break;
							default: throw new IOException("Unknown enum value: '" + reader.getLastName() +"' at position " + reader.positionInStream());
						}
						nextToken = reader.getNextToken();
						break;
					default:
						// skip consumes the whole value of an unrecognised key and returns the
						// token after it, so unknown properties do not stop parsing.
						nextToken = reader.skip();
				}
			}

			// Each further property is preceded by a comma. The reader steps past it to the key's
			// quote before fillName reads the key, and the rest mirrors the first-property block.
			while (nextToken == ',') {
				nextToken = reader.getNextToken();
				nameHash = reader.fillName();
				nextToken = reader.getNextToken();
				if (nextToken == 'n') {
					if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
					nextToken = reader.getNextToken();
					// continue is safe here because getNextToken has already moved to the ',' or
					// '}' after the null.
					continue;
				}
				switch (nameHash) {
					case 1047254380: //hostname
						hostname = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case 745154899: //address
						address = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case -663559515: //data
						data = BitnodeNodeConverter.JSON_READER.read(reader);
						nextToken = reader.getNextToken();
						break;
					case -1568229179: //verified
						verified = BoolConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case 1176531662: //bitcoin_address
						bitcoinAddress = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case 848251934: //url
						url = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case -1169459217: //status
						if (nextToken != '"') throw new IOException("Expecting '\"' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						switch (reader.calcHash()) {
							case 651557717: status = BitnodesNode.Status.DOWN; break;
							case 1660128160: status = BitnodesNode.Status.UP; break;
							case 295457052: status = BitnodesNode.Status.PENDING; break;
							default: throw new IOException("Unknown enum value: '" + reader.getLastName() +"' at position " + reader.positionInStream());
						}
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}
			// After the last property only '}' is accepted, so a missing comma or stray token
			// fails here rather than being ignored.
			if (nextToken != '}') throw new IOException("Expecting '}' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
		}
		// Fields are copied only once the whole object has parsed, so a failed read never leaves a
		// half-filled instance.
		instance.hostname = hostname;
		instance.address = address;
		instance.data = data;
		instance.verified = verified;
		instance.bitcoinAddress = bitcoinAddress;
		instance.url = url;
		instance.status = status;
	}

	/**
	 * Writes one NodeLatency object. For example, with weeklyLatency holding one entry of latency
	 * 3 and timestamp 0, and an empty dailyLatency, minimal output is
	 * {"weekly_latency":[{"v":3}]}.
	 */
	public static void serialize(final DslJsonBitnodesNodeLatency instance, final JsonWriter writer, final boolean minimal) {
		writer.writeByte(JsonWriter.OBJECT_START);
		if (minimal) {
			writeFieldsMinimal(instance, writer, false);
		} else {
			writeFieldsFull(instance, writer, false);
		}
		writer.writeByte(JsonWriter.OBJECT_END);
	}

	/**
	 * Both lists are omitted when empty, the state the reader leaves when a key is missing.
	 * Non-null elements are written inline with braces and the stamped-latency minimal writer, and
	 * null elements become null. Both lists must be non-null here because size() is called on
	 * them.
	 */
	static void writeFieldsMinimal(final DslJsonBitnodesNodeLatency instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final List<DslJsonBitnodesStampedLatency> weeklyLatency = instance.weeklyLatency;
		if (weeklyLatency.size() != 0) {
			hasWrittenProperty = true;
			writer.writeAscii("\"weekly_latency\":[");
			// The first element is written before the loop so that a comma goes in front of every
			// later element only. A list of [item, null] therefore becomes [{...},null].
			DslJsonBitnodesStampedLatency item = weeklyLatency.get(0);
			if (item != null) {
				writer.writeByte(JsonWriter.OBJECT_START);
				writeFieldsMinimal(item, writer, false);
				writer.writeByte(JsonWriter.OBJECT_END);
			} else {
				writer.writeNull();
			}
			for(int i=1;i<weeklyLatency.size(); i++) {
				writer.writeByte(JsonWriter.COMMA);
				item = weeklyLatency.get(i);
				if (item != null) {
					writer.writeByte(JsonWriter.OBJECT_START);
					writeFieldsMinimal(item, writer, false);
					writer.writeByte(JsonWriter.OBJECT_END);
				} else {
					writer.writeNull();
				}
			}
			// ARRAY_END closes the '[' that was written as part of the key literal.
			writer.writeByte(JsonWriter.ARRAY_END);
		}

		final List<DslJsonBitnodesStampedLatency> dailyLatency = instance.dailyLatency;
		// daily_latency needs a leading comma only when weekly_latency was emitted before it.
		if (dailyLatency.size() != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"daily_latency\":[");
			DslJsonBitnodesStampedLatency item = dailyLatency.get(0);
			if (item != null) {
				writer.writeByte(JsonWriter.OBJECT_START);
				writeFieldsMinimal(item, writer, false);
				writer.writeByte(JsonWriter.OBJECT_END);
			} else {
				writer.writeNull();
			}
			for(int i=1;i<dailyLatency.size(); i++) {
				writer.writeByte(JsonWriter.COMMA);
				item = dailyLatency.get(i);
				if (item != null) {
					writer.writeByte(JsonWriter.OBJECT_START);
					writeFieldsMinimal(item, writer, false);
					writer.writeByte(JsonWriter.OBJECT_END);
				} else {
					writer.writeNull();
				}
			}
			writer.writeByte(JsonWriter.ARRAY_END);
		}
	}

	/**
	 * Full output always carries both keys, writing an empty list as [] rather than omitting it.
	 * Elements use the full stamped-latency writer, so nested objects also show every field.
	 */
	static void writeFieldsFull(final DslJsonBitnodesNodeLatency instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final List<DslJsonBitnodesStampedLatency> weeklyLatency = instance.weeklyLatency;
		if (weeklyLatency.size() != 0) {
			writer.writeAscii("\"weekly_latency\":[");
			DslJsonBitnodesStampedLatency item = weeklyLatency.get(0);
			if (item != null) {
				writer.writeByte(JsonWriter.OBJECT_START);
				// The nested call uses the same full mode as the outer object, so one write never
				// mixes modes.
				writeFieldsFull(item, writer, false);
				writer.writeByte(JsonWriter.OBJECT_END);

			} else {
				writer.writeNull();
			}
			for(int i=1;i<weeklyLatency.size(); i++) {
				writer.writeByte(JsonWriter.COMMA);
				item = weeklyLatency.get(i);
				if (item != null) {
					writer.writeByte(JsonWriter.OBJECT_START);
					writeFieldsFull(item, writer, false);
					writer.writeByte(JsonWriter.OBJECT_END);
				} else {
					writer.writeNull();
				}
			}
			writer.writeByte(JsonWriter.ARRAY_END);
		} else {
			// weekly_latency always comes first, so its empty form has no leading comma, while
			// daily_latency's empty form below includes one.
			writer.writeAscii("\"weekly_latency\":[]");
		}

		final List<DslJsonBitnodesStampedLatency> dailyLatency = instance.dailyLatency;
		if (dailyLatency.size() != 0) {
			writer.writeAscii(",\"daily_latency\":[");
			DslJsonBitnodesStampedLatency item = dailyLatency.get(0);
			if (item != null) {
				writer.writeByte(JsonWriter.OBJECT_START);
				writeFieldsFull(item, writer, false);
				writer.writeByte(JsonWriter.OBJECT_END);
			} else {
				writer.writeNull();
			}
			for(int i=1;i<dailyLatency.size(); i++) {
				writer.writeByte(JsonWriter.COMMA);
				item = dailyLatency.get(i);
				if (item != null) {
					writer.writeByte(JsonWriter.OBJECT_START);
					writeFieldsFull(item, writer, false);
					writer.writeByte(JsonWriter.OBJECT_END);
				} else {
					writer.writeNull();
				}
			}
			writer.writeByte(JsonWriter.ARRAY_END);
		} else {
			writer.writeAscii(",\"daily_latency\":[]");
		}
	}

	/**
	 * Registered reader for NodeLatency. It checks '{' and advances in the same way as every other
	 * struct reader in this class.
	 */
	public static final JsonReader.ReadObject<DslJsonBitnodesNodeLatency> JSON_READER_struct7 = new JsonReader.ReadObject<DslJsonBitnodesNodeLatency>() {
		public DslJsonBitnodesNodeLatency read(JsonReader reader) throws IOException {
			if (reader.last() != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			reader.getNextToken();
			final DslJsonBitnodesNodeLatency instance = new DslJsonBitnodesNodeLatency();
			ExternalSerialization.deserialize(instance, reader);
			return instance;
		}
	};

	/**
	 * Builds a NodeLatency whose opening brace the caller has already consumed.
	 */
	static DslJsonBitnodesNodeLatency deserializeNodeLatency(final JsonReader reader) throws IOException {
		DslJsonBitnodesNodeLatency instance = new DslJsonBitnodesNodeLatency();
		ExternalSerialization.deserialize(instance, reader);
		return instance;
	}

	/**
	 * Both lists start empty with a small initial capacity, so a missing or null key yields an
	 * empty list and never null. Elements are read by JSON_READER_struct6.
	 */
	static void deserialize(final DslJsonBitnodesNodeLatency instance, final JsonReader reader) throws IOException {
		List<DslJsonBitnodesStampedLatency> weeklyLatency = new ArrayList<DslJsonBitnodesStampedLatency>(4);
		List<DslJsonBitnodesStampedLatency> dailyLatency = new ArrayList<DslJsonBitnodesStampedLatency>(4);
		byte nextToken = reader.last();
		if (nextToken != '}') {
			int nameHash = reader.fillName();
			nextToken = reader.getNextToken();
			if (nextToken == 'n') {
				if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
				nextToken = reader.getNextToken();
			} else {
				switch (nameHash) {
					case 887340699: //weekly_latency
						// The value must be an array. An immediate ']' means an empty array and no
						// elements are read. Otherwise deserializeNullableCollection reads
						// elements, allowing nulls, and adds them to the list built so far, so a
						// repeated key appends rather than replaces. Either way the reader ends on
						// ']', and the next getNextToken reaches the ',' or '}' after the array.
						if (nextToken != '[') throw new IOException("Expecting '[' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						nextToken = reader.getNextToken();
						if (nextToken != ']') {
							reader.deserializeNullableCollection(JSON_READER_struct6, weeklyLatency);
						}
						nextToken = reader.getNextToken();
						break;
					case -1119787477: //daily_latency
						if (nextToken != '[') throw new IOException("Expecting '[' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						nextToken = reader.getNextToken();
						if (nextToken != ']') {
							reader.deserializeNullableCollection(JSON_READER_struct6, dailyLatency);
						}
						nextToken = reader.getNextToken();
						break;
					default:
						// Keys other than the two list names are skipped whole, arrays and objects
						// included.
						nextToken = reader.skip();
				}
			}

			while (nextToken == ',') {
				nextToken = reader.getNextToken();
				nameHash = reader.fillName();
				nextToken = reader.getNextToken();
				if (nextToken == 'n') {
					if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
					nextToken = reader.getNextToken();
					continue;
				}
				switch (nameHash) {
					case 887340699: //weekly_latency
						if (nextToken != '[') throw new IOException("Expecting '[' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						nextToken = reader.getNextToken();
						if (nextToken != ']') {
							reader.deserializeNullableCollection(JSON_READER_struct6, weeklyLatency);
						}
						nextToken = reader.getNextToken();
						break;
					case -1119787477: //daily_latency
						if (nextToken != '[') throw new IOException("Expecting '[' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						nextToken = reader.getNextToken();
						if (nextToken != ']') {
							reader.deserializeNullableCollection(JSON_READER_struct6, dailyLatency);
						}
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}
			// The closing brace check applies even when only unknown keys were present.
			if (nextToken != '}') throw new IOException("Expecting '}' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
		}
		// The lists built here become the instance's fields directly.
		instance.weeklyLatency = weeklyLatency;
		instance.dailyLatency = dailyLatency;
	}

	/**
	 * Writes one PostResponse object. With success false in minimal mode the output is just {}.
	 */
	public static void serialize(final DslJsonBitnodesPostResponse instance, final JsonWriter writer, final boolean minimal) {
		writer.writeByte(JsonWriter.OBJECT_START);
		if (minimal) {
			writeFieldsMinimal(instance, writer, false);
		} else {
			writeFieldsFull(instance, writer, false);
		}
		writer.writeByte(JsonWriter.OBJECT_END);
	}

	/**
	 * The single property is written only when true, since false is the reader's default.
	 */
	static void writeFieldsMinimal(final DslJsonBitnodesPostResponse instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final boolean success = instance.success;
		if (success) {
			hasWrittenProperty = true;
			writer.writeAscii("\"success\":");
			BoolConverter.serialize(success, writer);
		}
	}

	/**
	 * Always writes the success key; there is only one key, so no comma handling is needed.
	 */
	static void writeFieldsFull(final DslJsonBitnodesPostResponse instance, final JsonWriter writer, boolean hasWrittenProperty) {

		writer.writeAscii("\"success\":");
		BoolConverter.serialize(instance.success, writer);
	}

	/**
	 * Registered reader for PostResponse, with the same brace check and advance as the others.
	 */
	public static final JsonReader.ReadObject<DslJsonBitnodesPostResponse> JSON_READER_struct10 = new JsonReader.ReadObject<DslJsonBitnodesPostResponse>() {
		public DslJsonBitnodesPostResponse read(JsonReader reader) throws IOException {
			if (reader.last() != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			reader.getNextToken();
			final DslJsonBitnodesPostResponse instance = new DslJsonBitnodesPostResponse();
			ExternalSerialization.deserialize(instance, reader);
			return instance;
		}
	};

	/**
	 * Builds a PostResponse whose opening brace the caller has already consumed.
	 */
	static DslJsonBitnodesPostResponse deserializePostResponse(final JsonReader reader) throws IOException {
		DslJsonBitnodesPostResponse instance = new DslJsonBitnodesPostResponse();
		ExternalSerialization.deserialize(instance, reader);
		return instance;
	}

	/**
	 * Recognises only the success key; any other key is skipped. success stays false when it is
	 * missing or null.
	 */
	static void deserialize(final DslJsonBitnodesPostResponse instance, final JsonReader reader) throws IOException {
		boolean success = false;
		byte nextToken = reader.last();
		if (nextToken != '}') {
			int nameHash = reader.fillName();
			nextToken = reader.getNextToken();
			if (nextToken == 'n') {
				if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
				nextToken = reader.getNextToken();
			} else {
				switch (nameHash) {
					case 979353360: //success
						success = BoolConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}

			while (nextToken == ',') {
				nextToken = reader.getNextToken();
				nameHash = reader.fillName();
				nextToken = reader.getNextToken();
				if (nextToken == 'n') {
					if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
					nextToken = reader.getNextToken();
					continue;
				}
				switch (nameHash) {
					case 979353360: //success
						success = BoolConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}
			if (nextToken != '}') throw new IOException("Expecting '}' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
		}
		// Assigned last, so a parse error leaves the previous value in place.
		instance.success = success;
	}

	/**
	 * Writes one stamped latency object. For example, latency 0 and timestamp 5 gives {"t":5} in
	 * minimal mode and {"v":0,"t":5} in full mode.
	 */
	public static void serialize(final DslJsonBitnodesStampedLatency instance, final JsonWriter writer, final boolean minimal) {
		writer.writeByte(JsonWriter.OBJECT_START);
		if (minimal) {
			writeFieldsMinimal(instance, writer, false);
		} else {
			writeFieldsFull(instance, writer, false);
		}
		writer.writeByte(JsonWriter.OBJECT_END);
	}

	/**
	 * The JSON keys are the single letters v and t, for latency and timestamp. Zero is treated as
	 * the default for both and omitted, matching the reader's zero start values.
	 */
	static void writeFieldsMinimal(final DslJsonBitnodesStampedLatency instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final int latency = instance.latency;
		if (latency != 0) {
			hasWrittenProperty = true;
			writer.writeAscii("\"v\":");
			NumberConverter.serialize(latency, writer);
		}

		final long timestamp = instance.timestamp;
		// timestamp is compared against a long zero and gets a comma only if v was written first.
		if (timestamp != 0L) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"t\":");
			NumberConverter.serialize(timestamp, writer);
		}
	}

	/**
	 * Writes both keys in the order v then t, with the comma carried in the second literal.
	 */
	static void writeFieldsFull(final DslJsonBitnodesStampedLatency instance, final JsonWriter writer, boolean hasWrittenProperty) {

		writer.writeAscii("\"v\":");
		NumberConverter.serialize(instance.latency, writer);

		writer.writeAscii(",\"t\":");
		NumberConverter.serialize(instance.timestamp, writer);
	}

	/**
	 * Registered reader for stamped latencies. It also serves as the element reader for both
	 * NodeLatency lists, so a change here affects those lists too.
	 */
	public static final JsonReader.ReadObject<DslJsonBitnodesStampedLatency> JSON_READER_struct6 = new JsonReader.ReadObject<DslJsonBitnodesStampedLatency>() {
		public DslJsonBitnodesStampedLatency read(JsonReader reader) throws IOException {
			if (reader.last() != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			reader.getNextToken();
			final DslJsonBitnodesStampedLatency instance = new DslJsonBitnodesStampedLatency();
			ExternalSerialization.deserialize(instance, reader);
			return instance;
		}
	};

	/**
	 * Builds a stamped latency whose opening brace the caller has already consumed.
	 */
	static DslJsonBitnodesStampedLatency deserializeStampedLatency(final JsonReader reader) throws IOException {
		DslJsonBitnodesStampedLatency instance = new DslJsonBitnodesStampedLatency();
		ExternalSerialization.deserialize(instance, reader);
		return instance;
	}

	/**
	 * v is read as an int and t as a long, matching the field types. A missing or null key leaves
	 * 0.
	 */
	static void deserialize(final DslJsonBitnodesStampedLatency instance, final JsonReader reader) throws IOException {
		int latency = 0;
		long timestamp = 0L;
		byte nextToken = reader.last();
		if (nextToken != '}') {
			int nameHash = reader.fillName();
			nextToken = reader.getNextToken();
			if (nextToken == 'n') {
				if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
				nextToken = reader.getNextToken();
			} else {
				switch (nameHash) {
					case -217300791: //v
						latency = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case -250856029: //t
						timestamp = NumberConverter.deserializeLong(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}

			while (nextToken == ',') {
				nextToken = reader.getNextToken();
				nameHash = reader.fillName();
				nextToken = reader.getNextToken();
				if (nextToken == 'n') {
					if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
					nextToken = reader.getNextToken();
					continue;
				}
				switch (nameHash) {
					case -217300791: //v
						latency = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case -250856029: //t
						timestamp = NumberConverter.deserializeLong(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}
			if (nextToken != '}') throw new IOException("Expecting '}' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
		}
		// Both values are copied after the closing brace is confirmed.
		instance.latency = latency;
		instance.timestamp = timestamp;
	}

	/**
	 * Writes one arrival-stats object. For example, minimal output with only max 7 and the 90%
	 * value 5 set is {"max":7,"90%":5}.
	 */
	public static void serialize(final DslJsonBitnodesInvArrivalStats instance, final JsonWriter writer, final boolean minimal) {
		writer.writeByte(JsonWriter.OBJECT_START);
		if (minimal) {
			writeFieldsMinimal(instance, writer, false);
		} else {
			writeFieldsFull(instance, writer, false);
		}
		writer.writeByte(JsonWriter.OBJECT_END);
	}

	/**
	 * Writes six int properties in the order min, max, mean, 50%, std, 90%, leaving out any that
	 * are 0. The Java fields fiftiethPercentile, stdDev and ninetiethPercentile go out under the
	 * keys 50%, std and 90%, and the reader matches those same keys.
	 */
	static void writeFieldsMinimal(final DslJsonBitnodesInvArrivalStats instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final int min = instance.min;
		if (min != 0) {
			hasWrittenProperty = true;
			writer.writeAscii("\"min\":");
			NumberConverter.serialize(min, writer);
		}

		final int max = instance.max;
		// From the second property on, a comma is written only if an earlier one was emitted, so
		// the first non-zero value always opens the list cleanly.
		if (max != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"max\":");
			NumberConverter.serialize(max, writer);
		}

		final int mean = instance.mean;
		if (mean != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"mean\":");
			NumberConverter.serialize(mean, writer);
		}

		final int fiftiethPercentile = instance.fiftiethPercentile;
		if (fiftiethPercentile != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"50%\":");
			NumberConverter.serialize(fiftiethPercentile, writer);
		}

		final int stdDev = instance.stdDev;
		if (stdDev != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"std\":");
			NumberConverter.serialize(stdDev, writer);
		}

		final int ninetiethPercentile = instance.ninetiethPercentile;
		if (ninetiethPercentile != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"90%\":");
			NumberConverter.serialize(ninetiethPercentile, writer);
		}
	}

	/**
	 * Writes all six keys in fixed order, with zero values included.
	 */
	static void writeFieldsFull(final DslJsonBitnodesInvArrivalStats instance, final JsonWriter writer, boolean hasWrittenProperty) {

		writer.writeAscii("\"min\":");
		NumberConverter.serialize(instance.min, writer);

		writer.writeAscii(",\"max\":");
		NumberConverter.serialize(instance.max, writer);

		writer.writeAscii(",\"mean\":");
		NumberConverter.serialize(instance.mean, writer);

		writer.writeAscii(",\"50%\":");
		NumberConverter.serialize(instance.fiftiethPercentile, writer);

		writer.writeAscii(",\"std\":");
		NumberConverter.serialize(instance.stdDev, writer);

		writer.writeAscii(",\"90%\":");
		NumberConverter.serialize(instance.ninetiethPercentile, writer);
	}

	/**
	 * Registered reader for arrival stats, used when the type is read on its own rather than
	 * inside NestedStats.
	 */
	public static final JsonReader.ReadObject<DslJsonBitnodesInvArrivalStats> JSON_READER_struct12 = new JsonReader.ReadObject<DslJsonBitnodesInvArrivalStats>() {
		public DslJsonBitnodesInvArrivalStats read(JsonReader reader) throws IOException {
			if (reader.last() != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			reader.getNextToken();
			final DslJsonBitnodesInvArrivalStats instance = new DslJsonBitnodesInvArrivalStats();
			ExternalSerialization.deserialize(instance, reader);
			return instance;
		}
	};

	/**
	 * Called by the NestedStats reader after it has consumed the stats object's '{' and advanced,
	 * so no brace check happens here.
	 */
	static DslJsonBitnodesInvArrivalStats deserializeInvArrivalStats(final JsonReader reader) throws IOException {
		DslJsonBitnodesInvArrivalStats instance = new DslJsonBitnodesInvArrivalStats();
		ExternalSerialization.deserialize(instance, reader);
		return instance;
	}

	/**
	 * All six values start at 0 and are read as ints. Unknown keys are skipped and null values
	 * leave 0.
	 */
	static void deserialize(final DslJsonBitnodesInvArrivalStats instance, final JsonReader reader) throws IOException {
		int min = 0;
		int max = 0;
		int mean = 0;
		int fiftiethPercentile = 0;
		int stdDev = 0;
		int ninetiethPercentile = 0;
		byte nextToken = reader.last();
		if (nextToken != '}') {
			int nameHash = reader.fillName();
			nextToken = reader.getNextToken();
			if (nextToken == 'n') {
				if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
				nextToken = reader.getNextToken();
			} else {
				switch (nameHash) {
					case -913357481: //min
						min = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case -677190887: //max
						max = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case -1629607596: //mean
						mean = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case 546869599: //50%
						fiftiethPercentile = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case -1202994734: //std
						stdDev = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case -892684597: //90%
						ninetiethPercentile = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}

			while (nextToken == ',') {
				nextToken = reader.getNextToken();
				nameHash = reader.fillName();
				nextToken = reader.getNextToken();
				if (nextToken == 'n') {
					if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
					nextToken = reader.getNextToken();
					continue;
				}
				switch (nameHash) {
					case -913357481: //min
						min = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case -677190887: //max
						max = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case -1629607596: //mean
						mean = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case 546869599: //50%
						fiftiethPercentile = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case -1202994734: //std
						stdDev = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case -892684597: //90%
						ninetiethPercentile = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}
			if (nextToken != '}') throw new IOException("Expecting '}' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
		}
		// Copied together once the object is complete.
		instance.min = min;
		instance.max = max;
		instance.mean = mean;
		instance.fiftiethPercentile = fiftiethPercentile;
		instance.stdDev = stdDev;
		instance.ninetiethPercentile = ninetiethPercentile;
	}

	/**
	 * Writes one NestedStats object. For example, with an empty head and all-zero stats, minimal
	 * output is {"stats":{}}.
	 */
	public static void serialize(final DslJsonBitnodesInvPropagation.NestedStats instance, final JsonWriter writer, final boolean minimal) {
		writer.writeByte(JsonWriter.OBJECT_START);
		if (minimal) {
			writeFieldsMinimal(instance, writer, false);
		} else {
			writeFieldsFull(instance, writer, false);
		}
		writer.writeByte(JsonWriter.OBJECT_END);
	}

	/**
	 * head is omitted when empty, and its items go through the arrival-stamp converter as they
	 * are, with no per-item null branch here. stats is always written, even when every field is
	 * zero, so invArrivalStats must be non-null.
	 */
	static void writeFieldsMinimal(final DslJsonBitnodesInvPropagation.NestedStats instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final List<BitnodesInvArrivalStamp> headInvArrival = instance.headInvArrival;
		if (headInvArrival.size() != 0) {
			hasWrittenProperty = true;
			writer.writeAscii("\"head\":[");
			// The first stamp is written before the loop so that commas appear only between items.
			BitnodesInvArrivalStampConverter.JSON_WRITER.write(writer, headInvArrival.get(0));
			for(int i=1;i<headInvArrival.size(); i++) {
				writer.writeByte(JsonWriter.COMMA);
				BitnodesInvArrivalStampConverter.JSON_WRITER.write(writer, headInvArrival.get(i));
			}
			writer.writeByte(JsonWriter.ARRAY_END);
		}

		// This comma is only needed when head was written, because stats follows it
		// unconditionally.
		if (hasWrittenProperty) {
			writer.writeByte(JsonWriter.COMMA);
		}

		// The braces are written here and the arrival-stats fields through writeFieldsMinimal
		// directly instead of serialize, so the nested object stays in minimal mode.
		writer.writeAscii("\"stats\":{");
		ExternalSerialization.writeFieldsMinimal(instance.invArrivalStats, writer, false);
		writer.writeByte(JsonWriter.OBJECT_END);
	}

	/**
	 * Full mode writes head as [] when empty and always writes stats. stats follows head, so its
	 * literal carries the comma.
	 */
	static void writeFieldsFull(final DslJsonBitnodesInvPropagation.NestedStats instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final List<BitnodesInvArrivalStamp> headInvArrival = instance.headInvArrival;
		if (headInvArrival.size() != 0) {
			writer.writeAscii("\"head\":[");
			BitnodesInvArrivalStampConverter.JSON_WRITER.write(writer, headInvArrival.get(0));
			for(int i=1;i<headInvArrival.size(); i++) {
				writer.writeByte(JsonWriter.COMMA);
				BitnodesInvArrivalStampConverter.JSON_WRITER.write(writer, headInvArrival.get(i));
			}
			writer.writeByte(JsonWriter.ARRAY_END);
		} else {
			writer.writeAscii("\"head\":[]");
		}

		writer.writeAscii(",\"stats\":{");
		// The nested stats use the full field writer, so zeros inside them are written too.
		ExternalSerialization.writeFieldsFull(instance.invArrivalStats, writer, false);
		writer.writeByte(JsonWriter.OBJECT_END);
	}

	/**
	 * Registered reader for NestedStats, with the same brace check and advance as the others.
	 */
	public static final JsonReader.ReadObject<DslJsonBitnodesInvPropagation.NestedStats> JSON_READER_struct4 = new JsonReader.ReadObject<DslJsonBitnodesInvPropagation.NestedStats>() {
		public DslJsonBitnodesInvPropagation.NestedStats read(JsonReader reader) throws IOException {
			if (reader.last() != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			reader.getNextToken();
			final DslJsonBitnodesInvPropagation.NestedStats instance = new DslJsonBitnodesInvPropagation.NestedStats();
			ExternalSerialization.deserialize(instance, reader);
			return instance;
		}
	};

	/**
	 * Builds a NestedStats whose opening brace the caller has already consumed. The InvPropagation
	 * reader calls it this way for its stats key.
	 */
	static DslJsonBitnodesInvPropagation.NestedStats deserializeNestedStats(final JsonReader reader) throws IOException {
		DslJsonBitnodesInvPropagation.NestedStats instance = new DslJsonBitnodesInvPropagation.NestedStats();
		ExternalSerialization.deserialize(instance, reader);
		return instance;
	}

	static void deserialize(final DslJsonBitnodesInvPropagation.NestedStats instance, final JsonReader reader) throws IOException {
		// head starts empty, and it stays empty rather than null when the key is missing.
		// invArrivalStats stays an empty stats object when "stats" is missing or null.
		List<BitnodesInvArrivalStamp> headInvArrival = new ArrayList<BitnodesInvArrivalStamp>(4);
		DslJsonBitnodesInvArrivalStats invArrivalStats = new DslJsonBitnodesInvArrivalStats();
		byte nextToken = reader.last();
		if (nextToken != '}') {
			int nameHash = reader.fillName();
			nextToken = reader.getNextToken();
			if (nextToken == 'n') {
				if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
				nextToken = reader.getNextToken();
			} else {
				switch (nameHash) {
					case 845761475: //head
						// head must be an array. Its elements are read through the arrival-stamp
						// converter, nulls are allowed, and a repeated key appends to the same
						// list.
						if (nextToken != '[') throw new IOException("Expecting '[' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						nextToken = reader.getNextToken();
						if (nextToken != ']') {
							reader.deserializeNullableCollection(BitnodesInvArrivalStampConverter.JSON_READER, headInvArrival);
						}
						nextToken = reader.getNextToken();
						break;
					case 1781603564: //stats
						// stats must be an object. This code checks the '{' and advances past it
						// itself, because deserializeInvArrivalStats starts at the first key. When
						// that call returns, the reader is on the nested '}', and getNextToken
						// moves past it to the outer ',' or '}'.
						if (nextToken != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						reader.getNextToken();
						invArrivalStats = deserializeInvArrivalStats(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}

			while (nextToken == ',') {
				nextToken = reader.getNextToken();
				nameHash = reader.fillName();
				nextToken = reader.getNextToken();
				if (nextToken == 'n') {
					if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
					nextToken = reader.getNextToken();
					continue;
				}
				switch (nameHash) {
					case 845761475: //head
						if (nextToken != '[') throw new IOException("Expecting '[' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						nextToken = reader.getNextToken();
						if (nextToken != ']') {
							reader.deserializeNullableCollection(BitnodesInvArrivalStampConverter.JSON_READER, headInvArrival);
						}
						nextToken = reader.getNextToken();
						break;
					case 1781603564: //stats
						if (nextToken != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						reader.getNextToken();
						invArrivalStats = deserializeInvArrivalStats(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}
			// Closing brace check for the NestedStats object itself; the nested stats brace was
			// consumed above.
			if (nextToken != '}') throw new IOException("Expecting '}' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
		}
		// Both values are assigned together, so a failed parse leaves the instance's existing list
		// and stats as they were.
		instance.headInvArrival = headInvArrival;
		instance.invArrivalStats = invArrivalStats;
	}

	/**
	 * Writes one InvPropagation object. With an empty NestedStats and invHash "x", minimal output
	 * is {"stats":{"stats":{}},"inv_hash":"x"}.
	 */
	public static void serialize(final DslJsonBitnodesInvPropagation instance, final JsonWriter writer, final boolean minimal) {
		writer.writeByte(JsonWriter.OBJECT_START);
		if (minimal) {
			writeFieldsMinimal(instance, writer, false);
		} else {
			writeFieldsFull(instance, writer, false);
		}
		writer.writeByte(JsonWriter.OBJECT_END);
	}

	/**
	 * stats is written unconditionally and hasWrittenProperty is then set to true, so a non-empty
	 * inv_hash always gets a leading comma. An empty invHash is omitted, matching the reader's ""
	 * default.
	 */
	static void writeFieldsMinimal(final DslJsonBitnodesInvPropagation instance, final JsonWriter writer, boolean hasWrittenProperty) {

		writer.writeAscii("\"stats\":{");
		// The nested object's fields are written by the NestedStats minimal writer between braces
		// opened and closed here. That writer in turn always emits its own stats key.
		ExternalSerialization.writeFieldsMinimal(instance.stats, writer, false);
		writer.writeByte(JsonWriter.OBJECT_END);
		hasWrittenProperty = true;

		final String invHash = instance.invHash;
		if (invHash.length() != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"inv_hash\":");
			writer.writeString(invHash);
		}
	}

	/**
	 * Full mode writes stats and then inv_hash, passing down full mode so every nested field
	 * appears.
	 */
	static void writeFieldsFull(final DslJsonBitnodesInvPropagation instance, final JsonWriter writer, boolean hasWrittenProperty) {

		writer.writeAscii("\"stats\":{");
		ExternalSerialization.writeFieldsFull(instance.stats, writer, false);
		writer.writeByte(JsonWriter.OBJECT_END);

		writer.writeAscii(",\"inv_hash\":");
		writer.writeString(instance.invHash);
	}

	/**
	 * Registered reader for InvPropagation, with the same brace check and advance as the others.
	 */
	public static final JsonReader.ReadObject<DslJsonBitnodesInvPropagation> JSON_READER_struct3 = new JsonReader.ReadObject<DslJsonBitnodesInvPropagation>() {
		public DslJsonBitnodesInvPropagation read(JsonReader reader) throws IOException {
			if (reader.last() != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			reader.getNextToken();
			final DslJsonBitnodesInvPropagation instance = new DslJsonBitnodesInvPropagation();
			ExternalSerialization.deserialize(instance, reader);
			return instance;
		}
	};

	/**
	 * Builds an InvPropagation whose opening brace the caller has already consumed.
	 */
	static DslJsonBitnodesInvPropagation deserializeInvPropagation(final JsonReader reader) throws IOException {
		DslJsonBitnodesInvPropagation instance = new DslJsonBitnodesInvPropagation();
		ExternalSerialization.deserialize(instance, reader);
		return instance;
	}

	/**
	 * stats stays an empty NestedStats and invHash stays "" when their keys are missing or null.
	 */
	static void deserialize(final DslJsonBitnodesInvPropagation instance, final JsonReader reader) throws IOException {
		// A fresh NestedStats is the default, so the result always has a non-null stats even when
		// the key is absent.
		DslJsonBitnodesInvPropagation.NestedStats stats = new DslJsonBitnodesInvPropagation.NestedStats();
		String invHash = "";
		byte nextToken = reader.last();
		if (nextToken != '}') {
			int nameHash = reader.fillName();
			nextToken = reader.getNextToken();
			if (nextToken == 'n') {
				if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
				nextToken = reader.getNextToken();
			} else {
				switch (nameHash) {
					case 1781603564: //stats
						// The same brace handling as the NestedStats stats key: the '{' is checked
						// and consumed here, the nested reader runs from the first key, and
						// getNextToken then moves past the nested '}'.
						if (nextToken != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						reader.getNextToken();
						stats = deserializeNestedStats(reader);
						nextToken = reader.getNextToken();
						break;
					case 475283505: //inv_hash
						// inv_hash is read as a plain string into invHash.
						invHash = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}

			while (nextToken == ',') {
				nextToken = reader.getNextToken();
				nameHash = reader.fillName();
				nextToken = reader.getNextToken();
				if (nextToken == 'n') {
					if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
					nextToken = reader.getNextToken();
					continue;
				}
				switch (nameHash) {
					case 1781603564: //stats
						if (nextToken != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						reader.getNextToken();
						stats = deserializeNestedStats(reader);
						nextToken = reader.getNextToken();
						break;
					case 475283505: //inv_hash
						invHash = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}
			// Only '}' may follow the last property of the outer object.
			if (nextToken != '}') throw new IOException("Expecting '}' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
		}
		// Assigned after the object is complete.
		instance.stats = stats;
		instance.invHash = invHash;
	}

	/**
	 * Writes one snapshot object. For example, with only totalNodes 12 set, minimal output is
	 * {"total_nodes":12}.
	 */
	public static void serialize(final DslJsonBitnodesSnapshot instance, final JsonWriter writer, final boolean minimal) {
		writer.writeByte(JsonWriter.OBJECT_START);
		if (minimal) {
			writeFieldsMinimal(instance, writer, false);
		} else {
			writeFieldsFull(instance, writer, false);
		}
		writer.writeByte(JsonWriter.OBJECT_END);
	}

	/**
	 * latest_height and timestamp are longs and total_nodes is an int, each left out when zero.
	 * url is left out when empty, so it must be non-null. These omissions match the reader's
	 * defaults of 0 and "".
	 */
	static void writeFieldsMinimal(final DslJsonBitnodesSnapshot instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final long latestHeight = instance.latestHeight;
		if (latestHeight != 0L) {
			hasWrittenProperty = true;
			writer.writeAscii("\"latest_height\":");
			NumberConverter.serialize(latestHeight, writer);
		}

		final String url = instance.url;
		if (url.length() != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"url\":");
			writer.writeString(url);
		}

		final long timestamp = instance.timestamp;
		// The timestamp check compares against a long zero and takes a comma only when
		// latest_height or url came first.
		if (timestamp != 0L) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"timestamp\":");
			NumberConverter.serialize(timestamp, writer);
		}

		final int totalNodes = instance.totalNodes;
		if (totalNodes != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"total_nodes\":");
			NumberConverter.serialize(totalNodes, writer);
		}
	}

	/**
	 * Writes all four keys in fixed order, with the url literal carrying the first comma.
	 */
	static void writeFieldsFull(final DslJsonBitnodesSnapshot instance, final JsonWriter writer, boolean hasWrittenProperty) {

		writer.writeAscii("\"latest_height\":");
		NumberConverter.serialize(instance.latestHeight, writer);

		writer.writeAscii(",\"url\":");
		writer.writeString(instance.url);

		writer.writeAscii(",\"timestamp\":");
		NumberConverter.serialize(instance.timestamp, writer);

		writer.writeAscii(",\"total_nodes\":");
		NumberConverter.serialize(instance.totalNodes, writer);
	}

	/**
	 * Registered reader for snapshots. It is also the element reader for the results list of
	 * Snapshots, so a change here affects that list too.
	 */
	public static final JsonReader.ReadObject<DslJsonBitnodesSnapshot> JSON_READER_struct11 = new JsonReader.ReadObject<DslJsonBitnodesSnapshot>() {
		public DslJsonBitnodesSnapshot read(JsonReader reader) throws IOException {
			if (reader.last() != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			reader.getNextToken();
			final DslJsonBitnodesSnapshot instance = new DslJsonBitnodesSnapshot();
			ExternalSerialization.deserialize(instance, reader);
			return instance;
		}
	};

	/**
	 * Builds a snapshot whose opening brace the caller has already consumed.
	 */
	static DslJsonBitnodesSnapshot deserializeSnapshot(final JsonReader reader) throws IOException {
		DslJsonBitnodesSnapshot instance = new DslJsonBitnodesSnapshot();
		ExternalSerialization.deserialize(instance, reader);
		return instance;
	}

	/**
	 * latest_height and timestamp are read as longs, total_nodes as an int and url as a string.
	 * Any key may be missing, null or repeated; a repeated key keeps its last value.
	 */
	static void deserialize(final DslJsonBitnodesSnapshot instance, final JsonReader reader) throws IOException {
		long latestHeight = 0L;
		String url = "";
		long timestamp = 0L;
		int totalNodes = 0;
		byte nextToken = reader.last();
		if (nextToken != '}') {
			int nameHash = reader.fillName();
			nextToken = reader.getNextToken();
			if (nextToken == 'n') {
				if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
				nextToken = reader.getNextToken();
			} else {
				switch (nameHash) {
					case 1956590228: //latest_height
						latestHeight = NumberConverter.deserializeLong(reader);
						nextToken = reader.getNextToken();
						break;
					case 848251934: //url
						url = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case -1299983069: //timestamp
						timestamp = NumberConverter.deserializeLong(reader);
						nextToken = reader.getNextToken();
						break;
					case -1004415757: //total_nodes
						totalNodes = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}

			while (nextToken == ',') {
				nextToken = reader.getNextToken();
				nameHash = reader.fillName();
				nextToken = reader.getNextToken();
				if (nextToken == 'n') {
					if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
					nextToken = reader.getNextToken();
					continue;
				}
				switch (nameHash) {
					case 1956590228: //latest_height
						latestHeight = NumberConverter.deserializeLong(reader);
						nextToken = reader.getNextToken();
						break;
					case 848251934: //url
						url = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case -1299983069: //timestamp
						timestamp = NumberConverter.deserializeLong(reader);
						nextToken = reader.getNextToken();
						break;
					case -1004415757: //total_nodes
						totalNodes = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}
			if (nextToken != '}') throw new IOException("Expecting '}' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
		}
		// The four values are copied after the closing brace is verified.
		instance.latestHeight = latestHeight;
		instance.url = url;
		instance.timestamp = timestamp;
		instance.totalNodes = totalNodes;
	}

	/**
	 * Writes one leaderboard page. For example, with next null, previous "p", count 0 and no
	 * results, minimal output is {"previous":"p"} and full output is
	 * {"next":null,"previous":"p","count":0,"results":[]}.
	 */
	public static void serialize(final DslJsonBitnodesLeaderboard instance, final JsonWriter writer, final boolean minimal) {
		writer.writeByte(JsonWriter.OBJECT_START);
		if (minimal) {
			writeFieldsMinimal(instance, writer, false);
		} else {
			writeFieldsFull(instance, writer, false);
		}
		writer.writeByte(JsonWriter.OBJECT_END);
	}

	/**
	 * next and previous are omitted only when null, not when empty, because the reader defaults
	 * them to null. An empty string is therefore written as "".
	 */
	static void writeFieldsMinimal(final DslJsonBitnodesLeaderboard instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final String next = instance.next;
		if (next != null) {
			hasWrittenProperty = true;
			writer.writeAscii("\"next\":");
			writer.writeString(next);
		}

		final String previous = instance.previous;
		if (previous != null) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"previous\":");
			writer.writeString(previous);
		}

		final int count = instance.count;
		if (count != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"count\":");
			NumberConverter.serialize(count, writer);
		}

		final List<DslJsonBitnodesPeerIndexData> results = instance.results;
		// results is omitted when empty. Each entry is written inline with the peer-index minimal
		// writer, and null entries become null.
		if (results.size() != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"results\":[");
			// The first result is written before the loop so that commas are placed only between
			// entries.
			DslJsonBitnodesPeerIndexData item = results.get(0);
			if (item != null) {
				writer.writeByte(JsonWriter.OBJECT_START);
				writeFieldsMinimal(item, writer, false);
				writer.writeByte(JsonWriter.OBJECT_END);
			} else {
				writer.writeNull();
			}
			for(int i=1;i<results.size(); i++) {
				writer.writeByte(JsonWriter.COMMA);
				item = results.get(i);
				if (item != null) {
					writer.writeByte(JsonWriter.OBJECT_START);
					writeFieldsMinimal(item, writer, false);
					writer.writeByte(JsonWriter.OBJECT_END);
				} else {
					writer.writeNull();
				}
			}
			writer.writeByte(JsonWriter.ARRAY_END);
		}
	}

	/**
	 * Full mode always writes next and previous, using the literal null when absent, and writes
	 * results as [] when empty. next is always the first key, so every later literal carries its
	 * comma.
	 */
	static void writeFieldsFull(final DslJsonBitnodesLeaderboard instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final String next = instance.next;
		if (next != null) {
			writer.writeAscii("\"next\":");
			writer.writeString(next);
		} else {
			writer.writeAscii("\"next\":null");
		}

		final String previous = instance.previous;
		if (previous != null) {
			writer.writeAscii(",\"previous\":");
			writer.writeString(previous);
		} else {
			writer.writeAscii(",\"previous\":null");
		}

		writer.writeAscii(",\"count\":");
		NumberConverter.serialize(instance.count, writer);

		final List<DslJsonBitnodesPeerIndexData> results = instance.results;
		if (results.size() != 0) {
			writer.writeAscii(",\"results\":[");
			DslJsonBitnodesPeerIndexData item = results.get(0);
			if (item != null) {
				writer.writeByte(JsonWriter.OBJECT_START);
				writeFieldsFull(item, writer, false);
				writer.writeByte(JsonWriter.OBJECT_END);
			} else {
				writer.writeNull();
			}
			for(int i=1;i<results.size(); i++) {
				writer.writeByte(JsonWriter.COMMA);
				item = results.get(i);
				if (item != null) {
					writer.writeByte(JsonWriter.OBJECT_START);
					writeFieldsFull(item, writer, false);
					writer.writeByte(JsonWriter.OBJECT_END);
				} else {
					writer.writeNull();
				}
			}
			writer.writeByte(JsonWriter.ARRAY_END);
		} else {
			writer.writeAscii(",\"results\":[]");
		}
	}

	/**
	 * Registered reader for leaderboard pages, with the same brace check and advance as the
	 * others.
	 */
	public static final JsonReader.ReadObject<DslJsonBitnodesLeaderboard> JSON_READER_struct8 = new JsonReader.ReadObject<DslJsonBitnodesLeaderboard>() {
		public DslJsonBitnodesLeaderboard read(JsonReader reader) throws IOException {
			if (reader.last() != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			reader.getNextToken();
			final DslJsonBitnodesLeaderboard instance = new DslJsonBitnodesLeaderboard();
			ExternalSerialization.deserialize(instance, reader);
			return instance;
		}
	};

	/**
	 * Builds a leaderboard whose opening brace the caller has already consumed.
	 */
	static DslJsonBitnodesLeaderboard deserializeLeaderboard(final JsonReader reader) throws IOException {
		DslJsonBitnodesLeaderboard instance = new DslJsonBitnodesLeaderboard();
		ExternalSerialization.deserialize(instance, reader);
		return instance;
	}

	/**
	 * next and previous start as null, unlike the "" default of other string fields here, so a
	 * missing key and an explicit null read back the same way. results starts as an empty list and
	 * is filled through JSON_READER_struct13.
	 */
	static void deserialize(final DslJsonBitnodesLeaderboard instance, final JsonReader reader) throws IOException {
		String next = null;
		String previous = null;
		int count = 0;
		List<DslJsonBitnodesPeerIndexData> results = new ArrayList<DslJsonBitnodesPeerIndexData>(4);
		byte nextToken = reader.last();
		if (nextToken != '}') {
			int nameHash = reader.fillName();
			nextToken = reader.getNextToken();
			if (nextToken == 'n') {
				if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
				nextToken = reader.getNextToken();
			} else {
				switch (nameHash) {
					case 1555467752: //next
						next = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case -195304152: //previous
						previous = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case 967958004: //count
						count = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case 1817135861: //results
						// results must be an array. An immediate ']' leaves the list empty;
						// otherwise entries, including nulls, are added through the peer-index
						// reader, and a repeated key appends to the same list.
						if (nextToken != '[') throw new IOException("Expecting '[' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						nextToken = reader.getNextToken();
						if (nextToken != ']') {
							reader.deserializeNullableCollection(JSON_READER_struct13, results);
						}
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}

			while (nextToken == ',') {
				nextToken = reader.getNextToken();
				nameHash = reader.fillName();
				nextToken = reader.getNextToken();
				if (nextToken == 'n') {
					if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
					nextToken = reader.getNextToken();
					continue;
				}
				switch (nameHash) {
					case 1555467752: //next
						next = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case -195304152: //previous
						previous = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case 967958004: //count
						count = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case 1817135861: //results
						if (nextToken != '[') throw new IOException("Expecting '[' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						nextToken = reader.getNextToken();
						if (nextToken != ']') {
							reader.deserializeNullableCollection(JSON_READER_struct13, results);
						}
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}
			// Trailing tokens other than '}' are rejected.
			if (nextToken != '}') throw new IOException("Expecting '}' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
		}
		// All four fields are set together after a successful parse.
		instance.next = next;
		instance.previous = previous;
		instance.count = count;
		instance.results = results;
	}

	/**
	 * Writes one peer-index entry. For example, with rank 3, node "n" and every index 0.0, minimal
	 * output is {"node":"n","rank":3}.
	 */
	public static void serialize(final DslJsonBitnodesPeerIndexData instance, final JsonWriter writer, final boolean minimal) {
		writer.writeByte(JsonWriter.OBJECT_START);
		if (minimal) {
			writeFieldsMinimal(instance, writer, false);
		} else {
			writeFieldsFull(instance, writer, false);
		}
		writer.writeByte(JsonWriter.OBJECT_END);
	}

	/**
	 * Writes up to fourteen properties, twelve of them doubles, each omitted when equal to its
	 * default. Doubles are compared with != 0.0, and since -0.0 equals 0.0 in Java, a negative
	 * zero is also omitted and reads back as 0.0. node must be non-null because its length is
	 * checked.
	 */
	static void writeFieldsMinimal(final DslJsonBitnodesPeerIndexData instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final double servicesIndex = instance.servicesIndex;
		if (servicesIndex != 0.0) {
			hasWrittenProperty = true;
			writer.writeAscii("\"si\":");
			NumberConverter.serialize(servicesIndex, writer);
		}

		final double weeklyUptimeIndex = instance.weeklyUptimeIndex;
		if (weeklyUptimeIndex != 0.0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"wui\":");
			NumberConverter.serialize(weeklyUptimeIndex, writer);
		}

		final double dailyUptimeIndex = instance.dailyUptimeIndex;
		if (dailyUptimeIndex != 0.0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"dui\":");
			NumberConverter.serialize(dailyUptimeIndex, writer);
		}

		final double avgDailyLatencyIndex = instance.avgDailyLatencyIndex;
		if (avgDailyLatencyIndex != 0.0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"dli\":");
			NumberConverter.serialize(avgDailyLatencyIndex, writer);
		}

		final double peerIndex = instance.peerIndex;
		if (peerIndex != 0.0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"peer_index\":");
			NumberConverter.serialize(peerIndex, writer);
		}

		final String node = instance.node;
		// node is the only string among these properties and is skipped when empty, matching the
		// reader's "" default.
		if (node.length() != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"node\":");
			writer.writeString(node);
		}

		final double portIndex = instance.portIndex;
		if (portIndex != 0.0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"pi\":");
			NumberConverter.serialize(portIndex, writer);
		}

		final double blockIndex = instance.blockIndex;
		if (blockIndex != 0.0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"bi\":");
			NumberConverter.serialize(blockIndex, writer);
		}

		final double heightIndex = instance.heightIndex;
		if (heightIndex != 0.0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"hi\":");
			NumberConverter.serialize(heightIndex, writer);
		}

		final int rank = instance.rank;
		// rank is the only int among these properties and is compared against integer zero.
		if (rank != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"rank\":");
			NumberConverter.serialize(rank, writer);
		}

		final double protocolVersionIndex = instance.protocolVersionIndex;
		if (protocolVersionIndex != 0.0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"vi\":");
			NumberConverter.serialize(protocolVersionIndex, writer);
		}

		final double avgWeeklyLatencyIndex = instance.avgWeeklyLatencyIndex;
		if (avgWeeklyLatencyIndex != 0.0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"wli\":");
			NumberConverter.serialize(avgWeeklyLatencyIndex, writer);
		}

		final double nodesIndex = instance.nodesIndex;
		if (nodesIndex != 0.0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"ni\":");
			NumberConverter.serialize(nodesIndex, writer);
		}

		final double asnIndex = instance.asnIndex;
		if (asnIndex != 0.0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"ai\":");
			NumberConverter.serialize(asnIndex, writer);
		}
	}

	/**
	 * Full mode writes all fourteen keys in a fixed order that matches the minimal writer's order.
	 * The si literal comes first, so each following literal carries its comma.
	 */
	static void writeFieldsFull(final DslJsonBitnodesPeerIndexData instance, final JsonWriter writer, boolean hasWrittenProperty) {

		writer.writeAscii("\"si\":");
		NumberConverter.serialize(instance.servicesIndex, writer);

		writer.writeAscii(",\"wui\":");
		NumberConverter.serialize(instance.weeklyUptimeIndex, writer);

		writer.writeAscii(",\"dui\":");
		NumberConverter.serialize(instance.dailyUptimeIndex, writer);

		writer.writeAscii(",\"dli\":");
		NumberConverter.serialize(instance.avgDailyLatencyIndex, writer);

		writer.writeAscii(",\"peer_index\":");
		NumberConverter.serialize(instance.peerIndex, writer);

		writer.writeAscii(",\"node\":");
		writer.writeString(instance.node);

		writer.writeAscii(",\"pi\":");
		NumberConverter.serialize(instance.portIndex, writer);

		writer.writeAscii(",\"bi\":");
		NumberConverter.serialize(instance.blockIndex, writer);

		writer.writeAscii(",\"hi\":");
		NumberConverter.serialize(instance.heightIndex, writer);

		writer.writeAscii(",\"rank\":");
		NumberConverter.serialize(instance.rank, writer);

		writer.writeAscii(",\"vi\":");
		NumberConverter.serialize(instance.protocolVersionIndex, writer);

		writer.writeAscii(",\"wli\":");
		NumberConverter.serialize(instance.avgWeeklyLatencyIndex, writer);

		writer.writeAscii(",\"ni\":");
		NumberConverter.serialize(instance.nodesIndex, writer);

		writer.writeAscii(",\"ai\":");
		NumberConverter.serialize(instance.asnIndex, writer);
	}

	/**
	 * Registered reader for peer-index entries. It also serves as the element reader for the
	 * Leaderboard results list.
	 */
	public static final JsonReader.ReadObject<DslJsonBitnodesPeerIndexData> JSON_READER_struct13 = new JsonReader.ReadObject<DslJsonBitnodesPeerIndexData>() {
		public DslJsonBitnodesPeerIndexData read(JsonReader reader) throws IOException {
			if (reader.last() != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			reader.getNextToken();
			final DslJsonBitnodesPeerIndexData instance = new DslJsonBitnodesPeerIndexData();
			ExternalSerialization.deserialize(instance, reader);
			return instance;
		}
	};

	/**
	 * Builds a peer-index entry whose opening brace the caller has already consumed.
	 */
	static DslJsonBitnodesPeerIndexData deserializePeerIndexData(final JsonReader reader) throws IOException {
		DslJsonBitnodesPeerIndexData instance = new DslJsonBitnodesPeerIndexData();
		ExternalSerialization.deserialize(instance, reader);
		return instance;
	}

	/**
	 * rank is read as an int, node as a string, and every other recognised key as a double.
	 * Unrecognised keys are skipped, and a missing or null key leaves 0.0, 0 or "".
	 */
	static void deserialize(final DslJsonBitnodesPeerIndexData instance, final JsonReader reader) throws IOException {
		double servicesIndex = 0.0;
		double weeklyUptimeIndex = 0.0;
		double dailyUptimeIndex = 0.0;
		double avgDailyLatencyIndex = 0.0;
		double peerIndex = 0.0;
		String node = "";
		double portIndex = 0.0;
		double blockIndex = 0.0;
		double heightIndex = 0.0;
		int rank = 0;
		double protocolVersionIndex = 0.0;
		double avgWeeklyLatencyIndex = 0.0;
		double nodesIndex = 0.0;
		double asnIndex = 0.0;
		byte nextToken = reader.last();
		if (nextToken != '}') {
			int nameHash = reader.fillName();
			nextToken = reader.getNextToken();
			if (nextToken == 'n') {
				if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
				nextToken = reader.getNextToken();
			} else {
				switch (nameHash) {
					case 1079120113: //si
						servicesIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 615594800: //wui
						weeklyUptimeIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case -332326527: //dui
						dailyUptimeIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case -798009812: //dli
						avgDailyLatencyIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 1415449398: //peer_index
						peerIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case -1312731635: //node
						node = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case 1213090802: //pi
						portIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 1143714660: //bi
						blockIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 1748694682: //hi
						heightIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case -1399087577: //rank
						// rank goes through deserializeInt, unlike the neighbouring index keys,
						// which are read as doubles.
						rank = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case 1011465184: //vi
						protocolVersionIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 283838277: //wli
						avgWeeklyLatencyIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 1547069064: //ni
						nodesIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 1143273375: //ai
						asnIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}

			while (nextToken == ',') {
				nextToken = reader.getNextToken();
				nameHash = reader.fillName();
				nextToken = reader.getNextToken();
				if (nextToken == 'n') {
					if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
					nextToken = reader.getNextToken();
					continue;
				}
				switch (nameHash) {
					case 1079120113: //si
						servicesIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 615594800: //wui
						weeklyUptimeIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case -332326527: //dui
						dailyUptimeIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case -798009812: //dli
						avgDailyLatencyIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 1415449398: //peer_index
						peerIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case -1312731635: //node
						node = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case 1213090802: //pi
						portIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 1143714660: //bi
						blockIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 1748694682: //hi
						heightIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case -1399087577: //rank
						rank = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case 1011465184: //vi
						protocolVersionIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 283838277: //wli
						avgWeeklyLatencyIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 1547069064: //ni
						nodesIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					case 1143273375: //ai
						asnIndex = NumberConverter.deserializeDouble(reader);
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}
			// Closing brace check once the comma loop ends.
			if (nextToken != '}') throw new IOException("Expecting '}' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
		}
		// All fourteen values are copied only after the full object has been read, so an error
		// leaves the instance untouched.
		instance.servicesIndex = servicesIndex;
		instance.weeklyUptimeIndex = weeklyUptimeIndex;
		instance.dailyUptimeIndex = dailyUptimeIndex;
		instance.avgDailyLatencyIndex = avgDailyLatencyIndex;
		instance.peerIndex = peerIndex;
		instance.node = node;
		instance.portIndex = portIndex;
		instance.blockIndex = blockIndex;
		instance.heightIndex = heightIndex;
		instance.rank = rank;
		instance.protocolVersionIndex = protocolVersionIndex;
		instance.avgWeeklyLatencyIndex = avgWeeklyLatencyIndex;
		instance.nodesIndex = nodesIndex;
		instance.asnIndex = asnIndex;
	}

	/**
	 * Writes one snapshot listing page, built like the leaderboard page but with snapshot entries
	 * in results.
	 */
	public static void serialize(final DslJsonBitnodesSnapshots instance, final JsonWriter writer, final boolean minimal) {
		writer.writeByte(JsonWriter.OBJECT_START);
		if (minimal) {
			writeFieldsMinimal(instance, writer, false);
		} else {
			writeFieldsFull(instance, writer, false);
		}
		writer.writeByte(JsonWriter.OBJECT_END);
	}

	/**
	 * next and previous are written when non-null, count when non-zero and results when non-empty.
	 * Each snapshot entry goes through the snapshot minimal writer inside braces written here.
	 */
	static void writeFieldsMinimal(final DslJsonBitnodesSnapshots instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final String next = instance.next;
		if (next != null) {
			hasWrittenProperty = true;
			writer.writeAscii("\"next\":");
			writer.writeString(next);
		}

		final String previous = instance.previous;
		if (previous != null) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"previous\":");
			writer.writeString(previous);
		}

		final int count = instance.count;
		if (count != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"count\":");
			NumberConverter.serialize(count, writer);
		}

		final List<DslJsonBitnodesSnapshot> results = instance.results;
		if (results.size() != 0) {
			if (hasWrittenProperty) {
				writer.writeByte(JsonWriter.COMMA);
			}
			hasWrittenProperty = true;
			writer.writeAscii("\"results\":[");
			// The first entry is written before the loop, so a list of [snapshot, null] becomes
			// [{...},null] with a single comma.
			DslJsonBitnodesSnapshot item = results.get(0);
			if (item != null) {
				writer.writeByte(JsonWriter.OBJECT_START);
				writeFieldsMinimal(item, writer, false);
				writer.writeByte(JsonWriter.OBJECT_END);
			} else {
				writer.writeNull();
			}
			for(int i=1;i<results.size(); i++) {
				writer.writeByte(JsonWriter.COMMA);
				item = results.get(i);
				if (item != null) {
					writer.writeByte(JsonWriter.OBJECT_START);
					writeFieldsMinimal(item, writer, false);
					writer.writeByte(JsonWriter.OBJECT_END);
				} else {
					writer.writeNull();
				}
			}
			writer.writeByte(JsonWriter.ARRAY_END);
		}
	}

	/**
	 * Full mode keeps every key: literal null for an absent next or previous, the count even when
	 * 0, and [] for an empty results list. Entries use the full snapshot writer.
	 */
	static void writeFieldsFull(final DslJsonBitnodesSnapshots instance, final JsonWriter writer, boolean hasWrittenProperty) {

		final String next = instance.next;
		if (next != null) {
			writer.writeAscii("\"next\":");
			writer.writeString(next);
		} else {
			writer.writeAscii("\"next\":null");
		}

		final String previous = instance.previous;
		if (previous != null) {
			writer.writeAscii(",\"previous\":");
			writer.writeString(previous);
		} else {
			writer.writeAscii(",\"previous\":null");
		}

		writer.writeAscii(",\"count\":");
		NumberConverter.serialize(instance.count, writer);

		final List<DslJsonBitnodesSnapshot> results = instance.results;
		if (results.size() != 0) {
			writer.writeAscii(",\"results\":[");
			DslJsonBitnodesSnapshot item = results.get(0);
			if (item != null) {
				writer.writeByte(JsonWriter.OBJECT_START);
				writeFieldsFull(item, writer, false);
				writer.writeByte(JsonWriter.OBJECT_END);
			} else {
				writer.writeNull();
			}
			for(int i=1;i<results.size(); i++) {
				writer.writeByte(JsonWriter.COMMA);
				item = results.get(i);
				if (item != null) {
					writer.writeByte(JsonWriter.OBJECT_START);
					writeFieldsFull(item, writer, false);
					writer.writeByte(JsonWriter.OBJECT_END);
				} else {
					writer.writeNull();
				}
			}
			writer.writeByte(JsonWriter.ARRAY_END);
		} else {
			writer.writeAscii(",\"results\":[]");
		}
	}

	/**
	 * Registered reader for snapshot listing pages, with the same brace check and advance as the
	 * others.
	 */
	public static final JsonReader.ReadObject<DslJsonBitnodesSnapshots> JSON_READER_struct9 = new JsonReader.ReadObject<DslJsonBitnodesSnapshots>() {
		public DslJsonBitnodesSnapshots read(JsonReader reader) throws IOException {
			if (reader.last() != '{') throw new IOException("Expecting '{' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			reader.getNextToken();
			final DslJsonBitnodesSnapshots instance = new DslJsonBitnodesSnapshots();
			ExternalSerialization.deserialize(instance, reader);
			return instance;
		}
	};

	/**
	 * Builds a snapshot listing whose opening brace the caller has already consumed.
	 */
	static DslJsonBitnodesSnapshots deserializeSnapshots(final JsonReader reader) throws IOException {
		DslJsonBitnodesSnapshots instance = new DslJsonBitnodesSnapshots();
		ExternalSerialization.deserialize(instance, reader);
		return instance;
	}

	/**
	 * Same shape as the leaderboard reader: next and previous default to null, count to 0 and
	 * results to an empty list. Entries are read through JSON_READER_struct11, nulls are allowed,
	 * and a repeated results key appends.
	 */
	static void deserialize(final DslJsonBitnodesSnapshots instance, final JsonReader reader) throws IOException {
		String next = null;
		String previous = null;
		int count = 0;
		List<DslJsonBitnodesSnapshot> results = new ArrayList<DslJsonBitnodesSnapshot>(4);
		byte nextToken = reader.last();
		if (nextToken != '}') {
			int nameHash = reader.fillName();
			nextToken = reader.getNextToken();
			if (nextToken == 'n') {
				if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
				nextToken = reader.getNextToken();
			} else {
				switch (nameHash) {
					case 1555467752: //next
						next = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case -195304152: //previous
						previous = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case 967958004: //count
						count = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case 1817135861: //results
						if (nextToken != '[') throw new IOException("Expecting '[' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						nextToken = reader.getNextToken();
						if (nextToken != ']') {
							reader.deserializeNullableCollection(JSON_READER_struct11, results);
						}
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}

			while (nextToken == ',') {
				nextToken = reader.getNextToken();
				nameHash = reader.fillName();
				nextToken = reader.getNextToken();
				if (nextToken == 'n') {
					if (!reader.wasNull()) throw new IOException("Expecting 'u' (as null) at position " + reader.positionInStream() + ". Found " + (char) nextToken);
					nextToken = reader.getNextToken();
					continue;
				}
				switch (nameHash) {
					case 1555467752: //next
						next = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case -195304152: //previous
						previous = StringConverter.deserialize(reader);
						nextToken = reader.getNextToken();
						break;
					case 967958004: //count
						count = NumberConverter.deserializeInt(reader);
						nextToken = reader.getNextToken();
						break;
					case 1817135861: //results
						if (nextToken != '[') throw new IOException("Expecting '[' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
						nextToken = reader.getNextToken();
						if (nextToken != ']') {
							reader.deserializeNullableCollection(JSON_READER_struct11, results);
						}
						nextToken = reader.getNextToken();
						break;
					default:
						nextToken = reader.skip();
				}
			}
			// Only '}' may close the page after the final property.
			if (nextToken != '}') throw new IOException("Expecting '}' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
		}
		// Fields are set together at the end, so a parse failure leaves the instance unchanged.
		instance.next = next;
		instance.previous = previous;
		instance.count = count;
		instance.results = results;
	}

}
