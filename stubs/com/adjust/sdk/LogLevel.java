// Stand-in for the Adjust attribution SDK (not served by Maven here; it reports to outside hosts).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, SUPRESS
}
