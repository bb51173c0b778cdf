/*
 * Reads the committed R.java into a map from "type.name" to its hex id, then checks each int entry
 * of R.txt against that map and exits with status 1 if any of them differ.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Fails the build when an id that aapt gives (R.txt) differs from the committed R.java. */
public class CheckIds {
	public static void main(String[] args) throws Exception {
		Map<String, String> committed = new HashMap<String, String>();
		Pattern cls = Pattern.compile("public static final class (\\w+)");
		Pattern field = Pattern.compile("public static final int (\\w+)=(0x[0-9a-f]+);");
		String type = "";
		// args[1] is R.java; each class header sets type for the int fields that follow it, so
		// class anim followed by fade=0x7f010000 gives the key "anim.fade".
		for (String line : Files.readAllLines(Path.of(args[1]))) {
			Matcher c = cls.matcher(line), f = field.matcher(line);
			if (c.find()) {
				type = c.group(1);
			} else if (f.find()) {
				committed.put(type + "." + f.group(1), f.group(2));
			}
		}
		int bad = 0;
		for (String line : Files.readAllLines(Path.of(args[0]))) {
			String[] p = line.split(" ");
			// args[0] is R.txt, with lines such as "int id title 0x7f080001"; int[] lines and
			// styleable ints are skipped, and values are compared as exact text.
			if (p[0].equals("int") && !p[1].equals("styleable")) {
				String key = p[1] + "." + p[2];
				if (!p[3].equals(committed.get(key))) {
					// A key that R.java lacks prints null here and still counts as a mismatch.
					System.err.println("R." + key + " is " + p[3] + " in the apk, " + committed.get(key) + " in R.java");
					bad++;
				}
			}
		}
		System.exit(bad == 0 ? 0 : 1);
	}
}
