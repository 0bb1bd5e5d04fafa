import com.dslplatform.json.DslJson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Reads one JSON document from standard input as the bitnodes class named by the first argument,
 * then writes it back in the minimal form and in the full form, one line each.
 */
public class Example {

	public static void main(final String[] args) throws Exception {
		// The first argument is a simple class name inside the bitnodes package. With no argument,
		// this line throws before any input is read.
		final Class<?> type = Class.forName("engineering.clientside.bitnodes." + args[0]);
		final DslJson<Object> minimal = new DslJson<Object>(new DslJson.Settings<Object>().includeServiceLoader().skipDefaultValues(true));
		final DslJson<Object> full = new DslJson<Object>(new DslJson.Settings<Object>().includeServiceLoader().skipDefaultValues(false));
		final Object value;
		try {
			// A malformed document is reported on standard error with exit status 1, and nothing
			// goes to standard output.
			value = minimal.deserialize(type, System.in);
		} catch (IOException e) {
			System.err.println(e.getMessage());
			System.exit(1);
			return;
		}
		// The first line drops fields left at their default value. The second line writes every
		// field.
		print(minimal, value);
		print(full, value);
	}

	static void print(final DslJson<Object> json, final Object value) throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		json.serialize(value, out);
		System.out.println(out.toString("UTF-8"));
	}
}
