// Rewrites an AAR built against the old support library to the AndroidX names with Jetifier.
// Usage: java -cp JETIFIER_CLASSPATH build/Jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // Loads Jetifier's bundled default configuration and builds a processor from it; the
        // positional boolean flags are passed as listed.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        // args[0] is read as the input AAR and args[1] as the output; with fewer than two
        // arguments this line throws before any file is touched.
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
    }
}
