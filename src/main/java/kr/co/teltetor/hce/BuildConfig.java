package kr.co.teltetor.hce;

import kr.co.teltetor.hce.constants.BuildSettings;

// Stands in for the BuildConfig the Android Gradle plugin generates; this build is a release build.
public final class BuildConfig {
    public static final BuildSettings BUILD_SETTING = BuildSettings.Release;
}
