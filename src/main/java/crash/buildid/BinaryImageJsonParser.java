/*
 * Reads one JSON object whose string fields arch, libraryName and buildId fill a BuildIdMapping
 * builder, and builds the mapping once the object closes. Keys are matched exactly; any other key
 * has its value skipped. As a task continuation, then() returns a constant without looking at the
 * task.
 */
package crash.buildid;

import android.util.JsonReader;

import report.BuildIdMapping;

import tasks.TaskContinuation;
import tasks.TaskHandle;

public final class BinaryImageJsonParser implements ReportJsonTransform.Parser, TaskContinuation {
  @Override
  public final Object parse(JsonReader jsonReader) {
    try {
      BuildIdMapping.Builder builder = new BuildIdMapping.Builder();
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "arch": {
            String arch = jsonReader.nextString();
            // Each field is checked for null before it is stored, so a null value fails with a
            // message naming the field instead of reaching the builder.
            if (arch == null) {
              throw new NullPointerException("Null arch");
            }
            builder.arch = arch;
            break;
          }
          case "libraryName": {
            String libraryName = jsonReader.nextString();
            if (libraryName == null) {
              throw new NullPointerException("Null libraryName");
            }
            builder.libraryName = libraryName;
            break;
          }
          case "buildId": {
            String buildId = jsonReader.nextString();
            if (buildId == null) {
              throw new NullPointerException("Null buildId");
            }
            builder.buildId = buildId;
            break;
          }
          // Unknown keys have their value consumed here, so extra fields such as nested objects do
          // not break the loop.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder.build();
    } catch (Throwable thrown) {
      // Any failure, including the IOException JsonReader can throw, is rethrown unchanged, so
      // parse needs no throws clause.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Object then(TaskHandle task) {
    // The task argument is ignored; every call yields 403.
    return 403;
  }

  // Rethrows checked exceptions from JsonReader without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
