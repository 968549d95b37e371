package it.sephiroth.android.library.uigestures;

import org.jacoco.agent.rt.internal_8ff85ea.Offline;

public final class BuildConfig {
  private static transient boolean[] $jacocoData;

  public static final String APPLICATION_ID = "it.sephiroth.android.library.uigestures";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.2.7";
  public static final boolean DEBUG;

  public BuildConfig() {
    boolean[] probes = BuildConfig.$jacocoInit();
    probes[0] = true;
  }

  static {
    boolean[] probes = BuildConfig.$jacocoInit();
    DEBUG = Boolean.parseBoolean("true");
    probes[1] = true;
  }

  // Lazily fetches the coverage probe array from the JaCoCo agent
  private static boolean[] $jacocoInit() {
    boolean[] $jacocoDataRef = $jacocoData;
    if ($jacocoDataRef != null) {
      return $jacocoDataRef;
    }
    boolean[] $jacocoDataRef2 = Offline.getProbes(-7066920738278295637L, "it/sephiroth/android/library/uigestures/BuildConfig", 2);
    $jacocoData = $jacocoDataRef2;
    return $jacocoDataRef2;
  }
}
