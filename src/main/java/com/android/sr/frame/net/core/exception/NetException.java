/*
 * Checked exception that carries an integer error code beside its message; toString shows both.
 */
package com.android.sr.frame.net.core.exception;

import unnamed.DefaultsMarker;
import unnamed.StringDecoder2;

public final class NetException extends Exception {
  private int errorCode;

  public NetException(int i, String str) {
    super(str);
    errorCode = i;
  }

  public NetException(int i, String str, int i2, DefaultsMarker defaultsMarker) {
    // Bit 0 of i2 set means the code was omitted: i2 = 1 gives -1, while i2 = 0 keeps i.
    this((i2 & 1) != 0 ? -1 : i, str);
  }

  public final int getErrorCode() {
    return errorCode;
  }

  @Override // java.lang.Object
  public String toString() {
    return StringDecoder2.decode("") + errorCode + StringDecoder2.decode("") + getMessage() + ")";
  }
}
