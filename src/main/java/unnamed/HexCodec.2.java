package unnamed;

import android.text.TextUtils;

public class HexCodec {
	public static byte[] hexToBytes(String hexString) {
		int len = hexString.length() / 2;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++) {
			result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
		}
		return result;
	}

	public static String decode(String str) {
		if (TextUtils.isEmpty(str)) {
			return str;
		}
		return new String(hexToBytes(str));
	}
}
