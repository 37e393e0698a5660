// Stand-in for MMKV (its native library does not load on the JVM): the log levels.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
